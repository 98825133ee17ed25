/*
 * Shows a TV channel's programme schedule in two lists: days on the left and the chosen day's
 * programmes on the right, both using PlaybillLeftAdapter. initData builds both lists and calls
 * loadData, so setData must already have supplied the TVBean. On response the day labelled 今天 is
 * selected and its programmes fill the right list. Tapping a day selects it and swaps in its
 * programmes. In both paths curent holds the index of the last programme with status 2, and the
 * right list then scrolls to a little past it.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.PlaybillLeftAdapter;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.PlaybillBean;
import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PlaybillFragment extends BaseFragment {

    RecyclerView leftRec;
    RecyclerView rightRec;
    Unbinder unbinder;
    /**
     * Day entries. Each one carries its own programme list in getList.
     */
    public ArrayList<PlaybillBean> leftDatas;
    public PlaybillLeftAdapter adapter;
    private ArrayList<PlaybillBean> rightDatas;
    private PlaybillLeftAdapter rightAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playbill;
    }

    /**
     * Must be set through setData before initData runs, because loadData reads getTvId from it.
     */
    TVBean data;

    public void setData(TVBean data) {
        this.data = data;
    }

    @Override
    protected void initData() {
        leftRec.setLayoutManager(new LinearLayoutManager(mActivity));
        leftDatas = new ArrayList<>();
        this.adapter = new PlaybillLeftAdapter(this.leftDatas, new BaseRecAdapter.AdapterListener<PlaybillBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int pos) {
                // Marks only the tapped day as selected and clears the flag on every other day.
                for (int i = 0; i < leftDatas.size(); i++) {
                    PlaybillBean data = leftDatas.get(i);
                    if (i == pos) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                rightDatas.clear();
                List<PlaybillBean> list = leftDatas.get(pos).getList();
                // Reset so a day with no status-2 programme scrolls near the top.
                curent = 0;

                for (int i = 0; i < list.size(); i++) {
                    PlaybillBean data = list.get(i);
                    // Every programme gets type 1 before it enters the right list; the load path
                    // does the same.
                    data.setType(1);
                    if (data.getStatus() == 2) {
                        // A later status-2 programme overwrites an earlier one, so the last match
                        // wins.
                        curent = i;
                    }
                }
                rightDatas.addAll(list);
                rightAdapter.notifyDataSetChanged();
                // Posted so the scroll runs after the right list has taken the new data.
                rightRec.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls three rows past the current programme, capped at the list size.
                        // For example, curent 5 in a 20-item list scrolls to position 8.
                        rightRec.smoothScrollToPosition(Math.min(curent + 3, rightDatas.size()));
                    }
                });
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int pos) {

            }
        });
        leftRec.setAdapter(adapter);
        rightRec.setLayoutManager(new LinearLayoutManager(mActivity));
        rightDatas = new ArrayList<>();
        this.rightAdapter = new PlaybillLeftAdapter(this.rightDatas, new BaseRecAdapter.AdapterListener<PlaybillBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int pos) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int pos) {

            }
        });
        rightRec.setAdapter(rightAdapter);
        loadData();
    }

    /**
     * Shared by the load and click paths and read later by the posted scroll runnables.
     */
    public int curent;

    private void loadData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("tvId", "" + data.getTvId());
        HttpUtls.getInstance(mActivity).post("http://app.selnoza.cn/rizhao/frontAPI/achieveTvProgrammeList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<PlaybillBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<PlaybillBean>>>() {
                }.getType());
                if (bean != null) {
                    List<PlaybillBean> datas = bean.getInfo();

                    // Only the left list is cleared here; the right list is filled from the first
                    // matching day.
                    leftDatas.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        PlaybillBean data = datas.get(i);
                        // The loop stops at the first day whose week label is 今天, so only that day
                        // is preselected.
                        if (data.getWeek().equals("今天")) {
                            data.setSelect(true);
                            List<PlaybillBean> list = data.getList();
                            for (int j = 0; j < list.size(); j++) {
                                PlaybillBean item = list.get(j);
                                item.setType(1);
                                if (item.getStatus() == 2) {
                                    curent = j;
                                }
                            }
                            rightDatas.addAll(list);
                            rightAdapter.notifyDataSetChanged();
                            rightRec.post(new Runnable() {
                                @Override
                                public void run() {
                                    rightRec.smoothScrollToPosition(Math.min(curent + 3, rightDatas.size()));
                                }
                            });
                            break;
                        }
                    }
                    // All days, including the selected one, are added only after the loop, and
                    // then the left adapter is notified.
                    leftDatas.addAll(datas);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Only the base handling runs, so both lists keep whatever they showed before.
                super.onFailure(call, e);
            }
        });
    }
}
