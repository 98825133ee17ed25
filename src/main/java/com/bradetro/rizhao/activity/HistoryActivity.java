/*
 * Lists the user's reading history in a refreshable, pageable recycler. Each server page is a list
 * of groups, and each group holds a list of news items. Every non-empty group is flattened into
 * mDatas as a header NewsBean carrying the group, followed by that group's items. Refresh resets
 * the page counter and clears the list before loading, while load-more appends. The title's right
 * button clears the history on the server and then starts a refresh.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.HistoryAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.HistoryBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    /**
     * This is the list the adapter displays; it is changed in place and then announced with
     * notifyDataChange.
     */
    private ArrayList<NewsBean> mDatas;
    private HistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("历史足迹", getResources().getString(R.string.clear_history));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity) {
            @Override
            public boolean isNeedtoDraw(int i) {
                return super.isNeedtoDraw(i);
            }
        });
        mDatas = new ArrayList<>();
        mAdapter = new HistoryAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // position indexes mDatas directly, header entries included. outType 1 opens the
                // web page, 2 opens the web video, and any other value does nothing.
                NewsBean newsBean = mDatas.get(position);
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVideoActivity.class);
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
                // The page counter goes back to 0 and the list is emptied first, so the first page
                // replaces old rows instead of adding to them.
                curPager = 0;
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
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/achieveMyReadList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                // The TypeToken keeps the nested generic type, so info parses as a list of
                // HistoryBean and not as raw maps.
                NetBean<List<HistoryBean>> netBean = new Gson().fromJson(s, new TypeToken<NetBean<List<HistoryBean>>>() {
                }.getType());
                List<HistoryBean> historyBeans = netBean.getInfo();
                if (historyBeans != null) {
                    for (int i = 0; i < historyBeans.size(); i++) {
                        HistoryBean historyBean = historyBeans.get(i);
                        // A group whose list is empty is skipped along with its header. Groups A
                        // (2 items) and B (0 items) add 3 rows: A's header, then A's two items.
                        // getList() must not be null here.
                        if (!historyBean.getList().isEmpty()) {
                            NewsBean newsBean = new NewsBean();
                            newsBean.setExtraData(historyBean);
                            mDatas.add(newsBean);
                            mDatas.addAll(historyBean.getList());
                        }
                    }
                }
                // Emptiness is judged by the number of groups, not rows added. A page whose groups
                // are all empty still counts as data and still advances the page.
                boolean noData = historyBeans == null || historyBeans.isEmpty();
                mRec.notifyDataChange();
                // stopRefresh gets the page number before it is advanced below.
                mRec.stopRefresh(curPager, noData);
                if (!noData) {
                    curPager++;//只有当有数据时才会自增页码
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request is reported to the list as a page with no data; the page
                // counter stays as it was.
                mRec.stopRefresh(curPager, true);
            }
        });
    }


    @OnClick(R.id.title_right)
    public void onViewClicked() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/emptyReadRecord", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                // Once the server confirms the clear, the list is reloaded the same way initData
                // starts it.
                mRec.startFresh();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // The failure message is shown and the list is left unchanged.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
