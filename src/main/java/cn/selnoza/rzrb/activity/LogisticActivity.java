/*
 * Shows an order's courier number and loads its tracking steps into a list. initData reads the
 * Order in mData and posts its courier number and courier code to the logistic endpoint. On a
 * reply it parses the NetBean wrapper with Gson and gives the step list to the adapter. On a
 * failure it shows the exception message as a toast.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.LogisticAdapter;
import cn.selnoza.rzrb.bean.LogisticResult;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Delivery tracking of an order: the courier number and the steps the courier reported.
 */
public class LogisticActivity extends BaseActivity<Order> {
    /**
     * Backing list handed to mAdapter; it starts empty, so the list shows no rows until the reply
     * arrives.
     */
    private ArrayList<LogisticResult.DataEntity> mDatas;
    private LogisticAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.go_logistic));
        ((TextView) findViewById(R.id.number)).setText("运单号：" + mData.getCourierNum());
        RecyclerView rec = findViewById(R.id.rec);
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new LogisticAdapter(mDatas, null);
        rec.setAdapter(mAdapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("courierNum", mData.getCourierNum());
        map.put("courierCode", mData.getCourierCode());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveLogisticInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // The TypeToken keeps the generic NetBean<LogisticResult> type, so Gson can build
                // the nested info object; a plain class literal would lose that type to erasure.
                NetBean<LogisticResult> bean = new Gson().fromJson(json, new TypeToken<NetBean<LogisticResult>>() {
                }.getType());
                // A reply without info or without data leaves the list as it was instead of
                // passing null to the adapter.
                if (bean.getInfo() != null && bean.getInfo().getData() != null)
                    mAdapter.replace(bean.getInfo().getData());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }
}
