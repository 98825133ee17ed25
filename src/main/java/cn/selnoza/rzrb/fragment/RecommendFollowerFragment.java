/*
 * Shows a paged list of recommended users and lets the user follow or unfollow each one from that
 * list. initData sets up the recycler, the adapter and the load callbacks, then starts a refresh.
 * A refresh resets curPager and empties mUsers, and loadData then fetches a page and appends it. A
 * tap on a row opens that user's screen. A tap on the follow control goes through follow(), which
 * posts the toggled state and updates the row only after a 200 result. mUsers is read by the click
 * handlers and written by both network callbacks.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.FollowerActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.FollowRecommendAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 推荐关注
 */
public class RecommendFollowerFragment extends BaseFragment {

    RecyclerWrapView mRec;
    private FollowRecommendAdapter mAdapter;
    private ArrayList<Follower> mUsers;

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5F, 0));
        mUsers = new ArrayList<>();
        mAdapter = new FollowRecommendAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {
                mActivity.startActivityWithData(mUsers.get(position), FollowerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {

            }
        });

        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow control carries its row position under the R.id.tag key; the cast
                // unboxes an Integer, so a view without that tag throws a NullPointerException
                // here.
                int pos= (int) view.getTag(R.id.tag);
                follow(pos);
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
                // Refresh restarts from page zero and drops the old rows, so the reload replaces
                // the list instead of appending duplicates to it.
                curPager = 0;
                mUsers.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * Holds the state asked for by the most recent follow() call. Each request keeps its own copy,
     * which the response handler reads when the answer arrives.
     */
    private int mTargetState;

    private void follow(int position) {
        final Follower follower = mUsers.get(position);
        // Nothing is sent when isLoginOr2login returns false.
        if (!UserManager.isLoginOr2login())
            return;
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // State 1 toggles to 2 and any other value to 1: a row at state 1 sends state=2, and a row
        // at 0 or 2 sends state=1.
        if (follower.getAttentionState() == 1) {
            mTargetState = 2;
        } else {
            mTargetState = 1;
        }
        final int targetState = mTargetState;
        map.put("state", mTargetState + "");
        map.put("attentionId", follower.getAppuserId() + "");
        HttpUtls.getInstance(mContext).post("http://news.example/api/frontAPI/attentionAppuser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean bean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(bean.getMessage());
                // The server message is shown whatever the result, but the row's state changes
                // only on result 200, so a refused request leaves the row as it was.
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

    private void loadData() {
        Map<String, String> pams = new HashMap<>();
        pams.put("page", getLoadpager());
        pams.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://news.example/api/frontAPI/achieveRecommendAttentionList", pams, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<Follower>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<Follower>>>() {
                }.getType());
                List<Follower> data = bean.getInfo();
                // A null info list adds nothing, and curPager advances only after a non-empty
                // page; the second stopRefresh argument is true for a null or empty page and on
                // failure.
                if (data != null) {
                    mUsers.addAll(data);
                    mRec.notifyDataChange();
                    if (!data.isEmpty())
                        curPager++;
                }
                mRec.stopRefresh(curPager, data == null || data.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // mRec is null before the view is bound and after unbind, so a user change outside that
        // window starts no reload.
        if (mRec != null) {
            mRec.startFresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_follower;
    }
}
