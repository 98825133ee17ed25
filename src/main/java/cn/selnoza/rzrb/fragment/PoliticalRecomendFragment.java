/*
 * Shows a paged news feed for one channel, taken from the NewsTypeBean passed in the "data"
 * argument. A pull to refresh resets curPager and clears the list, while loading more appends the
 * next page. Each response is parsed with Gson, and server types 3 and 4 are renumbered to 31 and
 * 32 before the items are shown. A row click opens a detail screen chosen by type and outType.
 * Clicks on inner views are resolved through the row position kept in the view's tag and, for some
 * types, by re-parsing the row's data payload into a typed bean.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.AdActivity;
import cn.selnoza.rzrb.activity.BossDetailActivity;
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
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 新闻推荐
 */
public class PoliticalRecomendFragment extends BaseFragment {

    private NewsAdapter mAdapter;
    private NewsTypeBean mTypeBean;
    private ArrayList<NewsBean> mDatas;
    /**
     * Copy of the last visibility hint from setUserVisibleHint.
     */
    public boolean visibleToUser;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    private List<NewsBean> topNews;


    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    private OnFreshListener freshListener;

    /**
     * Passes topNews to the registered listener; with no listener set, nothing happens.
     */
    public void fresh() {
        if (freshListener != null) {
            freshListener.onfresh(topNews);
        }
    }

    public interface OnFreshListener {
        void onfresh(List<NewsBean> topNews);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    public Gson gson;

    @Override
    protected void initData() {
        gson = new Gson();
        // The arguments must carry a NewsTypeBean under "data"; its channel id is sent with every
        // page request.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();


        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // Type 0 rows dispatch on outType: 1 opens WebActivity, 4 opens VoteActivity, and
                // 2, 3 or any other value opens WebVoteActivity.
                if (newsBean.type == 0) {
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
                } else if (newsBean.type == 3) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }


            }
        });
        mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's row position is read from the tag_id tag of the clicked child view
                // and used to pick the row.
                int posotion = (int) v.getTag(R.id.tag_id);
                NewsBean newsBean = mDatas.get(posotion);
                if (newsBean != null) {
                    if (newsBean.type == 3) {
                        // Whatever getData returns is turned into a TopicBean by serializing it to
                        // JSON and parsing it back with the shared Gson.
                        TopicBean topicBean = gson.fromJson(gson.toJson(newsBean.getData()), TopicBean.class);
                        switch (v.getId()) {
                            case R.id.info_more:
                                mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                                break;
                            case R.id.news_1:
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(0), WebActivity.class);

                                break;
                            case R.id.news_2:
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(1), WebActivity.class);
                                break;
                            case R.id.top:
                                startActivity(new Intent(mActivity, NewsTopicActivity.class));
                                break;
                        }
                    } else if (newsBean.type == 4) {
                        switch (v.getId()) {
                            case R.id.more:
                                startActivity(new Intent(mActivity, VideoNewsListActivity.class));

                                break;
                        }
                    } else if (newsBean.type == 31) {
                        String json = gson.toJson(newsBean.getData());
                        List<BossBean> boss = gson.fromJson(json, new TypeToken<List<BossBean>>() {
                        }.getType());
                        // Both boss buttons index into the list, so fewer than two entries makes
                        // the click do nothing.
                        if (boss != null && boss.size() >= 2) {
                            switch (v.getId()) {
                                case R.id.boss_1:
                                    mActivity.startActivityWithData(boss.get(0), BossDetailActivity.class);
                                    break;
                                case R.id.boss_2:
                                    mActivity.startActivityWithData(boss.get(1), BossDetailActivity.class);
                                    break;
                            }
                        }
                    } else if (newsBean.type == 32) {
                        String paperJson = gson.toJson(newsBean.getData());
                        List<PapeKindBean> papers = gson.fromJson(paperJson, new TypeToken<List<PapeKindBean>>() {
                        }.getType());
                        switch (v.getId()) {
                            case R.id.watch:
                                mActivity.startActivity(new Intent(mActivity, WatchTvActivity.class));
                                break;
                            case R.id.listen:
                                mActivity.startActivity(new Intent(mActivity, WatchradioActivity.class));
                                break;
                            case R.id.read:

                                // The read button opens AdActivity with the first paper's URL as
                                // the "data" extra, and falls back to ReadRizhaoActivity when the
                                // list is null or empty.
                                if (papers != null  && papers.size() > 0) {
                                    Intent intent = new Intent(mActivity, AdActivity.class);
                                    intent.putExtra("data", papers.get(0).getUrl());
                                    startActivity(intent);
                                } else {
                                    startActivity(new Intent(mActivity, ReadRizhaoActivity.class));

                                }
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
                loadNews();
            }

            @Override
            public void refresh() {
                // Refresh starts again from page 0 and drops the old rows before loading, while
                // upload keeps them and appends.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        // Kicks off the first load through the refresh path, so curPager and mDatas are reset
        // before the first request.
        mRec.startFresh();
    }


    /**
     * Requests one page for the user and channel; the page value comes from getLoadpager in the
     * base class.
     */
    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("channelId", "" + mTypeBean.getChannelId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.news.example/frontAPI/achieveDeptNewsList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                // The response may arrive after the view is unbound, in which case it is dropped
                // and mDatas is left untouched.
                if (mRec == null)
                    return;
                NetBean<List<NewsBean>> bean = new Gson().fromJson(string, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (bean != null && bean.getInfo() != null) {
                    List<NewsBean> datas = bean.getInfo();
                    for (int i = 0; i < datas.size(); i++) {
                        NewsBean newsBean = datas.get(i);
                        // Renumbers 3 to 31 and 4 to 32, which the child-click handler reads as a
                        // list of BossBean and a list of PapeKindBean.
                        if (newsBean.getType() == 3) {
                            newsBean.setType(31);
                        } else if (newsBean.getType() == 4) {
                            newsBean.setType(32);

                        }
                        mDatas.add(newsBean);

                    }
                    mRec.notifyDataChange();

                    // Reports whether this page came back empty; curPager advances only after a
                    // non-empty page.
                    mRec.stopRefresh(curPager, datas.isEmpty());
                    if (!datas.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A null body or missing info ends the refresh as if no data came back.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null)
                    mRec.stopRefresh(curPager, true);
            }
        });
    }


    @BindView(R.id.mRec)
    RecyclerWrapView mRec;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

}
