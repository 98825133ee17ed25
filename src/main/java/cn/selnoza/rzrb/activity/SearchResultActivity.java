/*
 * Runs a search and shows the results in one paged, pull-to-refresh list. The SearchType passed in
 * (mData) supplies the screen title, the query text and a type from 1 to 4. initData uses that
 * type to pick a list decoration, an adapter and a click handler, then hooks the list's refresh
 * and load-more callbacks to loadData. loadData posts the query with the current page and parses
 * the JSON reply by the same type, so each reply lands in the list its adapter was built on.
 * curPager, inherited from BaseActivity, is shared by the callbacks and the response handler to
 * track paging.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.activity.rec.TopicNewsActivity;
import cn.selnoza.rzrb.adapter.CollectMediaRecAdapter;
import cn.selnoza.rzrb.adapter.LessonMediaAdapter;
import cn.selnoza.rzrb.adapter.LibraryAdapter;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.LibType;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.SearchType;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchResultActivity extends BaseActivity<SearchType> {
    /**
     * Holds type 1 (news) results; loadData clears and appends to this same instance, which the
     * NewsAdapter received at construction.
     */
    private ArrayList<NewsBean> mDataList;
    /**
     * Holds results for types 2 to 4; it is likewise filled in place so the adapter built on it
     * sees every change.
     */
    private ArrayList<MediaBean> mMediaList;
    RecyclerWrapView mRec;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    private BaseRecAdapter mAdapter;
    private LibType mLibType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData() {
        super.initData();
        // The screen title is the SearchType's name, not the query text, which loadData sends as
        // "title".
        initTop(mData.getName());

        mDataList = new ArrayList<>();
        mMediaList = new ArrayList<>();

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each case pairs a decoration, an adapter over one of the two lists, and a click target;
        // loadData's response switch must keep the same type-to-list mapping or replies would fill
        // a list the adapter never shows.
        switch (mData.getType()) {
            case 1:
                mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
                mAdapter = new NewsAdapter(mDataList, new AdapterListenerImp<NewsBean>() {

                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                        NewsBean newsBean = mDataList.get(position);

                        // outType picks the detail screen: 1 opens WebActivity with an extra true
                        // flag, 2, 3 and unknown values open WebVoteActivity, 4 opens
                        // VoteActivity, and 7 opens TopicNewsActivity.
                        if (newsBean.getOutType() == 1) {
                            mActivity.startActivityWithData(newsBean, true, WebActivity.class);
                        } else if (newsBean.getOutType() == 2) {
                            // Vote-style screens need a logged-in user; otherwise the user is sent
                            // to LoginActivity, and the tapped item is not reopened after logging
                            // in.
                            if (UserManager.isLogin()) {
                                mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                            } else {
                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            }
                        } else if (newsBean.getOutType() == 3) {
                            if (UserManager.isLogin()) {
                                mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                            } else {
                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            }
                        } else if (newsBean.getOutType() == 4) {
                            if (UserManager.isLogin()) {
                                mActivity.startActivityWithData(newsBean, VoteActivity.class);
                            } else {
                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            }
                        } else if (newsBean.getOutType() == 7) {
                            // Topic pages, like outType 1, skip the login check.
                            mActivity.startActivityWithData(newsBean, TopicNewsActivity.class);
                        } else {
                            if (UserManager.isLogin()) {
                                mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                            } else {
                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                            }
                        }
                    }
                });
                break;
            case 2:
                mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
                mAdapter = new LibraryAdapter(mMediaList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                    @Override
                    public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                    }

                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                        // Library results open as text detail pages.
                        startActivityWithData(mMediaList.get(position), TextDetailActivity.class);
                    }
                });
                break;
            case 3:
                mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
                mAdapter = new LessonMediaAdapter(mMediaList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                    @Override
                    public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                    }

                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                        // Lesson results open LessonDetailActivity with the tapped MediaBean.
                        startActivityWithData(mMediaList.get(position), LessonDetailActivity.class);
                    }
                });
                break;
            case 4:
                mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
                mAdapter = new CollectMediaRecAdapter(mMediaList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                    @Override
                    public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                    }

                    @Override
                    public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                        // For collected media the adapter's view type picks the viewer: 1 opens
                        // images, 3 video, 4 text; any other view type ignores the tap.
                        int itemViewType = holder.getItemViewType();
                        MediaBean data = mMediaList.get(position);
                        if (itemViewType == 1) {
                            startActivityWithData(data, ImageDetailActivity.class);
                        } else if (itemViewType == 3) {
                            startActivityWithData(data, VideoDetailActivity.class);
                        } else if (itemViewType == 4) {
                            startActivityWithData(data, TextDetailActivity.class);
                        }
                    }
                });
                break;
        }
        mRec.setAdapter(mAdapter);
        // Load-more keeps the current page, while refresh resets it to 0 so the response handler
        // clears the old list before adding page 0.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadData();
            }
        });
        // Called last, after the adapter and load listener are attached, so refreshing can reach
        // loadData.
        mRec.startFresh();

    }

    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", mData.getContent());
        params.put("flag", "1");
        // The page value comes from BaseActivity's getLoadpager rather than directly from
        // curPager.
        params.put("page", getLoadpager());
        // The tag filter is sent only for library searches, and only when mLibType has been set.
        if (mData.getType() == 2) {
            if (mLibType != null) {
                params.put("tagId", "" + mLibType.getTagId());
            }
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveSearchData", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Gson gson = new Gson();
                switch (mData.getType()) {
                    case 1:
                        NetBean<List<NewsBean>> bean2 = gson.fromJson(data, new TypeToken<NetBean<List<NewsBean>>>() {
                        }.getType());
                        List<NewsBean> list2 = bean2.getInfo();
                        // A page-0 reply replaces the list; later pages append.
                        if (curPager == 0) {
                            mDataList.clear();
                        }
                        if (list2 != null) {
                            mDataList.addAll(list2);
                            mRec.notifyDataChange();
                            // curPager advances only on a non-empty page: after pages 0 and 1 load
                            // it is 2, and an empty reply leaves it at 2 so the next load-more
                            // asks for page 2 again.
                            mRec.stopRefresh(curPager, list2.isEmpty());
                            if (!list2.isEmpty()) {
                                curPager++;
                            }
                        }
                        break;
                    case 2:
                    // Types 2, 3 and 4 share the MediaBean reply shape and differ only in the
                    // adapter showing it.
                    case 3:
                    case 4:
                        NetBean<List<MediaBean>> bean = new Gson().fromJson(data, new TypeToken<NetBean<List<MediaBean>>>() {
                        }.getType());
                        if (curPager == 0) {
                            mMediaList.clear();
                        }
                        List<MediaBean> list = bean.getInfo();
                        if (list != null) {
                            mMediaList.addAll(list);
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, list.isEmpty());
                            if (!list.isEmpty()) {
                                curPager++;
                            }
                        }

                        break;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request still ends the refresh or load state, passing true as it does
                // for an empty page.
                mRec.stopRefresh(curPager,true);
            }
        });
    }
}
