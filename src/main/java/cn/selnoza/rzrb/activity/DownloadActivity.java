/*
 * Shows the entries tracked by DownloadService and lets the user open or retry them. initData
 * starts the service with this screen's mData as the "data" extra, then binds to it; on connection
 * an update listener is registered that replaces the list contents on every push, and a refresh is
 * started that pulls getLoadings() through loadData. The adapter, the listener and loadData all
 * share one mDataList instance, which is changed in place and never reassigned. onDestroy only
 * unbinds; because the service was also started with startService, unbinding alone does not stop
 * it.
 */
package cn.selnoza.rzrb.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.DownloadAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.DownloadBean;
import cn.selnoza.rzrb.service.DownloadService;
import cn.selnoza.rzrb.utils.LogUtils;
import cn.selnoza.rzrb.utils.Netutils;
import cn.selnoza.rzrb.utils.OpenFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity<DownloadBean> {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    /**
     * Result of bindService: true when the system accepted the bind request.
     */
    public boolean bindService;
    public ServiceConnection serviceConnection;
    public DownloadService.UpdateListener updateListener;
    /**
     * Null until onServiceConnected runs; loadData checks it before use.
     */
    public DownloadService.DownloadBinder downloadBinder;
    private DownloadAdapter mAdapter;
    private ArrayList<DownloadBean> mDataList;
    public Intent service;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.set_download));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        // The adapter keeps this list reference, so every update below clears and refills it
        // rather than replacing it.
        mAdapter = new DownloadAdapter(mDataList, new BaseRecAdapter.AdapterListener<DownloadBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<DownloadBean> holder, int position) {
                DownloadBean bean = mDataList.get(position);
                LogUtils.w("click " + bean.getState());
                // State 1 opens the file at the bean's absolute path, state -1 hands the bean back
                // to the binder's retry, and any other state does nothing.
                if (bean.getState() == 1) {
                    OpenFileUtils.openFile(mActivity, new File(bean.getFileAbsPath()));
                } else if (bean.getState() == -1) {
                    if (bean != null) {
                        downloadBinder.retry(bean);
                    }
                } else {
                    bean.getState();
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<DownloadBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is turned off; a refresh resets curPager to 0 before pulling the current list
        // from the service.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadData();
            }
        });

        service = new Intent(mActivity, DownloadService.class);
        service.putExtra("data", mData);
        // Starting the service before binding makes it a started service, so it keeps running
        // after this screen unbinds.
        mActivity.startService(service);
        updateListener = new DownloadService.UpdateListener() {
            @Override
            public void onAllUpdate(List<DownloadBean> loadings) {
                // Replaces the whole list with the service's snapshot; mRec is checked because the
                // view binding nulls it on unbind while updates can still arrive.
                mDataList.clear();
                mDataList.addAll(loadings);
                if (mRec != null) {
                    mRec.notifyDataChange();
                }
            }
        };
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast only succeeds when the service returns its own DownloadBinder in the
                // same process.
                downloadBinder = (DownloadService.DownloadBinder) service;
                // Registering here, not in initData, is needed because the binder exists only
                // after connection.
                downloadBinder.addUpdateListener(updateListener);
                mRec.startFresh();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // On disconnect or a dead binding the list is left as it was and only the refresh
                // indicator is stopped; downloadBinder keeps its old value.
                if (mRec != null) {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onBindingDied(ComponentName name) {
                if (mRec != null) {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }
        };
        bindService = bindService(service, serviceConnection,
                Context.BIND_AUTO_CREATE);
        // Only warns: no network gives one message, a connection other than Wi-Fi gives another;
        // neither stops the screen or the service.
        if (!Netutils.isNetAvailable(mActivity)) {
            MyApplication.show(getString(R.string.net_unavailable));
        } else {
            if (Netutils.getConnectedType(mActivity) != ConnectivityManager.TYPE_WIFI) {
                MyApplication.show(getString(R.string.net_not_wify));
            }
        }
    }

    /**
     * Does nothing, not even stopRefresh, while downloadBinder is still null.
     */
    private void loadData() {
        if (downloadBinder != null) {
            List<DownloadBean> loadings = downloadBinder.getLoadings();
            mDataList.clear();
            mDataList.addAll(loadings);
            if (mRec != null) {
                mRec.notifyDataChange();
                mRec.stopRefresh(curPager, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the connection made in initData; the started service keeps running.
        unbindService(serviceConnection);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }
}
