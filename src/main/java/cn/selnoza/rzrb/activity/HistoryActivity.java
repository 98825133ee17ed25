/*
 * Shows the user's reading history as a paged, refreshable list and lets the user clear it.
 * initData wires the recycler, the adapter and the load listener over one shared mDatas list, then
 * calls startFresh. The refresh callback resets curPager and empties mDatas before loadNews runs;
 * the upload callback calls loadNews with curPager left as it is, so that page's rows are added to
 * the end. loadNews posts the user id and page number and flattens each returned group into a
 * header row followed by its items. onViewClicked posts a clear request and, once it succeeds,
 * starts a fresh load.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.HistoryAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.HistoryBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HistoryActivity extends BaseActivity {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    private HistoryAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected void initData() {
        super.initData();
        initTop("历史足迹", getResources().getString(R.string.clear_history));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity) {
            @Override
            public boolean isNeedtoDraw(int position) {
                return super.isNeedtoDraw(position);

            }
        });
        mDatas = new ArrayList<>();
        // The adapter and the click handler both read mDatas, so a position from the adapter
        // indexes the same list, header rows included.
        mAdapter = new HistoryAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> baseHolder, int position) {
                NewsBean newsResult = mDatas.get(position);
                // Rows whose display type is 0 ignore clicks; for the rest, outType picks the
                // target: 1 opens WebActivity, 2 opens the link URL, 4 opens VoteActivity, and 3
                // or any other value opens WebVoteActivity.
                if(newsResult.getDisplayType()!=0){
                    if(newsResult.getOutType()==1){
                        mActivity.startActivityWithData(newsResult,WebActivity.class);
                    }
                    else if(newsResult.getOutType()==2){
                        OpenFileUtils.openUrl(mActivity,newsResult.getLinkUrl());
                    }else if(newsResult.getOutType()==3){
                        mActivity.startActivityWithData(newsResult,WebVoteActivity.class);
                    }else if(newsResult.getOutType()==4){
                        mActivity.startActivityWithData(newsResult,VoteActivity.class);
                    }

                    else  mActivity.startActivityWithData(newsResult,WebVoteActivity.class);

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
                // Resetting the page and clearing the list first makes a refresh replace the rows
                // instead of adding to them.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();

        params.put("appuserId", UserManager.getUserId());
        // The page value comes from the base class's getLoadpager, while curPager is only advanced
        // after a response that has groups.
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/achieveMyReadList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Log.w("6666", response);
                // A TypeToken is needed because the nested generic type NetBean<List<HistoryBean>>
                // cannot be passed to Gson as a plain class.
                NetBean<List<HistoryBean>> rootBean = new Gson().fromJson(response, new TypeToken<NetBean<List<HistoryBean>>>() {
                }.getType());
                List<HistoryBean> list = rootBean.getInfo();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        HistoryBean temp = list.get(i);
                        // Groups with no items are skipped, so a header is never added without
                        // rows under it.
                        if (!temp.getList().isEmpty()) {
                            // header row for the group, followed by its news items
                            NewsBean beBean = new NewsBean();
                            beBean.setExtraData(temp);
                            mDatas.add(beBean);
                            mDatas.addAll(temp.getList());
                        }
                    }
                }
                mRec.notifyDataChange();
                // The second argument is true when the response has no groups. For example, on a
                // refresh, a page with groups gives stopRefresh(0, false) and then curPager
                // becomes 1, while an empty page gives stopRefresh(0, true) and curPager stays 0.
                mRec.stopRefresh(curPager, list == null || list.isEmpty());
                if (list != null && !list.isEmpty()) curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends loading with the flag set to true and leaves curPager
                // unchanged.
                mRec.stopRefresh(curPager, true);

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    /**
     * Called through the binding when the title's right view is clicked. On success startFresh
     * reloads the list, and on failure the exception message is shown.
     */
    public void onViewClicked() {
        HashMap<String, String> params = new HashMap<>();

        params.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/emptyReadRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

                mRec.startFresh();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());

            }
        });
    }


}
