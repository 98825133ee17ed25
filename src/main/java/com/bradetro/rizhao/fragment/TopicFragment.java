/*
 * Shows a paged list of topics and opens TopicNewsListActivity for a tapped row or for its more
 * button. initData sets up the adapter and the refresh/load listener, then starts the first
 * refresh. refresh resets curPager to 0 and clears dataList before calling loadData, while upload
 * keeps both and fetches the next page. loadData posts the page from getLoadpager, appends the
 * result to dataList and advances curPager only when the page was non-empty.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.TopicNewsListActivity;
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

public class TopicFragment extends BaseFragment {

    RecyclerWrapView rec;

    public ArrayList<TopicBean> dataList;
    public Gson gson;
    public TopicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initData() {

        //设置布局管理器
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        //准备数据源
        dataList = new ArrayList<>();
        adapter = new TopicAdapter(dataList, new BaseRecAdapter.AdapterListener<TopicBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int pos) {
                TopicBean topicBean = dataList.get(pos);
                mActivity.startActivityWithData(topicBean, TopicNewsListActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TopicBean> holder, int pos) {
            }
        });
        rec.setAdapter(adapter);

        adapter.setOnChildClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is read from the view's tag under R.id.tag_id; only the
                // info_more child opens the topic list, and other child ids are ignored.
                int pos = (int) v.getTag(R.id.tag_id);
                TopicBean data = dataList.get(pos);
                if (data != null) {
                    int id = v.getId();
                    if (id == R.id.info_more) {
                        mActivity.startActivityWithData(data, TopicNewsListActivity.class);
                    }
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
                // Resetting curPager and clearing dataList keeps a refresh from appending after
                // the old rows.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });

        //加载刷新数据
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/rizhao/frontAPI/achieveSpecialList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String responseString) {
                super.onResponse(call, responseString);
                Gson gson = new Gson();
                NetBean<List<TopicBean>> netBean = gson.fromJson(responseString, new TypeToken<NetBean<List<TopicBean>>>() {
                }.getType());
                // When the response parses to null, the list is left as it is and stopRefresh is
                // not called.
                if (netBean != null) {
                    List<TopicBean> data = netBean.getInfo();
                    // A null info counts as an empty page: nothing is added, stopRefresh gets true
                    // and curPager stays the same.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    dataList.addAll(data);
                    rec.notifyDataChange();
                    rec.stopRefresh(curPager, data.isEmpty());
                    if (!data.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure passes false to stopRefresh, unlike an empty page, and leaves curPager
                // and dataList unchanged.
                rec.stopRefresh(curPager, false);
            }
        });
    }
}
