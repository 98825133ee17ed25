/*
 * Shows a weather header above a list of service channels. initData sizes the header, ties the
 * search box background opacity to how far the app bar has collapsed, wires the list's refresh and
 * load-more callbacks to loadData, and calls freshWeather. freshWeather replays a JSON response
 * cached in shared preferences when it is under 30 minutes old; otherwise it fetches a new one
 * over OkHttp, caches the raw body and fills the same header views on the main thread. loadData
 * appends each batch of channels to mData and advances curPager. The location listeners, once
 * initLocation registers them, only store the latest fix in mLocation, and removeListener
 * unregisters them from onDestroy.
 */
package cn.selnoza.rzrb.fragment;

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

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.LessonActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.InterestAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.InterestBean;
import cn.selnoza.rzrb.bean.LibType;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.WeatherBean;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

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

/**
 * 服务/天气
 */
public class ServiceWeatherFragment extends BaseFragment {
    //定位监听，时间间隔的频率，单位毫秒
    private static final long MIN_TIME = 1000 * 60 * 60;
    /**
     * Minimum movement of 1000 metres between updates, paired with the one-hour MIN_TIME
     * (1000*60*60 = 3,600,000 ms) in both requestLocationUpdates calls.
     */
    private static final float MIN_DISTANCE = 1000;
    @BindView(R.id.lib_recycler)
    RecyclerWrapView mRec;
    @BindView(R.id.lib_search)
    EditText mSearch;
    @BindView(R.id.bar)
    AppBarLayout mBar;
    /**
     * Header container that initData resizes to the full screen width, with a height of 0.54 times
     * that width.
     */
    @BindView(R.id.weather)
    View weather;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shows the current temperature cut out of the forecast's date string by pattern, while range
     * shows the day's span.
     */
    @BindView(R.id.wendu)
    TextView wendu;
    @BindView(R.id.range)
    TextView range;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.weather_icon)
    ImageView weatherIcon;
    @BindView(R.id.wind)
    TextView wind;
    //标志首页搜索的。
    private int searchFlag = 1;
    /**
     * 定位数据
     */
    public LocationManager mLocationManager;
    /**
     * Latest fix, written by initLocation and by both listeners and cleared by removeListener; no
     * code shown here reads it.
     */
    public Location mLocation;
    //数据
    private List<InterestBean> mData;
    private InterestAdapter mAdapter;
    public GridLayoutManager layoutManager;
    //弹窗栏目的adapter
    private ColumnViewAdapter<LibType> colAdapter;
    private List<LibType> typesData;
    /**
     * Keeps every non-null network fix in mLocation; the status and provider callbacks ignore
     * their events.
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
     * 定位监听（gps）
     */
    LocationListener gpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Handles fixes the same way as networkListener, so GPS and network fixes overwrite
            // each other in mLocation in the order they arrive.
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
     * One formatter is shared by the date line and the update-time line, and applyPattern switches
     * between them; freshWeather resets the date pattern first because the previous call may have
     * left the time pattern in place.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd\t\tE");
    /**
     * group(0) is the whole match, so the ℃ sign is kept and a negative reading such as -3℃ keeps
     * its minus; find() returns the first match in the string.
     */
    Pattern pattern = Pattern.compile("(-?\\d*)℃");
    /**
     *天气bean
     */
    public WeatherBean weatherBean;

    @Override
    protected void initData() {
        // Example: a screen 1080 px wide gives a header 1080 px wide and (int)(0.54*1080) = 583 px
        // tall.
        ViewGroup.LayoutParams layoutParams = weather.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (0.54 * layoutParams.width);
        weather.setLayoutParams(layoutParams);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //计算比例
                float percentage = (Math.abs(verticalOffset) * 1.0f / mBar.getTotalScrollRange());
                Drawable drawable = getResources().getDrawable(R.drawable.search_bg);
                // percentage runs from 0 when expanded to 1 when fully collapsed, so alpha goes
                // from 150 to 240; halfway collapsed gives (int)(90*0.5+150) = 195.
                int i = (int) (90 * percentage + 150);
                drawable.setAlpha(i);
                mSearch.setBackground(drawable);
            }
        });
        typesData = new ArrayList<>();
        mData = new ArrayList<>();
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InterestAdapter(mData, new BaseRecAdapter.AdapterListener<InterestBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<InterestBean> holder, int position) {
                int itemViewType = holder.getItemViewType();
                // Only rows of view type 0 open LessonActivity with the clicked bean; position
                // indexes mData directly.
                if (itemViewType == 0) {
                    mActivity.startActivityWithData(mData.get(position), LessonActivity.class);
                }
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
                // Resetting the page counter and clearing the list before loading keeps a
                // refreshed first page from being appended after stale rows.
                curPager = 0;
                mData.clear();
                loadData();
            }
        });
        mRec.startFresh();
        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                // Network-state callbacks can arrive after the view is gone, when the bound fields
                // are null, so they return early.
                if (getView() == null) {
                    return;
                }
                // Switching to mobile data shows a notice and then reloads the list anyway, just
                // as switching to Wi-Fi does.
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                mRec.startFresh();
            }

            @Override
            public void onChangeToWifi() {
                if (getView() == null) {
                    return;
                }
                mRec.startFresh();
            }

            @Override
            public void onDisconnected() {
            }
        });
        //天气
        freshWeather();
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Picks the best enabled provider for fine accuracy at low power and no cost, seeds
        // mLocation from that provider's last fix, then registers both listeners for the network
        // and GPS providers, whichever provider was picked.
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        // 获取最合适的定位提供者
        String provider = mLocationManager.getBestProvider(criteria, true);
        // Goes on if either fine or coarse location permission is granted; only when both are
        // missing does it show a toast and return without registering anything.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show("定位失败");
            return;
        }
        // 获取最近一次的位置
        mLocation = mLocationManager.getLastKnownLocation(provider);
        if (null != mLocation) {
            mLocation.getExtras();
        }
        // Updates are requested with at least an hour and 1000 m between them; they continue until
        // removeListener runs, which onDestroy calls.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, networkListener);
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, gpsLocationListener);
    }

    /**
     * Sets the date line at once, then either replays the cached response or starts a network
     * request.
     */
    private void freshWeather() {
        Calendar calendar = Calendar.getInstance();
        //先设置上天气参数，然后做请求，请求数据后再更新这些参数
        simpleDateFormat.applyPattern("MM月dd\t\tE");
        date.setText(simpleDateFormat.format(calendar.getTime()));
        // weather_time is 0 when nothing has been cached, which makes the age huge and forces a
        // request; with the 1,800,000 ms window, a body saved 10 minutes ago is replayed and one
        // saved 31 minutes ago is fetched again.
        long weather_time = SPUtils.getCacheSp().getLong("weather_time", 0L);
        //半个小时内
        if (System.currentTimeMillis() - weather_time < 1000 * 60 * 30) {
            String weather = SPUtils.getCacheSp().getString("weather", "");
            // An empty cached string skips parsing, but the update-time line below is still set
            // from weather_time.
            if (!TextUtils.isEmpty(weather)) {
                // Only results[0].weather_data[0] is shown; a null or empty level at any depth
                // leaves those views as they were.
                weatherBean = new Gson().fromJson(weather, WeatherBean.class);
                List<WeatherBean.ResultsEntity> results = weatherBean.getResults();
                if (results != null) {
                    if (results.size() > 0) {
                        WeatherBean.ResultsEntity resultsEntity = results.get(0);
                        List<WeatherBean.ResultsEntity.WeatherDataEntity> weather_data = resultsEntity.getWeather_data();
                        if (weather_data != null) {
                            if (weather_data.size() > 0) {
                                WeatherBean.ResultsEntity.WeatherDataEntity weatherDataEntity = weather_data.get(0);
                                info.setText(weatherDataEntity.getWeather());
                                range.setText(weatherDataEntity.getTemperature());
                                Glide.with(mActivity).load(weatherDataEntity.getDayPictureUrl()).into(weatherIcon);
                                wind.setText(weatherDataEntity.getWind());
                                //处理温度 "date": "周四 13:00 实时：24℃ ",
                                String date = weatherDataEntity.getDate();
                                Matcher matcher = pattern.matcher(date);
                                //取匹配到的温度  25℃
                                if (matcher.find()) {
                                    String group = matcher.group(0);
                                    wendu.setText(group);
                                }
                            }
                        }
                    }
                }
            }
            // The time shown on this path is when the cached response was saved, not the current
            // time.
            simpleDateFormat.applyPattern("HH:mm更新");
            time.setText(simpleDateFormat.format(weather_time));
        } else {
            //请求天气
            try {
                // The location is fixed to 日照 and URL-encoded as UTF-8; that encoding call is what
                // declares the UnsupportedEncodingException caught below.
                String url = String.format("http://api.map.baidu.com/telematics/v3/weather?location=%s&output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE", URLEncoder.encode("日照", "UTF-8"));
                // A new client is built for each request, with 60-second connect and read
                // timeouts.
                OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                        .build();
                // enqueue returns at once; if the call fails, the header keeps only the date and
                // nothing is cached, so the next freshWeather call sends a request again.
                mClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // This runs on an OkHttp worker thread. The raw body is cached with the
                        // current time only after a successful response parses, so only such a
                        // body starts a new 30-minute window.
                        if (!response.isSuccessful()) {
                            response.close();
                            return;
                        }
                        // string() reads the whole body into memory and closes the response.
                        String string = response.body().string();
                        try {
                            weatherBean = new Gson().fromJson(string, WeatherBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // apply writes the preferences asynchronously; a freshWeather call within
                        // the next 30 minutes reads this body back instead of calling the network.
                        SPUtils.getCacheSp().edit().putString("weather", string).putLong("weather_time", System.currentTimeMillis()).apply();
                        // Views may only be touched on the main thread, so the UI update is posted
                        // to it. It changes nothing once the fragment's view is gone.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Gson returns null for an empty body, so weatherBean can be null
                                // here; getView() is null once the fragment's view is destroyed.
                                if (weatherBean != null && getView() != null) {
                                    List<WeatherBean.ResultsEntity> results = weatherBean.getResults();
                                    if (results != null) {
                                        if (results.size() > 0) {
                                            WeatherBean.ResultsEntity resultsEntity = results.get(0);
                                            List<WeatherBean.ResultsEntity.WeatherDataEntity> weather_data = resultsEntity.getWeather_data();
                                            if (weather_data != null) {
                                                if (weather_data.size() > 0) {
                                                    WeatherBean.ResultsEntity.WeatherDataEntity weatherDataEntity = weather_data.get(0);
                                                    info.setText(weatherDataEntity.getWeather());
                                                    range.setText(weatherDataEntity.getTemperature());
                                                    Glide.with(mActivity).load(weatherDataEntity.getDayPictureUrl()).into(weatherIcon);
                                                    wind.setText(weatherDataEntity.getWind());
                                                    String date = weatherDataEntity.getDate();
                                                    Matcher matcher = pattern.matcher(date);
                                                    //取匹配到的温度  25℃
                                                    if (matcher.find()) {
                                                        String group = matcher.group(0);
                                                        wendu.setText(group);
                                                    }
                                                    // Unlike the cached path, the update time here is
                                                    // the moment this runnable runs.
                                                    simpleDateFormat.applyPattern("HH:mm更新");
                                                    time.setText(simpleDateFormat.format(System.currentTimeMillis()));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends an empty argument map, so no page number goes with the request, unlike TopicFragment's
     * loadData.
     */
    private void loadData() {
        HashMap<String, String> arg = new HashMap<>();
        HttpUtls.getInstance(mContext)
                .post("http://app.news.example/app/frontAPI/achieveServiceChannelList", arg, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        // Parses into NetBean<List<InterestBean>>; info is then cast from the raw
                        // NetBean.
                        NetBean netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<InterestBean>>>() {
                        }.getType());
                        List<InterestBean> info = (List<InterestBean>) netBean.getInfo();
                        // mRec is null once the bindings are cleared, so a response arriving after
                        // that changes nothing.
                        if (mRec == null) {
                            return;
                        }
                        if (info != null) {
                            mData.addAll(info);
                            mRec.notifyDataChange();
                            // stopRefresh gets the current page and whether the batch was empty;
                            // curPager advances only on a non-empty batch, e.g. a first batch of
                            // 10 items gives stopRefresh(0, false) and then curPager = 1.
                            mRec.stopRefresh(curPager, info.isEmpty());
                            if (!info.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // A missing info list is reported the same way as an empty batch.
                            mRec.stopRefresh(curPager, true);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        if (mRec != null) {
                            // A failure is also reported as an empty batch, but only while the
                            // list view is still bound.
                            mRec.stopRefresh(curPager, true);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_weather;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates when the fragment is destroyed.
        removeListener();
    }

    //移除定位监听
    public void removeListener() {
        // 如果GPS或网络定位开启，移除监听
        if (mLocationManager != null) {
            // Reached only after initLocation has set mLocationManager; it clears the stored fix
            // and unregisters both listeners.
            mLocation = null;
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }
}
