/*
 * Shows a paged, pull-to-refresh list of news items and opens each one according to its outType.
 * initData builds the list and adapter over the shared mDatas, hooks refresh and load-more to
 * loadData, then starts a refresh. loadData posts the user id and page, parses the reply into a
 * MarketBean and appends its news list. It advances the page counter curPager, which the base
 * class holds, only when a page has items.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.MarketBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsListActivity extends BaseActivity {
    @BindView(R.id.rec)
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
        initTop("读日照");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        // mDatas is the adapter's backing list, so it is only cleared and appended to, never
        // reassigned.
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);

                // outType picks the target: 1 opens WebActivity, 2 hands linkUrl to
                // OpenFileUtils.openUrl, 3 opens WebVoteActivity and 4 opens VoteActivity; any
                // other value ignores the tap.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, newsBean.getLinkUrl());
                } else if (newsBean.getOutType() == 3) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 4) {
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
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
                // A refresh restarts at page zero and drops old rows before fetching, so the first
                // page replaces the list instead of being appended to it.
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
        // The page value comes from getLoadpager in the base class.
        map.put("page", getLoadpager());


        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveMarketlInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                NetBean<MarketBean> netBean = gson.fromJson(json, new TypeToken<NetBean<MarketBean>>() {
                }.getType());

                MarketBean market = netBean.getInfo();
                if (market != null) {
                    market.getChannel();
                    List<NewsBean> list = market.getList();

                    // Appends rather than replaces, since load-more replies arrive with the
                    // earlier pages still in mDatas.
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // stopRefresh gets the page number before it is advanced and whether this page
                    // was empty. For example, a first refresh with 10 items calls stopRefresh(0,
                    // false) and then sets curPager to 1, while an empty page leaves curPager
                    // unchanged so the next load asks for the same page.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Guards against mRec having been cleared by unbind; curPager is left unchanged so
                // a retry asks for the same page.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }


}
