package com.bradetro.rizhao.fragment;

import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.ImageDetailActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.GridItemDecoration;
import com.bradetro.rizhao.adapter.CopyImgAdapter;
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

public class CopyImgFragment extends BaseFragment {
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private ArrayList<MediaBean> mDataList;
    private CopyImgAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_img;
    }

    @Override
    protected void initData() {
        //init rec
        mRec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Adds the grid item decoration built from the host activity.
        mRec.addItemDecoration(new GridItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new CopyImgAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                // The position indexes `mDataList`, which is the list given to the adapter.
                mActivity.startActivityWithData(mDataList.get(position), ImageDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);

        //load data
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Only the page is reset here. The list is cleared when page 0's response arrives,
                // so the old items stay visible until then.
                curPager = 0;
                loadData();
            }
        });

        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // Flag "1" is the value this grid sends; the text and video lists call the same endpoint
        // with other flags.
        map.put("flag", "1");
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://app.portal.example/portal/frontAPI/achieveCopyrightList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<MediaBean>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> temp = bean.getInfo();
                // Page 0 replaces the list; any later page is appended.
                if (curPager == 0) {
                    mDataList.clear();
                }
                // When the response has no info, the list and the page counter are left as they
                // are.
                if (temp != null) {
                    mDataList.addAll(temp);
                    mRec.notifyDataChange();
                    // The second argument is true when this page was empty. For example, an empty
                    // page 3 passes (3, true) and `curPager` stays 3.
                    mRec.stopRefresh(curPager, temp.isEmpty());
                    if (!temp.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure keeps `curPager` and passes true, the same flag used for an empty
                // page.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
