/*
 * Shows a paged list of the users the signed-in user follows, loaded from the attention-list
 * endpoint into mUsers, which is also the adapter's backing list. initData wires the adapter, the
 * refresh/load listener and a network-state listener, then starts a refresh. Every path into
 * loadData appends one page and advances curPager only when the page was non-empty. onUserChange
 * clears the list on logout and starts a fresh load on login. Tapping a row opens that follower's
 * page.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.FollowerActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.FollowAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 已经关注的用户列表
 */
public class CopyrightFragment extends BaseFragment{


    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.find_bg)
    View findPre;
    /**
     * Shared with FollowAdapter, so it is always cleared or appended in place and never replaced.
     */
    private ArrayList<Follower> mUsers;
    private FollowAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copyright;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity,0.5f,0));
        mUsers = new ArrayList<>();
        // pos indexes mUsers directly, so the list and the adapter must stay in step.
        mAdapter = new FollowAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {
                    //查看用户主页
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
                // A signed-out user gets no request; the refresh is stopped with the "no more"
                // flag set to true.
                if (UserManager.isLogin()) {
                    // Resetting the page counter and clearing the list together make the next
                    // loadData start from an empty list.
                    curPager = 0;
                    mUsers.clear();
                    loadData();
                } else {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
        // Triggers the refresh callback above, which performs the first load.
        mRec.startFresh();

        // Switching to Wi-Fi or mobile data calls loadData without resetting curPager, so it
        // appends the next page rather than reloading. On mobile data a toast is shown first.
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                loadData();
            }

            @Override
            public void onChangeToMobile() {
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadData();
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // getLoadpager comes from BaseFragment; curPager is the counter this class resets and
        // increments around it.
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://app.citynews.example/portal/frontAPI/achieveMyAttentionList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                NetBean<List<Follower>> newsbean = gson.fromJson(string,new TypeToken<NetBean<List<Follower>>>(){}.getType());
                List<Follower> listNewAdd = newsbean.getInfo();
                // A null info field appends nothing and leaves curPager unchanged.
                if (listNewAdd!=null){
                    mUsers.addAll(listNewAdd);
                    mRec.notifyDataChange();
                    // Example: a page of 10 followers is appended and curPager goes 0→1, then
                    // stopRefresh(1, false). An empty page leaves curPager at 0 and passes true,
                    // marking the end of the list.
                    if (!listNewAdd.isEmpty()) curPager++;
                }
                mRec.stopRefresh(curPager, listNewAdd == null || listNewAdd.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Failures are reported to the list as "no more data".
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // A null user means logout: the list is emptied immediately without a request. Any other
        // user reloads from scratch through startFresh.
        if (user == null){
            mUsers.clear();
            mAdapter.notifyDataSetChanged();
        }else {
            mRec.startFresh();
        }
    }

}
