/*
 * Shows a list of notices and opens a notice's detail screen on tap. initData builds the list over
 * mDatas, turns off load-more, points both the refresh and load hooks at loadNews, then starts a
 * refresh. loadNews posts an empty form, parses a list of NotifyBean and appends it to mDatas. It
 * tracks curPager the same way as the other list screens.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.Notifydapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NotifyBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NotifyActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private Notifydapter mAdapter;
    private ArrayList<NotifyBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("通知");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));

        mDatas = new ArrayList<>();
        mAdapter = new Notifydapter(mDatas, new AdapterListenerImp<NotifyBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NotifyBean> holder, int position) {
                NotifyBean notifyBean = mDatas.get(position);
                // The tapped NotifyBean is passed whole to NotifyDetailActivity.
                mActivity.startActivityWithData(notifyBean,NotifyDetailActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is switched off, which matches a request that sends no page number.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });

        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        // The form map stays empty, so no page number is sent.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveAdList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean<List<NotifyBean>> netBean = gson.fromJson(s, new TypeToken<NetBean<List<NotifyBean>>>() {
                }.getType());

                List<NotifyBean> list = netBean.getInfo();
                // Clearing again when curPager is 0 keeps the list from doubling if a first-page
                // reply arrives without going through refresh.
                if (curPager == 0) {
                    mDatas.clear();
                }

                // A null list leaves mDatas and the refresh state untouched.
                if (list != null) {
                   mDatas.addAll(list);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure this passes true as the second stopRefresh argument, where the
                // success path passes whether the page was empty.
                mRec.stopRefresh(curPager,true);
            }
        });


    }
}
