package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.PaddingItemDecoration;
import com.bradetro.rizhao.adapter.CollectMediaRecAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MeidaManagerActivity extends BaseActivity {
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ImageView mMenu;
    RecyclerWrapView mRec;
    private CollectMediaRecAdapter mAdapter;
    private ArrayList<MediaBean> mDataList;
    private PopupMenu mPopupMenu;
    private MenuPopupHelper mPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meida_manager;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.meida_manage));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 10));
        mDataList = new ArrayList<>();
        mAdapter = new CollectMediaRecAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                // The view type comes from the holder, not the bean, so routing follows however
                // the adapter rendered the row. Any type other than the three handled is ignored
                // on click.
                int type = holder.getItemViewType();
                MediaBean baseNews = mDataList.get(position);
                // view types: 1 image, 3 video, 4 text
                if (type == 1) {
                    startActivityWithData(baseNews, ImageDetailActivity.class);
                } else if (type == 3) {
                    startActivityWithData(baseNews, VideoDetailActivity.class);
                } else if (type == 4) {
                    startActivityWithData(baseNews, TextDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

            }
        });
        mAdapter.setShowTag(true);
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // The list is not cleared here. The response clears it once it sees curPager is 0,
                // so the old rows remain in mDataList until the first page arrives.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
        loadType();
    }

    public void onViewClicked() {
        // A new PopupMenu anchored to mMenu is created and inflated on each click, replacing the
        // one held in mPopupMenu.
        mPopupMenu = new PopupMenu(mActivity, mMenu);
        mPopupMenu.getMenuInflater().inflate(R.menu.media_menu, mPopupMenu.getMenu());
        mPopupMenu.show();
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each item starts UploadActivity with the matching FileBean.Type as its data. Any
                // other item id falls through and only dismisses the menu.
                switch (item.getItemId()) {
                    case R.id.media_img:
                        startActivityWithData(FileBean.Type.IMAGE, UploadActivity.class);
                        break;
                    case R.id.media_video:
                        startActivityWithData(FileBean.Type.VIDEO, UploadActivity.class);
                        break;
                    case R.id.media_text:
                        startActivityWithData(FileBean.Type.TEXT, UploadActivity.class);
                        break;

                }
                mPopupMenu.dismiss();
                // Returning true marks the menu click as handled.
                return true;
            }
        });
        mPopupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                menu.dismiss();
            }
        });
    }

    private void loadType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/getCopyrightTag", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The tag response is only written to the log; nothing on screen changes.
                LogUtils.w(response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveMyCopyrightFileList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
                // The cast to a NetBean of a MediaBean list matches the TypeToken, so Gson builds
                // typed MediaBean elements rather than generic maps.
                List<MediaBean> dataList = ((NetBean<List<MediaBean>>) new Gson().fromJson(response, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType())).getInfo();
                // This clear runs before the null check, so a first page with no info list still
                // empties the list.
                if (curPager == 0) mDataList.clear();
                if (dataList != null) {
                    mDataList.addAll(dataList);
                    mRec.notifyDataChange();
                    // The paging rule is the same as on the mall screen: curPager advances only
                    // after a non-empty page, and an empty or missing list is passed to
                    // stopRefresh as empty.
                    mRec.stopRefresh(curPager, dataList.isEmpty());
                    if (!dataList.isEmpty()) curPager++;
                } else {
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure leaves both curPager and mDataList as they were.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
