/*
 * Shows a list of service channels under a weather header for 日照, with a search field whose
 * background becomes more opaque as the app bar collapses. initData sizes the header, sets up the
 * list adapter and refresh listener, and starts the first refresh. It then registers a
 * network-state listener that refreshes again when the connection switches to mobile or Wi-Fi, and
 * finally calls freshWeather. freshWeather uses the cached weather JSON while it is under 30
 * minutes old; otherwise it downloads the JSON, caches it and fills the header views on the main
 * thread. loadData appends each page of channels to mData and advances curPager only on a
 * non-empty page, and onDestroy removes any location listeners that initLocation registered.
 */
package com.bradetro.rizhao.fragment;

import android.Manifest;
import android.content.Context;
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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.LessonActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.InterestAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.InterestBean;
import com.bradetro.rizhao.bean.LibType;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.WeatherBean;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.SPUtils;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceWeatherFragment extends BaseFragment {

    RecyclerWrapView mRec;
    EditText mSearch;
    AppBarLayout mBar;
    View weather;
    TextView title;
    TextView wendu;
    TextView range;
    TextView date;
    TextView info;
    TextView source;
    TextView time;
    ImageView weatherIcon;
    TextView wind;
    private InterestAdapter mAdapter;
    private List<InterestBean> mData;
    private List<LibType> typesData;
    private ColumnViewAdapter<LibType> colAdapter;
    private int searchFlag = 1;

    /**
     * Set either from the cache on the main thread or from the network callback's background
     * thread, then read inside the main-thread runnable.
     */
    public WeatherBean weatherBean;

    public GridLayoutManager layoutManager;
    public LocationManager mLocationManager;
    public Location mLocation;
    /**
     * One hour in milliseconds (3,600,000), used as the minimum interval between location updates.
     */
    private static final long MIN_TIME = 1000 * 60 * 60;
    /**
     * Minimum distance in meters between location updates.
     */
    private static final float MIN_DISTANCE = 1000;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_weather;
    }

    @Override
    protected void initData() {
        // The header takes the screen width and a height at a fixed ratio of it; a width of 1080
        // gives 699.75, which the int cast truncates to 699.
        ViewGroup.LayoutParams layoutParams = weather.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width * 0.6479166666666667);
        weather.setLayoutParams(layoutParams);

        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                float scale = Math.abs(offset) * 1f / mBar.getTotalScrollRange();//0~1
                // The drawable is fetched again on each offset change and given alpha 150 + 90 ×
                // scale, so fully expanded gives 150, half collapsed 195 and fully collapsed 240.
                final Drawable searchBG = getResources().getDrawable(R.drawable.search_bg);
                //applyAlpha
                searchBG.setAlpha((int) (scale * 90 + 150));
                mSearch.setBackground(searchBG);
            }
        });
        typesData = new ArrayList<>();
        mData = new ArrayList<>();
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InterestAdapter(mData, new BaseRecAdapter.AdapterListener<InterestBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int pos) {
                // Only rows of view type 0 open LessonActivity with the clicked item; taps on
                // other view types do nothing.
                int viewType = holder.getItemViewType();
                if (viewType == 0) {
                    mActivity.startActivityWithData(mData.get(pos), LessonActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int pos) {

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
                // A refresh starts again from page 0 and empties mData first, so loadData's addAll
                // does not append after the old rows.
                curPager = 0;
                mData.clear();
                loadData();
            }
        });
        mRec.startFresh();
        //网络状态变化监听
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                // Switching to mobile data shows a notice and reloads the list, switching to Wi-Fi
                // reloads without a notice, and a disconnect does nothing.
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                mRec.startFresh();
            }

            @Override
            public void onChangeToWifi() {
                mRec.startFresh();
            }

            @Override
            public void onDisconnected() {
            }


        });
        // The weather header is filled independently of the list load, from cache or network.
        freshWeather();
    }

    /**
     * Picks the best enabled provider for a fine-accuracy, low-power, no-cost query. It returns
     * early with a toast when no location permission is granted; otherwise it keeps the last known
     * fix in mLocation and asks both the network and GPS providers for updates.
     */
    private void initLocation() {
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();  //资源查询条件
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        String bestProvider = mLocationManager.getBestProvider(criteria, true);
        // The early return needs both fine and coarse permission to be missing; either one alone
        // lets the code continue.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show("定位失败");
            return;
        }
        mLocation = mLocationManager.getLastKnownLocation(bestProvider);
        if (mLocation != null) {
            mLocation.getExtras();
        }
        // Updates come at most once an hour and only after moving 1000 meters; both listeners
        // write the same mLocation, so the latest fix from either provider wins.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, networkListener);
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, gpsLocationListener);
    }


    /**
     * Keeps the newest non-null network fix in mLocation; status and provider changes are ignored.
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
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * Same as networkListener but for GPS fixes, writing to the same mLocation.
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
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * Shared formatter that starts with the month-day-weekday pattern for the date line;
     * freshWeather switches it to the update-time pattern, and it keeps that pattern afterwards.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd\t\tE");
    /**
     * Matches a run of digits followed by ℃, and group(0) keeps the ℃ sign; the run may be empty,
     * so a bare ℃ also matches.
     */
    Pattern pattern = Pattern.compile("(\\d*)℃");

    /**
     * Fills the header from weather JSON, using the copy in SPUtils' cache while it is under 30
     * minutes old; otherwise it fetches over HTTP with 60-second connect and read timeouts.
     */
    private void freshWeather() {
        Calendar calendar = Calendar.getInstance();
        date.setText(simpleDateFormat.format(calendar.getTime()));
        // A missing timestamp reads as 0, so the first run always takes the network branch.
        long weatherTime = SPUtils.getCacheSp().getLong("weather_time", 0);
        // 1000 × 60 × 30 is 1,800,000 ms, so a copy saved 29 minutes ago is reused and one saved
        // 31 minutes ago is fetched again.
        if (System.currentTimeMillis() - weatherTime < 1000 * 60 * 30) {
            // If the timestamp is fresh but the stored JSON is empty, only the update time is set
            // and the other views stay as they are.
            String weather = SPUtils.getCacheSp().getString("weather", "");
            if (!TextUtils.isEmpty(weather)) {
                weatherBean = new Gson().fromJson(weather, WeatherBean.class);
                List<WeatherBean.ResultsEntity> resultsEntities = weatherBean.getResults();
                if (resultsEntities != null && resultsEntities.size() > 0) {
                    // Only the first weather entry of the first result is shown.
                    List<WeatherBean.ResultsEntity.WeatherDataEntity> weatherData = resultsEntities.get(0).getWeather_data();
                    if (weatherData != null && weatherData.size() > 0) {
                        WeatherBean.ResultsEntity.WeatherDataEntity data = weatherData.get(0);
                        info.setText(data.getWeather());
                        range.setText(data.getTemperature());
                        Glide.with(mActivity).load(data.getDayPictureUrl()).into(weatherIcon);
                        wind.setText(data.getWind());
                        String dateStr = data.getDate();
                        Matcher matcher = pattern.matcher(dateStr);
                        if (matcher.find()) {
                            String group = matcher.group(0);
                            wendu.setText(group);
                        }
                    }
                }
            }
            // In this branch the update time is the moment the cached copy was saved, not the
            // current time.
            simpleDateFormat.applyPattern("HH:mm更新");
            this.time.setText(simpleDateFormat.format(weatherTime));
        } else {
            try {
                // The location name is URL-encoded as UTF-8 before it goes into the query string.
                String loc = URLEncoder.encode("日照", "UTF-8");
                String url = String.format("http://api.map.baidu.com/telematics/v3/weather?location=%s&output=json&ak=YOUR_BAIDU_AK&mcode=%s;com.bradetro.rchina", loc, "YOUR_MCODE");
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
                Call call = client.newCall(new Request.Builder().url(url).get().build());
                call.enqueue(new Callback() {
                    // A failed request changes nothing and leaves the cache as it was, so the next
                    // call tries the network again.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // Only a successful body that parses is cached with the current time, and
                        // reused for the next 30 minutes.
                        String json = response.body().string();
                        // The body is read before this check; a non-success status neither caches
                        // the JSON nor updates the views.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        try {
                            weatherBean = new Gson().fromJson(json, WeatherBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // The timestamp saved here is the one the cached branch compares against
                        // on later calls.
                        SPUtils.getCacheSp().edit().putString("weather", json).putLong("weather_time", System.currentTimeMillis()).apply();
                        // The views are updated on the main thread, and only while the fragment's
                        // view is there.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (weatherBean != null && getView() != null) {
                                    List<WeatherBean.ResultsEntity> resultsEntities = weatherBean.getResults();
                                    if (resultsEntities != null && resultsEntities.size() > 0) {
                                        List<WeatherBean.ResultsEntity.WeatherDataEntity> weatherData = resultsEntities.get(0).getWeather_data();
                                        if (weatherData != null && weatherData.size() > 0) {
                                            WeatherBean.ResultsEntity.WeatherDataEntity data = weatherData.get(0);
                                            info.setText(data.getWeather());
                                            range.setText(data.getTemperature());
                                            Glide.with(mActivity).load(data.getDayPictureUrl()).into(weatherIcon);
                                            wind.setText(data.getWind());
                                            String dateStr = data.getDate();
                                            Matcher matcher = pattern.matcher(dateStr);
                                            if (matcher.find()) {
                                                String group = matcher.group(0);
                                                wendu.setText(group);
                                            }
                                            // Unlike the cached branch, the update time here is
                                            // the current time, and it is set only when a weather
                                            // entry was shown.
                                            simpleDateFormat.applyPattern("HH:mm更新");
                                            time.setText(simpleDateFormat.format(System.currentTimeMillis()));
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // Reached only if UTF-8 encoding is unavailable, in which case no request is made.
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts an empty parameter map to the channel-list endpoint and appends the returned channels
     * to mData.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mContext).post("http://app.portal.example/rizhao/frontAPI/achieveServiceChannelList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String responseString) {
                super.onResponse(call, responseString);
                Gson gson = new Gson();
                NetBean<List<InterestBean>> netBean = gson.fromJson(responseString, new TypeToken<NetBean<List<InterestBean>>>() {
                }.getType());
                // A null info leaves mData unchanged and only stops the refresh.
                List<InterestBean> data = netBean.getInfo();
                // A null mRec means the views were unbound before the response arrived, so neither
                // the list nor the pager is touched.
                if (mRec == null) return;
                if (data != null) {
                    mData.addAll(data);
                    mRec.notifyDataChange();
                    // stopRefresh gets true for an empty page, and curPager advances only on a
                    // non-empty one, for example from 0 to 1 after the first non-empty page.
                    mRec.stopRefresh(curPager, data.isEmpty());
                    if (!data.isEmpty()) curPager++;
                } else {
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure passes true to stopRefresh, as an empty page does, and leaves curPager
                // and mData unchanged.
                if (mRec != null) mRec.stopRefresh(curPager, true);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes location updates so that the listeners, which reference this fragment, stop
        // receiving fixes once it is destroyed.
        removeListener();
    }

    /**
     * 页面销毁时移除定位监听
     */
    public void removeListener() {
        // mLocationManager is set only by initLocation, so if that never ran there is nothing to
        // remove.
        if (mLocationManager != null) {
            mLocation = null;
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }
}
