/*
 * Builds a service screen with a collapsing header, shortcut buttons to the TV and radio screens,
 * and a list of TV entries fetched page by page. initData sizes the weather header, ties the alpha
 * of the search_bg drawable to how far the header has collapsed, sets up the adapter over mData
 * and starts a refresh. A change to Wi-Fi or mobile data starts another refresh while the view
 * exists. loadData turns each successful reply into three list rows that share the same TV list.
 * The newest location fix goes into mLocation through two listeners that initLocation registers
 * and onDestroy removes.
 */
package cn.selnoza.rzrb.fragment;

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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.WatchTvActivity;
import cn.selnoza.rzrb.activity.WatchradioActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.VisualAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.InterestBean;
import cn.selnoza.rzrb.bean.LibType;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.bean.WeatherBean;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ServiceFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.bar)
    AppBarLayout mBar;
    private List<LibType> typesData;
    private List<InterestBean> mData;
    private VisualAdapter mAdapter;
    public LocationManager mLocationManager;
    public Location mLocation;
    public WeatherBean weatherBean;
    private ColumnViewAdapter<LibType> colAdapter;
    @BindView(R.id.weather)
    View weather;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    LinearLayout tv;
    @BindView(R.id.radio)
    LinearLayout radio;
    Unbinder unbinder;
    public GridLayoutManager layoutManager;
    private int searchFlag = 1;
    // 位置更新的最小时间间隔（一小时）和最小距离（米）
    private static final long MIN_TIME = 60 * 60 * 1000;
    private static final float MIN_DISTANCE = 1000;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library;
    }

    /**
     * Both shortcut views reach this method through the binding class; the view id picks which
     * activity starts, and any other id does nothing.
     */
    @OnClick({R.id.tv, R.id.radio})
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

    @Override
    protected void initData() {
        // The weather header takes the full screen width and 60% of it as its height, so a width
        // of 1080 px gives a height of 648 px.
        ViewGroup.LayoutParams params = weather.getLayoutParams();
        params.width = UIUtils.getWidth(mActivity);
        params.height = (int) (params.width * 0.6);
        weather.setLayoutParams(params);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // percent runs from 0 when expanded to 1 when fully collapsed, so alpha goes from
                // 150 to 240; an offset of -100 with a range of 200 gives 0.5 and an alpha of 195.
                float percent = 1f * Math.abs(i) / mBar.getTotalScrollRange();
                Drawable mDrawable = getResources().getDrawable(R.drawable.search_bg);
                mDrawable.setAlpha((int) (150 + (90 * percent)));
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
            public void onItemLongClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int position) {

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
                // Refresh restarts at page zero and clears mData, so the three rows added per
                // reply do not pile up on top of the earlier ones.
                curPager = 0;
                mData.clear();
                loadData();
            }
        });

        mRec.startFresh();
        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                // getView() is null once the fragment has no view, and the early return keeps a
                // late network broadcast from reaching mRec.
                if (getView() == null) {
                    return;
                }
                mRec.startFresh();
            }

            @Override
            public void onChangeToMobile() {
                if (getView() == null) {
                    return;
                }
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                mRec.startFresh();
            }

            @Override
            public void onDisconnected() {

            }
        });
    }
    /**
     * Both listeners only store the newest non-null fix in mLocation; the network and GPS
     * listeners write the same field, so the most recent report overwrites the other.
     */
    LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                mLocation = location;
                Bundle bundle = location.getExtras();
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
    LocationListener gpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                mLocation = location;
                Bundle bundle = location.getExtras();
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
     * Picks the best enabled provider for fine accuracy, low power and no cost, and seeds
     * mLocation from that provider's last known fix, which can be null. It then asks both the
     * network and the GPS providers for updates, using the one-hour and 1000 m minimums.
     */
    private void initLocation() {
        //获取系统服务
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // 一个LocationProvider所需要的设备能力以及响应成本和允许的花费。
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 返回的Provider将遵循所有过滤标准。当多个提供者匹配指定的标准时，其中提供者可用的和未启用的会优选为第一个。
        // 否则，当有多个匹配的可用提供者，或者没有匹配的可用提供者，那么任何匹配提供者都可能返回。
        String provider = mLocationManager.getBestProvider(criteria, true);
        // Setup stops only when both fine and coarse permission are missing; either one is enough
        // to go on.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show("定位失败");
            return;
        }
        mLocation = mLocationManager.getLastKnownLocation(provider);
        if (mLocation != null) {
            Bundle bundle = mLocation.getExtras();
        }
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE,
                networkListener);
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE,
                gpsLocationListener);
    }

    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", getLoadpager());
        map.put("flag", "1");
        HttpUtls.getInstance(mActivity).post("http://news.example/api/frontAPI/achieveTVList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // unbind in the binding class sets mRec to null, so a reply that arrives after the
                // view is gone is dropped before it touches the list.
                if (mRec == null) {
                    return;
                }
                NetBean<List<TVBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<TVBean>>>() {
                }.getType());
                if (bean.getResult() == 200 && bean.getInfo() != null) {
                    List<TVBean> data = bean.getInfo();
                    // One reply becomes three rows: one with the default type, one with type 2 and
                    // one with type 1, all pointing at the same TV list. The double cast through
                    // List<?> reuses that list as a List<Object> without copying it.
                    InterestBean data1 = new InterestBean();
                    data1.setExtraData((List<Object>) (List<?>) data);
                    mData.add(data1);
                    InterestBean data2 = new InterestBean();
                    data2.setType(2);
                    data2.setExtraData((List<Object>) (List<?>) data);
                    mData.add(data2);
                    InterestBean data3 = new InterestBean();
                    data3.setType(1);
                    data3.setExtraData((List<Object>) (List<?>) data);
                    mData.add(data3);
                    mRec.notifyDataChange();

                    // stopRefresh gets the page number before curPager is incremented, and its
                    // second argument is true only when the page came back empty.
                    mRec.stopRefresh(curPager, data.isEmpty());
                    if (!data.isEmpty())
                        curPager++;
                } else {
                    // A result other than 200, a null info list and a failure all pass false here,
                    // whereas an empty page passes true.
                    mRec.stopRefresh(curPager, false);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are unregistered here so that the location manager stops calling
        // listeners that belong to a destroyed fragment.
        removeListener();
    }

    public void removeListener() {
        // Only initLocation sets mLocationManager, so if location was never started there is
        // nothing to remove.
        if (mLocationManager != null) {
            mLocation = null;
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }

}
