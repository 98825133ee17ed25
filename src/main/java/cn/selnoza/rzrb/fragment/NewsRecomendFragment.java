/*
 * Shows the recommended news for one channel, taken from the NewsTypeBean in the arguments, in a
 * pull-to-refresh list whose rows mix plain articles with typed blocks. initData sets up the
 * adapter, routes row and child clicks by item type, and hooks refresh and load-more before
 * starting a refresh. loadNews posts the user id, channel id and page, renumbers server types 3
 * and 4 to 31 and 32, skips items already listed, and advances the page only when items came back.
 * isLoading holds back load-more while a request is in flight, and each response path shown clears
 * it.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BossDetailActivity;
import cn.selnoza.rzrb.activity.LoginActivity;
import cn.selnoza.rzrb.activity.NewsTopicActivity;
import cn.selnoza.rzrb.activity.ReadRizhaoActivity;
import cn.selnoza.rzrb.activity.TopicNewsListActivity;
import cn.selnoza.rzrb.activity.VideoNewsListActivity;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WatchTvActivity;
import cn.selnoza.rzrb.activity.WatchradioActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.BossBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.bean.PapeKindBean;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.CombWXAPI;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewsRecomendFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    public boolean visibleToUser;

    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    private NewsTypeBean mTypeBean;
    private List<NewsBean> topNews;
    /**
     * Shared by the click handlers, which use it to turn an item's untyped data back into typed
     * beans.
     */
    public Gson gson;
    /**
     * True from the start of loadNews until its callback finishes; upload checks it so that it
     * does not send a second request.
     */
    private boolean isLoading = false;

    //刷新
    private OnFreshListener freshListener;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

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
        gson = new Gson();
        // The channel comes from the "data" argument, and loadNews reads its channel id, so the
        // arguments must carry this bean before initData runs.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // Only type 0 rows react to a whole-row click; the typed blocks act through their
                // child views below.
                if (newsBean.type == 0) {
                    // Out type 1 opens WebActivity with the extra true flag, and types 2, 3 and 4
                    // need a logged-in user, opening LoginActivity otherwise; any other value
                    // opens WebVoteActivity with no login check.
                    if (newsBean.getOutType() == 1) {
                        mActivity.startActivityWithData(newsBean, true, WebActivity.class);
                    } else if (newsBean.getOutType() == 2) {
                        if (UserManager.isLogin())
                            mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                        else
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else if (newsBean.getOutType() == 3) {
                        //已登录情况下才能进入投票
                        if (UserManager.isLogin())
                            mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                        else
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else if (newsBean.getOutType() == 4) {
                        if (UserManager.isLogin())
                            mActivity.startActivityWithData(newsBean, VoteActivity.class);
                        else
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                    }
                }
            }
        });
        mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.tag_id);
                NewsBean newsBean = mDatas.get(position);
                if (newsBean != null) {
                    if (newsBean.type == 3) {
                        // The item's data is an untyped object from the list parse, so it is
                        // turned into JSON and parsed again to get a TopicBean.
                        TopicBean topicBean = gson.fromJson(gson.toJson(newsBean.getData()), TopicBean.class);
                        switch (v.getId()) {
                            case R.id.top:
                                startActivity(new Intent(mActivity, NewsTopicActivity.class));
                                break;
                            case R.id.info_more:
                                mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                                break;
                            case R.id.news_1:
                                // news_1 and news_2 open the first and second special news, so the
                                // topic must carry at least that many entries.
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(0), WebActivity.class);
                                break;
                            case R.id.news_2:
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(1), WebActivity.class);
                                break;
                        }
                    } else if (newsBean.type == 4) {
                        switch (v.getId()) {
                            case R.id.more:
                                startActivity(new Intent(mActivity, VideoNewsListActivity.class));
                                break;
                        }
                    } else if (newsBean.type == 31) {
                        // Type 31 data is read as a BossBean list; with fewer than two entries the
                        // click ends, since the two buttons use indexes 0 and 1.
                        String data = gson.toJson(newsBean.getData());
                        List<BossBean> list = gson.fromJson(data, new TypeToken<List<BossBean>>() {

                        }.getType());

                        if (list == null || list.size() < 2)
                            return;
                        switch (v.getId()) {
                            case R.id.boss_1:
                                mActivity.startActivityWithData(list.get(0), BossDetailActivity.class);
                                break;
                            case R.id.boss_2:
                                mActivity.startActivityWithData(list.get(1), BossDetailActivity.class);
                                break;
                        }

                    } else if (newsBean.type == 32) {
                        String data = gson.toJson(newsBean.getData());
                        List<PapeKindBean> list = gson.fromJson(data, new TypeToken<List<PapeKindBean>>() {

                        }.getType());
                        // Each button of a type 32 block opens a fixed screen and does not depend
                        // on the item's contents.
                        switch (v.getId()) {
                            case R.id.watch:
                                mActivity.startActivity(new Intent(mActivity, WatchTvActivity.class));
                                break;
                            case R.id.listen:
                                mActivity.startActivity(new Intent(mActivity, WatchradioActivity.class));
                                break;
                            case R.id.read:
                                startActivity(new Intent(mActivity, ReadRizhaoActivity.class));
                                break;
                            case R.id.llf:
                                CombWXAPI.jumpToWXMiniApp(NewsRecomendFragment.this.getActivity());
                                break;
                        }
                    }
                }
            }
        });

        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                // While a load is running no new request is sent; instead, after 2000 ms the flag
                // is cleared and the list is stopped at curPager + 1 with more data assumed, so a
                // later load-more can go through.
                if (isLoading) {
                    mRec.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoading = false;
                            // The delayed task can run after the view is gone, hence the null
                            // check.
                            if (mRec != null)
                                mRec.stopRefresh(curPager + 1, false);
                        }
                    }, 2000);
                } else {
                    loadNews();
                }
            }

            @Override
            public void refresh() {
                // Resetting the counter and clearing the list before loading makes the first page
                // replace the old rows.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        // Set before the request so that upload calls made during the round trip are held back.
        isLoading = true;

        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("channelId", mTypeBean.getChannelId() + "");
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.selnoza.cn/rizhao/frontAPI/achieveIndexNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Log.e("NewsAdapter",data);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> bean = gson.fromJson(data,new TypeToken<NetBean<List<NewsBean>>>(){}.getType());
                // A reply that does not parse, or that has no info list, counts as an empty page:
                // the indicator stops, the flag clears and the list stays as it was.
                if(bean == null || bean.getInfo() == null) {
                    if (mRec != null)
                        mRec.stopRefresh(curPager, true);
                    isLoading = false;
                    return;
                }
                List<NewsBean> infos = bean.getInfo();
                for (int i = 0; i < infos.size(); i++) {
                    NewsBean newsBean = infos.get(i);
                    // Server types 3 and 4 become 31 and 32 here, so the adapter and the
                    // child-click handler see the renumbered values.
                    if (newsBean.getType() == 3) {
                        newsBean.setType(31);
                    } else if (newsBean.getType() == 4) {
                        newsBean.setType(32);
                    }
                    // contains relies on NewsBean's equals, so an item the server repeats across
                    // pages is listed only once.
                    if (!mDatas.contains(newsBean)) {
                        mDatas.add(newsBean);
                    }
                }
                if (mRec != null) {
                    mRec.notifyDataChange();
                    // For example, with curPager 1 and ten items this reports (1, false) and then
                    // curPager becomes 2. The empty check counts every returned item, including
                    // duplicates that were skipped.
                    mRec.stopRefresh(curPager, infos.isEmpty());
                }
                if (!infos.isEmpty())
                    curPager++;
                isLoading = false;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null)
                    mRec.stopRefresh(curPager, true);
                // Clearing the flag on failure lets the next load-more send a fresh request.
                isLoading = false;
            }
        });
    }

    public interface OnFreshListener {
        void onfresh(List<NewsBean> data);
    }
}
