/*
 * Shows one news channel as a paged list, appending the server items unchanged, with no header
 * rows or retyping. initData reads the channel bean from the arguments, builds the adapter over
 * mDatas, wires refresh and load-more to loadNews and starts the first refresh. The adapter, the
 * load listener and the reply callback share mDatas and curPager, and refresh resets both. topNews
 * and the fresh listener can relay top stories, but loadNews never fills topNews.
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

public class NewsFragment extends BaseFragment {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private NewsTypeBean mTypeBean;

    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    /**
     * Set to an empty list in initData and not replaced anywhere in this file, so fresh() passes
     * that empty list.
     */
    private List<NewsBean> topNews;
    public boolean visibleToUser;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    private OnFreshListener freshListener;

    /**
     * Relays topNews to the listener if one is set, with no visibility check.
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
        // Routing by out type: 1 opens WebActivity with an extra true argument, 4 opens
        // VoteActivity, and 2, 3 and every other value open WebVoteActivity.
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean,true, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 3) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 4) {//新闻投票native
                    mActivity.startActivityWithData(bean, VoteActivity.class);
                }else {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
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
                // Resetting curPager and clearing mDatas makes the reload rebuild the list from
                // the first page instead of appending to stale rows.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });

        mRec.startFresh();

    }

    /**
     * Example: a refresh reply with 10 items gives 10 rows and curPager 1. A load-more reply with
     * 0 items calls stopRefresh(1, true) and leaves curPager at 1.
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
                // Rows change only when the reply has info and the view is still bound; unbind
                // sets mRec to null, so late replies do nothing.
                if (info != null && mRec != null) {
                    List<NewsBean> list = info.getList();
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // The flag is true whenever nothing was added, and curPager advances only
                    // after a non-empty page.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                } else if (mRec != null) {
                    // A reply without info ends the refresh as an empty page would and leaves the
                    // list unchanged.
                    mRec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure ends the refresh in the same way and keeps the current rows.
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
