/*
 * Shows MediaBean items page by page from an HTTP POST in a RecyclerWrapView list, and tapping an
 * item opens VideoDetailActivity with that item. initData wires the layout, the adapter and a
 * RefreshLoadListener, then calls startFresh; refresh resets curPager to 0 and upload reuses the
 * current value. Every response lands in mDataList, which both backs the adapter and serves click
 * lookups, and the list is cleared only when a page-0 response arrives. curPager moves forward
 * only after a non-empty page.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.VideoDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.CopyVideoAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 版权视频
 */
public class CopyVideoFragment extends BaseFragment {
    /**
     * Package-visible rather than private because CopyVideoFragment_ViewBinding assigns it
     * directly; it is null again after unbind.
     */
    @BindView(R.id.mRec)
    RecyclerWrapView mRec;
    private CopyVideoAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so appending here and calling notifyDataChange shows new
     * rows without building a new adapter.
     */
    private ArrayList<MediaBean> mDataList;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_video;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 10));

        mDataList = new ArrayList<>();
        mAdapter = new CopyVideoAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {
                // pos indexes the same list the adapter draws, so the opened item matches the
                // tapped row.
                mActivity.startActivityWithData(mDataList.get(pos), VideoDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {

            }
        });

        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // The list is not cleared here; the old rows stay visible until the page-0
                // response clears them.
                curPager = 0;
                loadData();
            }
        });

        // Called after setLoadListener, so a refresh it begins can reach the listener above.
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", "3");
        // The page value comes from getLoadpager(), which is read at request time, after any reset
        // of curPager.
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
            HttpUtls.getInstance(mContext).post("http://app.news.example/city/frontAPI/achieveCopyrightList", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                    // The response can arrive after the view was unbound and mRec set to null;
                    // such late results are dropped.
                    if (mRec == null) return;
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the full generic type, which Gson
                    // needs to build a List of MediaBean instead of raw maps.
                    NetBean<List<MediaBean>> netBean = gson.fromJson(json, new TypeToken<NetBean<List<MediaBean>>>() {
                    }.getType());
                    List<MediaBean> data = netBean.getInfo();

                    // A page-0 response replaces the content instead of appending to it.
                    if (curPager == 0) {
                        mDataList.clear();
                    }
                    if (data != null) {
                        mDataList.addAll(data);
                        mRec.notifyDataChange();
                        // The second argument is true when this page came back empty.
                        mRec.stopRefresh(curPager, data.isEmpty());

                        // Example: at curPager 0 a page of 10 items sets curPager to 1, while an
                        // empty page leaves it at 0, so the next load asks for the same page
                        // again.
                        if (!data.isEmpty()) {
                            curPager++;
                        }
                    } else {
                        // A missing info list is reported the same way as an empty page.
                        mRec.stopRefresh(curPager, true);
                    }

                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    // Failures end the refresh the same way as an empty page and leave curPager
                    // unchanged.
                    if (mRec != null)
                        mRec.stopRefresh(curPager, true);
                }
            });

    }


}
