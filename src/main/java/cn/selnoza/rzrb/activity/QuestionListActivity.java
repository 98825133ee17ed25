/*
 * Lists common questions page by page, and opens a question in WebQuestionActivity when its row is
 * tapped. initData builds the adapter with its two click paths, then registers a listener: refresh
 * clears dataList, resets curPager and calls loadData, while upload only calls loadData. Each
 * successful response appends its rows, and curPager advances only when a page brings at least one
 * row.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.PolityAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.QuestionBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class QuestionListActivity extends BaseActivity {
    /**
     * Package-private so that QuestionListActivity_ViewBinding can assign them.
     */
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;
    RecyclerWrapView rec;
    private ArrayList<QuestionBean> dataList;
    private PolityAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Shares its layout with the politics list; the binder looks up the same six ids as
        // PoliticsListActivity_ViewBinding.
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
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int pos) {
                mActivity.startActivityWithData(dataList.get(pos), WebQuestionActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int pos) {
            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is read from the view's tag under R.id.tag_id. Whatever
                // prepares the child view must store an Integer there, or this cast fails.
                int pos = (Integer) v.getTag(R.id.tag_id);
                QuestionBean data = dataList.get(pos);
                // Only the view with id more acts, opening a new QuestionListActivity on top of
                // this one.
                if (data != null && v.getId() == R.id.more) {
                    startActivity(new Intent(mActivity, QuestionListActivity.class));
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
                curPager = 0;
                // Cleared here, before the request, because the response handler only appends.
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // The page value comes from the base class's getLoadpager.
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/rizhao/frontAPI/achieveCommonQuestionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<QuestionBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<QuestionBean>>>() {
                }.getType());
                // A null parse result returns before dataList or the refresh indicator is touched.
                if (bean == null)
                    return;
                List<QuestionBean> list = bean.getInfo();
                // A null list is treated as an empty page: nothing is appended, stopRefresh gets
                // true and curPager stays where it is.
                if (list == null)
                    list = new ArrayList<>();
                dataList.addAll(list);
                rec.notifyDataChange();
                rec.stopRefresh(curPager, list.isEmpty());
                // Example: a page of 10 questions appends all 10, calls stopRefresh with curPager
                // still 0 and false, then moves curPager to 1. An empty page leaves curPager at 0.
                if (!list.isEmpty()) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // The base handling runs, then the refresh indicator is stopped. The rows are left as
                // they were.
                super.onFailure(call, e);
                rec.stopRefresh(curPager, false);
            }
        });
    }
}
