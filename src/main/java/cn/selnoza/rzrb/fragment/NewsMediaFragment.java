/*
 * Shows a paged list of media news items in a pull-to-refresh list and opens each tapped item in a
 * screen chosen by its out type. initData builds the adapter and the list, hooks refresh and
 * load-more to loadNews, then starts a refresh. loadNews posts the user id and page, parses the
 * reply with Gson, appends the items and tells the list whether the page came back empty. mDatas
 * is the same list object the adapter holds, so it is changed in place and then followed by
 * notifyDataChange.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BlogerActivity;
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
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewsMediaFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    /**
     * Mirrors the latest visibility hint so that outside code can check whether this page is
     * currently shown.
     */
    public boolean visibleToUser;

    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    private NewsTypeBean mTypeBean;
    /**
     * Created empty in initData; getTopNews and fresh hand out this same list object.
     */
    private List<NewsBean> topNews;

    //刷新
    private OnFreshListener freshListener;

    /**
     * Returns the live list rather than a copy, and null before initData has run.
     */
    public List<NewsBean> getTopNews() {
        return topNews;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_media;
    }

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Passes topNews to the registered listener; without a listener the call does nothing.
     */
    public void fresh() {
        if (freshListener != null)
            freshListener.onfresh(topNews);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        // The adapter is built around mDatas itself, so later loads must add to or clear this list
        // rather than replace it.
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // Out type 1 opens WebActivity and 4 opens VoteActivity, while 2, 3 and any other
                // value all open WebVoteActivity.
                if(newsBean.getOutType()==1){
                    mActivity.startActivityWithData(newsBean,WebActivity.class);
                }else if(newsBean.getOutType() == 2){
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }else if(newsBean.getOutType() == 3){
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }else if(newsBean.getOutType() == 4){
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                }else{
                    mActivity.startActivityWithData(newsBean,WebVoteActivity.class);
                }

            }
        });
        mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each row's position in the clicked view's tag under tag_id,
                // and that position is read back here to find the item.
                int postion = (int) v.getTag(R.id.tag_id);
                NewsBean newsBean = mDatas.get(postion);
                if (newsBean == null)
                    return;
                switch (v.getId()){
                    // Only the logo is handled: BlogerActivity receives the author id, turned into
                    // a string, as the "data" extra.
                    case R.id.logo:
                        Intent intent = new Intent(mActivity, BlogerActivity.class);
                        intent.putExtra("data",mDatas.get(postion).getAuthor().getAuthorId()+"");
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
                // Refresh resets the page counter and empties the list before loading, so the
                // first page replaces the old rows, whereas load-more keeps them and appends.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        // Starting a refresh runs the refresh path above, which loads the first page.
        mRec.startFresh();
    }

    private void loadNews() {
        Map<String,String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page",getLoadpager());
        // The reply can arrive after the view has been torn down, which is why mRec is checked for
        // null before it is used.
        HttpUtls.getInstance(mContext).post("http://app.selnoza.cn/rizhao/frontAPI/achieveMeidaList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> bean = gson.fromJson(data,new TypeToken<NetBean<List<NewsBean>>>(){}.getType());
                if(bean == null || mRec == null)
                    return;
                List<NewsBean> infos = bean.getInfo();
                if (infos == null)
                    infos = new ArrayList<>();
                // Items of type 0 are renumbered to 26 before they are added, so the adapter only
                // ever sees the renumbered value.
                for (int i = 0; i < infos.size(); i++) {
                    NewsBean newsBean = infos.get(i);
                    if (newsBean.type == 0) {
                        newsBean.setType(26);
                    }
                }
                mDatas.addAll(infos);
                mRec.notifyDataChange();
                // For example, on page 2 with five items this reports (2, false) and then curPager
                // becomes 3, while an empty page reports (2, true) and leaves the counter
                // unchanged.
                mRec.stopRefresh(curPager, infos.isEmpty());
                if (!infos.isEmpty())
                    curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request is reported as an empty page, which ends the refresh or
                // load-more indicator.
                if (mRec != null)
                    mRec.stopRefresh(curPager, true);
            }
        });
    }
    /**
     * Receives the top news list each time fresh is called.
     */
    public interface OnFreshListener {
        void onfresh(List<NewsBean> data);
    }
}
