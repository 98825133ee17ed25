/*
 * Shows one of three community news lists, chosen by the Integer held in mData, in a paged
 * vertical list, and opens a tapped item in WebActivity. initData picks the title from mData,
 * reads an optional ForumMenuItem from the "extra" intent key, and wires the adapter and the
 * refresh/load listener around dataList. loadData sends the community id, the page and mData as
 * the type. It then stamps each returned NewsBean with a view type before appending it. curPager
 * is reset on refresh and advanced only after a non-empty page.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NearbyAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NearbyActivitiesActivity extends BaseActivity<Integer> {

    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    RecyclerWrapView rec;
    public ArrayList<NewsBean> dataList;
    public ForumMenuItem extra;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_activities;
    }

    @Override
    protected void initData() {
        super.initData();
        // Any value other than 1, 2 or 3 leaves the title unset.
        if (mData == 1) {
            initTop("身边事");
        } else if (mData == 2) {
            initTop("社区通知");
        } else if (mData == 3) {
            initTop("社区活动");
        }

        // The extra may be absent, in which case loadData falls back to community id 1.
        extra = (ForumMenuItem) getIntent().getSerializableExtra("extra");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        NearbyAdapter adapter = new NearbyAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                mActivity.startActivityWithData(dataList.get(position), WebActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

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
                // Refresh empties dataList immediately, before the request is sent, and resets
                // paging.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        if (extra != null) {
            // Concatenating with an empty string turns the id into the String that the request map
            // holds.
            map.put("communityId", extra.getCommunityId() + "");
        } else {
            map.put("communityId", 1 + "");
        }
        map.put("page", getLoadpager());
        // mData also serves as the type parameter, so the list kind chosen for the title is also
        // the kind requested.
        map.put("type", mData + "");

        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achievemoreCommunityNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                // Only a null parsed bean skips handling, and in that case stopRefresh is not
                // called for this response.
                if (bean != null) {
                    List<NewsBean> info = bean.getInfo();
                    for (int i = 0; i < info.size(); i++) {
                        // Example: for mData 1, an item whose display type is 2 keeps type 2 and
                        // every other item gets 18. For mData 2 all items get 7, and for mData 3
                        // all items get 8.
                        NewsBean newsBean = info.get(i);
                        // item view type depends on the list kind
                        if (mData == 1) {
                            if (newsBean.getDisplayType() == 2) {
                                newsBean.setType(2);
                            } else {
                                newsBean.setType(18);
                            }
                        } else if (mData == 2) {
                            newsBean.setType(7);
                        } else if (mData == 3) {
                            newsBean.setType(8);
                        }
                        dataList.add(newsBean);
                    }
                    // The adapter is notified only when items were added.
                    if (!info.isEmpty())
                        rec.notifyDataChange();
                    // Unlike the other list screens, this always passes false as the second
                    // argument, whether or not the page was empty.
                    rec.stopRefresh(curPager, false);
                    if (!info.isEmpty()) curPager++;
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure also passes false and leaves curPager unchanged.
                rec.stopRefresh(curPager, false);
            }
        });
    }
}
