/*
 * Shows the list of notifications in a RecyclerWrapView, with load-more switched off. A refresh
 * resets curPager to 0, clears mDatas and requests the list again. Tapping a row opens
 * NotifyDetailActivity with that row's NotifyBean.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.Notifydapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NotifyBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 通知
 */
public class NotifyActivity extends BaseActivity {

    RecyclerWrapView mRec;
    ConstraintLayout mTitle;
    ImageView mTitleLeft;
    TextView mTitleName;

    /**
     * Shared with mAdapter, so adding here and calling notifyDataChange updates the rows.
     */
    private ArrayList<NotifyBean> mDatas;
    private Notifydapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("通知");

        //【通知】
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new Notifydapter(mDatas, new AdapterListenerImp<NotifyBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NotifyBean> holder, int pos) {
                // pos indexes mDatas directly, which matches the adapter's rows because both use
                // the same list.
                NotifyBean bean = mDatas.get(pos);
                mActivity.startActivityWithData(bean, NotifyDetailActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is off, and the request sends no page parameter, so each call posts the same
        // empty map.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();

    }


    /**
     * 加载通知
     */
    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();

        HttpUtls.getInstance(mActivity).post(
                "http://app.newsclient.example/rizhao/frontAPI/achieveAdList",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        Type type = new TypeToken<NetBean<List<NotifyBean>>>() {
                        }.getType();
                        NetBean<List<NotifyBean>> bean = new Gson().fromJson(response, type);

                        List<NotifyBean> list = bean.getInfo();

                        // At page 0 the list is emptied again before adding, so a first-page
                        // response replaces whatever is shown.
                        if (curPager == 0) {
                            mDatas.clear();
                        }
                        // A response whose info is null changes nothing, and the refresh indicator
                        // is stopped as having no more data.
                        if (list != null) {
                            mDatas.addAll(list);
                            mRec.notifyDataChange();
                            // stopRefresh gets the page just loaded, before the increment; an
                            // empty list leaves curPager unchanged.
                            mRec.stopRefresh(curPager, list.isEmpty());
                            if (!list.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            mRec.stopRefresh(curPager, true);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Unlike the topic list, a failure stops the indicator with true as the
                        // second argument.
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

}
