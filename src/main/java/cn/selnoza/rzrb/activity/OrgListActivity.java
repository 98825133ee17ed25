/*
 * Lists accepting organisations in a RecyclerWrapView and returns the one the user taps to the
 * calling screen. initData connects OrgAdapter to dataList, disables load-more and starts a
 * refresh. Each refresh resets curPager, clears the list and calls loadData, which posts an empty
 * request and appends the parsed OrgBean list. Tapping an item puts that OrgBean under "org" with
 * result code 200 and finishes.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.OrgAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.OrgBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrgListActivity extends BaseActivity {
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;
    RecyclerWrapView rec;

    /**
     * The adapter is built on this same list and the list is changed in place with clear and
     * addAll. That is why the adapter sees new rows after notifyDataChange and why click positions
     * index it directly.
     */
    public ArrayList<OrgBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("受理单位");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        //noinspection unchecked
        rec.setAdapter(new OrgAdapter(dataList, new BaseRecAdapter.AdapterListener<OrgBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<OrgBean> holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("org", dataList.get(position));
                setResult(200, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<OrgBean> holder, int position) {

            }
        }));

        // With load-more off, only refresh normally reaches loadData. upload still calls loadData
        // if the view ever triggers it.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // curPager is inherited from BaseActivity. Resetting it to 0 makes stopRefresh
                // treat the reload as the first page.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // No parameters are sent, curPager included, so every call fetches the same whole list.
        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/achieveAcceptList",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        Gson gson = new Gson();
                        NetBean<List<OrgBean>> netBean = gson.fromJson(s, new TypeToken<NetBean<List<OrgBean>>>() {
                        }.getType());
                        if (netBean != null) {
                            List<OrgBean> dataList1 = netBean.getInfo();
                            // A missing info is treated as an empty list, so addAll and isEmpty
                            // below never work on null.
                            if (dataList1 == null) {
                                dataList1 = new ArrayList<>();
                            }
                            dataList.addAll(dataList1);
                            rec.notifyDataChange();
                            // The page number is reported before it is incremented, and the second
                            // argument is true when nothing came back. For example, a first
                            // refresh returning 5 items calls stopRefresh(0, false) and then
                            // curPager becomes 1.
                            rec.stopRefresh(curPager, dataList1.isEmpty());
                            if (!dataList1.isEmpty()) {
                                curPager += 1;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failure is reported as "no data" for the current page, so the refresh
                        // indicator stops.
                        rec.stopRefresh(curPager, true);
                    }
                });
    }
}
