/*
 * Shows the common-questions list one page at a time and opens a web page for a question when it
 * is tapped. initData sets up the adapter, item and child click handlers and the refresh/load
 * listener, then starts a refresh. loadData asks for the page given by getLoadpager and appends
 * the reply to dataList. It moves curPager forward only when the page had items, so an empty page
 * is requested again on the next load.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class QuestionListActivity extends BaseActivity {

    RecyclerWrapView rec;
    ConstraintLayout title;
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    /**
     * Shared by the adapter and loadData, which only appends; refresh is the one place it is
     * cleared.
     */
    private ArrayList<QuestionBean> dataList;
    private PolityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politics_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("常见问题");

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new PolityAdapter(dataList, new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {
                // Passes the tapped bean itself to WebQuestionActivity through
                // startActivityWithData.
                mActivity.startActivityWithData(dataList.get(position),WebQuestionActivity.class);

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {

            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter must tag each child view with its list position under R.id.tag_id; a
                // missing tag fails on the int cast.
                int index = (int) view.getTag(R.id.tag_id);
                QuestionBean bean = dataList.get(index);
                if (bean == null) return;
                switch (view.getId()) {
                    case R.id.more:
                        // The "more" child opens a fresh instance of this same list screen.
                        startActivity(new Intent(mActivity, QuestionListActivity.class));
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

            @Override
            public void refresh() {
                // The page counter is reset and the list cleared before the request, so the reply
                // fills an empty list starting from the first page.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/achieveCommonQuestionList",
                map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                        NetBean<List<QuestionBean>> netBean = new Gson()
                                .fromJson(string, new TypeToken<NetBean<List<QuestionBean>>>() {

                                }.getType());
                        if (netBean != null) {
                            List<QuestionBean> listBeens = netBean.getInfo();
                            // A missing info list is treated as an empty page, so the steps below
                            // never handle null.
                            if (listBeens == null) listBeens = new ArrayList<>();
                            dataList.addAll(listBeens);
                            rec.notifyDataChange();
                            // The second argument is true when the page came back empty; for
                            // example, a third page with no items passes true and leaves curPager
                            // unchanged.
                            rec.stopRefresh(curPager, listBeens.isEmpty());
                            if (!listBeens.isEmpty())
                                curPager++;
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // On failure the list and page counter stay as they were, and false is
                        // passed.
                        rec.stopRefresh(curPager, false);
                    }
                });
    }


}
