/*
 * Shows the signed-in user's collected media items in a paged pull-to-refresh list and opens a
 * detail screen for the item tapped. initData sets up the list, adapter and refresh/load-more
 * listener, then startFresh begins the first load. Each refresh or load-more calls loadData, which
 * posts the user id, flag "2" and the page from getLoadpager to the collect-list endpoint. The
 * response replaces the list on page 0 or appends on later pages, then stops the indicator.
 * curPager and mDataList are shared by the listener and the callbacks, and curPager only moves
 * forward when a page comes back non-empty.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.ImageDetailActivity;
import com.bradetro.rizhao.activity.TextDetailActivity;
import com.bradetro.rizhao.activity.VideoDetailActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.PaddingItemDecoration;
import com.bradetro.rizhao.adapter.CollectMediaRecAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectMediaFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private CollectMediaRecAdapter mAdapter;
    private ArrayList<MediaBean> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_media;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager =
                new LinearLayoutManager(mActivity);
        mRec.setLayoutManager(manager);
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new CollectMediaRecAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                // The view type comes from the adapter for this row; any value other than 1, 3 or
                // 4 (for example 2) makes the tap do nothing.
                int vtype = holder.getItemViewType();
                MediaBean imageBean = mDataList.get(position);
                if (vtype == 1) {
                    mActivity.startActivityWithData(imageBean, ImageDetailActivity.class);
                } else if (vtype == 3) {
                    mActivity.startActivityWithData(imageBean, VideoDetailActivity.class);
                } else if (vtype == 4) {
                    mActivity.startActivityWithData(imageBean, TextDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) { }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // The list is not cleared here; loadData clears it when the page-0 response
                // arrives, so the old items stay visible until then.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("appuserId", UserManager.getUserId());
        parms.put("flag", "2");
        parms.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.news.example/app/frontAPI/achieveMyCollectList", parms, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean<List<MediaBean>> netBean = new Gson().fromJson(res, new TypeToken<NetBean<List<MediaBean>>>() {}.getType());
                List<MediaBean> mediaBeans = netBean.getInfo();
                // Page 0 means a refresh, so the new page replaces everything instead of being
                // appended.
                if (curPager == 0) {
                    mDataList.clear();
                }
                if (mediaBeans != null) {
                    mDataList.addAll(mediaBeans);
                    mRec.notifyDataChange();
                    // The second argument tells the view whether this page came back empty, which
                    // the view gets as its end-of-data signal.
                    mRec.stopRefresh(curPager, mediaBeans.isEmpty());
                    // An empty page leaves curPager as it is, so a later load-more asks for the
                    // same page again; a page of, say, 10 items moves curPager from 0 to 1.
                    if (!mediaBeans.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A missing info list is reported exactly like an empty page, with curPager
                    // unchanged.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the page stays where it is and the view is told the same thing as for
                // an empty page.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
