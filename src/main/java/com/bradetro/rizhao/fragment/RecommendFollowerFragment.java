/*
 * Shows a paged list of recommended users fetched from the recommendation endpoint and lets the
 * user toggle following any row. initData wires the list, the row tap and the follow button, then
 * starts a refresh; a row tap opens FollowerActivity with that row's Follower. Both callbacks of
 * the refresh/load listener lead to loadData, which appends each page to mUsers (the list the
 * adapter was built on) and advances curPager. follow posts the toggled state and, on a 200
 * result, writes it into the row and redraws. A user change restarts the refresh once the view is
 * bound.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.FollowerActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.FollowRecommendAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RecommendFollowerFragment extends BaseFragment {
    RecyclerWrapView mRec;
    private FollowRecommendAdapter mAdapter;

    /**
     * Backing list shared with the adapter; it is created once in initData and then cleared and
     * refilled in place, so the adapter keeps seeing the same instance.
     */
    private ArrayList<Follower> mUsers;

    @Override
    protected void initData() {

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mUsers = new ArrayList<>();
        mAdapter = new FollowRecommendAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {

            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {
                // The row object is passed as a Serializable extra.
                mActivity.startActivityWithData(mUsers.get(position), FollowerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {

            }
        });
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag stored under R.id.tag is unboxed to an int and used as an index into
                // mUsers; a missing tag would throw on the unboxing.
                int index = (int) v.getTag(R.id.tag);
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
                // Refresh restarts paging from 0 and empties the list before fetching, so the
                // first page is not appended after stale rows.
                curPager = 0;
                mUsers.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * State asked for by the latest follow request. Each success callback writes the state its own
     * request asked for into the row.
     */
    private int mTargetState;

    /**
     * Toggles the follow state of the row at index, and sends nothing unless the user check
     * passes. The requested state is the opposite of the current one: a row with attentionState 1
     * sends state "2", and any other value sends "1". The row changes only after the server
     * answers with result 200, so a failed or rejected request leaves it as it was.
     */
    private void follow(final int index) {

        final Follower follower = mUsers.get(index);
        if (UserManager.isLoginOr2login()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            if (follower.getAttentionState() == 1) {
                mTargetState = 2;
            } else {
                mTargetState = 1;
            }
            final int targetState = mTargetState;
            map.put("state", targetState + "");
            map.put("attentionId", follower.getAppuserId() + "");
            HttpUtls.getInstance(mContext).post("http://app.citynews.example/rizhao/frontAPI/attentionAppuser", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String responseStr) {
                    super.onResponse(call, responseStr);
                    Gson g = new Gson();
                    NetBean bean = g.fromJson(responseStr, NetBean.class);
                    // The server message is shown for every parsed response, whether or not the
                    // result is 200.
                    MyApplication.show(bean.getMessage());
                    if (bean.getResult() == 200) {
                        follower.setAttentionState(targetState);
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
     * Fetches the page given by getLoadpager for the current user and appends it. curPager
     * advances only on a non-empty page, so an empty reply leaves the next request on the same
     * page. stopRefresh is told there is no more data when the list is null or empty, and also on
     * any network failure. Example: after two full pages curPager is 2; an empty third reply keeps
     * it at 2 and passes true.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://app.citynews.example/rizhao/frontAPI/achieveRecommendAttentionList", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String responseStr) {
                        super.onResponse(call, responseStr);
                        Gson g = new Gson();
                        NetBean<List<Follower>> netBean = g.fromJson(responseStr, new TypeToken<NetBean<List<Follower>>>() {
                        }.getType());
                        final List<Follower> newsList = netBean.getInfo();
                        if (newsList != null) {
                            mUsers.addAll(newsList);
                            mRec.notifyDataChange();
                            if (!newsList.isEmpty()) {
                                curPager++;
                            }
                        }
                        mRec.stopRefresh(curPager, newsList == null || newsList.isEmpty());
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

    @Override
    public void onUserChange(User bean) {
        super.onUserChange(bean);
        // mRec is null before the view is bound or after unbinding, so the refresh is skipped
        // then.
        if (mRec != null) {
            mRec.startFresh();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_follower;
    }
}
