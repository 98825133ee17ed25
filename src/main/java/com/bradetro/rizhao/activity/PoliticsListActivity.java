/*
 * Lists questions of one category (consultation, complaint or leader mailbox), chosen by the type
 * of the passed QuestionBean, with pull-to-refresh and load-more paging. initData builds the
 * adapter over dataList and hooks the refresh and load callbacks, then triggers the first refresh.
 * loadData posts the page and type and appends the returned items to the shared dataList. curPager
 * advances only when a page brought rows.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.PolityAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.QuestionBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PoliticsListActivity extends BaseActivity<QuestionBean> {

    @BindView(R.id.rec)
    RecyclerWrapView rec;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;

    private PolityAdapter adapter;
    /**
     * Backing list owned by this activity and shared with the adapter; the adapter is only
     * notified, never given a new list.
     */
    private ArrayList<QuestionBean> dataList;

    @Override
    protected void initData() {
        super.initData();
        // Type 1, 2 and 3 set the three titles; any other value leaves the title untouched, and
        // the list still loads with that type.
        if (mData.getType() == 1) {
            initTop("咨询");
        } else if (mData.getType() == 2) {
            initTop("投诉");
        } else if (mData.getType() == 3) {
            initTop("领导信箱");
        }
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new PolityAdapter(dataList, new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {
                mActivity.startActivityWithData(dataList.get(position), WebQuestionActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {

            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each row's position under R.id.tag_id on clickable children;
                // the tag is read back to find the row's bean.
                int position = (int) v.getTag(R.id.tag_id);
                QuestionBean bean = dataList.get(position);
                if (bean == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.more:
                        // The "more" child opens another list of this class without any data
                        // attached.
                        Intent intent = new Intent(mActivity, PoliticsListActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        rec.setAdapter(adapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            // Refresh resets paging and empties the list before fetching, so the first page is not
            // appended after stale rows.
            @Override
            public void refresh() {
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Page value comes from the base class helper rather than curPager directly.
        params.put("page", getLoadpager());
        params.put("type", mData.getType() + "");

        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/city/frontAPI/achieveMoreQuestionList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<List<QuestionBean>> netbean = new Gson().fromJson(s, new TypeToken<NetBean<List<QuestionBean>>>() {
                }.getType());
                if (netbean != null) {
                    List<QuestionBean> list = netbean.getInfo();
                    // Every item is forced to display type 2 so the adapter draws it as a list
                    // row.
                    for (int i = 0; i < list.size(); i++) {
                        QuestionBean bean = list.get(i);
                        bean.setDisplayType(2);
                    }
                    dataList.addAll(list);
                    rec.notifyDataChange();
                    // curPager is passed before being incremented, and list.isEmpty() signals that
                    // no more pages exist. Example: a first page of 10 items passes 0, then
                    // curPager becomes 1; an empty page leaves it unchanged.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the spinner stops without marking the end, so a later load retries
                // the same page.
                rec.stopRefresh(curPager, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politics_list;
    }
}
