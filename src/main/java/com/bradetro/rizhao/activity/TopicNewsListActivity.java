/*
 * Lists the news items of one topic in a refreshable, pageable list. initData builds the adapter
 * and refresh listener and starts a refresh. Refresh clears the list and resets curPager,
 * load-more keeps both, and both paths call loadData, which posts the page request and appends the
 * returned items.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.LinearLayoutManager;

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

public class TopicNewsListActivity extends BaseActivity<TopicBean> {
    RecyclerWrapView mRec;

    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle() + "");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType 1 opens the item in WebActivity; type 2 and any other value do nothing
                // on click.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                }

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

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
                // Resetting the page and clearing the list before loading makes refresh replace
                // the content instead of appending to it.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        // Begins a refresh as soon as the screen is set up.
        mRec.startFresh();
    }

    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // The page number comes from getLoadpager, and the topic is chosen by its specialId.
        map.put("page", getLoadpager());
        map.put("specialId", mData.getSpecialId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/achieveSpecialNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (netBean != null) {
                    List<NewsBean> datas = netBean.getInfo();
                    // Returned items are always appended; only refresh clears the list first.
                    mDatas.addAll(datas);
                    mRec.notifyDataChange();
                    // stopRefresh gets the current page and whether this page was empty. curPager
                    // then advances only for a non-empty page, so an empty reply such as the end
                    // of the list leaves it in place for the next attempt.
                    mRec.stopRefresh(curPager, datas.isEmpty());
                    if (!datas.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec is checked because unbind sets it to null once the screen is torn down.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }
}
