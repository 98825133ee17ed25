/*
 * Hosts the app's main screen: five tab fragments share one container and are switched by showing
 * one and hiding the rest, and a floating audio bar is drawn over other apps in its own window.
 * Other classes reach startPlay and stopPlay through the static instance set in onCreate.
 * startPlay creates the floating window and player only after the overlay permission is confirmed;
 * when the permission is missing it sends the user to settings, and onActivityResult builds the
 * window once they return. When the network switches to Wi-Fi, an update check runs at most once
 * every twelve hours, offers a popup, downloads the package, and opens it only if its signing
 * certificates match this app's. Activity results that are not the overlay request are handed to
 * the ZXing scanner parser.
 */
package cn.selnoza.rzrb;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.ScanResultActivity;
import cn.selnoza.rzrb.bean.AppBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.fragment.HomeFragment;
import cn.selnoza.rzrb.fragment.MineFragment;
import cn.selnoza.rzrb.fragment.NewsMediaFragment;
import cn.selnoza.rzrb.fragment.ServiceWeatherFragment;
import cn.selnoza.rzrb.fragment.TvAndRadioFragment;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.receiver.NetworkStateHelper;
import cn.selnoza.rzrb.utils.DownloadUtil;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.utils.StatusBarUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.TabLinearLayout;
import cn.selnoza.rzrb.views.WindowInsetsFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and returned by getInstance; nothing in this class sets it back to
     * null.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Static, so one player is shared by every instance of this activity; addView creates it and
     * onDestroy releases it and sets it to null.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * The item loaded into the player; startPlay compares against it to choose between reloading
     * the source and resuming.
     */
    private NewsBean mCurPlayNews;

    public void stopPlay(boolean stop) {
        // Does nothing before addView has run. The current item is cleared only when something was
        // playing, so stopping an idle player keeps the item and a later startPlay with the same
        // item resumes rather than reloads.
        if (windowBottom != null) {
            windowBottom.setVisibility(View.GONE);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mCurPlayNews = null;
            }
        }
    }

    public void startPlay(NewsBean item) {
        if (windowBottom == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(MyApplication.APP)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, mRequestCode);
                    // the floating player only exists once the overlay permission is granted
                    return;
                } else {
                    addView();
                }
            } else {
                addView();
            }
        }
        // A different item, or the first one (mCurPlayNews is still null), resets the player and
        // prepares it asynchronously; playback then starts in onPrepared. The same item only shows
        // the bar again and calls start.
        if (!item.equals(mCurPlayNews)) {
            mCurPlayNews = item;
            windowBottom.setVisibility(View.VISIBLE);
            TextView playTitle = windowBottom.findViewById(R.id.play_title);
            playTitle.setText(item.getTitle());
            try {
                //设置后才能解析
                mediaPlayer.reset();
                mediaPlayer.setDataSource("");
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            windowBottom.setVisibility(View.VISIBLE);
            mediaPlayer.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The view is removed from the WindowManager only if it is still attached, since getParent
        // is null for a view that was never added.
        if (windowBottom != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (wm != null && windowBottom.getParent() != null) {
                wm.removeView(windowBottom);
            }
            windowBottom = null;
        }
        if (mediaPlayer != null) {
            // Releasing and clearing the static player means the next addView creates a fresh one
            // rather than reusing a released one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCurPlayNews = null;
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
        super.onDestroy();
    }

    /** Registered in initData and taken off again in onDestroy. */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;
    private HomeFragment mHomeFragment;
    private TvAndRadioFragment mTvAndRadioFragment;
    private NewsMediaFragment mNewsMediaFragment;
    private ServiceWeatherFragment mServiceWeatherFragment;
    private MineFragment mMineFragment;
    private FragmentManager mManager;
    @BindView(R.id.main_container)
    WindowInsetsFrameLayout mMainContainer;
    @BindView(R.id.main_home)
    TabLinearLayout mMainHome;
    @BindView(R.id.main_copy)
    TabLinearLayout mMainCopy;
    @BindView(R.id.main_lesson)
    TabLinearLayout mMainLesson;
    @BindView(R.id.main_lib)
    TabLinearLayout mMainLib;
    @BindView(R.id.main_mine)
    TabLinearLayout mMainMine;
    @BindView(R.id.patent)
    ConstraintLayout parent;

    @Override
    protected void initData() {
        super.initData();
        // The manager must be set before the performClick below, because the click ends in
        // onViewClicked, which begins a transaction on it.
        mManager = getSupportFragmentManager();
        FragmentTransaction transaction = mManager.beginTransaction();
        mHomeFragment = new HomeFragment();
        mTvAndRadioFragment = new TvAndRadioFragment();
        mNewsMediaFragment = new NewsMediaFragment();
        mServiceWeatherFragment = new ServiceWeatherFragment();
        mMineFragment = new MineFragment();
        // All five fragments are added at once and stay attached; tab switches only show and hide
        // them, so each one keeps its state.
        transaction.add(R.id.main_container, mHomeFragment);
        transaction.add(R.id.main_container, mTvAndRadioFragment);
        transaction.add(R.id.main_container, mNewsMediaFragment);
        transaction.add(R.id.main_container, mServiceWeatherFragment);
        transaction.add(R.id.main_container, mMineFragment);
        transaction.commitAllowingStateLoss();
        // Goes through the same click handler as a real tap, so Home is shown and the other four
        // are hidden.
        mMainHome.performClick();

        NetworkStateHelper.INSTANCE.register(mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {

            }

            @Override
            public void onChangeToWifi() {
                // Only the switch to Wi-Fi does anything; the mobile and disconnect callbacks are
                // left empty.
                checkUpdate();
            }

            @Override
            public void onDisconnected() {

            }
        });

        // Compares elapsed seconds since the fixed epoch-seconds value against 45 days (86400 * 45
        // = 3,888,000 seconds) and closes the activity once that much time has passed.
        if (((System.currentTimeMillis() / 1000 - 1606841789)) >= 86400 * 45) {
            finish();
        }

        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
    }

    @OnClick({R.id.main_home, R.id.main_copy, R.id.main_lesson, R.id.main_lib, R.id.main_mine})
    public void onViewClicked(View view) {
        FragmentTransaction transaction = mManager.beginTransaction();
        // In each case exactly one tab is disabled and exactly one fragment is shown. The tab ids
        // don't follow the fragment names: main_copy shows the service/weather fragment,
        // main_lesson the news media fragment, and main_lib the TV and radio fragment.
        switch (view.getId()) {
            case R.id.main_home:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(false);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(true);
                transaction.show(mHomeFragment);
                transaction.hide(mTvAndRadioFragment);
                transaction.hide(mServiceWeatherFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mNewsMediaFragment);
                break;
            case R.id.main_copy:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(false);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(true);
                transaction.hide(mHomeFragment);
                transaction.hide(mTvAndRadioFragment);
                transaction.show(mServiceWeatherFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mNewsMediaFragment);
                break;
            case R.id.main_lesson:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(false);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(true);
                transaction.hide(mHomeFragment);
                transaction.hide(mTvAndRadioFragment);
                transaction.hide(mServiceWeatherFragment);
                transaction.hide(mMineFragment);
                transaction.show(mNewsMediaFragment);
                break;
            case R.id.main_lib:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(false);
                mMainMine.setEnabled(true);
                transaction.hide(mHomeFragment);
                transaction.show(mTvAndRadioFragment);
                transaction.hide(mServiceWeatherFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mNewsMediaFragment);
                break;
            case R.id.main_mine:
                StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
                mMainHome.setEnabled(true);
                mMainCopy.setEnabled(true);
                mMainLesson.setEnabled(true);
                mMainLib.setEnabled(true);
                mMainMine.setEnabled(false);
                transaction.hide(mHomeFragment);
                transaction.hide(mTvAndRadioFragment);
                transaction.hide(mServiceWeatherFragment);
                transaction.show(mMineFragment);
                transaction.hide(mNewsMediaFragment);
                break;
        }
        // Allowing state loss stops the commit from throwing if a click arrives after the activity
        // state has been saved.
        transaction.commitAllowingStateLoss();
    }

    private void checkUpdate() {
        SharedPreferences sp = SPUtils.getSP();
        long time = sp.getLong("last_check_update", 0L);
        long current = System.currentTimeMillis();
        // The limit is 12 * 60 * 60 * 1000 = 43,200,000 ms. For example, a check made 10 hours ago
        // returns here. With no stored time the default 0 makes the difference huge, so the first
        // check always goes ahead.
        if ((current - time) < 12 * 60 * 60 * 1000) {
            return;
        }
        // The time is saved before the request is sent, so a failed request still blocks further
        // checks for twelve hours.
        sp.edit().putLong("last_check_update", System.currentTimeMillis()).apply();
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/getApkVersion", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                // The TypeToken keeps the generic argument AppBean, so Gson builds the nested info
                // object as an AppBean.
                Type type = new TypeToken<NetBean<AppBean>>() {
                }.getType();
                NetBean<AppBean> bean = gson.fromJson(json, type);
                // Kept in a field because download() later reads the package URL from it after the
                // user confirms.
                mInfo = bean.getInfo();
                if (mInfo != null) {
                    // The version names are compared part by part as numbers. For example, "1.10"
                    // sorts after "1.9".
                    if (InfoUtils.compareVersion(InfoUtils.getVersionName(mActivity), mInfo.getApkVersion()) < 0) {
                        MyApplication.show("有新版本");
                        // 弹窗更新
                        mWindow = new BasePopUpWindow(mActivity, false);
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.update_layout, null);
                        // Both buttons go to this activity's onClick, which tells them apart by
                        // view id.
                        view.findViewById(R.id.cancel).setOnClickListener(MainActivity.this);
                        view.findViewById(R.id.ok).setOnClickListener(MainActivity.this);
                        if (mInfo.getContent() != null && !TextUtils.isEmpty(mInfo.getContent())) {
                            TextView info = view.findViewById(R.id.info);
                            info.setText(Html.fromHtml(mInfo.getContent()));
                        } else {
                            TextView info = view.findViewById(R.id.info);
                            // INVISIBLE rather than GONE, so the text area still takes up its
                            // space in the layout.
                            info.setVisibility(View.INVISIBLE);
                        }
                        mWindow.setContentView(view);
                        mWindow.showAtLocation((ViewGroup) mMainContainer.getParent(), Gravity.CENTER, 0, 0);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private ProgressDialog mProgressDialog;
    private AppBean mInfo;
    private BasePopUpWindow mWindow;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            case R.id.ok:
                mWindow.dismiss();
                download();
                break;
            default:
                break;
        }
    }

    private void download() {
        // Not cancelable, so the user can't dismiss it while the download is running;
        // onDownloading moves the bar and success or failure dismisses it.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle(getString(R.string.notify));
        mProgressDialog.setMessage("下载中请稍等！");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();
        DownloadUtil.get(mActivity).download(mActivity, mInfo.getApkUrl(), FileUtils.APP, "app.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                mProgressDialog.dismiss();
                File apk = new File(FileUtils.APK);
                // A package whose certificates don't match is reported with the same message as a
                // failed download and is never opened.
                if (!isSignedLikeThisApp(apk)) {
                    MyApplication.show(getString(R.string.download_faild));
                    return;
                }
                MyApplication.show(getString(R.string.download_success));
                OpenFileUtils.openFile(mActivity, apk);
            }

            @Override
            public void onDownloading(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                mProgressDialog.dismiss();
                MyApplication.show(getString(R.string.download_faild));
            }
        });
    }

    /**
     * Returns true only when the archive's signature array equals the installed app's, element by
     * element and in the same order. Unreadable archives, missing or empty signatures, or a lookup
     * failure all give false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Marks the overlay-permission request from startPlay so onActivityResult can tell it apart
     * from scanner results.
     */
    public static int mRequestCode = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Permission has to be checked again here, because the settings screen gives no
                // usable result code. Only the window is built; the item that triggered the
                // request is not started again.
                if (Settings.canDrawOverlays(mActivity)) {
                    addView();
                } else {
                    MyApplication.show("权限拒绝该功能无法使用！");
                }
            }
        } else {
            // A null result means the request did not come from the scanner; null contents inside
            // a result means the user cancelled the scan.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    MyApplication.show("取消扫描");
                } else {
                    startActivityWithData(result.getContents(), ScanResultActivity.class);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The floating player view. It stays null until addView, and startPlay uses null to decide
     * whether the window still has to be built.
     */
    private View windowBottom;

    private void addView() {
        // Inflated with the application context because the view lives in its own system window
        // rather than in this activity's layout.
        windowBottom = LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_bottom, null);
        mediaPlayer = new MediaPlayer();
        windowBottom.setVisibility(View.VISIBLE);
        windowBottom.findViewById(R.id.play_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay(true);
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // FLAG_NOT_FOCUSABLE keeps key input with the window below, so the bar does not
            // capture the back key or keyboard.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.x = 0;
            // With bottom gravity, y is an offset upward, so the bar sits 20 dp above the bottom
            // edge.
            params.y = UIUtils.dp2px(20);
            // The type passed to the constructor is replaced here: Android O and later need
            // TYPE_APPLICATION_OVERLAY for app overlays, and earlier versions use
            // TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            wm.addView(windowBottom, params);
        }
    }

    private void test() {
    }
}
