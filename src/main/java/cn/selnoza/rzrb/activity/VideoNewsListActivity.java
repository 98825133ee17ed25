/*
 * Shows a paged list of video news items fetched from the server and opens a detail screen for the
 * item tapped. initData sets up the list, the adapter and a refresh/load listener, then starts a
 * refresh. Each refresh resets the page counter and clears the list before calling loadData, while
 * each load-more calls loadData for the current page. loadData appends the returned items, redraws
 * the list and stops its loading state, and it advances curPager only when the page came back
 * non-empty.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class VideoNewsListActivity extends BaseActivity<TopicBean> {

    /**
     * Package-visible rather than private so the binding class in the same package can assign it
     * and set it to null on unbind.
     */
    RecyclerWrapView mRec;
    private NewsAdapter mAdapter;
    /**
     * Backing list shared with the adapter: onItemClick reads from it by position and the
     * callbacks append to it, so it must stay the same instance.
     */
    private ArrayList<NewsBean> mDatas;

    @Override
    protected void initData() {
        super.initData();
        initTop("视频新闻");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType picks the screen to open: 1 opens WebActivity, 4 opens VoteActivity, and
                // 2, 3 or any other value opens WebVoteActivity.
                int type = newsBean.getOutType();
                if(type==1){
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                }else if(type==2){
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }else if(type==3){
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }else if(type==4){
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                }else {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Enables load-more, so reaching the end of the list calls upload().
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Page and list are reset before fetching, otherwise the fresh first page would be
                // appended after the old items.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        // Triggers the first refresh, which through the listener's refresh() loads page 0 into the
        // empty list.
        mRec.startFresh();

    }

    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/city/frontAPI/achieveShotVideoList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(data, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());

                // mRec is null once the views are unbound, when the answer comes after the screen is gone.
                if (netBean != null && mRec != null) {
                    // A missing info list is handled as an empty page, so stopRefresh still runs
                    // and the loading state still ends.
                    List<NewsBean> bean = netBean.getInfo() != null ? netBean.getInfo() : new ArrayList<NewsBean>();
                    mDatas.addAll(bean);
                    mRec.notifyDataChange();
                    // For example, after pages 0 and 1 have loaded, curPager is 2; an empty reply
                    // for page 2 passes true here and leaves curPager at 2.
                    mRec.stopRefresh(curPager, bean.isEmpty());
                    if (!bean.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // The loading state is stopped with false and curPager is not advanced, so the
                // next load-more asks for the same page again.
                super.onFailure(call, e);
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
