/*
 * Shows the signed-in user's orders in a paged list that can be refreshed. Pulling to refresh sets
 * curPager to 0, and loading more keeps it. Either way loadOrders posts the user id and page, and
 * the callback appends the parsed orders, tells the list whether it reached the end, and advances
 * curPager. mDataList is the list the adapter reads, so it is changed only in place.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.PaddingItemDecoration;
import com.bradetro.rizhao.adapter.OrderAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.Order;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderActivity extends BaseActivity {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    /**
     * Owned by the adapter too. It is cleared and filled in place rather than replaced.
     */
    private ArrayList<Order> mDataList;
    private OrderAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.order));
        // The decoration is built with 10, which sets the spacing between order rows.
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 10));
        mDataList = new ArrayList<>();
        // Tapping or long-pressing an order does nothing.
        mAdapter = new OrderAdapter(mDataList, new BaseRecAdapter.AdapterListener<Order>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Order> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Order> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Both callbacks share loadOrders, and only refresh rewinds to the first page.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadOrders();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadOrders();
            }
        });
        // Starts the first refresh, so the list fills as soon as the screen opens.
        mRec.startFresh();
    }

    /**
     * The request sends the user id, the page from getLoadpager() and the fixed flag "3".
     */
    private void loadOrders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        map.put("flag", "3");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/rizhao/frontAPI/achieveMyOrderList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<Order>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<Order>>>() {
                }.getType());
                // Old rows are cleared only once a first-page response arrives, so they stay
                // visible while the refresh is loading.
                if (curPager == 0) {
                    mDataList.clear();
                }
                List<Order> info = bean.getInfo();
                if (info != null) {
                    mDataList.addAll(info);
                    mRec.notifyDataChange();
                    // The second argument says no more data was returned.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    // The page moves on only when orders came back. For example, a non-empty first
                    // page moves curPager from 0 to 1, and an empty page keeps it where it is.
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // When info is null, it is treated as an empty page.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request also ends loading and marks the list as having no more data.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }
}
