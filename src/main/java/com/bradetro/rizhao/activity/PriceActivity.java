/*
 * Shows a single list of price entries from the server and returns the entry the user taps to the
 * calling screen. initData wires the list, its tap handler and a refresh-only listener, then
 * starts a refresh. loadData picks a flag from the activity's mData type, posts the request, and
 * rebuilds dataList from the reply. The result goes back through setResult with code 200 and the
 * extra "data".
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.PriceRecAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.PriceBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PriceActivity extends BaseActivity<FileBean.Type> {


    RecyclerWrapView rec;
    ConstraintLayout title;
    ImageView titleLeft;
    TextView titleName;
    /**
     * Shared between the adapter and loadData. The adapter reads it by position, and loadData
     * clears it and refills it in place.
     */
    public ArrayList<PriceBean> dataList;

    @Override
    protected void initData() {
        super.initData();
        initTop("栏目");
        // Loading more is turned off, so only refresh calls loadData here.
        rec.setLoadAble(false);
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        rec.setAdapter(new PriceRecAdapter(dataList, new BaseRecAdapter.AdapterListener<PriceBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PriceBean> holder, int position) {
                // Reuses the intent that started this screen, so the result carries its original
                // extras plus the chosen entry under "data".
                Intent intent = getIntent();
                intent.putExtra("data", dataList.get(position));
                setResult(200, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PriceBean> holder, int position) {

            }
        }));
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // curPager is reset to 0 and never increased in this class, so each response
                // clears the list and replaces it.
                curPager = 0;
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // TEXT and IMAGE both send flag "1" and VIDEO sends "2". Any other type, including null,
        // sends no flag.
        if (mData == FileBean.Type.TEXT || mData == FileBean.Type.IMAGE)
            map.put("flag", "1");
        else if (mData == FileBean.Type.VIDEO)
            map.put("flag", "2");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/getPriceList",
                map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                        List<PriceBean> info = new Gson().
                                <NetBean<List<PriceBean>>>fromJson(string, new TypeToken<NetBean<List<PriceBean>>>() {
                                }.getType())
                                .getInfo();
                        if (curPager == 0) {
                            dataList.clear();
                        }
                        if (info != null) {
                            // An empty PriceBean goes at index 0, ahead of the server entries, so
                            // a reply with three entries gives a list of four.
                            dataList.add(new PriceBean());
                            dataList.addAll(info);
                            rec.notifyDataChange();
                        }
                        // Called on success and failure alike, with true both times.
                        rec.stopRefresh(curPager, true);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        rec.stopRefresh(curPager, true);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price;
    }

}
