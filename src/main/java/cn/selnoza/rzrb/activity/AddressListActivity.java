/*
 * Shows the user's saved delivery addresses in a refreshable list and lets them pick one, edit
 * one, add a new one or make one the default. Every resume calls startFresh, whose refresh
 * callback resets curPager, empties mList and reloads from getReceiveInfo, so mList and the
 * adapter mirror the last server reply. Picking a row returns the AddressBean to the caller with
 * result code 200. Setting a default posts setDefaultReceiveInfo, caches the bean as JSON in
 * shared preferences and refreshes the list again.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.AddressAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.AddressBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AddressListActivity extends BaseActivity {
    RecyclerWrapView rec;
    TextView add;

    private LinearLayoutManager mManager;
    private ArrayList<AddressBean> mList;
    private AddressAdapter mAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        rec.startFresh();
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("我的地址");

        mManager = new LinearLayoutManager(mActivity);
        rec.setLayoutManager(mManager);

        mList = new ArrayList<>();
        mAdapter = new AddressAdapter(mList, new BaseRecAdapter.AdapterListener<AddressBean>() {

            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<AddressBean> holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("data", mList.get(position));
                setResult(200, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<AddressBean> holder, int position) {

            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's child views carry their row position under R.id.tag_id, and the
                // view id decides between editing that address and making it the default.
                int pos = (int) v.getTag(R.id.tag_id);
                if (v.getId() == R.id.modify) {
                    startActivityWithData(mList.get(pos),AddressDetailActivity.class);
                } else if (v.getId() == R.id.tag) {
                    select(pos);
                }
            }
        });


        rec.setAdapter(mAdapter);
        // Only pull-to-refresh is used: the request sends no page number, so one load returns the
        // whole list.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // Clearing before the load keeps rows from doubling, because loadData appends with
                // addAll.
                mList.clear();
                loadData();
            }
        });
    }

    private void select(int pos) {
        AddressBean bean = mList.get(pos);

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("receiveId", bean.getReceiveId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/frontAPI/setDefaultReceiveInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<String> netBean = new Gson().fromJson(result, NetBean.class);
                if (netBean != null) {
                    // The default is cached and the list refreshed only on 200, but the server
                    // message is shown for any reply that parses.
                    if (netBean.getResult() == 200) {
                        String s = new Gson().toJson(bean);
                        SharedPreferences sp=SPUtils.getSP();
                        // Stored as Gson JSON under "default_address" so other screens can read
                        // the default address without a network call.
                        sp.edit().putString("default_address",s).apply();
                        rec.startFresh();
                    }
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });

    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/frontAPI/getReceiveInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<AddressBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<AddressBean>>>() {
                }.getType());
                List<AddressBean> list = netBean.getInfo();
                if (list != null) {
                    mList.addAll(list);
                    rec.notifyDataChange();

                    // curPager is 0 on a fresh refresh, and the second argument tells the view
                    // whether this load came back empty. A non-empty reply advances curPager, for
                    // example from 0 to 1.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A reply with no info still ends the refresh spinner and reports no data, as
                    // the failure path below also does.
                    rec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                rec.stopRefresh(curPager, true);
            }
        });
    }

    /**
     * Bound to the add view. Passing null data opens AddressDetailActivity for a new address
     * instead of editing one.
     */
    public void onViewClicked() {
        startActivityWithData(null, AddressDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }
}
