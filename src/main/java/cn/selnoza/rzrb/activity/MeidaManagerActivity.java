/*
 * Shows the signed-in user's own media items in a refreshable, pageable list and opens a detail
 * screen for a tapped item. initData wires the list, adapter and load listener, then starts a
 * refresh. A refresh resets curPager to 0; loadData then posts the user id and page, replaces the
 * rows on page 0 or appends them otherwise, and advances curPager only after a non-empty page.
 * onViewClicked runs through the menu icon's click binding and pops a menu whose items open the
 * upload screen with a file type. loadType posts the user id to a tag endpoint and only logs the
 * reply.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.CollectMediaRecAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MeidaManagerActivity extends BaseActivity {

    /**
     * Assigned by MeidaManagerActivity_ViewBinding from the layout, and set back to null by its
     * unbind.
     */
    RecyclerWrapView mRec;

    private CollectMediaRecAdapter mAdapter;
    /**
     * The adapter uses this as its backing list, so loadData changes it in place and then asks the
     * view to redraw; it never hands over a new list.
     */
    private ArrayList<MediaBean> mDataList;
    private MenuPopupHelper mPopup;
    private PopupMenu mPopupMenu;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ImageView mMenu;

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
                // The view type the adapter reported for the row picks the detail screen, and any
                // other type opens nothing.
                int type = holder.getItemViewType();
                MediaBean mediaBean = mDataList.get(position);
                // 1: image, 3: video, 4: text
                if (type == 1) {
                    startActivityWithData(mediaBean, ImageDetailActivity.class);
                } else if (type == 3) {
                    startActivityWithData(mediaBean, VideoDetailActivity.class);
                } else if (type == 4) {
                    startActivityWithData(mediaBean, TextDetailActivity.class);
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
                // Resetting to 0 makes the next response replace mDataList instead of appending to
                // it.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();

        // Runs separately from the list load, and its reply is only logged; nothing from it is
        // stored.
        loadType();
    }

    private void loadData() {
        String url = "http://app.news-portal.example/portal/frontAPI/achieveMyCopyrightFileList";
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post(url, map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
                Gson gson = new Gson();
                NetBean<List<MediaBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> list = bean.getInfo();
                // The rows are cleared when the response arrives, not when the refresh starts, so
                // the old rows stay visible until page 0 comes in.
                if (curPager == 0) {
                    mDataList.clear();
                }
                if (list != null) {
                    mDataList.addAll(list);
                }
                mRec.notifyDataChange();
                // The second argument is true when the page is null or empty: a page of 10 items
                // passes false, and an empty page passes true.
                mRec.stopRefresh(curPager, list == null || list.isEmpty());
                // curPager moves only after a non-empty page; for example, two pages with items
                // take it from 0 to 2, and an empty reply leaves it unchanged.
                if (list != null && !list.isEmpty()) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request still ends the loading state, passing true as for an empty
                // page.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    /**
     * A new PopupMenu is built from R.menu.media_menu and anchored at mMenu on every click.
     */
    public void onViewClicked() {
        mPopupMenu = new PopupMenu(mActivity, mMenu);
        mPopupMenu.getMenuInflater().inflate(R.menu.media_menu, mPopupMenu.getMenu());
        mPopupMenu.show();
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each menu id opens UploadActivity with the matching FileBean.Type; an unmatched
                // id only closes the menu.
                switch (item.getItemId()) {
                    case R.id.media_img:
                        startActivityWithData(FileBean.Type.IMAGE, UploadActivity.class);
                        break;
                    case R.id.media_text:
                    startActivityWithData(FileBean.Type.TEXT, UploadActivity.class);
                        break;
                    case R.id.media_video:
                        startActivityWithData(FileBean.Type.VIDEO, UploadActivity.class);
                        break;
                }
                mPopupMenu.dismiss();
                // Returning true marks the click as handled.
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
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/getCopyrightTag", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }
}
