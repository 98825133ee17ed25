/*
 * Splash screen that asks the server for a start image, shows it with a skip button and countdown,
 * and then opens MainActivity. The ad request's callback chooses the path. On a 200 result with a
 * non-empty picture URL, Glide loads the image, and success starts a CountDownTimer whose onFinish
 * navigates. Every failure path (network error, non-200 result, empty URL, image load error) goes
 * straight to intoHome. isPaused, set in onPause and cleared by onActivityResult for request 100,
 * makes onResume recheck permissions when the user returns. That recheck either starts a short
 * countdown or calls initData, which reports the app opening to the server.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.InitPicInfo;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.MQTTManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.DeviceIdUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.SPUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {


    /**
     * Package-private so the view binding can assign it; it becomes visible only once the start
     * image has loaded.
     */
    TextView go;
    ImageView bg;
    private CountDownTimer mCountDownTimer;
    private boolean isPaused;
    public MQTTManager instance;
    private Runnable XmppThread;



    /**
     * The ad request starts here, not in onResume, so it is sent once per activity instance rather
     * than on every return to the foreground.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any Throwable from the privacy check is caught and only printed, so a failure there
            // still lets the start-image request below go out.
            isCheckPrivacy();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 初始化广告数据
        Map<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveStartImageInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Log.i("dev", string);
                // The JSON body is parsed into NetBean<InitPicInfo> through a TypeToken, because a
                // plain class literal cannot carry the generic InitPicInfo argument.
                NetBean<InitPicInfo> netBean = new Gson().fromJson(string, new TypeToken<NetBean<InitPicInfo>>() {
                }.getType());
                if (netBean.getResult() == 200) {
                    InitPicInfo info = netBean.getInfo();
                    Log.i("dev", "1");
                    if (bg != null) {
                        // This replaces the click listener the view binding put on bg, so a tap on
                        // the image opens the ad link instead of reaching onViewClicked.
                        bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.i("dev", "2");
                                OpenFileUtils.openUrl(mActivity, info.getLink());
                            }
                        });
                        String url = info.getPicsrc();
                        if (!TextUtils.isEmpty(url)) {
                            Log.i("dev", "3");
                            if (mActivity != null) {
                                Log.i("dev", "4");
                                Glide.with(mActivity).load(url).apply(new RequestOptions()
                                        .error(R.drawable.default_banner)
                                        .centerCrop()).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        intoHome();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        go.setVisibility(View.VISIBLE);
                                        // The countdown begins only after the picture is actually
                                        // on screen, using the server-supplied duration in
                                        // seconds.
                                        startAd(info.getDuration());
                                        return false;
                                    }
                                }).into(bg);
                            }
                        } else {
                            Log.i("dev", "5");
                            intoHome();
                        }
                    }
                } else {
                    Log.i("dev", "10");
                    intoHome();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                intoHome();
            }
        });

    }

    /**
     * The mActivity null check keeps a late network callback from starting MainActivity after the
     * activity reference is gone.
     */
    private void intoHome() {
        if (mActivity != null) {
            startActivity(new Intent(mActivity, MainActivity.class));
            UserManager.loadUser();
            finish();
        }
    }


    /**
     * Durations of zero or less fall back to 2 seconds. Because the timer is created only when
     * mCountDownTimer is null, a second call (for example from onResume after the ad already
     * started) does not restart or extend the countdown.
     */
    private void startAd(int duration) {
        go.setVisibility(View.VISIBLE);
        if (duration <= 0) {
            duration = 2;
        }
        if (mCountDownTimer == null) {
            // Example with duration 3: the timer runs 3000 ms with 1000 ms ticks. At 2999 ms left
            // the label shows 2999/1000+1 = 3, at 1999 ms it shows 2, and at 999 ms it shows 1.
            // That last tick is also at or under 1000, so the skip button is disabled just before
            // onFinish fires.
            mCountDownTimer = new CountDownTimer(duration * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    go.setText(" " + (millisUntilFinished / 1000 + 1) + "S 跳过 ");
                    if (millisUntilFinished <= 1000) {
                        go.setEnabled(false);
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish repeats intoHome's steps but without the mActivity check.
                    startActivity(new Intent(mActivity, MainActivity.class));
                    UserManager.loadUser();
                    finish();
                }
            };
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 clears isPaused, so the permission recheck in onResume is skipped after
        // returning from that result.
        if (requestCode == 100) {
            isPaused = false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after the activity has been paused, i.e. when the user comes back to it.
        if (isPaused) {
            if (requestPermissions() != null && requestPermissions().length > 0) {
                String[] permissions = requestPermissions();
                boolean granted = true;
                for (String permission : permissions) {
                    // Below API 23 runtime permissions do not exist, so the check is skipped and
                    // every permission counts as granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                // Both branches start a 2-second countdown; a missing permission only adds a toast
                // and does not block entry to the app.
                if (granted) {
                    startAd(2);
                } else {
                    startAd(2);
                    MyApplication.show(getString(R.string.request_permission));
                }
            } else {
                // With no permissions to request, the app-open report is sent instead of a
                // countdown.
                initData();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }


    @Override
    protected void initData() {
        super.initData();
        MyApplication.APP_STATUS = 1;
        openApp();
    }

    private void openApp() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("arg1", DeviceIdUtils.getDeviceIds(mActivity));
        map.put("arg2", "1");
        map.put("arg3", InfoUtils.getVersionName(mActivity));
        // arg4 is "1" while the isReadPrivacy preference is still false or absent, and "0" once it
        // is true.
        if (!SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            map.put("arg4", "1");
        } else {
            map.put("arg4", "0");
        }
        // The response and failure callbacks only delegate to the base callback, so the result of
        // this report never changes navigation.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/openAPP", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from reaching onFinish and launching MainActivity
        // after this activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @OnClick({R.id.bg, R.id.go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg:
                break;
            case R.id.go:
                // Skipping cancels the timer and then calls onFinish directly, so it navigates the
                // same way a natural countdown end would. Before the countdown exists the tap does
                // nothing.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                break;
        }
    }


    /**
     * The view is cast to ImageView without a check, so calling this with any other view type
     * throws ClassCastException. Toggling selected changes the drawable state, and an Animatable
     * drawable is started on every tap.
     */
    public void onClick(View v) {
        ImageView img = (ImageView) v;
        img.setSelected(!img.isSelected());

        Drawable d = img.getDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).start();
        }
    }


}
