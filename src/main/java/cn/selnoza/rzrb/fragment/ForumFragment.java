/*
 * Lists forum posts for one category, one page per request. initData reads flag and an optional
 * ForumMenuItem from the fragment arguments, sets up the list and starts a refresh. Each load
 * posts user id, flag, page and, when data is present, its lyId, then appends the returned posts.
 * Without arguments flag stays 0 and lyId is left out.
 */
package cn.selnoza.rzrb.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumFragment extends BaseFragment {


    RecyclerWrapView mRec;
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    /**
     * Sent with every request; it comes from the fragment arguments.
     */
    public int flag=0;
    /**
     * Category whose lyId narrows the request; it may be null.
     */
    public ForumMenuItem data;

    @Override
    protected int getLayoutId() {
        return R.layout.forum_fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            // getInt returns 0 when no flag was supplied.
            flag = bundle.getInt("flag");
            data = (ForumMenuItem) bundle.getSerializable("data");
        }
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);
                // Out-type 1 opens WebActivity and 4 opens VoteActivity. Any other value,
                // including 2 and 3, opens WebVoteActivity.
                if (bean.getOutType() == 1)
                {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                }
                else if (bean.getOutType() == 2)
                {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);

                }
                else if (bean.getOutType() == 3)
                {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);

                }else if (bean.getOutType() == 4)
                {
                    mActivity.startActivityWithData(bean,VoteActivity.class);

                }else
                {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);

                }

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {

            }


        });
        mAdapter.setCanListen(false);
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting curPager and clearing the list makes the next request fetch the first
                // page from scratch.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }
    private void loadData()
    {
        HashMap<String,String> params = new HashMap<>();
        params.put("appuserId",UserManager.getUserId());
        params.put("flag",""+flag);
        params.put("page",getLoadpager());
        if (data!=null)
        params.put("lyId",""+data.getLyId());
        HttpUtls.getInstance(mContext).post("http://app.news.example/portal/frontAPI/achieveForumPostList", params, new HttpUtls.RealCallback()
        {

            @Override
            public void onResponse(Call call, String result)
            {
                super.onResponse(call, result);
                if (mRec == null) return;
                Gson gson = new Gson();
                NetBean<List<NewsBean>> netBean = gson.fromJson(result, new TypeToken<NetBean<List<NewsBean>>>()
                {
                }.getType());
                List<NewsBean> info = netBean.getInfo();
                // Null info counts as an empty page: the adapter is still notified, stopRefresh is
                // told the page was empty, and curPager stays unchanged.
                if (info != null)
                {
                    mDatas.addAll(info);

                }
                mRec.notifyDataChange();
                mRec.stopRefresh(curPager, info == null || info.isEmpty());
                if (info != null && !info.isEmpty())
                {
                    curPager++;

                }
            }

            @Override
            public void onFailure(Call call, Exception e)
            {
                super.onFailure(call, e);

                if (mRec != null)
                {
                    // Unlike the other fragments, the second argument on failure is whether
                    // anything is listed at all, not a fixed true.
                    mRec.stopRefresh(curPager, mDatas.isEmpty());
                }
            }
        });


    }



}
