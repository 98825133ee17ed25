/*
 * Builds the home screen: a tab strip over a pager of channel fragments, plus weather, scan,
 * search, post and mall entry points. initData wires the buttons and attaches a HomePagerAdapter
 * built on mFragments and mNewsTypes. It then calls loadNewsType, which fetches the channel menu
 * and hands it to handleMenu. handleMenu caches the menu or falls back to the cached copy,
 * rebuilds one fragment per channel and restyles the tabs. The menu is fetched again when the
 * network switches to mobile or Wi-Fi, and replaced when the menu editor returns an edited list.
 * freshWeather shows a weather reading cached for up to 30 minutes or requests a new one.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.MallActivity;
import com.bradetro.rizhao.activity.NewsMenuHandleActivity;
import com.bradetro.rizhao.activity.ScanActivity;
import com.bradetro.rizhao.activity.SearchActivity;
import com.bradetro.rizhao.activity.SendCircleActivity;
import com.bradetro.rizhao.adapter.HomePagerAdapter;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.NewsType;
import com.bradetro.rizhao.bean.NewsTypeBean;
import com.bradetro.rizhao.bean.SearchType;
import com.bradetro.rizhao.bean.WeatherBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.DeviceIdUtils;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.SPUtils;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.AutoViewPager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class HomeFragment extends BaseFragment {

    public AutoViewPager.AutoAdapter<NewsBean> adapter;
    Unbinder unbinder;
    @BindView(R.id.home_tab)
    TabLayout mHomeTab;
    @BindView(R.id.home_pager)
    ViewPager mHomePager;
    @BindView(R.id.bar)
    AppBarLayout mBar;
    @BindView(R.id.menu_more)
    ImageView more;
    @BindView(R.id.scan)
    View scan;
    @BindView(R.id.search)
    View search;
    @BindView(R.id.keywords)
    TextView keywords;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.weather)
    ImageView weatherIcon;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.broke)
    View broke;
    @BindView(R.id.mall)
    View mall;
    private HomePagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    private ArrayList<NewsTypeBean> mNewsTypes;
    /**
     * The menu as last applied by handleMenu, possibly null; it is passed to the menu editor and
     * replaced by what the editor returns.
     */
    public ArrayList<NewsType> menuInfo;
    private WeatherBean weatherBean;
    private List<NewsBean> topNews;
    @BindView(R.id.logo)
    ImageView logo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scan();
            }
        });

        broke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post screen only when isLoginOr2login returns true; otherwise this
                // listener does nothing more.
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, SendCircleActivity.class));

                }
            }
        });
        mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MallActivity.class));
            }
        });
        topNews = new ArrayList<>();
        UIUtils.getWidth(mActivity);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchType searchType = new SearchType("新闻搜索", 1);
                mActivity.startActivityWithData(searchType, SearchActivity.class);
            }
        });

        // mFragments and mNewsTypes are handed to the adapter here; handleMenu later clears and
        // refills these same lists and then calls notifyDataSetChanged, instead of assigning new
        // lists.
        mHomeTab.setupWithViewPager(mHomePager);
        mNewsTypes = new ArrayList<>();
        mFragments = new ArrayList<>();
        mAdapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mNewsTypes);
        mHomePager.setAdapter(mAdapter);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, NewsMenuHandleActivity.class);
                intent.putExtra("data", menuInfo);
                // Request code 3001 links the editor's result to the matching case in
                // onActivityResult.
                startActivityForResult(intent, 3001);
            }
        });
        loadNewsType();

        // Switching to mobile shows a notice and empties the current menu list before reloading;
        // switching to Wi-Fi reloads without clearing; a disconnect changes nothing.
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {

                MyApplication.show(getString(R.string.net_mobile_unavailable));
                if (menuInfo != null) {
                    menuInfo.clear();
                }
                loadNewsType();
            }

            @Override
            public void onChangeToWifi() {

                loadNewsType();
            }

            @Override
            public void onDisconnected() {
            }
        });
        freshWeather();

        // These run before any menu has arrived; handleMenu calls freshTab again each time it
        // applies a menu.
        setLinstener(mHomeTab);
        freshTab(mHomeTab);
    }

    private void setLinstener(TabLayout mHomeTab) {
        // The selected tab's indicator is shown and its name takes colorPrimaryDark. An unselected
        // tab hides the indicator with INVISIBLE, which keeps its space, and its name returns to
        // text_dark. Tabs without a custom view are left untouched.
        mHomeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View indicate = customView.findViewById(R.id.indicate);
                    indicate.setVisibility(View.VISIBLE);
                    TextView name = (TextView) customView.findViewById(R.id.name);
                    name.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View indicate = customView.findViewById(R.id.indicate);
                    indicate.setVisibility(View.INVISIBLE);
                    TextView name = (TextView) customView.findViewById(R.id.name);
                    name.setTextColor(mActivity.getResources().getColor(R.color.text_dark));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void freshTab(TabLayout mHomeTab) {
        // Gives every tab a custom view built from the channel at the same index, so the tab count
        // must not exceed the size of mNewsTypes.
        for (int index = 0; index < mHomeTab.getTabCount(); index++) {
            TabLayout.Tab tab = mHomeTab.getTabAt(index);
            if (tab != null) {
                View view = generateTabView(index);
                tab.setCustomView(view);
            }
        }
    }


    private View generateTabView(int position) {
        NewsTypeBean newsType = mNewsTypes.get(position);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view3, null);
        if (newsType != null) {
            TextView name = (TextView) inflate.findViewById(R.id.name);
            name.setText(newsType.getTitle());
            // Only position 0 starts with a visible indicator, matching handleMenu's
            // setCurrentItem(0); after that the tab listener moves the indicator as the selection
            // changes.
            if (position == 0) {
                inflate.findViewById(R.id.indicate).setVisibility(View.VISIBLE);
            }
        }

        return inflate;
    }


    private void scan() {
        // Starts the code scanner with ScanActivity as the capture screen, camera 0, a beep on a
        // successful read and no saved barcode image; the outcome is read in onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
        intentIntegrator.setCaptureActivity(ScanActivity.class);
        intentIntegrator.setPrompt("请对准二维码");
        intentIntegrator.setCameraId(0);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setBarcodeImageEnabled(false);
        intentIntegrator.initiateScan();
    }

    //    获取新闻菜单
    private void loadNewsType() {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("deviceUniqueCode", DeviceIdUtils.getDeviceIds(mActivity));
        // Success and failure both end in handleMenu, so a failed request falls back to the cached
        // menu. An answer that comes after the fragment's view is gone is dropped.
        HttpUtls.getInstance(mContext).post("http://app.news.example/api/frontAPI/achieveChannelSort", parmas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                if (getView() == null) return;
                NetBean<ArrayList<NewsType>> result = new Gson().fromJson(json, new TypeToken<NetBean<ArrayList<NewsType>>>() {
                }.getType());
                handleMenu(result.getInfo());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (getView() == null) return;
                handleMenu(null);
            }
        });
    }

    private void handleMenu(ArrayList<NewsType> info) {

        // A non-null menu overwrites the stored copy, keyed by the endpoint address. A null menu
        // is replaced by the stored copy if one exists; otherwise it stays null and the pager is
        // left as it was.
        Gson gson = new Gson();
        if (info != null) {
            String out = gson.toJson(info);
            SPUtils.getCacheSp().edit().putString("http://app.news.example/api/frontAPI/achieveChannelSort", out).apply();
        } else {
            String cache = SPUtils.getCacheSp().getString("http://app.news.example/api/frontAPI/achieveChannelSort", "");
            if (!TextUtils.isEmpty(cache)) {
                info = new Gson().fromJson(cache, new TypeToken<List<NewsType>>() {
                }.getType());
            }
        }
        menuInfo = info;
        if (info != null) {
            mNewsTypes.clear();
            mFragments.clear();

            // Only the first menu group's channel list becomes tabs; an empty menu clears every
            // tab and page.
            if (info.size() > 0) {
                List<NewsTypeBean> list = info.get(0).getList();
                mNewsTypes.addAll(list);
            }

            for (int i = 0; i < mNewsTypes.size(); i++) {
                BaseFragment fragment = null;
                NewsTypeBean newsType = mNewsTypes.get(i);

                // channelType chooses the fragment class; 1 and any unlisted value both get
                // NewsFragment.
                int channelType = newsType.getChannelType();
                if (channelType == 2) {
                    //1-新闻 2-推荐 3-直播 4-群聊 5-专题

                    fragment = new NewsRecomendFragment();
                } else if (channelType == 3) {
                    fragment = new NewsLiveFragment();
                } else if (channelType == 4) {
                    fragment = new NewsCircleFragment();
                } else if (channelType == 5) {
                    fragment = new TopicFragment();
                } else if (channelType == 1) {
                    fragment = new NewsFragment();
                } else {
                    fragment = new NewsFragment();
                }
                Bundle bundle = new Bundle();
                // Each fragment receives its own channel bean under the key data.
                bundle.putSerializable("data", newsType);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            // Order matters here. The adapter learns of the new pages first so the strip rebuilds
            // its tabs, and then freshTab styles those tabs. The off-screen limit then keeps every
            // page alive: with 6 channels, 6 pages are kept on each side. Finally the pager
            // returns to the first tab.
            mAdapter.notifyDataSetChanged();
            freshTab(mHomeTab);
            mHomePager.setOffscreenPageLimit(mFragments.size());
            mHomePager.setCurrentItem(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's own, so scan
        // results and the editor's result take separate branches. A scan with null contents was
        // cancelled and shows a toast; scanned contents are not used here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                MyApplication.show("取消扫描");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 3001:
                    // Only result code 200 with a non-null intent applies the edited menu.
                    // handleMenu then also writes it to the cache, so the edited order is what a
                    // later failed fetch falls back to.
                    if (resultCode == 200) {
                        if (data != null) {
                            ArrayList<NewsType> newsTypes = (ArrayList<NewsType>) data.getSerializableExtra("data");
                            menuInfo = newsTypes;
                            handleMenu(menuInfo);
                        }
                    }
                    break;
            }
        }
    }


    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd\t\tE");

    /**
     * Matches an optional minus sign and digits followed by ℃. group(0) keeps the symbol, so "5℃"
     * in the date text shows as "5℃".
     */
    Pattern pattern = Pattern.compile("(-?\\d*)℃");

    private void freshWeather() {
        // The window is 1000 * 60 * 30 = 1,800,000 ms. A reading saved 20 minutes ago is shown
        // from the cache. At 40 minutes, or when no time is stored and the default 0 applies, a
        // new request is sent.
        long lastTime = SPUtils.getCacheSp().getLong("weather_time", 0);
        if (System.currentTimeMillis() - lastTime < 1000 * 60 * 30) {
            String weather = SPUtils.getCacheSp().getString("weather", "");
            // An empty cached string inside the window shows nothing and sends no request.
            if (!TextUtils.isEmpty(weather)) {
                weatherBean = new Gson().fromJson(weather, WeatherBean.class);
                List<WeatherBean.ResultsEntity> results = weatherBean.getResults();
                if (results != null && results.size() > 0) {
                    List<WeatherBean.ResultsEntity.WeatherDataEntity> weather_data = results.get(0).getWeather_data();
                    if (weather_data != null && weather_data.size() > 0) {
                        WeatherBean.ResultsEntity.WeatherDataEntity weatherDataEntity = weather_data.get(0);
                        Glide.with(mActivity).load(weatherDataEntity.getDayPictureUrl()).into(weatherIcon);
                        String date = weatherDataEntity.getDate();
                        Matcher matcher = pattern.matcher(date);
                        if (matcher.find()) {
                            String group = matcher.group(0);
                            temperature.setText(group);
                        }
                    }
                }
            }
        } else {
            String address;
            try {
                // The place name is URL-encoded as UTF-8 before it is put into the query string;
                // an UnsupportedEncodingException is only printed below.
                address = URLEncoder.encode("日照", "UTF-8");
                String url = String.format("http://api.map.baidu.com/telematics/v3/weather?location=%s&output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE", address);
                // The weather request uses its own client with 60-second connect and read
                // timeouts, not HttpUtls.
                OkHttpClient okHttpClient = new OkHttpClient.Builder().
                        connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
                Request wearher = new Request.Builder().url(url).get().build();
                okHttpClient.newCall(wearher).enqueue(new Callback() {
                    // A failed request leaves the weather views and the cache as they were.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read before the status check, so an unsuccessful reply is
                        // read and then ignored.
                        String json = response.body().string();
                        if (!response.isSuccessful()) {
                            return;
                        }
                        WeatherBean bean;
                        try {
                            bean = new Gson().fromJson(json, WeatherBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // A reply that parses is cached with the current time, so the
                        // 30-minute window counts from this response.
                        SPUtils.getCacheSp().edit().putString("weather", json).
                                putLong("weather_time", System.currentTimeMillis()).apply();
                        weatherBean = bean;
                        // OkHttp calls back on a background thread. The view updates run on the
                        // main thread, and only while the fragment's view is there.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (weatherBean != null && getView() != null) {
                                    List<WeatherBean.ResultsEntity> results = weatherBean.getResults();
                                    // Only the first result's first day entry is shown: its day
                                    // icon, and the temperature the pattern finds in its date
                                    // text.
                                    if (results != null && results.size() > 0) {
                                        List<WeatherBean.ResultsEntity.WeatherDataEntity> weather_data = results.get(0).getWeather_data();
                                        if (weather_data != null && weather_data.size() > 0) {
                                            WeatherBean.ResultsEntity.WeatherDataEntity weatherDataEntity = weather_data.get(0);
                                            Glide.with(mActivity).load(weatherDataEntity.getDayPictureUrl()).into(weatherIcon);
                                            String date = weatherDataEntity.getDate();
                                            Matcher matcher = pattern.matcher(date);
                                            if (matcher.find()) {
                                                String group = matcher.group(0);
                                                temperature.setText(group);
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
}
