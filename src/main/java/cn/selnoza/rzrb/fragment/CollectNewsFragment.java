/*
 * Shows the user's collected news in a pull-to-refresh list and opens a screen chosen by each
 * item's outType. initData sets up the adapter and load listener, then starts a refresh; refresh
 * and load-more both call loadNews, which posts the user id and current page to the same
 * collect-list endpoint as the media list but without a flag. Replies are parsed with Gson and
 * always appended, so the list is emptied in refresh instead of in the reply handler. curPager
 * advances only after a non-empty page.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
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
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectNewsFragment extends BaseFragment {

    RecyclerWrapView mRec;
    Unbinder unbinder;
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> baseholder, int pos) {
                // Type 1 opens WebActivity and 4 opens VoteActivity; 2, 3 and any other value,
                // including 0, all open WebVoteActivity.
                NewsBean bean = mDatas.get(pos);
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 3) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 4) {
                    mActivity.startActivityWithData(bean, VoteActivity.class);
                } else {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                }
            }
        });
        mAdapter.setCanListen(false);
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // onResponse never clears, so without this line page 0 would be appended after the
                // old items; the list is also empty while the request is in flight.
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }


    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.newsportal.example/portal/frontAPI/achieveMyCollectList", map, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The reply can outlive the bound view; a null mRec means the fragment's views are
                // gone, and the reply is dropped.
                if (mRec == null) return;
                NetBean<List<NewsBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                List<NewsBean> list = bean.getInfo();
                if (list != null) {
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, list.isEmpty());
                    // An empty page leaves curPager unchanged, so the next load-more repeats the
                    // same page.
                    if (!list.isEmpty())
                        curPager++;
                } else {
                    // A missing info list is treated as an empty final page.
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

}
