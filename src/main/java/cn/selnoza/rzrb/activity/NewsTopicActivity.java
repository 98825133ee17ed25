/*
 * Shows a paged list of topics in a RecyclerWrapView. A refresh sets curPager to 0, clears
 * dataList and loads again; a load-more loads the next page. loadData posts the page, appends the
 * results and advances curPager only when the page had items. Tapping the info_more view in a row
 * opens TopicNewsListActivity with that row's TopicBean.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.TopicAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 专题列表页面
 */
public class NewsTopicActivity extends BaseActivity {


    public Gson gson;
    /**
     * 顶部
     */
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView rightIcon;
    ConstraintLayout title;

    /**
     * 刷新
     */
    RecyclerWrapView rec;
    public TopicAdapter adapter;
    /**
     * The same list is passed to the adapter, so appending here and calling notifyDataChange
     * updates the rows.
     */
    public ArrayList<TopicBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_topic;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("专题");
        gson = new Gson();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));

        dataList = new ArrayList<>();
        // Item clicks and long clicks do nothing here; a row reacts only through the child click
        // listener set below.
        adapter = new TopicAdapter(dataList, new BaseRecAdapter.AdapterListener<TopicBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int pos) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int pos) {

            }
        });
        rec.setAdapter(adapter);

        adapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index is read from the clicked view's tag under R.id.tag_id; the cast
                // needs that tag to hold an Integer.
                int tag = (int) v.getTag(R.id.tag_id);
                TopicBean bean = dataList.get(tag);
                switch (v.getId()) {
                    case R.id.info_more:
                        if (bean != null) {
                            mActivity.startActivityWithData(bean, TopicNewsListActivity.class);
                        }
                        break;
                }
            }
        });

        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting the page and clearing the list before loading makes a refresh replace
                // the rows instead of appending to them.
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
        HttpUtls.getInstance(mActivity).post("http://app.newsclient.example/rizhao/frontAPI/achieveSpecialList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The TypeToken keeps the full generic type, so Gson builds TopicBean objects
                // instead of generic maps.
                Type type = new TypeToken<NetBean<List<TopicBean>>>() {
                }.getType();

                NetBean<List<TopicBean>> bean = new Gson().fromJson(response, type);
                if (bean != null) {
                    List<TopicBean> data = bean.getInfo();
                    // A null info is treated as an empty page.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    dataList.addAll(data);
                    rec.notifyDataChange();
                    // stopRefresh gets the page just loaded, before the increment. Example: page 0
                    // returns 10 items, giving stopRefresh(0,false) and curPager 1; page 1 then
                    // returns none, giving stopRefresh(1,true) with curPager left at 1.
                    rec.stopRefresh(curPager, data.isEmpty());
                    if (!data.isEmpty()) {
                        curPager++;
                    }

                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure curPager is left unchanged and the indicator stops with false as the
                // second argument.
                rec.stopRefresh(curPager, false);
            }
        });
    }

}
