/*
 * Shows a list of organisations fetched from the server and returns the one tapped to the screen
 * that started it. Refresh clears the list and calls loadData. The callback appends the parsed
 * items and ends the refresh. Tapping an item puts it in the result under "org" with code 200 and
 * closes the screen.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.OrgAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.OrgBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrgListActivity extends BaseActivity {

    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;
    RecyclerWrapView rec;
    /**
     * Holds the rows the adapter shows. It is read again on item clicks to pick the returned
     * organisation.
     */
    public ArrayList<OrgBean> dataList;

    @Override
    protected void initData() {
        super.initData();
        initTop("受理单位");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        OrgAdapter adapter = new OrgAdapter(dataList, new BaseRecAdapter.AdapterListener<OrgBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<OrgBean> holder, int position) {
                // The tapped item goes back under the key "org" with result code 200. A caller has
                // to check for 200 to use it.
                Intent i = new Intent();
                i.putExtra("org", dataList.get(position));
                setResult(200, i);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<OrgBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        // Load-more is switched off on the list, so loading happens through refresh.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Unlike the order list, rows are cleared as soon as a refresh starts, before the
                // response arrives.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        // The request sends no parameters at all, so curPager does not choose what the server
        // returns.
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/rizhao/frontAPI/achieveAcceptList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<OrgBean>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<OrgBean>>>() {
                }.getType());
                // A null response body is ignored, so stopRefresh is not called in that case.
                if (bean != null) {
                    List<OrgBean> info = bean.getInfo();
                    // A missing list is treated as empty, and stopRefresh then reports that no
                    // more data came back.
                    if (info == null) {
                        info = new ArrayList<>();
                    }
                    dataList.addAll(info);
                    rec.notifyDataChange();
                    rec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the list stops refreshing, and the second argument is false, not true
                // as when a response comes back empty.
                rec.stopRefresh(curPager, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }
}
