/*
 * TV list screen: a two-column grid is filled from mDatas, and tapping an item opens
 * TvDetailActivity with that TVBean. Refresh resets curPager to 0 and calls loadNews, which posts
 * the page value with flag 1. A result code of 200 replaces the list on page 0 or appends to it on
 * later pages, and the page advances only when the result had items. setLoadAble(false) switches
 * load-more off, although upload is still mapped to loadNews.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.GridLayoutManager;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.GridItemDecoration;
import cn.selnoza.rzrb.adapter.TVAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 电视
 */
public class TVActivity extends BaseActivity {
    RecyclerWrapView mRec;
    /**
     * onItemClick reads the tapped item from this list by position, and loadNews changes this list
     * before notifying the view.
     */
    private ArrayList<TVBean> mDatas;
    private TVAdapter mAdapter;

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

        mAdapter = new TVAdapter(mDatas, new AdapterListenerImp<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int position) {
                TVBean bean = mDatas.get(position);
                mActivity.startActivityWithData(bean, TvDetailActivity.class);
            }

        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Resetting to 0 makes the next successful response clear the list instead of
                // appending to it.
                curPager = 0;
                loadNews();
            }
        });

        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        // getLoadpager supplies the page value, while curPager is advanced only in the response
        // handler.
        map.put("page", getLoadpager());
        map.put("flag", "1");
        HttpUtls.getInstance(mActivity).post("http://api.newsapp.example/frontAPI/achieveTVList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<TVBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<TVBean>>>() {
                }.getType());
                // Any other result code leaves the list and the page unchanged.
                if (bean.getResult() == 200) {
                    List<TVBean> sub = bean.getInfo();
                    if (curPager == 0)
                        mDatas.clear();
                    mDatas.addAll(sub);
                    mRec.notifyDataChange();
                    // The empty flag goes to stopRefresh. On an empty page curPager stays the
                    // same, so the same page is requested next time; two pages with items, pages 0
                    // and 1, leave curPager at 2.
                    mRec.stopRefresh(curPager, sub.isEmpty());
                    if (!sub.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec can be null once TVActivity_ViewBinding.unbind has cleared it, so it is
                // checked before stopping the refresh.
                if (mRec != null)
                    mRec.stopRefresh(curPager, false);
            }
        });
    }
}
