/*
 * Shows a paged list of forum posts for a flag and an optional forum menu item, both read from the
 * fragment arguments. initData sets up the list, its decoration and its adapter. It then wires
 * pull-to-refresh and load-more to loadData and calls startFresh to begin. loadData posts the user
 * id, flag and page, plus lyId when a menu item is set, to the forum post list endpoint. It
 * appends the returned posts to mDatas, which the adapter also shows, and advances curPager only
 * when a page has posts. Tapping a post opens a screen chosen by its outType.
 */
package com.bradetro.rizhao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.VoteActivity;
import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.WebVoteActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumFragment extends BaseFragment{

    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    /**
     * Sent with every list request as the flag parameter; stays 0 when the fragment has no
     * arguments.
     */
    public int flag;
    /**
     * Optional menu item. When non-null its lyId is added to each request; when null no lyId is
     * sent.
     */
    public ForumMenuItem data;

    @Override
    protected int getLayoutId() {
        return R.layout.forum_fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            flag = arguments.getInt("flag");
            data = (ForumMenuItem) arguments.getSerializable("data");
        }
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        // The click handler and the adapter share mDatas, so a position reported by the adapter
        // indexes straight into it.
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType picks the target: 1 opens WebActivity with the post, 2 opens its link
                // URL, 3 opens WebVoteActivity, 4 opens VoteActivity. Any other value makes the
                // tap do nothing.
                if(newsBean.getOutType()==1){
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                }else if(newsBean.getOutType()==2){
                    OpenFileUtils.openUrl(mActivity,newsBean.getLinkUrl());

                }else  if(newsBean.getOutType()==3){
                    mActivity.startActivityWithData(newsBean,WebVoteActivity.class);
                }else if(newsBean.getOutType()==4){
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(true);
        // Load-more keeps the current page counter and list and appends to them; refresh starts
        // over.
        mRec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting curPager and emptying mDatas before the request makes a refresh
                // rebuild the list from the start instead of appending to what was already shown.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", flag + "");
        params.put("page", getLoadpager());

        if (data != null) {
            params.put("lyId", data.getLyId() + "");
        }
        HttpUtls.getInstance(mContext).post("http://app.news.example/api/frontAPI/achieveForumPostList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // The reply can arrive after the views are unbound, when mRec is null; it is then
                // dropped without touching the list.
                if (mRec == null) {
                    return;
                }
                NetBean<List<NewsBean>> result = new Gson().fromJson(json,
                        new TypeToken<NetBean<List<NewsBean>>>() {
                        }.getType());
                List<NewsBean> info = result.getInfo();
                // A reply with no info adds nothing but still ends the refresh below.
                if (info != null) {
                    mDatas.addAll(info);
                }

                mRec.notifyDataChange();
                // stopRefresh receives the page counter before it advances, and whether this page
                // was null or empty.
                mRec.stopRefresh(curPager, info == null || info.isEmpty());
                // curPager moves on only after a non-empty page, so an empty page leaves the
                // counter where it was.
                if (info != null && !info.isEmpty()) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    // On failure the second argument tells whether the whole list is empty, not
                    // just this page, and curPager stays unchanged.
                    mRec.stopRefresh(curPager, mDatas.isEmpty());
                }
            }
        });
    }

}
