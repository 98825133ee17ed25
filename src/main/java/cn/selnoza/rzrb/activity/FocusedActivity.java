/*
 * Shows a paged list of media accounts returned for the current user id, with a per-row button
 * that toggles the attention state. Refresh resets curPager to 0 and loadData posts the page,
 * replacing the list on page 0 and appending later pages. A row tap opens BlogerActivity with that
 * row's media id. The button click passes the row index stored on the view to follow, which posts
 * the toggled state and updates the row on success.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.BlogerAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Bloger;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FocusedActivity extends BaseActivity {
    RecyclerWrapView mRec;
    private List<Bloger> mUsers;
    private BlogerAdapter mAdapter;
    /**
     * State sent by the latest follow request; it is copied into a final local so that each
     * callback applies the value of its own request.
     */
    private int mTargetState;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_focused;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("我的关注");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mUsers = new ArrayList<>();
        mAdapter = new BlogerAdapter(mUsers, new BaseRecAdapter.AdapterListener<Bloger>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Bloger> holder, int i) {
                // The media id is passed to BlogerActivity as a string.
                startActivityWithData(mUsers.get(i).getMediaId() + "", BlogerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Bloger> holder, int i) {

            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's button carries its row index under R.id.tag.
                int index = (int) view.getTag(R.id.tag);
                follow(index);
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * Runs only when UserManager.isLoginOr2login returns true; otherwise the tap does nothing
     * here. State 1 is sent as 2, and any other state is sent as 1.
     */
    private void follow(int i) {
        Bloger bloger = mUsers.get(i);
        if (UserManager.isLoginOr2login()) {
            Map<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            if (bloger.getAttentionState() == 1) {
                mTargetState = 2;
            } else {
                mTargetState = 1;
            }
            final int targetState = mTargetState;
            params.put("state", targetState + "");
            params.put("mediaId", bloger.getMediaId() + "");
            HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/attentionMedia", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    NetBean netBean = new Gson().fromJson(response, NetBean.class);
                    // The server message is shown on every response; the row changes only when the
                    // result is 200.
                    MyApplication.show(netBean.getMessage());
                    if (netBean.getResult() == 200) {
                        bloger.setAttentionState(targetState);
                        mRec.notifyDataChange();
                    }

                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show(mActivity.getString(R.string.handle_faild));
                }
            });
        }
    }

    /**
     * Posts the page string from getLoadpager together with the user id and merges the returned
     * list into mUsers.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveMyMediaList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Log.w("6666", response);
                NetBean<List<Bloger>> userNet = new Gson().fromJson(response, new TypeToken<NetBean<List<Bloger>>>() {
                }.getType());
                List<Bloger> temp = userNet.getInfo();
                // Page 0 means a refresh, so the old rows are dropped before the new ones are
                // added.
                if (curPager == 0) {
                    mUsers.clear();
                }
                if (temp != null) {
                    mUsers.addAll(temp);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, temp.isEmpty());
                    // curPager advances only on a non-empty page, so an empty page is requested
                    // again on the next load.
                    if (!temp.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A missing info list ends the refresh just as an empty page does.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                Log.w("6666", String.valueOf(e.getMessage()));
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
