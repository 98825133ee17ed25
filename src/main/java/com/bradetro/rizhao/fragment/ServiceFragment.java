/*
 * Drives a service page with a weather header sized from the activity width and a list filled from
 * the TV list endpoint. Each successful response becomes three InterestBean rows, of the default
 * type, type 2 and type 1, all carrying the same TV list. The refresh listener, the initial
 * startFresh and the network-state callbacks for switching to mobile or Wi-Fi all lead to
 * loadData. The tv and radio views open WatchTvActivity and WatchradioActivity through
 * onViewClicked. Two location listeners keep the latest non-null fix in mLocation, and onDestroy
 * removes them from mLocationManager.
 */
package com.bradetro.rizhao.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.WatchTvActivity;
import com.bradetro.rizhao.activity.WatchradioActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.VisualAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.InterestBean;
import com.bradetro.rizhao.bean.LibType;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.bean.WeatherBean;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ServiceFragment extends BaseFragment {

    RecyclerWrapView mRec;

    AppBarLayout mBar;

    View weather;

    TextView title;

    /**
     * Called by the click listeners that the view binding attaches to the tv and radio views; any
     * other id falls through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                mActivity.startActivity(new Intent(mActivity, WatchTvActivity.class));
                break;
            case R.id.radio:
                mActivity.startActivity(new Intent(mActivity, WatchradioActivity.class));
                break;
        }
    }

    LinearLayout tv;

    LinearLayout radio;

    Unbinder unbinder;

    private VisualAdapter mAdapter;

    private List<InterestBean> mData;


    @Override
    protected void initData() {
        // The header height is 0.6 of the width UIUtils.getWidth returns; for example, a width of
        // 1080 px gives a height of 648 px.
        ViewGroup.LayoutParams params = weather.getLayoutParams();
        params.width = UIUtils.getWidth(mActivity);
        params.height = (int) (params.width * 0.6);
        weather.setLayoutParams(params);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                float scale = offset * 1.0f / mBar.getTotalScrollRange();
                Drawable mDrawable = getResources().getDrawable(R.drawable.search_bg);
                mDrawable.setAlpha((int) (150 + 90 * scale));

            }
        });
        typesData = new ArrayList<>();
        mData = new ArrayList<>();
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VisualAdapter(mData, new BaseRecAdapter.AdapterListener<InterestBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int position) {
                holder.getItemViewType();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int
                    position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Refresh resets paging and clears mData, because loadData only ever appends rows.
                curPager = 0;
                mData.clear();
                loadData();
            }
        });
        mRec.startFresh();
        // Both callbacks that report a usable connection restart the refresh, and on mobile a
        // notice is shown first; a disconnect does nothing.
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onDisconnected() {

            }

            @Override
            public void onChangeToMobile() {
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                mRec.startFresh();
            }

            @Override
            public void onChangeToWifi() {
                mRec.startFresh();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library;
    }


    /**
     * 天气服务
     */
    public WeatherBean weatherBean;

    private List<LibType> typesData;

    /**
     * Requests the TV list with flag "1" for the page from getLoadpager. Only a 200 result adds
     * rows and calls stopRefresh. For that result, stopRefresh receives the page count before
     * curPager is advanced, and an empty list is reported as the end. A network failure calls
     * stopRefresh with false.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        map.put("flag", "1");
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/rizhao/frontAPI/achieveTVList", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String responseStr) {
                        super.onResponse(call, responseStr);
                        // The response can arrive after the view binding has set mRec to null, and
                        // in that case it is dropped.
                        if (mRec == null)
                            return;
                        Gson g = new Gson();
                        NetBean<List<TVBean>> netBean = g.fromJson(responseStr, new TypeToken<NetBean<List<TVBean>>>() {
                        }.getType());
                        if (netBean.getResult() == 200) {
                            final List<TVBean> newsList = netBean.getInfo();
                            // One response yields three rows: the first keeps InterestBean's
                            // default type and the next two are set to 2 and 1; all three hold the
                            // same newsList reference.
                            InterestBean temp1 = new InterestBean();
                            temp1.setExtraData(newsList);
                            mData.add(temp1);
                            temp1 = new InterestBean();
                            temp1.setType(2);
                            temp1.setExtraData(newsList);
                            mData.add(temp1);
                            temp1 = new InterestBean();
                            temp1.setType(1);
                            temp1.setExtraData(newsList);
                            mData.add(temp1);
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, newsList.isEmpty());
                            if (!newsList.isEmpty()) {
                                curPager++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        if (mRec != null)
                            mRec.stopRefresh(curPager, false);
                    }
                });
    }

    private ColumnViewAdapter<LibType> colAdapter;

    public GridLayoutManager layoutManager;

    private final static float MIN_DISTANCE = 1000;


    private int searchFlag = 1;

    /**
     * Minimum interval between updates in milliseconds, as requestLocationUpdates takes it:
     * 3,600,000 ms is one hour.
     */
    private final static long MIN_TIME = 3600000;

    public Location mLocation;

    public LocationManager mLocationManager;



    /**
     * Keeps only non-null fixes, so a null update leaves the previous location in place.
     */
    LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                mLocation = location;
                mLocation.getExtras();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    };

    /**
     * Handles fixes the same way as networkListener; initLocation registers it for GPS_PROVIDER.
     */
    LocationListener gpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                mLocation = location;
                mLocation.getExtras();
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeListener();
    }

    /**
     * Clears the stored fix and unregisters both listeners. It does nothing if mLocationManager
     * was never obtained, so onDestroy can call it whether or not location was set up.
     */
    public void removeListener() {
        if (mLocationManager != null) {
            mLocation = null;
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }

    private void initLocation() {// 初始化定位服务
        //获取地理位置管理器
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String provider = mLocationManager.getBestProvider(criteria, true);
        // 无定位权限时提示失败
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(mActivity, Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show("定位失败");
            return;
        }
        mLocation = mLocationManager.getLastKnownLocation(provider);
        if (mLocation != null) {//防止空指针
            mLocation.getExtras();
        }
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME,
                MIN_DISTANCE, networkListener);
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME,
                MIN_DISTANCE, gpsLocationListener);
    }

}
