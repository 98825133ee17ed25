/*
 * Lists the user's saved addresses in a refreshable list and lets the user pick, edit, add or set
 * a default address. Every resume triggers a refresh, which resets the page counter, clears the
 * list and reloads the addresses from the server. Tapping a row returns that address to the caller
 * with result code 200 and closes the screen. A row's modify button opens the detail screen, and
 * its tag button marks that address as default on the server and in shared preferences. The add
 * button opens the detail screen empty.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.AddressAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.AddressBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 地址管理
 */
public class AddressListActivity extends BaseActivity {
    RecyclerWrapView rec;
    TextView add;
    private LinearLayoutManager mManager;

    private AddressAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is cleared on refresh and appended to on load, with
     * notifyDataChange after each load.
     */
    private ArrayList<AddressBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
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
            public void onItemClick(BaseRecAdapter.BaseHolder<AddressBean> holder, int pos) {
                Intent intent = new Intent();
                // The caller receives the chosen bean under the key "data".
                intent.putExtra("data", (Serializable) mList.get(pos));
                setResult(200, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<AddressBean> holder, int pos) {

            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is read from the view's tag under R.id.tag_id, so each button
                // must carry an Integer there or this cast fails.
                int pos = (Integer) v.getTag(R.id.tag_id);
                if (v.getId() == R.id.modify) {
                    AddressBean data = mList.get(pos);
                    startActivityWithData((Serializable) data, AddressDetailActivity.class);
                } else if (v.getId() == R.id.tag) {
                    select(pos);
                }
            }
        });
        rec.setAdapter(mAdapter);
        // Loading more is switched off, so the list is filled only through refresh.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Refresh restarts from page 0 and empties the list first, so the reload does not
                // append duplicates.
                curPager = 0;
                mList.clear();
                loadData();
            }
        });
    }

    private void select(int pos) {
        final AddressBean addressBean = mList.get(pos);
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("receiveId", addressBean.getReceiveId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/setDefaultReceiveInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean bean = new Gson().fromJson(res, NetBean.class);
                // Only a result of 200 saves the address as JSON under "default_address" and
                // refreshes the list so the new default shows. Any parsed reply also shows its
                // message below.
                if (bean != null && bean.getResult() == 200) {
                    String address = new Gson().toJson(addressBean);
                    SPUtils.getSP().edit().putString("default_address", address).apply();
                    rec.startFresh();
                }
                if (bean != null) {
                    MyApplication.show(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Refreshing on every resume also picks up changes made in the detail screen after it closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rec.startFresh();
    }

    /**
     * The request sends only the user id and never curPager, which just counts non-empty loads for
     * stopRefresh.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/getReceiveInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean<List<AddressBean>> bean = new Gson().fromJson(res, new TypeToken<NetBean<List<AddressBean>>>() {
                }.getType());
                List<AddressBean> list = bean.getInfo();
                if (list != null) {
                    mList.addAll(list);
                    rec.notifyDataChange();
                    // An empty list is reported as no more data. For example, a first refresh that
                    // returns 3 addresses calls stopRefresh(0, false), and curPager then becomes
                    // 1.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A reply without info, like a network failure below, ends the refresh as if
                    // no data remained.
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
     * Opens the detail screen with null data, which makes it create a new address.
     */
    public void onViewClicked() {
        startActivityWithData(null, AddressDetailActivity.class);
    }
}
