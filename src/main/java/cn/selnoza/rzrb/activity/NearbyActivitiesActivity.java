/*
 * Shows a paged list of community news for one of three kinds chosen by mData (1, 2 or 3), and the
 * kind also picks the title and each row's view type. initData reads the optional ForumMenuItem
 * extra, wires the adapter and the refresh/load listener, and starts a refresh. A refresh clears
 * dataList and resets curPager before calling loadData. loadData posts the user id, community id,
 * page and kind, stamps each returned item with a view type, appends it, and advances curPager
 * only when the page is non-empty.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NearbyAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 活动
 */
public class NearbyActivitiesActivity extends BaseActivity<Integer> {

    RecyclerWrapView rec;
    /**
     * The NearbyAdapter uses this as its backing list, and rows are appended to it in place.
     */
    public ArrayList<NewsBean> dataList;
    /**
     * Null when the intent carries no extra; loadData then falls back to a fixed community id.
     */
    public ForumMenuItem extra;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_activities;
    }

    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;

    @Override
    protected void initData() {
        super.initData();
        // Any mData other than 1, 2 or 3 leaves the title unset.
        if(mData==1){
            initTop(getResources().getString(R.string.nearby));
        }else if (mData == 2) {
            initTop(getResources().getString(R.string.notification));
        } else if (mData == 3) {
            initTop(getResources().getString(R.string.activity));
        }
        extra = (ForumMenuItem) getIntent().getSerializableExtra("extra");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        NearbyAdapter nearbyAdapter = new NearbyAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = dataList.get(position);
                // outType picks the target: 1 opens WebActivity, 2 hands the link URL to
                // OpenFileUtils.openUrl, 4 opens VoteActivity, and 3 or any other value opens
                // WebVoteActivity.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, newsBean.getLinkUrl());
                } else if (newsBean.getOutType() == 3) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 4) {
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                } else {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

            }
        });
        rec.setAdapter(nearbyAdapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // The list is cleared before the request, so it stays empty while page 0 loads,
                // and responses only ever append.
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        String url = "";
        HashMap map = new HashMap();
        map.put("appuserId", UserManager.getUserId());
        if (extra != null) {
            map.put("communityId", extra.getCommunityId() + "");
        } else {
            map.put("communityId", "1");//默认id为1

        }
        map.put("page", getLoadpager());
        // The kind is sent as text, so mData 2 becomes "2".
        map.put("type", "" + mData);
        url = "http://app.news-portal.example/portal/frontAPI/achievemoreCommunityNewsList";
        HttpUtls.getInstance(mActivity).post(url, map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Log.w("6666",response);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                // A null parse result is skipped, which leaves the loading state as it was.
                if (bean != null) {
                    List<NewsBean> list = bean.getInfo();
                   for (int i = 0; i < list.size(); i++) {
                       NewsBean newsBean = list.get(i);
                       // The kind sets each row's view type: kind 1 gives 2 when displayType is 2
                       // and 18 otherwise, kind 2 gives 7, and kind 3 gives 8. For example, an
                       // item with displayType 5 under kind 1 becomes type 18.
                       if (mData==1) {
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
                    // The view is redrawn only when something was appended.
                    if (!list.isEmpty()) {
                        rec.notifyDataChange();
                    }
                    // Always passes false, whether or not the page had items.
                    rec.stopRefresh(curPager, false);

                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request also passes false.
                rec.stopRefresh(curPager, false);
            }
        });
    }
}
