/*
 * Lists news from accounts the user follows, one page per request. initData wires the adapter and
 * the refresh/load listener and starts a refresh. Refresh clears mDatas and resets curPager to 0,
 * while load-more keeps both; each then calls loadNews with the user id and getLoadpager().
 * Results are appended, and curPager advances only on a non-empty page. A user change starts a
 * fresh load while the view is still bound.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.FollowerWebActivity;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FollowerNewsFragment extends BaseFragment
{

    RecyclerWrapView mRec;
    Unbinder unbinder;
    private List<NewsBean> topNews;
    public boolean visibleToUser;
    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData()
    {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>()
        {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos)
            {
                // Out-type 1 opens FollowerWebActivity and 4 opens VoteActivity. Any other value,
                // including 2 and 3, opens WebVoteActivity.
                NewsBean bean = mDatas.get(pos);
                if (bean.getOutType() == 1)
                {
                    mActivity.startActivityWithData(bean, FollowerWebActivity.class);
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
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener()
        {
            @Override
            public void upload()
            {
                loadNews();
            }

            @Override
            public void refresh()
            {
                // Clearing before the request means the list is empty until the first page
                // arrives.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();

    }

    private void loadNews()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.news.example/portal/frontAPI/achieveAttentionNewsList", params, new HttpUtls.RealCallback()
        {
            @Override
            public void onResponse(Call call, String result)
            {
                super.onResponse(call, result);
                // mRec is nulled by unbind, so a response arriving after the view is gone is
                // ignored.
                if (mRec == null) return;
                Gson gson = new Gson();
                NetBean<List<NewsBean>> netBean = gson.fromJson(result, new TypeToken<NetBean<List<NewsBean>>>()
                {
                }.getType());
                List<NewsBean> info = netBean.getInfo();
                // A missing info list ends loading as if no more pages exist.
                if (info != null)
                {

                    mDatas.addAll(info);
                    mRec.notifyDataChange();
                    // Reports the page index before incrementing. For example, page 0 with 10
                    // items gives stopRefresh(0, false) and curPager becomes 1, while an empty
                    // page keeps curPager so the same page is requested again.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty())
                    {
                        curPager++;

                    }

                }
                else
                {
                    mRec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });


    }

    @Override
    public void onUserChange(User user)
    {
        super.onUserChange(user);
        // Before binding or after unbind mRec is null, and a user change at those times does not
        // reload.
        if (mRec != null) {
            mRec.startFresh();
        }

    }
}
