/*
 * Sets up the process and then follows the app through foreground and background. onCreate wipes
 * local data once for stores older than version 356 while keeping the saved user, then starts
 * network watching, activity tracking and the server time offset. The lifecycle callbacks count
 * started activities, keep a list of BaseActivity instances, and pause network listening while the
 * app is in the background. If the app is away longer than thirty minutes, every tracked activity
 * is finished and the welcome screen opens. It also posts toasts onto the UI thread and holds the
 * font scale at its default.
 */
package cn.selnoza.rzrb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import bolts.Task;

import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.WelcomeActivity;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.SystemBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.DataCleanManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.receiver.NetworkStateHelper;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.utils.SignUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Call;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static MyApplication APP;
    public static SystemBean serverInfo = new SystemBean();
    public static int resumActivityCount = 0;
    /**
     * Holds only BaseActivity instances, appended on creation and removed on destruction, so it
     * lists the live tracked screens in creation order.
     */
    public static List<BaseActivity> mActivitys = new LinkedList<>();
    public static User cUser;

    public static final int APP_STATUS_KILLED = 0;
    public static final int APP_STATUS_NORMAL = 1;

    public static int APP_STATUS = APP_STATUS_KILLED;

    /**
     * Moment the last started activity stopped; zero until the app has first gone to the
     * background, which lets onActivityStarted skip the cold start.
     */
    private long time;

    @Override
    public void onCreate() {
        super.onCreate();
        APP = this;
        // The older classes the push opens (push/MyReceiver, InnerWebViewActivity) read their context here too.
        CommonUtil.mContext = getApplicationContext();
        int versionCode = SPUtils.getSP().getInt("versionCode", 0);
        // The user is read before the wipe below so it can be written back afterwards; otherwise
        // the upgrade would log the user out.
        User user = UserManager.loadUser();
        // Stores with no saved version (0) and stores below 356 get the same treatment: clear the
        // app data directory, mark both notices as read, and record 356 so this runs only once.
        if (versionCode == 0) {
            DataCleanManager.DeleteFile(new File("data/data/" + getPackageName()));
            SPUtils.getSP().edit()
                    .putBoolean("isReadVip", true)
                    .putBoolean("isReadPrivacy", true)
                    .apply();
            SPUtils.getSP().edit().putInt("versionCode", 356).apply();
            if (user != null) {
                UserManager.saveUser(user);
            }
        } else if (versionCode < 356) {
            //是新版本，需要执行
            DataCleanManager.DeleteFile(new File("data/data/" + getPackageName()));
            SPUtils.getSP().edit()
                    .putBoolean("isReadVip", true)
                    .putBoolean("isReadPrivacy", true)
                    .apply();
            SPUtils.getSP().edit().putInt("versionCode", 356).apply();
            if (user != null) {
                UserManager.saveUser(user);
            }
        }
        initApp();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initX5WebView() {
        QbSdk.setDownloadWithoutWifi(true);
        //x5内核初始化接口
        QbSdk.PreInitCallback cb=new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onInstallFinish(int i) {

            }

            @Override
            public void onDownloadFinish(int i) {

            }

            @Override
            public void onDownloadProgress(int i) {

            }
        });
        QbSdk.initX5Environment(getApplicationContext(),cb);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before anything loads classes from the secondary dex files, so it is placed
        // right after the base context is attached.
        MultiDex.install(this);
    }

    private void initApp() {
        NetworkStateHelper.INSTANCE.init(APP);
        // Each switch to mobile or Wi-Fi asks for the offset again; losing the connection does
        // nothing.
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                loadServerTimeOffset();
            }

            @Override
            public void onChangeToWifi() {
                loadServerTimeOffset();
            }

            @Override
            public void onDisconnected() {

            }
        });
        registerActivityLifecycleCallbacks(this);
        SPUtils.initSP(APP);
        loadServerTimeOffset();
    }

    /**
     * Works out serverInfo's app time as the server clock minus the local clock. A stored value
     * below Integer.MAX_VALUE is used directly. Any other value triggers a request, and the
     * reply's offset is saved for later starts. For example, a server time of 1,000,500 ms against
     * a local 1,000,000 ms gives 500.
     */
    public static void loadServerTimeOffset() {
        //判断当前本地有没有保存 Server时间
        long time = SignUtils.loadTime();
        if (time < Integer.MAX_VALUE) {
            serverInfo.setAppTime(time);
        } else {
            Map<String, String> params = new HashMap<>();
            HttpUtls.getInstance(APP).post("http://app.newsportal.example/city/frontAPI/achieveApplicationTime", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String result) {
                    Gson gson = new Gson();
                    // A reply that lacks info or does not parse throws inside this callback, and
                    // serverInfo keeps its previous value.
                    NetBean<SystemBean> netBean = gson.fromJson(result, new TypeToken<NetBean<SystemBean>>(){}.getType());
                    SystemBean systemBean = netBean.getInfo();
                    //计算出App与Server的时间差
                    long appTime = systemBean.getAppTime() - System.currentTimeMillis();
                    serverInfo.setAppTime(appTime);
                    SignUtils.saveServerTime(appTime);
                }

                @Override
                public void onFailure(Call call, final Exception e) {
                    LogUtils.w(e.getMessage()+"");
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts activities started minus stopped, despite its name; going from 0 to 1 means the
        // app has come back to the foreground.
        resumActivityCount++;
        if (resumActivityCount == 1) {
            long l = System.currentTimeMillis();
            if (time != 0) {
                // Back from the background: register the network receiver again.
                NetworkStateHelper.INSTANCE.registerReceiver();
            }
            // Thirty minutes is 1,800,000 ms. Stopping at t and returning at t + 1,900,000
            // finishes all tracked screens and restarts at WelcomeActivity. NEW_TASK is needed
            // because the start comes from the application context, not an activity.
            if (time != 0 && l - time > 1000 * 60 * 30) {
                exit();
                Intent intent = new Intent(APP, WelcomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    public void exit(){
        // Only activities in mActivitys are finished, so activities that are not BaseActivity stay
        // open.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
    }

    public void addActivity(Activity activity) {
        if (activity instanceof BaseActivity) {
            mActivitys.add((BaseActivity) activity);
        }
    }

    public void removeActivity(Activity activity) {
        try {
            mActivitys.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumActivityCount--;
        // When the count drops to zero, no activity is visible; the time is recorded for the
        // thirty-minute check, and the network receiver is unregistered until the next return.
        if (resumActivityCount == 0) {
            time = System.currentTimeMillis();
            //应用程序切换到后台
            NetworkStateHelper.INSTANCE.unReciver();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    /**
     * Can be called from any thread: the Task runs the toast on the UI thread executor, since a
     * toast shown off the main thread fails.
     */
    public static void show(final String message) {
        //Android 用Toast的时候  不是在主线程上的 就报错
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Toast.makeText(APP, message, Toast.LENGTH_SHORT).show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here applies its reset as soon as the system font scale changes,
        // not only on the next resource lookup.
        if (newConfig.fontScale != 1) //非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            android.content.res.Configuration newConfig = new Configuration();
            // setToDefaults resets the whole configuration, not only fontScale, before it is
            // pushed into these resources, so the text size stays at scale 1 whatever the system
            // setting.
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

}
