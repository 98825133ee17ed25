/*
 * Shows a paged, pull-to-refresh list of media posts for the current user, using the NewsFragment
 * pattern but without a channel argument. Item clicks are routed by outType to WebActivity or to
 * the link URL. A child-click listener on the adapter opens the author's page when the logo is
 * tapped. Before items are appended to mDatas, any item whose type is 0 is given view type 26.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.BlogerActivity;
import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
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

public class NewsMediaFragment extends BaseFragment {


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

    public interface OnFreshListener{
        void onfresh(List<NewsBean> topnews);
    }


    public void fresh(){
        if (freshListener!=null)
        freshListener.onfresh(topNews);
    }


    public boolean  visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser=isVisibleToUser;
    }

    @Override
    protected void initData() {
        // No fragment arguments are read here, so this fragment can be created without a "data"
        // bundle.
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews=new ArrayList<>();
        mDatas=new ArrayList<>();
        mAdapter=new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                // pos indexes mDatas, the same list the adapter shows. outType 1 opens
                // WebActivity, 2 opens the link, and other values are ignored.
                NewsBean data = mDatas.get(pos);
                if (data.getOutType()==1){
                    mActivity.startActivityWithData(data, WebActivity.class);
                }else if (data.getOutType()==2){
                    OpenFileUtils.openUrl(mActivity, data.getLinkUrl());
                }
            }
        });

        // Handles taps on views inside a row, which arrive here with their row position stored
        // under the tag_id key.
        mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The adapter has to set this Integer tag, because unboxing a missing tag would
              // throw.
              int pos = (Integer) v.getTag(R.id.tag_id);
                NewsBean item = mDatas.get(pos);
                if (item!=null)
                switch (v.getId()){
                    case R.id.logo:
                        Intent intent=new Intent(mActivity,BlogerActivity.class);
                        // Only the logo id is handled. The author id is turned into a String by
                        // concatenation before being passed as the "data" extra to BlogerActivity.
                        intent.putExtra("data",""+mDatas.get(pos).getAuthor().getAuthorId());
                        startActivity(intent);

                        break;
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
                // Page 0 and an empty list are set before loading, so the refreshed first page
                // replaces the old content.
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
        // Unlike NewsFragment, no channelId is sent. The request carries only the user id and the
        // page.
        params.put("page",getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.portal.example/news/frontAPI/achieveMeidaList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<List<NewsBean>> bean=new Gson().fromJson(s,new TypeToken<NetBean<List<NewsBean>>>(){}.getType());
                if (bean!=null) {
                    List<NewsBean> news = bean.getInfo();
                    // Items without a type are shown with view type 26
                    for (int i = 0; i < news.size(); i++) {
                        NewsBean item=news.get(i);
                        // The type is changed in place before addAll, so the adapter never sees
                        // type 0. For example, an item with type 0 becomes 26, while one with type
                        // 5 keeps 5.
                        if (item.type==0)
                        item.setType(26);
                    }
                    mDatas.addAll(news);
                    mRec.notifyDataChange();
                    // The page is reported before curPager is advanced. A page 0 with items
                    // advances the counter to 1, while an empty page leaves it where it is.
                    mRec.stopRefresh(curPager,news.isEmpty());
                    if (!news.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // This guards against a failure that arrives after unbinding, and it ends the
                // refresh as if no more data came back.
                if (mRec!=null)
                    mRec.stopRefresh(curPager,true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_media;
    }



}
