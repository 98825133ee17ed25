/*
 * Shows a paged, pull-to-refresh list of topics and opens a topic's news list when its more button
 * is tapped. initData sets up the list over dataList, adds a child-click handler on the adapter,
 * and adds refresh and load-more hooks that both call loadData, then starts a refresh. loadData
 * posts the page number, parses a list of TopicBean and appends it. It advances curPager only when
 * the page had items.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.TopicAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.TopicBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsTopicActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView rightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    public TopicAdapter adapter;
    public ArrayList<TopicBean> dataList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_topic;
    }
    public Gson gson;

    @Override
    protected void initData() {
        super.initData();
        initTop("专题");

        gson = new Gson();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));

        dataList = new ArrayList<>();
        // Row taps do nothing; interaction goes through the child click listener set below.
        adapter = new TopicAdapter(dataList, new BaseRecAdapter.AdapterListener<TopicBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int position) {
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int position) {
            }
        });

        rec.setAdapter(adapter);

        adapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is read from the view's tag_id tag and used as the index into
                // dataList.
                int tag = (int) v.getTag(R.id.tag_id);
                TopicBean bean = dataList.get(tag);
                if (bean != null) {
                    switch (v.getId()) {
                        // Only the info_more view is handled; clicks from any other child view are
                        // ignored.
                        case R.id.info_more:
                            mActivity.startActivityWithData(bean, TopicNewsListActivity.class);
                            break;
                    }
                }
            }
        });

        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                // A refresh resets to page zero and empties dataList, so the fresh first page is
                // not appended to old rows.
                curPager = 0;
                dataList.clear();
                loadData();
            }

            @Override
            public void upload() {
                loadData();
            }
        });
        rec.startFresh();

    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveSpecialList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean<List<TopicBean>> netBean = gson.fromJson(s, new TypeToken<NetBean<List<TopicBean>>>() {
                }.getType());
                // When the reply parses, its list is appended, and stopRefresh gets the page
                // number before the increment and whether the page was empty. For example, 5
                // topics on page 0 call stopRefresh(0, false) and move curPager to 1.
                if (netBean != null) {
                    List<TopicBean> info = netBean.getInfo();
                    dataList.addAll(info);
                    rec.notifyDataChange();
                    //修改最后刷新的状态
                    rec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // curPager is left unchanged on failure, so the next load requests the same page.
                rec.stopRefresh(curPager, false);
            }
        });


    }
}
