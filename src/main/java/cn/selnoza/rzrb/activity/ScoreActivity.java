/*
 * Shows the user's point total and a paged list of point records, with links to a detail screen
 * and an earn screen. initData sets the title, requests the total once through loadScore, then
 * wires the list and calls startFresh. Both the refresh and the load-more callbacks run loadData.
 * loadData and those callbacks share mDataList and the curPager counter: refresh resets both, and
 * each non-empty page appends records and advances the counter.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.ScoreBean;
import cn.selnoza.rzrb.bean.ScoreHistory;
import cn.selnoza.rzrb.bean.SignBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ScoreHistoryAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ScoreActivity extends BaseActivity {


    /**
     * These view fields are assigned by ScoreActivity_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerWrapView mRec;
    TextView mEarn;
    TextView mScore;
    ConstraintLayout mTitle;
    TextView mTitleName;
    ImageView mTitleLeft;

    /**
     * Backing list handed to the adapter. loadData appends to it in place, so the adapter shows
     * the new rows after notifyDataChange.
     */
    private ArrayList<ScoreHistory> mDataList;
    private ScoreHistoryAdapter mAdapter;

    private AlertDialog.Builder mBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.score));

        // Placeholder text shown until loadScore's response replaces it. It stays if the request
        // fails or returns no info.
        mScore.setText("0积分");
        loadScore();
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
                // Refresh starts over from page 0 and empties the list first, so the reloaded
                // first page is not appended after the old rows.
                curPager = 0;
                mDataList.clear();
                loadData();
            }
        });
        // Runs the first load through the refresh callback above.
        mRec.startFresh();
    }


    /**
     * Fetches only the running total for the current user. The response is read as a SignBean, and
     * only its allScore is used.
     */
    private void loadScore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<SignBean> netBean = new Gson().fromJson(result, new TypeToken<NetBean<SignBean>>() {
                }.getType());
                SignBean info = netBean.getInfo();
                // A null info leaves the placeholder text unchanged.
                if (info != null) {
                    mScore.setText(String.format("%d积分", info.getAllScore()));
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);

            }
        });

    }


    private void exchange(ScoreBean bean) {

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", bean.getCouponId() + "");

        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/exchangeCoupon", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                MyApplication.show("兑换成功");
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                MyApplication.show(exception.getMessage());
            }
        });
    }

    /**
     * Posts the user id and the page from getLoadpager to the record endpoint and appends the
     * returned records. Example: with curPager at 2 and a page of 10 records, the rows are added,
     * stopRefresh gets (2, false), and curPager becomes 3. An empty page passes true and leaves
     * curPager at 2, so the same page is requested next time.
     */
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
                    // mRec is null once unbind has run, so the list updates are skipped then. The
                    // page counter below still advances.
                    if (mRec != null) {
                        mDataList.addAll(record);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, record.isEmpty());
                    }
                    if (!record.isEmpty()) {
                        curPager++;
                    }
                } else if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    /**
     * Click handler wired by ScoreActivity_ViewBinding for the earn text and the detail view; each
     * opens its own screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
           case R.id.detail:
                startActivity(new Intent(mActivity,ScoreDetailActivity.class));
                break;
            case R.id.earn:
                startActivity(new Intent(mActivity, ScoreGetActivity.class));
                break;
        }
    }
}
