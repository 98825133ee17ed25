/*
 * Shows the media accounts the signed-in user follows, under a literal title, as paged Bloger rows
 * from achieveMyMediaList, and lets each row's button follow or unfollow through attentionMedia.
 * initData creates mUsers, passes it to BlogerAdapter and routes refresh and upload to loadData.
 * That method fills mUsers and advances the inherited curPager. A row tap opens BlogerActivity
 * with the row's media id. follow finds the tapped Bloger by position and updates it after the
 * server accepts the change.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.BlogerAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.Bloger;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FocusedActivity extends BaseActivity {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    /**
     * Handed to mAdapter at construction; loadData and follow change it and then call
     * mRec.notifyDataChange().
     */
    private List<Bloger> mUsers;
    private BlogerAdapter mAdapter;
    /**
     * Set just before each follow request and copied per request for its success callback to
     * update the tapped row.
     */
    private int mTargetState;

    @Override
    protected void initData() {
        super.initData();
        initTop("我的关注");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mUsers = new ArrayList<>();
        mAdapter = new BlogerAdapter(mUsers, new BaseRecAdapter.AdapterListener<Bloger>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Bloger> holder, int position) {
                // BlogerActivity receives the media id as a String, built by concatenating it with
                // an empty string.
                startActivityWithData(mUsers.get(position).getMediaId() + "",
                        BlogerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Bloger> holder, int position) {
            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must store the row index under R.id.tag; an absent tag makes this
                // unboxing cast throw NullPointerException.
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
                // Page 0 tells the reply handler to replace the list rather than append to it.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    /**
     * Posts the toggled state with the row's mediaId rather than a user id. Only a 200 answer
     * changes the Bloger locally, and nothing is sent unless UserManager.isLoginOr2login() returns
     * true.
     */
    private void follow(int i) {
        final Bloger follower = mUsers.get(i);
        if (UserManager.isLoginOr2login()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            // State 1 becomes 2; any other value, for example 2 or 0, becomes 1.
            if (follower.getAttentionState() == 1) {
                mTargetState = 2;
            } else {
                mTargetState = 1;
            }
            final int targetState = mTargetState;
            map.put("state", mTargetState + "");
            map.put("mediaId", follower.getMediaId() + "");
            HttpUtls.getInstance(mActivity).post("http://api.example/app/frontAPI/attentionMedia", map,
                    new HttpUtls.RealCallback() {
                        @Override
                        public void onResponse(Call call, String s) {
                            super.onResponse(call, s);
                            NetBean netBean = new Gson().fromJson(s, NetBean.class);
                            MyApplication.show(netBean.getMessage());
                            // For other results only the server's message is shown, and the row is
                            // unchanged.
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
     * Posts the page from getLoadpager() with the user id and merges the Bloger list from the
     * reply into mUsers.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://api.example/app/frontAPI/achieveMyMediaList", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        List<Bloger> data = ((NetBean<List<Bloger>>) new Gson()
                                .fromJson(s, new TypeToken<NetBean<List<Bloger>>>() {
                                }.getType())).getInfo();
                        // The old rows are kept until a page-0 reply actually arrives.
                        if (curPager == 0) {
                            mUsers.clear();
                        }
                        if (data != null) {
                            mUsers.addAll(data);
                            mRec.notifyDataChange();
                            // curPager moves on only when rows came back. For example, 5 rows on
                            // page 1 are appended and the next upload uses page 2.
                            mRec.stopRefresh(curPager, data.isEmpty());
                            if (!data.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // A reply with null info ends loading without a redraw.
                            mRec.stopRefresh(curPager, true);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failure leaves the list and curPager unchanged, so the same page is
                        // requested next time.
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focused;
    }
}
