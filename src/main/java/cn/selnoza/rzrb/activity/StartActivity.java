/*
 * Runs the launch screen. On the first run it shows a two-page swipeable guide, requests a
 * home-screen shortcut and seeds the news category data; otherwise it goes straight to a splash
 * view. The splash view shows the stored start ad if it has not expired, then asks the server for
 * the current ad and swaps it in when the id differs. A Handler counts down once a second and
 * opens MainActivity when the count drops below zero. Tapping the ad opens it in a web view and
 * stops the countdown, and returning from that view opens MainActivity. Every path ends in
 * createMainView, which isFinishing guards.
 */
package cn.selnoza.rzrb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedActivity;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.UpdateUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class StartActivity extends InstrumentedActivity implements View.OnClickListener {
    // 引导信息ViewPager
    private ViewPager tipViewPager;
    private LayoutInflater inflater;
    // 轮换推荐图片
    private ArrayList<View> dtTipViewList;
    // 当前位置下标
    private int curViewPos;
    /**
     * Holds one indicator dot per guide page, indexed like the pages; onPageSelected swaps white
     * and black between the old and new index.
     */
    private ImageView[] dotImageViews;
    private ViewGroup tipViewGroup;
    private TipViewPagerAdapter adapter;
    // 系统设置数据服务接口
    private SystemPreferenceService service;
    private ImageView adsImageView;
    /**
     * Seconds left in the countdown. onCreate sets it to 2, setAdsView replaces it with the ad's
     * wait time divided by 1000, and the skip label forces it to 0.
     */
    private int adsWaitTime;
    private TextView jumpAdsView;
    private AdsItem adsItem;
    /**
     * Set once the ad is tapped. After that the countdown Handler ignores ticks and schedules no
     * more, so only onActivityResult opens the main view.
     */
    private boolean intoAds = false;

    /* 广告处理 */
    private Handler adsWaitHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Each tick decrements first. Starting at 2, ticks show 1 and then 0, and the third
            // tick reaches -1 and opens the main view, about three seconds after setAdsView. After
            // a skip sets the count to 0, the next tick reaches -1.
            if (!intoAds && message.what == 1) {
                adsWaitTime--;
                if (adsWaitTime < 0) {
                    // 进入主窗口
                    createMainView();
                } else {
                    jumpAdsView.setText("跳过 " + adsWaitTime);
                    adsWaitHandle.sendEmptyMessageDelayed(1, 1000);
                }
            }
            // With no Handler subclass, returning false falls through to the empty default
            // handleMessage, so nothing more happens.
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取系统数据服务
        this.service = new SystemPreferenceService(this);
        inflater = this.getLayoutInflater();
        // Default countdown used when no valid ad is available.
        adsWaitTime = 2;

        if (this.service.getFirstRun()) {
            // 第一次启动应用程序 -----------------------------------------
            UpdateUtil updateUtil = new UpdateUtil(this);
            updateUtil.checkCategory(CommonUtil.getNewsChannelId(), null);
            addShortcut(this);
            // 设置引导页
            View view = inflater.inflate(R.layout.activity_firstrun, null);
            tipViewPager = (ViewPager) view.findViewById(R.id.tipViewPager);
            int[] imageId = new int[]{R.drawable.guide01, R.drawable.guide02};
            dotImageViews = new ImageView[imageId.length];
            // 设置引导图片
            dtTipViewList = new ArrayList<>();
            for (int i = 0; i < imageId.length; i++) {
                View tipView = inflater.inflate(R.layout.firstrun_item, null);
                ImageView imageView = (ImageView) tipView.findViewById(R.id.firstRunImageView);
                imageView.setImageResource(imageId[i]);
                // Only the last page shows the button, and the button leaves the guide for the
                // splash view.
                if (i == (imageId.length - 1)) {
                    Button tipButton = (Button) tipView.findViewById(R.id.tipButton);
                    tipButton.setVisibility(View.VISIBLE);
                    tipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 去掉引导页面
                            StartActivity.this.showWaitView();
                        }
                    });
                }
                dtTipViewList.add(tipView);
            }
            // 设置小圆点
            tipViewGroup = (ViewGroup) view.findViewById(R.id.tipViewGroup);
            for (int i = 0; i < imageId.length; i++) {
                LinearLayout ll = new LinearLayout(this);
                // Each dot is a 30x30 image in a 70x30 container, which leaves space between dots.
                ll.setLayoutParams(new ViewGroup.LayoutParams(70, 30));
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
                ll.addView(imageView);
                // curViewPos is still 0 here, so the first dot starts white.
                if (i == curViewPos) {
                    imageView.setBackgroundResource(R.drawable.guide_dot_white);
                } else {
                    imageView.setBackgroundResource(R.drawable.guide_dot_black);
                }
                dotImageViews[i] = imageView;
                tipViewGroup.addView(ll);
            }
            adapter = new TipViewPagerAdapter();
            tipViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            tipViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Repaints only on a real page change, then records the new index so the next
                    // change can reset this dot.
                    if (position != curViewPos) {
                        dotImageViews[position].setBackgroundResource(R.drawable.guide_dot_white);
                        dotImageViews[curViewPos].setBackgroundResource(R.drawable.guide_dot_black);
                        curViewPos = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // 设置页面显示
            setContentView(view);
            // 设置已经不是第一次运行
            this.service.saveFirstRun(false);
            // 设置关联的信息
            saveNewsCategoryInfo();
        } else {
            // 直接显示图片等待界面
            this.showWaitView();
        }
    }

    /**
     * 保存新闻频道及栏目
     */
    private void saveNewsCategoryInfo() {
        // Expects R.string.news_info to hold at least two comma-separated integers: the channel
        // id, then the category version. A non-numeric part throws NumberFormatException.
        String[] newsInfo = this.getResources().getString(R.string.news_info).split(",");
        int newsChannelId = Integer.parseInt(newsInfo[0]);
        // 系统没有相关的记录信息， 自动添加
        if (service.getCategoryVersion(newsChannelId) == 0) {
            int newsCategoryVersion = Integer.parseInt(newsInfo[1]);
            String[] newsArray = this.getResources().getStringArray(R.array.newsCategoryList);
            // 保存报纸类型栏目
            service.saveCategory(newsChannelId, newsCategoryVersion, newsArray);
        }
    }

    /**
     * 显示启动图片等待界面
     */
    private void showWaitView() {
        View view = inflater.inflate(R.layout.start_ads, null);
        adsImageView = (ImageView) view.findViewById(R.id.startAdsImageView);
        jumpAdsView = (TextView) view.findViewById(R.id.jumpAdsView);
        jumpAdsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping does not open the main view directly; the next tick brings the count
                // below zero.
                adsWaitTime = 0;
            }
        });
        this.setContentView(view);
        // 获取广告信息，判断用户是否进行等待以及获取新的窗口资源
        this.adsItem = this.service.getStartAds();
        // 再判断广告是否超出服务端设置的日期
        if (adsItem != null) {
            try {
                Date endTime = CommonUtil.getDate(adsItem.getEndtime());
                long endTimeStamp = endTime.getTime();
                long curTimeStamp = System.currentTimeMillis();
                if (endTimeStamp - curTimeStamp < 0) {
                    adsItem = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The countdown starts with or without an ad while the remote request runs alongside it.
        setAdsView();
        // 获取远程的启动广告信息
        this.getRemoteStartAds();
    }

    /**
     * 获取远程的启始页广告信息
     */
    public void getRemoteStartAds() {
        String startAdsUrl = CommonUtil.getSite() + "/app/ads_list.action?ad_kind=0";
        AsyncHttpUtil.get(startAdsUrl, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed request opens the main view at once only when no local ad is shown;
                // otherwise the countdown carries on.
                if (adsItem == null) {
                    createMainView();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                AdsItem remoteAdsItem = null;
                if (jsonObject != null) {
                    try {
                        // 返回正确
                        int err = jsonObject.getInt("err");
                        // Only err 0 updates storage. A count of 0 passes null to saveStartAds,
                        // and any other count stores the first entry of data. A JSON error is
                        // printed and skips the save.
                        if (err == 0) {
                            // 获取返回的记录数
                            int count = jsonObject.getInt("count");
                            if (count != 0) {
                                JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);
                                remoteAdsItem = new AdsItem(obj);
                            }
                            // 保存启动广告信息
                            StartActivity.this.service.saveStartAds(remoteAdsItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 判断远程广告与本地是否一致
                if (remoteAdsItem != null && (adsItem == null || remoteAdsItem.getId() != adsItem.getId())) {
                    adsItem = remoteAdsItem;
                    setAdsView();
                }
            }
        }, false);
    }

    /**
     * 设置广告画面
     */
    public void setAdsView() {
        if (adsItem != null) {
            // The wait time is treated as milliseconds, so 5000 gives 5 seconds and integer
            // division turns 2500 into 2.
            adsWaitTime = adsItem.getWaittime() / 1000;
            // 设置启动画面
            jumpAdsView.setVisibility(View.VISIBLE);
            jumpAdsView.setText("跳过 " + adsWaitTime);
            ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false).setImageScaleType(ImageView.ScaleType.FIT_XY).build();
            x.image().bind(adsImageView, adsItem.getImg(), options);
            // Tapping the image goes to this activity's onClick, which opens the ad.
            adsImageView.setOnClickListener(this);
        }
        // 开始延时处理
        adsWaitHandle.removeMessages(1);
        adsWaitHandle.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * finish() keeps Back from returning to the splash. Any failure to start is only printed, so
     * the app then stays on this screen. Once the screen is finishing the main view is open, so a
     * later countdown end, ad failure or ad return opens no second one.
     */
    public void createMainView() {
        if (isFinishing()) return;
        System.out.println("!!!!!!!!!!!!!!!!开始创建主窗口");
        try {
            // 启动主窗口
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result opens the main view, whatever the request code; only the ad page is
        // started for a result here.
        createMainView();
    }

    /**
     * 判断是否已经创建过快捷方式
     */
    public boolean hasShortcut(Context context) {
        boolean result = false;
        String title = null;
        try {
            final PackageManager pm = context.getPackageManager();
            // If the label lookup fails, title stays null and the query runs with it.
            title = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {

        }
        String uriStr;
        // API levels below 8 query the favorites provider at the com.android.launcher.settings
        // authority, later ones the one at com.android.launcher2.settings. A null cursor counts as
        // no shortcut.
        if (Build.VERSION.SDK_INT < 8) {
            uriStr = "content://com.android.launcher.settings/favorites?notify=true";
        } else {
            uriStr = "content://com.android.launcher2.settings/favorites?notify=true";
        }
        Uri CONTENT_URI = Uri.parse(uriStr);
        final Cursor c = context.getContentResolver().query(CONTENT_URI, null, "title=?", new String[]{title}, null);
        // Any row whose title equals the app label counts as an existing shortcut; the cursor is
        // closed either way.
        if (c != null && c.getCount() > 0) {
            result = true;
        }
        if (c != null) {
            c.close();
        }
        return result;
    }

    public void addShortcut(Context context) {
        // A shortcut is requested through the launcher broadcast only when no favorite has the
        // app's label. The duplicate extra is also set to false.
        if (!hasShortcut(context)) {
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 快捷方式启动意图
            Intent shortcutIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            String title = null;
            try {
                final PackageManager pm = context.getPackageManager();
                title = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
            } catch (Exception e) {
            }
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            shortcut.putExtra("duplicate", false); // 不允许重复创建
            Parcelable iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_launcher);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            // 发送广播
            context.sendBroadcast(shortcut);
        }
    }

    /**
     * 启动广告处理
     */
    public void onClick(View view) {
        // Stops the countdown, so the splash waits until the ad page returns.
        intoAds = true;
        //打开外部链接
        Intent intent = new Intent(StartActivity.this, InnerWebViewActivity.class);
        intent.putExtra("item", this.adsItem);
        // Request code 100 starts the ad page for a result, so closing that page triggers
        // onActivityResult and the main view.
        startActivityForResult(intent, 100);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    // 轮换推荐页面数据填充适配器
    public class TipViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dtTipViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(dtTipViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the prebuilt views in dtTipViewList; each is added to the pager here, and
            // destroyItem removes the same view at that position.
            View view = dtTipViewList.get(position);
            ((ViewPager) container).addView(view);
            return view;
        }
    }
}
