/*
 * Process-wide application object that sets up networking, preferences and the push and share SDKs
 * at start, and holds shared static state such as the current user, server info and the list of
 * live BaseActivity instances. It registers itself for activity lifecycle callbacks and counts
 * started activities to tell when the app moves between foreground and background. When it returns
 * after more than thirty minutes away, it finishes every tracked activity and restarts at
 * WelcomeActivity. It also keeps a server-minus-local time offset in serverInfo, refreshed at
 * start and on each network change, and forces the default font scale on its resources.
 */
package com.bradetro.rizhao;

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

import cn.jpush.android.api.JPushInterface;

import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.WelcomeActivity;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.SystemBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.LogUtils;
import com.bradetro.rizhao.utils.SPUtils;
import com.bradetro.rizhao.utils.SignUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
  public static final int APP_STATUS_KILLED = 0;
  public static final int APP_STATUS_NORMAL = 1;
  public static User cUser;
  public static MyApplication APP;
  public static SystemBean serverInfo = new SystemBean();
  public static int APP_STATUS;
  /**
   * Number of started but not yet stopped activities; zero means the app is in the background.
   */
  public static int resumActivityCount = 0;
  /**
   * Only BaseActivity instances are tracked here; exit finishes exactly these.
   */
  public static List<BaseActivity> mActivitys = new LinkedList<>();
  /**
   * Moment the app last went to the background; zero means it has not gone there since the process
   * started.
   */
  private long time;

  @Override public void onCreate() {
    super.onCreate();
    APP = this;
    initApp();
  }

  @Override protected void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    // MultiDex must be installed in attachBaseContext, before any class from a secondary dex is
    // loaded.
    MultiDex.install(this);
  }

  private void initApp() {
    NetworkStateHelper.INSTANCE.init(APP);
    // Refreshes the time offset whenever the connection switches to Wi-Fi or mobile; a disconnect
    // does nothing.
    NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
      @Override public void onChangeToWifi() {
        loadServerTimeOffset();
      }

      @Override public void onChangeToMobile() {
        loadServerTimeOffset();
      }

      @Override public void onDisconnected() {

      }
    });
    // Must come before any activity is created, otherwise the started count and activity list miss
    // it.
    registerActivityLifecycleCallbacks(this);
    SPUtils.initSP(APP);
    MobSDK.init(this);
    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
    loadServerTimeOffset();
  }

  /**
   * Uses the stored offset when it is below Integer.MAX_VALUE; otherwise fetches server time and
   * stores the difference both in serverInfo and through SignUtils.
   */
  public static void loadServerTimeOffset() {
    long appTime = SignUtils.loadTime();
    if (appTime < Integer.MAX_VALUE) {
      serverInfo.setAppTime(appTime);
    } else {
      HttpUtls.getInstance(APP).post("http://app.newsdesk.example/portal/frontAPI/achieveApplicationTime", new HashMap<String, String>(), new HttpUtls.RealCallback() {
        @Override public void onResponse(Call call, String result) {
          Gson gson = new Gson();
          NetBean<SystemBean> temp = gson.fromJson(result, new TypeToken<NetBean<SystemBean>>() {
          }.getType());
          long time = temp.getInfo().getAppTime();
          //服务器时间与本地时间的差值
          time = time - System.currentTimeMillis();
          serverInfo.setAppTime(time);
          SignUtils.saveServerTime(time);
        }

        @Override public void onFailure(Call call, Exception e) {
          LogUtils.w(e.getMessage() + "");
        }
      });
    }
  }

  @Override public void onActivityCreated(Activity activity, Bundle bundle) {
    addActivity(activity);
  }

  @Override public void onActivityStarted(Activity activity) {
    resumActivityCount++;
    // The first start after the count returned to zero marks a return from the background.
    if (resumActivityCount == 1) {//说明从后台回到了前台
      if (time != 0) {
        // Re-initialises network monitoring, which onActivityStopped unregistered when the app
        // went to the background.
        NetworkStateHelper.INSTANCE.init(APP);
      }
      long currentTime = System.currentTimeMillis();
      // 30 * 1000 * 60 is 1,800,000 ms; leaving at 10:00 and returning at 10:31 exceeds it and
      // restarts at the welcome screen.
      if (time != 0 && currentTime - time > 30 * 1000 * 60) {//已经超过半个小时，重新进入欢迎界面
        exit();
        Intent i = new Intent(APP, WelcomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
      }
    }
  }

  @Override public void onActivityResumed(Activity activity) {

  }

  @Override public void onActivityPaused(Activity activity) {

  }

  @Override public void onActivityStopped(Activity activity) {
    resumActivityCount--;
    if (resumActivityCount == 0) {
      time = System.currentTimeMillis();
      // Stops listening for network changes while no activity is visible.
      NetworkStateHelper.INSTANCE.unReciver();
    }
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override public void onActivityDestroyed(Activity activity) {
    removeActivity(activity);
  }

  public void exit() {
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

  public static void show(final String message) {
    // Posts the toast to the UI thread, so show can be called from any thread, including network
    // callbacks.
    Task.call(new Callable<Object>() {
      @Override public Object call() throws Exception {
        Toast.makeText(APP, message, Toast.LENGTH_SHORT).show();
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    // Calling getResources here runs the font-scale reset below before the superclass handles the
    // new configuration.
    if (newConfig.fontScale != 1) {//字体缩放非默认时重置
      getResources();
    }
    super.onConfigurationChanged(newConfig);
  }

  @Override public Resources getResources() {
    Resources resources = super.getResources();
    // Replaces a non-default configuration with defaults, so system font scaling never enlarges
    // this app's text.
    if (resources.getConfiguration().fontScale != 1) {//非默认值
      android.content.res.Configuration configuration = new android.content.res.Configuration();
      configuration.setToDefaults();//设置默认
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    return resources;
  }
}
