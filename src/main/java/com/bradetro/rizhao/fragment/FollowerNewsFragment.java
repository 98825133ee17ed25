/*
 * Shows a paged news feed from the followed-news endpoint in mDatas, which is NewsAdapter's
 * backing list. initData sets up the adapter and refresh/load listener and starts a refresh.
 * Refresh clears the list and resets curPager before loadNews, while upload just appends the next
 * page. A tap dispatches on the item's outType to a web page, an external link or one of two vote
 * screens. Every user change restarts the feed.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.FollowerWebActivity;
import com.bradetro.rizhao.activity.VoteActivity;
import com.bradetro.rizhao.activity.WebVoteActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FollowerNewsFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private ArrayList<NewsBean> mDatas;
    private List<NewsBean> topNews;
    public boolean visibleToUser;
    private NewsAdapter mAdapter;
    Unbinder unbinder;


    /**
     * Returns null before initData runs, and an empty list after.
     */
    public List<NewsBean> getTopNews() {
        return topNews;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);
                // outType chooses the target: 1 follower web page, 2 external link, 3 external
                // vote page, 4 in-app vote. Any other value ignores the tap.
                int outType = bean.getOutType();
                if (outType == 1) {
                    mActivity.startActivityWithData(bean, FollowerWebActivity.class);
                } else if (outType == 2) {
                    //外链打开
                    OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                } else if (outType == 3) { //对外投票
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (outType == 4) { //内部投票
                    mActivity.startActivityWithData(bean, VoteActivity.class);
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
                // Resetting the counter and clearing the shared list together make a refresh start
                // from the first page.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }


    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        // Both the user id and the current page are sent, so the endpoint returns one page of the
        // signed-in user's followed news.
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.citynews.example/portal/frontAPI/achieveAttentionNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> newsbean = gson.fromJson(string, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                List<NewsBean> list = newsbean.getInfo();
                // A null info field ends loading with the "no more" flag and leaves curPager
                // unchanged.
                if (list != null) {
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                } else {
                    mRec.stopRefresh(curPager, true);
                    return;
                }
                // Example: 20 items arrive and are appended, stopRefresh(curPager, false) is
                // called, and curPager then increments. An empty list passes true and keeps the
                // counter.
                mRec.stopRefresh(curPager, list.isEmpty());

                if (!list.isEmpty()) curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec can be null once the view is unbound, so the failure path checks it before
                // use.
                if (mRec != null) mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // Login and logout both restart the feed, but only once the view is bound.
        if (mRec != null) {
            mRec.startFresh();
        }
    }

}
