/*
 * Shows a paged, pull-to-refresh list of video news items and opens a tapped item in a web or
 * web-video screen. initData sets up the RecyclerWrapView with a NewsAdapter over mDatas and a
 * load listener that drives loadData. Refresh resets curPager and empties mDatas first, while
 * upload simply fetches again. loadData appends each returned page to mDatas and reports the
 * result to the view through stopRefresh.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.TopicBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class VideoNewsListActivity extends BaseActivity<TopicBean> {


    @BindView(R.id.mRec)
    RecyclerWrapView mRec;
    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("视频新闻");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int index) {
                NewsBean newsBean = mDatas.get(index);
                // outType picks the target screen: 1 opens WebActivity and 2 opens
                // WebVideoActivity, each getting the whole NewsBean; any other value makes the tap
                // do nothing.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVideoActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int index) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Refresh starts over: the page counter returns to 0 and earlier items are dropped
                // before loading, so the first page is not appended to stale data.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveShotVideoList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String rs) {
                super.onResponse(call, rs);
                // Gson returns null for an empty body, so a null netBean is skipped without
                // updating the list or the refresh state; so is an answer that comes after the
                // views are unbound, when mRec is null.
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(rs, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (netBean != null && mRec != null) {
                    List<NewsBean> list = netBean.getInfo();
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // stopRefresh gets the page index before it advances and whether this page was
                    // empty. Example: after a refresh curPager is 0; a 10-item answer calls
                    // stopRefresh(0, false) and moves curPager to 1, while a later empty answer
                    // calls stopRefresh(1, true) and leaves curPager at 1.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (null != mRec) {
                    // A failed request ends the refresh or load state without advancing curPager
                    // and without flagging an empty page.
                    mRec.stopRefresh(curPager, false);

                }
            }
        });
    }
}
