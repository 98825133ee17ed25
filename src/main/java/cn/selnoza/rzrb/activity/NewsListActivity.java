/*
 * Shows a channel's news as a paged list with a channel card at the top. initData sets the title,
 * item decoration and adapter, enables loading more, and starts a refresh. A refresh clears mDatas
 * and resets curPager before calling loadData. loadData posts the user id and page and parses a
 * MarketBean; on page 0 it adds a header row built from the channel, then appends the news list
 * and advances curPager only after a non-empty page. Tapping a row opens a screen chosen by its
 * outType.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.MarketBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings("ALL")
/**
 * 频道新闻
 */
public class NewsListActivity extends BaseActivity {

    RecyclerWrapView mRec;

    private NewsAdapter mAdapter;
    /**
     * The NewsAdapter uses this as its backing list; after page 0 loads, its first element is the
     * header row.
     */
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("新闻");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // Only outType 1 opens WebActivity and only 4 opens VoteActivity; 2, 3 and every
                // other value open WebVoteActivity.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 3) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 4) {
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                } else {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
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
                curPager = 0;
                // The list is cleared before the request, so the header added for page 0 appears
                // once per refresh.
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    public void loadData() {
        String url = "http://app.news-portal.example/portal/frontAPI/achieveMarketlInfo";
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post(url, map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<MarketBean> bean = gson.fromJson(response, new TypeToken<NetBean<MarketBean>>() {
                }.getType());
                MarketBean marketBean = bean.getInfo();
                if (marketBean != null) {
                    NewsTypeBean typeBean = marketBean.getChannel();
                    // Only the first page gets the header, so later pages are appended after the
                    // existing rows.
                    if (curPager == 0) {
                        // channel header item
                        NewsBean newsBean = new NewsBean();
                        // The header row uses view type 10; its text and picture are copied from
                        // the channel, which is also kept as extra data.
                        newsBean.setType(10);
                        newsBean.setExtraData(typeBean);
                        newsBean.setTitle(typeBean.getDescription());
                        newsBean.setPicsrc(typeBean.getShowicon());
                        mDatas.add(newsBean);
                    }
                    List<NewsBean> list = marketBean.getList();
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // An empty list passes true, while a page of 8 items passes false and moves
                    // curPager from 0 to 1.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec becomes null once the binding is released, so a late failure callback
                // checks it first.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }

}
