/*
 * Runs once when the app process starts, setting up shared state before any screen opens. It
 * stores the singleton and the application context in CommonUtil, starts push only when the stored
 * switch allows it, and initializes the sharing SDK and xUtils. It then reports channel data,
 * caches placeholder bitmaps and sends a launch report. xUtils is initialized before x.http() is
 * called further down.
 */
package cn.selnoza.rzrb;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.UpdateUtil;

import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RzrbApplication extends Application {
    /**
     * Assigned only in onCreate, so getInstance returns null until the application object has been
     * created.
     */
    private static RzrbApplication instance;
    private static final String TAG = "JPush";


    public static RzrbApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //获取系统配置(自动更新，推送地址等配置）
        CommonUtil.mContext = getApplicationContext();
        SystemPreferenceService config = new SystemPreferenceService(this);
        //初始化推送服务
        if (config.getSwitch() == 1) {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        }
        MobSDK.init(this);
        //初始化xUtils
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志

        UpdateUtil updateUtil = new UpdateUtil(this);
        //上传渠道信息
        updateUtil.checkDataSource();
        Resources resources = getResources();
        // Five loading and failure placeholder images are decoded once here and handed to
        // CommonUtil.
        CommonUtil.setWaitBitmap(BitmapFactory.decodeResource(resources, R.drawable.load_news_img),
                BitmapFactory.decodeResource(resources, R.drawable.listview_item_loading_img),
                BitmapFactory.decodeResource(resources, R.drawable.wait_260),
                BitmapFactory.decodeResource(resources, R.drawable.wait_420),
                BitmapFactory.decodeResource(resources, R.drawable.loadfailure));

        CommonUtil.setHoldSession(this);
        //上传用户启动信息
        String userId = CommonUtil.getDeviceId();
        String os = "android";
        String model = Build.MODEL;
        // Appending "" turns the integer API level into text, for example 29 becomes "29".
        String ver = Build.VERSION.SDK_INT + "";
        RequestParams params = new RequestParams(CommonUtil.getSite() + "/app/appuser_tj.action");
        params.addQueryStringParameter("appUser.au_id", userId);
        params.addQueryStringParameter("appUser.au_os", os);
        params.addQueryStringParameter("appUser.au_model", model);
        params.addQueryStringParameter("appUser.au_ver", ver);
        // Every callback is empty, so the server's reply and any request failure are ignored.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });


        // onViewInitFinished only logs whether the X5 view setup succeeded; onCoreInitFinished
        // does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        	@Override
        	public void onViewInitFinished(boolean arg0) {
        		Log.d("app"," onViewInitFinished is "+arg0);
        	}
        	@Override
        	public void onCoreInitFinished() {        	
        	}
        	};
        	QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
