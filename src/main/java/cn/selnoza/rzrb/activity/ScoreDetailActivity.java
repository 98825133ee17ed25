/*
 * Shows a paged list of the user's point records under an arc gauge of points remaining. initData
 * wires the list and starts a refresh. Both refresh and load-more call loadData, which shares
 * mDataList and curPager with those callbacks. The gauge is set, and old rows are cleared, only
 * when a response arrives while curPager is still 0.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.ScoreHistory;
import cn.selnoza.rzrb.bean.SignBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ArcPercentView;
import cn.selnoza.rzrb.views.ScoreHistoryAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ScoreDetailActivity extends BaseActivity {


    RecyclerWrapView mRec;
    ConstraintLayout mTitle;
    TextView mTitleName;
    ImageView mTitleLeft;
    /**
     * Arc gauge whose text and fill come from the first page's totals.
     */
    ArcPercentView mPercent;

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
                // Only the counter is reset here. The list is emptied in loadData when the first
                // page arrives, so old rows stay visible until then.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());

        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/achieveScoreRecord", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<SignBean> netBean = new Gson().fromJson(result, new TypeToken<NetBean<SignBean>>() {
                }.getType());
                SignBean info = netBean.getInfo();
                if (info != null) {
                    List<ScoreHistory> record = info.getRecord();

                    // curPager is still 0 only for the first page, because it advances only after
                    // a non-empty page.
                    if (curPager==0){
                        mDataList.clear();
                        // Remaining points are earned minus used. Example: get 120 and use 30 give
                        // a surplus of 90, the text 剩余90, and a percent of 90/120 = 0.75.
                        int surplus = info.getGet() - info.getUse();
                        mPercent.setText(String.format("剩余%d",surplus));
                        // This is float division, so a zero earned total does not throw;
                        // setPercent then receives NaN or Infinity.
                        float percent =  Float.valueOf(surplus)/info.getGet();
                        mPercent.setPercent(percent);
                    }
                    mDataList.addAll(record);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, record.isEmpty());
                    // An empty page leaves curPager unchanged, so a later load asks for the same
                    // page.
                    if (!record.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                // A failure is reported to the list the same way as an empty page.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

}
