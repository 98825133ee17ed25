/*
 * Lists question types fetched from the server in a pull-to-refresh list and returns the tapped
 * one to the caller. initData sets up the list with loading-more turned off and starts a refresh,
 * and each refresh resets curPager, clears dataList and reloads. A tapped item goes back under the
 * "org" extra with result code 200, and the screen finishes.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.AskingAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.AskingBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AskingListActivity extends BaseActivity {
    RecyclerWrapView rec;
    ConstraintLayout title;
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;

    public ArrayList<AskingBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("问政类型");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        AskingAdapter adapter = new AskingAdapter(dataList, new BaseRecAdapter.AdapterListener<AskingBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<AskingBean> holder, int pos) {
                Intent intent = new Intent();
                AskingBean body = dataList.get(pos);
                intent.putExtra("org", body);
                setResult(200, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<AskingBean> holder, int pos) {

            }
        });
        rec.setAdapter(adapter);
        // Loading more is disabled, so the list fills only through refresh; the request carries no
        // page value, so an upload would append another full reply.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting curPager and clearing dataList before the request makes a refresh
                // replace the list instead of appending to it.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveQuestionTypeList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                Type type = new TypeToken<NetBean<List<AskingBean>>>() {
                }.getType();
                NetBean<List<AskingBean>> netBean = gson.fromJson(s, type);
                // A null info list is treated as empty; stopRefresh gets the page index before it
                // is incremented plus whether the reply was empty, e.g. a first refresh returning
                // 8 types passes (0, false) and leaves curPager at 1, while an empty reply leaves
                // it unchanged and a null parse result skips stopRefresh entirely.
                if (netBean != null) {
                    List<AskingBean> list = netBean.getInfo();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    dataList.addAll(list);
                    rec.notifyDataChange();
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure reports a non-empty reply to stopRefresh and shows a load-failed
                // toast; dataList keeps what it held, which right after a refresh is nothing.
                rec.stopRefresh(curPager, false);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
