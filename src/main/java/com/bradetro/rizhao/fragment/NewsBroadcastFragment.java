/*
 * Shows one news channel as a paged list with pull-to-refresh and load-more. The channel comes
 * from the "data" argument. A refresh resets curPager to 0 and clears the list, while load-more
 * keeps appending, and both go through loadNews. The first page also delivers the channel's top
 * news, which is stored and passed to the OnFreshListener when the fragment is both visible and
 * resumed. fresh lets the owner ask for that list again later.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.NewsNet;
import com.bradetro.rizhao.bean.NewsTypeBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsBroadcastFragment extends BaseFragment {

    RecyclerWrapView mRec;
    Unbinder unbinder;
    /**
     * Mirrors the last setUserVisibleHint value; loadNews checks it so top news is pushed only for
     * the tab that is on screen.
     */
    public boolean visibleToUser;
    private OnFreshListener freshListener;
    private List<NewsBean> topNews;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Pushes the stored top news to the listener on demand. After initData and before the first
     * page arrives, this is the empty list created there.
     */
    public void fresh() {
        if (this.freshListener != null) {
            freshListener.onfresh(topNews);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    private NewsTypeBean mTypeBean;

    @Override
    protected void initData() {
        // Expects a NewsTypeBean under "data" in the arguments; loadNews uses its channel id,
        // description and icon.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType 1 opens the item in WebActivity, and 2 hands its link URL to
                // OpenFileUtils.openUrl. Any other value ignores the tap.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, newsBean.getLinkUrl());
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
                // Resetting curPager to 0 makes the next response count as the first page, which
                // rebuilds the header rows.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });

        mRec.startFresh();
    }

    /**
     * Posts the user id, the channel id and getLoadpager() as the page, then merges the reply into
     * mDatas.
     */
    private void loadNews() {
        HashMap params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("channelId", "" + mTypeBean.getChannelId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.newsportal.example/rizhao/frontAPI/achieveChannelData", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<NewsNet> bean = new Gson().fromJson(string, new TypeToken<NetBean<NewsNet>>() {
                }.getType());
                NewsNet info = bean.getInfo();
                // The reply can arrive after the view was unbound. In that case mRec is null and
                // nothing is touched.
                if (mRec == null) {
                    return;
                }
                if (info != null) {
                    List<NewsBean> list = info.getList();
                    // On the first page, two synthetic rows go before the news: a type 10 row
                    // carrying the channel's description and icon, then an empty type 7 row.
                    if (curPager == 0) {
                        topNews = info.getTop();
                        if (NewsBroadcastFragment.this.freshListener != null && visibleToUser && isResumed()) {
                            freshListener.onfresh(topNews);
                        }

                        NewsBean top = new NewsBean();
                        top.setType(10);
                        top.setTitle(mTypeBean.getDescription());
                        top.setPicsrc(mTypeBean.getShowicon());
                        mDatas.add(top);

                        NewsBean sepBean = new NewsBean();
                        sepBean.setType(7);
                        mDatas.add(sepBean);
                    }
                    // Each fetched item is set to type 8 before it is appended.
                    for (int i = 0; i < list.size(); i++) {
                        NewsBean newsBean = list.get(i);
                        newsBean.setType(8);
                        mDatas.add(newsBean);
                    }
                    mRec.notifyDataChange();
                    // curPager advances only when the page had items. An empty page reports the
                    // end, and a later load asks for the same page again.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A reply without info, like a failure, stops the refresh with the
                    // no-more-data flag set.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }

    public interface OnFreshListener {
        public void onfresh(List<NewsBean> topNews);
    }
}
