/*
 * Shows the user's score record as a paged list under an arc gauge of the remaining score.
 * initData builds the list and its adapter and starts a refresh; the refresh and load-more
 * callbacks both go through loadData. loadData posts the user id and page, appends the returned
 * records to the shared mDataList and moves curPager forward only when a page brought records. On
 * the first page it also clears the old records and updates the gauge.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.ScoreHistory;
import com.bradetro.rizhao.bean.SignBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.ArcPercentView;
import com.bradetro.rizhao.views.ScoreHistoryAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 * 积分详情
 * */
public class ScoreDetailActivity extends BaseActivity {
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ArcPercentView mPercent;
    RecyclerWrapView mRec;
    /**
     * Backing list shared with mAdapter; loadData changes it and then asks mRec to redraw.
     */
    private ArrayList<ScoreHistory> mDataList;
    private ScoreHistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.score_detail));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new ScoreHistoryAdapter(mDataList, new BaseRecAdapter.AdapterListener<ScoreHistory>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ScoreHistory> holder, int pos) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ScoreHistory> holder, int pos) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting the page to zero makes loadData treat the response as a first page, so
                // it clears the old rows and redraws the gauge.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();

    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/achieveScoreRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean<SignBean> bean = new Gson().fromJson(res, new TypeToken<NetBean<SignBean>>() {
                }.getType());
                SignBean signBean = bean.getInfo();
                if (signBean != null) {
                    List<ScoreHistory> list = signBean.getRecord();
                    if (curPager == 0) {
                        mDataList.clear();
                        //剩余
                        int use = signBean.getGet() - signBean.getUse();
                        mPercent.setText(String.format("剩余%d", use));
                        // Keeps a zero earned total out of the division, which would otherwise
                        // give NaN or infinity; with the numbers above the gauge is set to 70 /
                        // 100 = 0.7.
                        float p = signBean.getGet() == 0 ? 0f : Float.valueOf(use) / signBean.getGet();
                        mPercent.setPercent(p);
                    }
                    mDataList.addAll(list);
                    mRec.notifyDataChange();
                    // An empty page is passed as the end-of-data flag, and curPager stays put so
                    // the next load asks for the same page again.
                    mRec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh as if no more data were left, and the rows
                // already shown stay.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
