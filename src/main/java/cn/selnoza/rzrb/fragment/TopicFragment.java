/*
 * Shows a paged list of topics. initData builds the adapter over dataList, sends row and child
 * clicks to the matching activity, wires refresh and load-more to loadData and starts the first
 * refresh. loadData posts the page number from getLoadpager, appends the parsed TopicBean list and
 * tells rec whether the page was empty. curPager advances only after a non-empty page, and refresh
 * resets it to 0 and clears dataList.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.TopicNewsListActivity;
import cn.selnoza.rzrb.activity.WebIntrodutionActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.TopicAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TopicFragment extends BaseFragment {

    @BindView(R.id.lib_recycler)
    RecyclerWrapView rec;
    /**
     * Shared with the adapter; click positions index this list directly.
     */
    public ArrayList<TopicBean> dataList;
    public TopicAdapter adapter;
    public Gson gson;

    @Override
    protected void initData() {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new TopicAdapter(dataList, new BaseRecAdapter.AdapterListener<TopicBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int position) {
                TopicBean topicBean = dataList.get(position);
                // Channel type 6 opens its outLink in WebIntrodutionActivity, and nothing happens
                // when the link is empty; every other type opens the topic's news list.
                if (topicBean.getChannelType() == 6) {
                    if (!TextUtils.isEmpty(topicBean.getOutLink())) {
                        mActivity.startActivityWithData(topicBean.getOutLink(), WebIntrodutionActivity.class);
                    }
                } else {
                    mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        adapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each child view carries its row position under R.id.tag_id; only the info_more
                // view reacts, opening the same list as a row click.
                Integer position = (Integer) view.getTag(R.id.tag_id);
                TopicBean dataBean = dataList.get(position);
                if (dataBean == null) return;
                switch (view.getId()) {
                    case R.id.info_more:
                        mActivity.startActivityWithData(dataBean, TopicNewsListActivity.class);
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
                // Resetting the page and clearing the list first keeps a refreshed page 0 from
                // being appended after old rows.
                curPager = 0;
                dataList.clear();
                loadData();

            }
        });

        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> arg = new HashMap<>();
        // The page number sent comes from getLoadpager, and curPager is advanced below only when
        // the page had items.
        arg.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/app/frontAPI/achieveSpecialList", arg, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        NetBean<List<TopicBean>> bean;
                        try {
                            bean = new Gson().fromJson(response, new TypeToken<NetBean<List<TopicBean>>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            // Malformed JSON is handled like a response without info.
                            bean = null;
                        }
                        if (bean != null && bean.getInfo() != null) {
                            List<TopicBean> info = bean.getInfo();
                            dataList.addAll(info);
                            rec.notifyDataChange();
                            // Example: a first page of 8 topics gives stopRefresh(0, false) and
                            // then curPager = 1; an empty page gives stopRefresh(curPager, true)
                            // and leaves curPager unchanged.
                            rec.stopRefresh(curPager, info.isEmpty());
                            if (!info.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // A missing list passes false here, where ServiceWeatherFragment
                            // passes true for the same case.
                            rec.stopRefresh(curPager, false);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failed request also reports false, with the page counter unchanged.
                        rec.stopRefresh(curPager, false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }
}
