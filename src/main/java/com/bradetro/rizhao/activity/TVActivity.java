/*
 * Sets up a two-column grid list under the title "电视", where tapping an item opens
 * TvDetailActivity with that item's TVBean. Loading more at the end of the list is turned off, so
 * refreshing is how loadNews is meant to be reached. The refresh listener resets curPager to 0
 * before calling loadNews, and startFresh at the end of initData begins the first refresh.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.GridLayoutManager;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.GridItemDecoration;
import com.bradetro.rizhao.adapter.TVAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.TVBean;

import java.util.ArrayList;

public class TVActivity extends BaseActivity {
    RecyclerWrapView mRec;
    private TVAdapter mAdapter;
    private ArrayList<TVBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("电视");
        mRec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRec.addItemDecoration(new GridItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        // The click handler looks up the item in mDatas by the adapter position it is given, so
        // the positions the adapter uses must line up with the indexes of mDatas.
        mAdapter = new TVAdapter(mDatas, new AdapterListenerImp<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int pos) {
                TVBean tvBean = mDatas.get(pos);
                mActivity.startActivityWithData(tvBean, TvDetailActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // With loading more turned off, only the refresh path in the listener below is expected to
        // run.
        mRec.setLoadAble(false);

        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Paging starts over from 0 on each refresh before anything is loaded.
                curPager = 0;
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
    }
}
