/*
 * Shows one news channel as a paged list and opens each tapped item in a screen chosen by its out
 * type. initData reads the channel bean from the arguments, builds the adapter over mDatas, and
 * wires refresh and load-more to loadNews before starting the first refresh. loadNews posts the
 * user id, channel id and page. On the first page it also stores the top stories, hands them to
 * the listener, and puts two header rows ahead of the items. The adapter, the load listener and
 * the reply callback share mDatas and curPager, so refresh resets both before loading.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsNet;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsBroadcastFragment extends BaseFragment {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;
    /**
     * Supplies the channel id for requests and the description and icon for the header row; it
     * comes from the "data" argument, so initData needs that argument set.
     */
    private NewsTypeBean mTypeBean;

    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    /**
     * Top stories from the latest first-page reply: null before initData, then an empty list until
     * that reply arrives.
     */
    private List<NewsBean> topNews;
    /**
     * Holds the last setUserVisibleHint value and gates the automatic push of top stories in
     * loadNews.
     */
    public boolean visibleToUser;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    private OnFreshListener freshListener;

    /**
     * Passes the stored tops without any visibility or resume check, so a caller can deliver them
     * again; before the first reply this is the empty list from initData.
     */
    public void fresh() {
        if (freshListener != null) {
            freshListener.onfresh(topNews);
        }
    }

    public interface OnFreshListener {
        void onfresh(List<NewsBean> tops);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;

    }

    @Override
    protected void initData() {
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        // pos indexes mDatas, which also holds the two header rows. Out type 1 opens WebActivity,
        // 4 opens VoteActivity, and 2, 3 and every other value open WebVoteActivity, each with the
        // tapped bean.
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean newsBean = mDatas.get(pos);
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 3) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 4) {//新闻投票native
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                }else {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Zeroing curPager and clearing mDatas makes the reply take the first-page branch,
                // so the header rows are added once and stale rows are dropped.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });

        mRec.startFresh();
    }

    /**
     * Example: after a refresh, a reply with 5 items leaves 7 rows (the type 10 header, the type 7
     * row and 5 items set to type 8) and curPager at 1. A later reply with 0 items calls
     * stopRefresh(1, true) and leaves curPager at 1.
     */
    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("channelId", mTypeBean.getChannelId() + "");
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.newsapp.example/api/frontAPI/achieveChannelData", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<NewsNet> newsBean = new Gson().fromJson(response, new TypeToken<NetBean<NewsNet>>() {
                }.getType());
                NewsNet info = newsBean.getInfo();
                // unbind sets mRec to null, so a reply that arrives after the view is gone stops
                // here before it touches the list.
                if (mRec == null) {
                    return;
                }
                // With no info, no rows are added and the refresh is simply stopped.
                if (info != null) {
                    List<NewsBean> list = info.getList();
                    if (curPager == 0) {
                        topNews = info.getTop();
                        // The tops are pushed only while the fragment is both marked visible and
                        // resumed; otherwise they wait in topNews for fresh().
                        if (freshListener != null && visibleToUser && isResumed()) {
                            freshListener.onfresh(topNews);
                        }
                        // first page starts with the channel header rows
                        NewsBean topBean = new NewsBean();
                        topBean.setType(10);
                        topBean.setTitle(mTypeBean.getDescription());
                        topBean.setPicsrc(mTypeBean.getShowicon());
                        mDatas.add(topBean);
                        NewsBean sepBean = new NewsBean();
                        sepBean.setType(7);
                        mDatas.add(sepBean);

                    }
                    // Every server item is set to type 8, which overwrites whatever type the reply
                    // carried.
                    for (int i = 0; i < list.size(); i++) {
                        NewsBean bean = list.get(i);
                        bean.setType(8);
                        mDatas.add(bean);
                    }
                    mRec.notifyDataChange();
                    // The second argument is true whenever the page added no items, and curPager
                    // advances only after a non-empty page.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                } else {
                    mRec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request keeps the current rows and ends the refresh as an empty page
                // would.
                super.onFailure(call, e);
                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }
}
