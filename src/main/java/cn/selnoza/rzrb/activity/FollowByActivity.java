/*
 * Lists the users who follow the signed-in user, under the mine_fans title, as paged Follower rows
 * from achieveAttentionMeList. Each row's button follows or unfollows that user through
 * attentionAppuser. initData builds mUsers, hands it to FollowAdapter and hooks refresh and upload
 * to loadData. Replies fill mUsers and step the inherited curPager forward. follow looks up the
 * tapped Follower by adapter position and changes its attention state only after the server
 * accepts the change.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.FollowAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FollowByActivity extends BaseActivity {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;

    /**
     * Given to mAdapter when it is built; every change here is followed by mRec.notifyDataChange()
     * so the rows redraw.
     */
    private ArrayList<Follower> mUsers;
    private FollowAdapter mAdapter;
    /**
     * Set just before each follow request. Each request copies the value for its success
     * callback to update the tapped row.
     */
    private int mTargetState;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.mine_fans));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mUsers = new ArrayList<>();
        // Tapping a row opens FollowerActivity with that Follower as its data; long presses are
        // ignored.
        mAdapter = new FollowAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {
                startActivityWithData(mUsers.get(position), FollowerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {
            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index comes from the tag the adapter set under R.id.tag; with no tag
                // there, the int cast throws NullPointerException.
                int position = (int) v.getTag(R.id.tag);
                follow(position);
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
                // Setting page 0 makes the reply replace mUsers instead of appending to it.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * Asks the server to switch the tapped user's attention state. On a 200 result the same
     * Follower is changed locally, so the list redraws without a reload. Without
     * UserManager.isLoginOr2login() returning true, nothing is sent.
     */
    private void follow(int position) {
        final Follower follower = mUsers.get(position);
        if (UserManager.isLoginOr2login()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            // Only state 1 turns into 2; every other value, 2 or 0 for example, turns into 1.
            if (follower.getAttentionState() == 1) {
                mTargetState = 2;
            } else {
                mTargetState = 1;
            }
            // The copy is taken before filling the map, so the request and its callback use the
            // same value.
            final int targetState = mTargetState;
            map.put("state", targetState + "");
            map.put("attentionId", follower.getAppuserId() + "");
            HttpUtls.getInstance(mActivity).post("http://api.example/app/frontAPI/attentionAppuser", map,
                    new HttpUtls.RealCallback() {
                        @Override
                        public void onResponse(Call call, String s) {
                            super.onResponse(call, s);
                            NetBean netBean = new Gson().fromJson(s, NetBean.class);
                            MyApplication.show(netBean.getMessage());
                            // On any non-200 result, only the server's message is shown.
                            if (netBean.getResult() == 200) {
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
     * Posts the page from getLoadpager() and the user id, then merges the returned followers into
     * mUsers.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://api.example/app/frontAPI/achieveAttentionMeList", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        LogUtils.w(s);
                        List<Follower> data = ((NetBean<List<Follower>>) new Gson()
                                .fromJson(s, new TypeToken<NetBean<List<Follower>>>() {
                                }.getType())).getInfo();
                        // Clearing waits for the reply, so earlier rows stay visible while a
                        // refresh is in flight.
                        if (curPager == 0) {
                            mUsers.clear();
                        }
                        if (data != null) {
                            mUsers.addAll(data);
                            mRec.notifyDataChange();
                            // An empty page marks loading as finished and keeps curPager where it
                            // is. For example, a reply of 8 rows on page 2 appends them and moves
                            // to page 3.
                            mRec.stopRefresh(curPager, data.isEmpty());
                            if (!data.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // With no info in the reply, loading stops and the list is not
                            // redrawn.
                            mRec.stopRefresh(curPager, true);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A network failure ends the spinner but keeps curPager, so the next
                        // upload repeats the same page.
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }
}
