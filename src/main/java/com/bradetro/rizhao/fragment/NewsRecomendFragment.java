/*
 * Shows one news channel's feed in a pull-to-refresh list and sends taps on rows, or on buttons
 * inside them, to web, video, topic, column, radio or TV screens. initData reads the channel from
 * the arguments and builds the adapter over the shared mDatas list, with one handler for row
 * clicks and one for child clicks. It then wires refresh and load-more to loadNews and starts a
 * refresh. loadNews posts the user id, channel id and page, remaps two item types, appends the
 * items and advances curPager only when a page is not empty. fresh() hands topNews to the
 * registered OnFreshListener.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.AdActivity;
import com.bradetro.rizhao.activity.BossDetailActivity;
import com.bradetro.rizhao.activity.NewsTopicActivity;
import com.bradetro.rizhao.activity.ReadRizhaoActivity;
import com.bradetro.rizhao.activity.TopicNewsListActivity;
import com.bradetro.rizhao.activity.VideoNewsListActivity;
import com.bradetro.rizhao.activity.WatchTvActivity;
import com.bradetro.rizhao.activity.WatchradioActivity;
import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.WebVideoActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.BossBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.NewsTypeBean;
import com.bradetro.rizhao.bean.PapeKindBean;
import com.bradetro.rizhao.bean.TopicBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsRecomendFragment extends BaseFragment {


    /**
     * Assigned by NewsRecomendFragment_ViewBinding from the view with id mRec, and set back to
     * null on unbind.
     */
    RecyclerWrapView mRec;
    Unbinder unbinder;
    /**
     * Turns the untyped data field of a NewsBean into a concrete bean by writing it to JSON and
     * parsing it again.
     */
    public Gson gson;
    private NewsAdapter mAdapter;
    /**
     * Backing list of the adapter; the click handlers index into it with the adapter position,
     * refresh clears it, and every successful load appends to it.
     */
    private ArrayList<NewsBean> mDatas;
    /**
     * Channel taken from the fragment arguments; loadNews sends its channel id.
     */
    private NewsTypeBean mTypeBean;

    /**
     * Starts empty in initData and is only read back here through getTopNews and fresh.
     */
    private List<NewsBean> topNews;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    private OnFreshListener freshListener;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void fresh() {
        if(freshListener != null) {
            freshListener.onfresh(topNews);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the pager's visibility hint in a public field so other code can read it.
        visibleToUser = isVisibleToUser;
    }

    public boolean visibleToUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        gson = new Gson();
        // The arguments must carry a NewsTypeBean under "data", because loadNews reads its channel
        // id on every request.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        // A row click on type 0 opens WebActivity for outType 1 and WebVideoActivity for outType
        // 2; any other outType does nothing. Type 3 opens the topic list.
        this.mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);
                if (bean.type == 0) {
                    if (bean.getOutType() == 1) {
                        mActivity.startActivityWithData(bean, WebActivity.class);
                    } else if (bean.getOutType() == 2) {
                        mActivity.startActivityWithData(bean, WebVideoActivity.class);
                    }

                } else if (bean.type == 3) {
                    TopicBean topicBean = gson.fromJson(gson.toJson(bean.getData()), TopicBean.class);
                    mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                }
            }
        });
        this.mAdapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores the row position on the clicked child view under R.id.tag_id,
                // and the cast needs it to be an Integer.
                int pos = (int) v.getTag(R.id.tag_id);
                NewsBean bean = mDatas.get(pos);
                if (bean != null) {
                    if (bean.type == 3) {

                        TopicBean topicBean = gson.fromJson(gson.toJson(bean.getData()), TopicBean.class);
                        switch (v.getId()) {
                            case R.id.news_1:
                                // news_1 and news_2 open entries 0 and 1 of the topic's special
                                // news, so that list needs at least two entries for both buttons.
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(0), WebActivity.class);
                                break;
                            case R.id.news_2:
                                mActivity.startActivityWithData(topicBean.getSpecialNew().get(1), WebActivity.class);
                                break;
                            case R.id.info_more:
                                mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                                break;
                            case R.id.top:
                                // Opens the topic overview screen without passing any data.
                                startActivity(new Intent(mActivity, NewsTopicActivity.class));
                                break;
                        }




                    } else if (bean.type == 4) {
                        // In a type 4 row only the "more" button reacts.
                        if (v.getId() == R.id.more) {
                            startActivity(new Intent(mActivity, VideoNewsListActivity.class));
                        }
                    } else if (bean.type == 31) {
                        String json = gson.toJson(bean.getData());
                        List<BossBean> datas = gson.fromJson(json, new TypeToken<List<BossBean>>() {
                        }.getType());
                        // With fewer than two parsed entries both boss buttons are ignored.
                        if (datas != null && datas.size() >= 2) {
                            switch (v.getId()) {
                                case R.id.boss_1:
                                    mActivity.startActivityWithData(datas.get(0), BossDetailActivity.class);
                                    break;
                                case R.id.boss_2:
                                    mActivity.startActivityWithData(datas.get(1), BossDetailActivity.class);
                                    break;
                            }
                        }
                    } else if (bean.type == 32) {
                        String json = gson.toJson(bean.getData());
                        List<PapeKindBean> datas = gson.fromJson(json, new TypeToken<List<PapeKindBean>>() {
                        }.getType());
                        switch (v.getId()) {
                            case R.id.read:
                                // If the column data has at least one entry, the read button opens
                                // AdActivity with the first entry's URL under "data"; with a null
                                // or empty list it opens ReadRizhaoActivity.
                                if (datas != null && datas.size() > 0) {
                                    Intent intent = new Intent(mActivity, AdActivity.class);
                                    intent.putExtra("data", datas.get(0).getUrl());
                                    startActivity(intent);
                                } else {
                                    startActivity(new Intent(mActivity, ReadRizhaoActivity.class));
                                }
                                break;
                            case R.id.listen:
                                // The listen and watch buttons do not use the row data.
                                mActivity.startActivity(new Intent(mActivity, WatchradioActivity.class));
                                break;
                            case R.id.watch:
                                mActivity.startActivity(new Intent(mActivity, WatchTvActivity.class));
                                break;
                        }
                    }


                }
            }
        });
        mRec.setAdapter(this.mAdapter);
        // upload asks for the next page and appends to it. refresh resets curPager to 0 and clears
        // mDatas first, so the first page replaces the list.
        mRec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    /**
     * Posts one page request. On success the items are appended to mDatas and the list view is
     * told to refresh.
     */
    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("channelId", "" + mTypeBean.getChannelId());
        map.put("page", getLoadpager());
        // The callback runs the Gson parse and then touches mRec and mDatas.
        HttpUtls.getInstance(mContext).post("http://app.selnoza.cn/rizhao/frontAPI/achieveIndexNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<NewsBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                // A null parse result leaves the list and curPager unchanged.
                if (bean != null) {
                    List<NewsBean> datas = bean.getInfo();
                    for (int i = 0; i < datas.size(); i++) {
                        NewsBean data = datas.get(i);
                        // server types 3 and 4 are remapped to the list's column and media-entry item types
                        if (data.getType() == 3) {
                            data.setType(31);
                        } else if (data.getType() == 4) {
                            data.setType(32);
                        }
                        mDatas.add(data);


                    }
                    mRec.notifyDataChange();
                    // stopRefresh gets the page just loaded and whether it was empty. For example,
                    // pages 0 and 1 with items raise curPager to 2, and an empty page 2 leaves it
                    // at 2.
                    mRec.stopRefresh(curPager, datas.isEmpty());
                    if (!datas.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec is nulled on unbind, so a failure that arrives after the view is gone skips
                // the refresh update. The failure is reported as an empty page.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }

    /**
     * Callback that receives the topNews list whenever fresh() is called.
     */
    public interface OnFreshListener  {
       void onfresh(List<NewsBean> topNews);
    }
}
