/*
 * Builds the home screen: a tab strip over a pager whose pages are created from a channel list,
 * shortcut buttons for scanning, posting, the mall and search, and a weather badge. initData wires
 * the listeners, creates the empty lists the pager adapter reads, and starts loadNewsType.
 * loadNewsType posts the device id and passes the returned channel list, or null on failure, to
 * handleMenu. handleMenu caches or restores the list, rebuilds mNewsTypes and mFragments together
 * and re-dresses the tabs. The same rebuild runs when the channel editor returns (request 3001)
 * and after the network switches to Wi-Fi or mobile data. Weather comes from a 30-minute cache or
 * a fresh request, and the camera permission is checked or requested before the scanner opens.
 */
package cn.selnoza.rzrb.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.MallActivity;
import cn.selnoza.rzrb.activity.NewsMenuHandleActivity;
import cn.selnoza.rzrb.activity.ScanActivity;
import cn.selnoza.rzrb.activity.SearchActivity;
import cn.selnoza.rzrb.activity.SendCircleActivity;
import cn.selnoza.rzrb.adapter.HomePagerAdapter;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsType;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.bean.SearchType;
import cn.selnoza.rzrb.bean.WeatherBean;
import cn.selnoza.rzrb.dialog.PermissionCameraDialog;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.DeviceIdUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.AutoViewPager;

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

/**
 * 主页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_tab)
    TabLayout mHomeTab;
    @BindView(R.id.home_pager)
    ViewPager mHomePager;

    /**
     * Built in initData over the same list objects as mNewsTypes and mFragments. For that reason
     * handleMenu clears and refills those lists in place, then calls notifyDataSetChanged, and
     * never assigns new lists.
     */
    private HomePagerAdapter mAdapter;
    /**
     * Channel beans shown as tabs. Entry i belongs to page i in mFragments, and generateTabView
     * reads this list by tab position, so both lists must keep the same size and order.
     */
    private ArrayList<NewsTypeBean> mNewsTypes;
    private ArrayList<BaseFragment> mFragments;
    @BindView(R.id.bar)
    AppBarLayout mBar;
    @BindView(R.id.menu_more)
    ImageView more;
    /**
     * The full channel list last given to handleMenu, or the list the editor returned. It is sent
     * to the editor as the "data" extra. It becomes null when neither the server nor the cache
     * supplied a list. Only the first element's sub-list turns into tabs.
     */
    public ArrayList<NewsType> menuInfo;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.scan)
    View scan;
    @BindView(R.id.logo)
    ImageView logo;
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

    public AutoViewPager.AutoAdapter<NewsBean> adapter;
    private List<NewsBean> topNews;
    /**
     * Pattern gives two-digit month, the 月 sign, two-digit day, two tab characters and the weekday
     * name in the default locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd\t\tE");

    /**
     * Matches a run of digits, with its minus sign, followed by ℃. group(0) keeps the ℃ sign, so a
     * date text containing "-3℃" shows "-3℃". \d* can match zero digits, so a bare "℃" also matches.
     */
    Pattern pattern = Pattern.compile("(-?\\d*)℃");
    /**
     * Last parsed weather data. The cache path writes it on the UI thread. The network callback
     * writes it on an OkHttp thread and reads it back inside runOnUiThread.
     */
    private WeatherBean weatherBean;

    @Override
    protected void initData() {

        // The scanner does not open directly. scan() first goes through the camera permission
        // check.
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });

        broke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posting screen opens only when UserManager.isLoginOr2login() returns true.
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, SendCircleActivity.class));
                }
            }
        });


        mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MallActivity.class));
            }
        });
        topNews = new ArrayList<>();
        UIUtils.getWidth(mActivity);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchType searchType = new SearchType("新闻搜索", 1);
                mActivity.startActivityWithData(searchType, SearchActivity.class);
            }
        });

        // Once the pager is attached, the tab strip follows the adapter's page list. A
        // notifyDataSetChanged rebuilds the tabs from the adapter, which drops any custom tab
        // views, so every rebuild must be followed by freshTab.
        mHomeTab.setupWithViewPager(mHomePager);
        mHomeTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected calls tryBack on the page when it is a
            // NewsWebFragment. Other page types ignore the tap. The lookup by position depends on
            // mFragments matching the tabs one to one.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //点击的是当前页面
                int position = tab.getPosition();
                BaseFragment baseFragment = mFragments.get(position);
                if (baseFragment instanceof NewsWebFragment) {
                    ((NewsWebFragment) baseFragment).tryBack();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // Both lists start empty and are filled only by handleMenu, so the pager starts with
        // whatever the adapter builds from two empty lists.
        mNewsTypes = new ArrayList<>();
        mFragments = new ArrayList<>();
        mAdapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mNewsTypes);
        mHomePager.setAdapter(mAdapter);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, NewsMenuHandleActivity.class);
                // menuInfo is passed as a Serializable ArrayList. The editor's answer comes back
                // in onActivityResult under request code 3001.
                intent.putExtra("data", menuInfo);
                startActivityForResult(intent, 3001);
            }
        });
        loadNewsType();
        // Each callback returns early once the fragment has no view, because handleMenu works on
        // the tab strip and the pager.
        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                if (getView() == null) {
                    return;
                }
                loadNewsType();
            }

            @Override
            public void onChangeToMobile() {
                if (getView() == null) {
                    return;
                }
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                // Emptying menuInfo means that an editor opened before the new list arrives gets
                // an empty list. mNewsTypes holds its own copies of the channels, so the visible
                // tabs are unaffected until handleMenu runs.
                if (menuInfo != null) {
                    menuInfo.clear();
                }
                loadNewsType();
            }

            @Override
            public void onDisconnected() {

            }
        });
        freshWeather();
        // Adds a second tab listener beside the one above, used only to restyle custom tab views.
        setLinstener(mHomeTab);
        // Covers only the tabs that exist at this point. Tabs created later by handleMenu are
        // dressed by the freshTab call inside it.
        freshTab(mHomeTab);
    }

    /**
     * On selection the tab's indicator is shown and its name is coloured colorPrimaryDark. On
     * unselection the indicator becomes INVISIBLE, which keeps its space, and the name reverts to
     * text_dark. Tabs without a custom view are skipped.
     */
    private void setLinstener(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.indicate).setVisibility(View.VISIBLE);
                    TextView name = (TextView) customView.findViewById(R.id.name);
                    name.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.indicate).setVisibility(View.INVISIBLE);
                    TextView name = (TextView) customView.findViewById(R.id.name);
                    name.setTextColor(mActivity.getResources().getColor(R.color.text_dark));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Gives every tab a freshly inflated view from generateTabView. Index i reads mNewsTypes, so
     * the tab count must not exceed mNewsTypes.size(); otherwise get throws
     * IndexOutOfBoundsException.
     */
    private void freshTab(TabLayout mHomeTab) {
        for (int i = 0; i < mHomeTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mHomeTab.getTabAt(i);
            if (tabAt != null) {
                View inflate = generateTabView(i);
                tabAt.setCustomView(inflate);
            }
        }
    }

    /**
     * Inflates with no parent and fills in the channel title. Only position 0 starts with its
     * indicator visible, matching setCurrentItem(0) in handleMenu. The title colour is not set
     * here; it stays as the layout defines until the selection listener changes it.
     */
    private View generateTabView(int position) {
        NewsTypeBean bean = mNewsTypes.get(position);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view3, null);
        if (bean != null) {
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(bean.getTitle());
            if (position == 0) {
                view.findViewById(R.id.indicate).setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    private void scan() {
        //检查相机权限后再扫描二维码
        showPermissionDialog();
    }

    /**
     * Both outcomes go to handleMenu. A failure passes null, which makes handleMenu fall back to
     * the cached list. An answer that comes after the fragment's view is gone is dropped.
     */
    private void loadNewsType() {
        // The request body carries only the device id from DeviceIdUtils.
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceUniqueCode", DeviceIdUtils.getDeviceIds(mActivity));

        HttpUtls.getInstance(mContext)
                .post("http://app.news-portal.example/portal/frontAPI/achieveChannelSort", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        if (getView() == null) return;
                        handleMenu(null);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        if (getView() == null) return;
                        // Gson deserializes a List field as an ArrayList, which makes the cast
                        // below hold. A null info field reaches handleMenu as null, so it takes
                        // the cache fallback like a failed request.
                        NetBean<List<NewsType>> bean = new Gson().fromJson(response,
                                new TypeToken<NetBean<List<NewsType>>>() {
                                }.getType());
                        handleMenu((ArrayList<NewsType>) bean.getInfo());
                    }
                });

    }

    /**
     * A non-null list is saved to the cache under the request URL as its key, then applied. A null
     * list is replaced by the cached copy. When the cache is empty too, the list stays null and
     * the current tabs stay as they are. An empty list clears every tab.
     */
    private void handleMenu(ArrayList<NewsType> list) {
        Gson gson = new Gson();
        if (list != null) {
            SPUtils.getCacheSp().edit().putString("http://app.news-portal.example/portal/frontAPI/achieveChannelSort", gson.toJson(list)).apply();
        } else { //获取失败
            String str = SPUtils.getCacheSp().getString("http://app.news-portal.example/portal/frontAPI/achieveChannelSort", "");
            if (!TextUtils.isEmpty(str)) {
                list = new Gson().fromJson(str, new TypeToken<List<NewsType>>() {
                }.getType());
            }
        }
        // Stored even when null, so the channel editor can receive a null extra.
        menuInfo = list;
        if (list != null) {
            mNewsTypes.clear();
            mFragments.clear();
            if (list.size() > 0) {
                NewsType first = list.get(0);
                List<NewsTypeBean> list1 = first.getList();
                // Only the first group's channels become tabs. Any further groups in the list are
                // kept in menuInfo but not shown.
                mNewsTypes.addAll(list1);
            }
            for (int i = 0; i < mNewsTypes.size(); i++) {
                NewsTypeBean bean = mNewsTypes.get(i);
                Log.e("HomeFragment:", "" + bean.toString());
                // The channel type selects the page class. For example, type 6 yields a
                // NewsWebFragment, which also gets tryBack on tab reselect. Type 1, type 7 and any
                // unlisted value all yield a NewsFragment.
                int id = bean.getChannelType();
                BaseFragment fragment;
                if (id == 2) {
                    fragment = new NewsRecomendFragment();
                } else if (id == 3) {
                    fragment = new NewsLiveFragment();
                } else if (id == 4) {
                    fragment = new NewsCircleFragment();
                } else if (id == 5) {
                    fragment = new TopicFragment();
                } else if (id == 1) {
                    fragment = new NewsFragment();
                } else if (id == 6) {
                    fragment = new NewsWebFragment();
                } else if (id == 8) {
                    fragment = new DepartmentFragment();
                } else {
                    fragment = new NewsFragment();
                }
                Bundle args = new Bundle();
                // Each page receives its own channel bean under "data" before it is added, so the
                // adapter position and the channel match.
                args.putSerializable("data", bean);
                fragment.setArguments(args);
                mFragments.add(fragment);
            }
            // The order matters. This call rebuilds the tabs from the adapter, and freshTab then
            // attaches the custom views. Run the other way round, the new tabs would lose their
            // custom views.
            mAdapter.notifyDataSetChanged();
            freshTab(mHomeTab);
            // A limit equal to the page count keeps every page alive; with 6 channels, up to 6
            // pages on each side stay in memory. The pager then jumps back to the first tab.
            mHomePager.setOffscreenPageLimit(mFragments.size());
            mHomePager.setCurrentItem(0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's. Scanner
        // results are therefore handled first, and every other result falls through to the editor
        // branch. A cancelled scan, which has no contents, is the only scanner case that gives
        // feedback here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if (result.getContents() == null) {
                MyApplication.show("取消扫描");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // The editor signals success with result code 200 together with the edited list.
            // handleMenu then caches that list as the new channel order and rebuilds the tabs.
            if (requestCode == 3001 && resultCode == 200 && data != null) {
                //拿到新的列表数据
                menuInfo = (ArrayList<NewsType>) data.getSerializableExtra("data");
                handleMenu(menuInfo);
            }
        }
    }

    /**
     * A missing timestamp defaults to 0, so the first run always goes to the network. Example: a
     * cache written 10 minutes ago gives 600000 < 1800000 and is read back; one written 31 minutes
     * ago triggers a new request. The cache path runs on the calling thread. Malformed cached JSON
     * returns without touching the views. Both paths show only the first result's first day: its
     * day icon is loaded through Glide, and the first ℃ match in its date text is shown.
     */
    private void freshWeather() {
        long cacheTime = SPUtils.getCacheSp().getLong("weather_time", 0);
        //如果缓存时间 小于半个小时
        if (System.currentTimeMillis() - cacheTime < 30 * 60 * 1000) {
            //走缓存
            String cachedWeather = SPUtils.getCacheSp().getString("weather", "");
            if (!TextUtils.isEmpty(cachedWeather)) {
                try {
                    weatherBean = new Gson().fromJson(cachedWeather, WeatherBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                List<WeatherBean.ResultsEntity> results = weatherBean.getResults();
                if (results != null && results.size() > 0) {
                    List<WeatherBean.ResultsEntity.WeatherDataEntity> weather_data = results.get(0).getWeather_data();
                    if (weather_data != null && weather_data.size() > 0) {
                        WeatherBean.ResultsEntity.WeatherDataEntity dataEntity = weather_data.get(0);
                        Glide.with(mActivity).load(dataEntity.getDayPictureUrl()).into(weatherIcon);
                        String date = dataEntity.getDate();
                        Matcher matcher = pattern.matcher(date);
                        if (matcher.find()) {
                            String s = matcher.group(0);
                            temperature.setText(s);
                        }
                    }
                }
            }
        } else {
            // 走网络请求
            String url;
            try {
                // The location name is URL-encoded as UTF-8 before it goes into the query string.
                // The platform always supports UTF-8, so the encoding itself does not throw in
                // practice.
                url = String.format("http://api.map.baidu.com/telematics/v3/weather?location=%s&output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE",URLEncoder.encode("日照","UTF-8"));

                // A new client with 60-second connect and read timeouts is built for each request.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    // A failure leaves the views and the cache as they were. No timestamp is
                    // written, so the next freshWeather call sends the request again.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // This callback runs on an OkHttp worker thread. A 2xx response body that
                        // parses as JSON is cached with a fresh timestamp, so for the next 30
                        // minutes it is read back from the cache.
                        final String weatherJson = response.body().string();
                        if (!response.isSuccessful()) return;
                        try {
                            weatherBean = new Gson().fromJson(weatherJson, WeatherBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        SPUtils.getCacheSp().edit()
                                .putString("weather", weatherJson)
                                .putLong("weather_time", System.currentTimeMillis())
                                .apply();
                        // Views are only touched on the UI thread, and only while the fragment's
                        // view is there.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getView() is checked here, on the UI thread, because the
                                // fragment's view may be gone by the time the response arrives.
                                if (weatherBean != null && getView() != null) {
                                    List<WeatherBean.ResultsEntity> results = weatherBean.getResults();
                                    if (results != null && results.size() > 0) {
                                        List<WeatherBean.ResultsEntity.WeatherDataEntity> weather_data = results.get(0).getWeather_data();
                                        if (weather_data != null && weather_data.size() > 0) {
                                            WeatherBean.ResultsEntity.WeatherDataEntity dataEntity = weather_data.get(0);
                                            Glide.with(mActivity).load(dataEntity.getDayPictureUrl()).into(weatherIcon);
                                            String date = dataEntity.getDate();
                                            Matcher matcher = pattern.matcher(date);
                                            if (matcher.find()) {
                                                String s = matcher.group(0);
                                                temperature.setText(s);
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

    /*
    检测权限
     */
    private void showPermissionDialog() {

        // Before Android M the first condition is false, so granted stays true and
        // checkSelfPermission is never called. That call exists only from API 23 onwards, which is
        // why the SDK check comes first.
        String[] mPermissionList = {Manifest.permission.CAMERA};
        boolean granted = true;
        for (String permission : mPermissionList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted) {
            //表明有权限了
            IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity)
                    .setCaptureActivity(ScanActivity.class) // 设置自定义的activity是ScanActivity
                    .setPrompt("请对准二维码") // 设置提示语
                    .setCameraId(0) // 选择摄像头,可使用前置或者后置
                    .setBeepEnabled(true) // 是否开启声音,扫完码之后会"哔"的一声
                    .setBarcodeImageEnabled(false); // 不保存扫到的条码图片
            intentIntegrator.initiateScan();  //开始扫描
        } else {
            //表明没有权限
            PermissionCameraDialog dialog = new PermissionCameraDialog(getActivity());
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView toOpen = (TextView) dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            toOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    /*
    获取权限
     */
    private void getPermssion() {
        // Asks through the fragment's own requestPermissions with request code 1, so the answer
        // arrives in this fragment's onRequestPermissionsResult. With one permission in the array,
        // at most one request is made.
        String[] mPermissionList = {Manifest.permission.CAMERA};
        for (String permission : mPermissionList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(mPermissionList, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                //表明有权限了
                IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity)
                        .setCaptureActivity(ScanActivity.class) // 设置自定义的activity是ScanActivity
                        .setPrompt("请对准二维码") // 设置提示语
                        .setCameraId(0) // 选择摄像头,可使用前置或者后置
                        .setBeepEnabled(true) // 是否开启声音,扫完码之后会"哔"的一声
                        .setBarcodeImageEnabled(false); // 不保存扫到的条码图片
                intentIntegrator.initiateScan();  //开始扫描
            } else {
                //表明没有权限
                MyApplication.show(this.getString(R.string.request_permission));
            }
        }
    }

}
