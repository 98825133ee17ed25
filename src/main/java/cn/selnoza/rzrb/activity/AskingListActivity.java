/*
 * Shows a list of question types fetched by an HTTP POST and hands the tapped one back to the
 * calling activity. initData gives the RecyclerWrapView an AskingAdapter backed by dataList and
 * installs a listener whose refresh resets curPager, clears the list and calls loadData. The
 * response callback appends the parsed items and reports the outcome to the list view. A row tap
 * puts the chosen AskingBean under "org" with result code 200 and finishes.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.AskingAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.AskingBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AskingListActivity extends BaseActivity {
    /**
     * The adapter is built on this same list, so appending to it and calling notifyDataChange is
     * how new rows appear.
     */
    public ArrayList<AskingBean> dataList;
    RecyclerWrapView rec;
    ConstraintLayout title;
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;

    @Override
    protected void initData() {
        super.initData();
        initTop("问政类型");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        rec.setAdapter(new AskingAdapter(dataList, new BaseRecAdapter.AdapterListener<AskingBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<AskingBean> holder, int oPosition) {
                Intent mIntent = new Intent();
                // oPosition indexes dataList directly, so adapter rows must stay in the same order
                // as this list.
                mIntent.putExtra("org",dataList.get(oPosition));
                setResult(200, mIntent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<AskingBean> holder, int oPosition) {

            }
        }));
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Reset before clearing so the next response is reported as the first page.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        // No form fields are sent and curPager is not passed, so every request asks for the same
        // list.
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/achieveQuestionTypeList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // The body is parsed into a NetBean wrapper whose getInfo holds the list. Gson
                // returns null for an empty body, and then nothing is appended.
                NetBean<List<AskingBean>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<AskingBean>>>() {
                }.getType());
                if (bean != null) {
                    List<AskingBean> list = bean.getInfo();
                    // A null info is treated as an empty page, so stopRefresh is told that no
                    // items arrived.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    dataList.addAll(list);
                    rec.notifyDataChange();
                    // curPager is passed before the increment below, so the first successful
                    // response reports page 0. The second argument is true when the page was
                    // empty.
                    rec.stopRefresh(curPager, list.isEmpty());
                    // Only a non-empty response advances the page count; an empty one leaves
                    // curPager unchanged.
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the refresh is stopped with false for the empty flag, so the list is
                // not marked as exhausted.
                rec.stopRefresh(curPager, false);
                MyApplication.show("加载失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }
}
