/*
 * Shows the current user's own reports in a paged, pull-to-refresh list and opens the matching
 * detail screen on tap. initData sets up the list and its adapter over mDatas, then registers
 * refresh and load-more callbacks that both call loadNews. loadNews posts the user id and page,
 * parses the JSON reply with Gson, and replaces or extends mDatas depending on curPager, which it
 * advances after each non-empty page. The title-bar icon opens BrokeActivity to write a new
 * report.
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
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BrokeListActivity extends BaseActivity {
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    RecyclerWrapView mRec;
    ImageView titleRightIcon;

    /**
     * Filled by loadNews and read by position in the click handler, so its order must match what
     * the adapter shows.
     */
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("我的爆料");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                // outType 1 opens WebActivity and 4 opens VoteActivity; 2, 3 and every other value
                // open WebVoteActivity.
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
                // A refresh resets the page counter so that loadNews replaces the list instead of
                // appending to it.
                curPager = 0;
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // The page number comes from getLoadpager in the base class, which reads the shared page
        // state.
        params.put("page", getLoadpager());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveMyRelease", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                Type type = new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType();
                // The reply is expected to be an object whose info field holds the list of
                // reports.
                NetBean<List<NewsBean>> netBean = gson.fromJson(string, type);
                List<NewsBean> list = netBean.getInfo();
                // Page 0 means a refresh, so older items are dropped before the new page is added.
                if (curPager == 0) {
                    mDatas.clear();
                }
                if (list != null) {
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    // curPager advances only on a non-empty page: a refresh returning 10 items
                    // sets it to 1, and an empty load-more then leaves it at 1.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A missing list is treated like an empty page, and curPager stays as it was.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the shown items and curPager stay unchanged.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    public void onViewClicked() {
        Intent intent = new Intent(mActivity, BrokeActivity.class);
        mActivity.startActivity(intent);
    }
}
