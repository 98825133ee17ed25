/*
 * Shows a splash screen that can swap in a server-provided start image, reports the app launch,
 * and then moves on to MainActivity. onCreate posts a request for the start image and, on a 200
 * result with a non-empty URL, loads it into bg with Glide. initData sets the global app status,
 * sends the launch report through openApp and starts a five-second countdown. When the countdown
 * ends it opens MainActivity, loads the user and finishes this screen. After the activity has been
 * paused, onResume checks the permissions and runs initData again. The go button ends the wait
 * early, and onDestroy cancels the timer.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MainActivity;
import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.InitPicInfo;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.MQTTManager;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.DeviceIdUtils;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.InfoUtils;
import com.bradetro.rizhao.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {

    /**
     * Filled in by WelcomeActivity_ViewBinding, which also routes clicks on go and bg to
     * onViewClicked.
     */
    @BindView(R.id.go)
    TextView go;
    @BindView(R.id.bg)
    ImageView bg;
    /**
     * Created only once, because initData checks it for null, so running initData again after a
     * resume does not start a second countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set in onPause and never reset, so every resume after the first pause runs the permission
     * check and initData.
     */
    private boolean isPaused;
    public MQTTManager instance;
    private Runnable XmppThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        HashMap<String, String> params = new HashMap<>();

        // Posts with an empty parameter map; the reply is parsed as a NetBean holding an
        // InitPicInfo.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveStartImageInfo", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                Type type = new TypeToken<NetBean<InitPicInfo>>() {
                }.getType();
                NetBean<InitPicInfo> bean = gson.fromJson(response, type);
                // The image is replaced only when the result is 200 and picsrc is non-empty; in
                // every other case bg keeps what the layout gives it.
                if (bean.getResult() == 200) {
                    String picsrc = bean.getInfo().getPicsrc();
                    if (!TextUtils.isEmpty(picsrc)) {
                        if (mActivity != null) {//Activity销毁时，不显示图片
                            Glide.with(mActivity)
                                    .load(picsrc)
                                    .apply(new RequestOptions().placeholder(R.drawable.first).centerCrop())
                                    .into(bg);
                        }
                    }
                }
            }

            // Failures get no handling beyond the base callback, so bg is left unchanged.
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            if (requestPermissions() != null && requestPermissions().length > 0) {
                String[] strings = requestPermissions();
                boolean flag = true;
                for (String string : strings
                ) {
                    // Below API 23 the runtime check is skipped and flag stays true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(string) != PackageManager.PERMISSION_GRANTED) {
                        flag = false;
                    }
                }

                // Both branches call initData; the only difference is the toast. For example, a
                // denied location permission sets flag to false, so initData still runs and the
                // request_permission message is shown.
                if (flag) {
                    initData();
                } else {
                    initData();
                    MyApplication.show(getString(R.string.request_permission));
                }
            } else {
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

        if (mCountDownTimer == null) {
            // Counts down 5000 ms in 1000 ms steps. Integer division truncates, so 4999 ms left
            // shows 4 and 3998 ms shows 3.
            mCountDownTimer = new CountDownTimer(5000L, 1000) {
                @Override
                public void onTick(long l) {
                    go.setText(" " + (l / 1000) + "S 跳过 ");
                    // Once 1000 ms or less remain, the skip button is disabled, so its handler
                    // cannot call onFinish at the same time as the timer's own finish.
                    if (l <= 1000) {
                        go.setEnabled(false);
                    }
                }

                @Override
                public void onFinish() {
                    // Opens MainActivity, loads the user, then closes the splash screen so that
                    // Back does not return to it.
                    startActivity(new Intent(mActivity, MainActivity.class));
                    UserManager.loadUser();
                    finish();
                }
            };
            mCountDownTimer.start();
        }
    }

    private void openApp() {
        // arg4 is "1" when the isReadPrivacy flag is missing or false and "0" when it is true;
        // arg2 is always "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("arg1", DeviceIdUtils.getDeviceIds(mActivity));
        params.put("arg2", "1");
        params.put("arg3", InfoUtils.getVersionName(mActivity));
        boolean isReadPrivacy = SPUtils.getSP().getBoolean("isReadPrivacy", false);
        if (!isReadPrivacy) {
            params.put("arg4", "1");
        } else {
            params.put("arg4", "0");
        }

        // The response and any failure are ignored here, so the launch report never affects
        // navigation.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/openAPP", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    @Override
    public String[] requestPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from starting MainActivity after this activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.go, R.id.bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the background image do nothing.
            case R.id.bg:
                break;
            case R.id.go:
                // Cancel stops the scheduled ticks, then onFinish runs directly, so MainActivity
                // opens at once; the null check covers a click that comes before initData has
                // created the timer.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                break;
        }
    }

    /**
     * The view must be an ImageView or the cast throws. The call toggles its selected state and
     * starts its drawable only when that drawable is Animatable.
     */
    public void onClick(View view) {
        ImageView v = (ImageView) view;
        v.setSelected(!v.isSelected());
        final Drawable d = v.getDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).start();
        }
    }
}
