/*
 * Shows a paged, pull-to-refresh list of news for the single channel passed in the "data"
 * argument. initData builds the adapter and hooks the list's refresh and load-more callbacks to
 * loadNews, then starts the first refresh. Refresh resets the inherited page counter and clears
 * mDatas first, while load-more just requests the current page. Each response is parsed with Gson
 * and appended to mDatas, which the adapter renders. fresh() hands topNews to whichever
 * OnFreshListener was registered.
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

public class NewsFragment extends BaseFragment {


    /**
     * Filled in by NewsFragment_ViewBinding from the view with id rec, so it must be bound before
     * initData runs.
     */
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private OnFreshListener freshListener;

    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;
    private NewsTypeBean mTypeBean;
    private List<NewsBean> topNews;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Callback through which fresh() passes the topNews list to another component.
     */
    public interface OnFreshListener{
        void onfresh(List<NewsBean> topnews);
    }


    /**
     * Does nothing when no listener has been set.
     */
    public void fresh(){
        if (freshListener!=null)
        freshListener.onfresh(topNews);
    }


    /**
     * Mirrors the most recent visibility hint so other code can check whether this page is on
     * screen.
     */
    public boolean  visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser=isVisibleToUser;
    }

    @Override
    protected void initData() {
        // getArguments() must hold a NewsTypeBean under "data", because its channel id is sent
        // with every request.
        mTypeBean= (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews=new ArrayList<>();
        mDatas=new ArrayList<>();
        mAdapter=new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                // pos indexes mDatas directly, which works because the adapter was given this same
                // list. outType 1 opens the item in WebActivity, 2 opens its link URL, and any
                // other value does nothing.
                NewsBean data = mDatas.get(pos);
                if (data.getOutType()==1){
                    mActivity.startActivityWithData(data, WebActivity.class);
                }else if (data.getOutType()==2){
                    OpenFileUtils.openUrl(mActivity, data.getLinkUrl());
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
                // Resetting to page 0 and clearing before the request makes the first page replace
                // the old items rather than add to them.
                curPager=0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();


    }

    private void loadNews() {
        HashMap<String,String> params=new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("channelId", mTypeBean.getChannelId()+"");
        // The page value comes from the inherited getLoadpager(), so it follows curPager.
        params.put("page",getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.portal.example/news/frontAPI/achieveChannelData", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                // When info is null, neither the list nor the page counter changes.
                NetBean<NewsNet> bean=new Gson().fromJson(s,new TypeToken<NetBean<NewsNet>>(){}.getType());
                NewsNet info = bean.getInfo();
                if (info!=null) {
                    List<NewsBean> news = info.getList();
                    mDatas.addAll(news);
                    mRec.notifyDataChange();
                    // The page index is passed before it is advanced. For example, page 0
                    // returning 10 items calls stopRefresh(0,false) and then moves curPager to 1,
                    // while an empty page leaves curPager unchanged, so the next load-more asks
                    // for the same page again.
                    mRec.stopRefresh(curPager,news.isEmpty());
                    if (!news.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec may already be null after unbinding. Passing true reports that no more data
                // came back.
                if (mRec!=null)
                    mRec.stopRefresh(curPager,true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }



}
