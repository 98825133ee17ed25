/*
 * Shows a paged list of Follower entries for the current user, and tapping an entry opens
 * FollowerActivity with it. initData sets up the list, the adapter and a RefreshLoadListener,
 * starts the first refresh, then registers a network listener that loads again on a switch to
 * mobile or Wi-Fi. A refresh sends a request only while UserManager.isLogin() is true; it resets
 * curPager and empties mUsers first. onUserChange empties the list when the user becomes null and
 * refreshes again for a new user. Each response appends to mUsers, and curPager moves forward only
 * after a non-empty page.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.FollowerActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.FollowAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CopyrightFragment extends BaseFragment {
    @BindView(R.id.mRec)
    RecyclerWrapView mRec;
    @BindView(R.id.find_bg)
    View findPre;
    private FollowAdapter mAdapter;
    /**
     * Backing list shared with FollowAdapter and read by the click handler, so rows and click
     * positions stay in step.
     */
    private ArrayList<Follower> mUsers;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copyright;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, .5f, 0f));

        mUsers = new ArrayList<>();
        mAdapter = new FollowAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {
                mActivity.startActivityWithData(mUsers.get(pos), FollowerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {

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
                // When logged out, the refresh indicator is stopped with true and no request is
                // sent.
                if (UserManager.isLogin()) {
                    curPager = 0;
                    // Cleared before the request, so the list is empty while the first page loads.
                    mUsers.clear();
                    loadData();
                } else {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });

        mRec.startFresh();

        //监听网络的变化
        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            // Losing the connection leaves the current rows and curPager as they are.
            @Override
            public void onDisconnected() {
            }

            @Override
            public void onChangeToMobile() {
                // Shows the net_mobile_unavailable message, then loads anyway.
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                // curPager is not reset here, so the page for the current value is appended to the
                // existing rows.
                loadData();
            }

            @Override
            public void onChangeToWifi() {
                loadData();
            }
        });
    }


    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        // The request carries the current user id, so results depend on who is logged in.
        params.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mContext).post("http://app.news.example/city/frontAPI/achieveMyAttentionList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                NetBean<List<Follower>> netBean = gson.fromJson(json, new TypeToken<NetBean<List<Follower>>>() {
                }.getType());

                List<Follower> data = netBean.getInfo();
                if (data != null) {
                    mUsers.addAll(data);
                    mRec.notifyDataChange();
                    if (!data.isEmpty()) {
                        curPager++;
                    }
                }
                // Example: a page of 5 follows the curPager increment, so stopRefresh sees the new
                // value with false; a null or empty page passes the old value with true.
                mRec.stopRefresh(curPager, data == null || data.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh as if no more data exists, leaving curPager
                // unchanged.
                mRec.stopRefresh(curPager, true);
            }
        });

    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // A null user clears the rows and notifies the adapter directly, with no request.
        if (user == null) {
            mUsers.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            // For a non-null user, startFresh goes back through refresh, which checks isLogin
            // before loading.
            mRec.startFresh();
        }
    }

}
