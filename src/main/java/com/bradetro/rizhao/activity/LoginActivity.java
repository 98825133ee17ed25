/*
 * Runs the login screen: phone-and-password login, QQ sign-in through ShareSDK, and links to
 * registration, password reset and policy pages. initData builds the consent text with two
 * clickable spans and opens the privacy page while the isReadPrivacy flag is not set. Clicks reach
 * onViewClicked, which checks the input before login posts the phone number and the MD5 of the
 * password. The QQ path goes from loginQQ to authorize to platListener.onComplete, which posts the
 * third-party profile. Both paths save the returned user through UserManager only when the result
 * is 200 and info is non-null.
 */
package com.bradetro.rizhao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bradetro.rizhao.MainActivity;
import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.MD5Utils;
import com.bradetro.rizhao.utils.RegexUtils;
import com.bradetro.rizhao.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    EditText mLoginNumberText;
    LinearLayout mLoginNumber;
    EditText mLoginPassText;
    LinearLayout mLoginPassword;
    TextView mLogin;
    ImageView mLoginWechat;
    ImageView mLoginQq;
    TextView mLoginForget;
    TextView mInfo;
    LinearLayout mLoginDivide;
    /**
     * Both are read from the inputs on each login click and are only passed on to login.
     */
    private String phoneNumber;
    private String passStr;
    /**
     * Created on the first authorize call and reused after that. It is shown across the
     * asynchronous QQ flow and dismissed by the listener callbacks.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop("登录", getResources().getString(R.string.register));

        // The spans cover character offsets 9 to 19 and 22 to 32 of login_info, with the end
        // offset exclusive. For example, the first span covers the ten characters at indexes 9
        // through 18. If the text changes, the links cover different words, and an end offset past
        // the string length makes setSpan throw.
        SpannableString sp = new SpannableString(getString(R.string.login_info));
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);       //去掉下划线
            }

            @Override
            public void onClick(View view) {
                // Opens PolicyActivity with the cmzk_vip string as its data. The second span does
                // the same with cmzk_privacy.
                startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
            }
        },9,19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);       //去掉下划线
            }

            @Override
            public void onClick(View view) {
                startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
            }
        },22,32, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mInfo.setText(sp);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // Opens the privacy page on each start while the isReadPrivacy preference is false or
        // missing. The login screen stays underneath it.
        if (!SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Dispatches by view id; clicks from ids not listed here are ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.login:
                phoneNumber = mLoginNumberText.getText().toString();
                passStr = mLoginPassText.getText().toString();
                // The phone check runs before the password check, so when both are invalid only
                // the phone message is shown. Either failure returns without sending a request.
                if (!RegexUtils.checkMobile(phoneNumber)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                if (!RegexUtils.checkPassWord(passStr)) {
                    MyApplication.show(getString(R.string.check_pass));
                    return;
                }
                login(phoneNumber, passStr);
                break;
            case R.id.login_wechat:
                loginWechat();
                break;
            case R.id.login_qq:
                loginQQ();
                break;
            case R.id.title_right:
                // mLogin is shared with the next screen as a scene-transition element under the
                // daily_sign_tra_name name. The next screen needs a view with the same transition
                // name for the animation to link them.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mLogin, getString(R.string.daily_sign_tra_name));
                startActivity(new Intent(mActivity, RegisterActivity.class), compat.toBundle());
                break;
            case R.id.login_forget:
                ActivityOptionsCompat compat2 = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mLogin, getString(R.string.daily_sign_tra_name));
                startActivity(new Intent(mActivity, ResetPassActivity.class), compat2.toBundle());
                break;
        }
    }

    private void loginWechat() {
        MyApplication.show("申请中，暂未开通");
    }

    private void loginQQ() {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.setPlatformActionListener(platListener); //设置事件回调
        plat.SSOSetting(false);
        // If the QQ client is missing, the message is shown but authorize still runs.
        if (!plat.isClientValid()) {
            MyApplication.show("QQ未安装,请先安装QQ");
        }
        authorize(plat);
    }

    private void authorize(Platform plat) {
        // Until isReadVip is true, this opens the agreement page and no authorization starts. The
        // user has to tap QQ again afterwards.
        if (!SPUtils.getSP().getBoolean("isReadVip", false)) {
            startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
            return;
        }
        // 防止用户已经授权，所以先检测一下是否有缓存，有的话，删除掉授权数据。
        ShareSDK.setActivity(mActivity);
        if (plat == null) {
            return;
        }

        // The dialog is built once and reused on later attempts.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle(getString(R.string.notify));
            progressDialog.setMessage("登录中...");
        }
        progressDialog.show();
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        // showUser(null) starts the sign-in. Its result arrives later in platListener, not here.
        plat.showUser(null);
    }

    /**
     * Every callback ends with the dialog dismissed: onError and onCancel do it at once, and
     * onComplete does it after the server replies or the request fails.
     */
    private PlatformActionListener platListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> result) {
            // The user id stored by the platform is sent as thirdAuth, along with the nickname and
            // icon.
            String unionId = platform.getDb().getUserId();
            String userName = platform.getDb().getUserName();
            String photo = platform.getDb().getUserIcon();
            platform.getDb().getUserGender();
            Map<String, String> map = new HashMap<>();
            map.put("thirdAuth", unionId);
            map.put("nickName", userName);
            map.put("photo", photo);
            // regiType is always 2. thirdType is 1 for QQ and 2 for Wechat, and it is left out for
            // any other platform.
            map.put("regiType", "2");
            if (platform.getName().equals(QQ.NAME)) {
                map.put("thirdType", "1");
            } else if (platform.getName().equals(Wechat.NAME)) {
                map.put("thirdType", "2");
            }
            HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/thirdPartyLogin", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String s) {
                    super.onResponse(call, s);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    NetBean<User> bean = new Gson().fromJson(s, new TypeToken<NetBean<User>>() {}.getType());
                    // If the result is not 200 or info is null, nothing is shown and the screen
                    // stays open, with the dialog already dismissed.
                    if (bean.getResult() == 200) {
                        if (bean.getInfo() != null) {
                            UserManager.saveUser(bean.getInfo());
                            MyApplication.show(getString(R.string.login_success));
                            // Unlike phone login, this path starts MainActivity before finishing.
                            startActivity(new Intent(mActivity, MainActivity.class));
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show(e.getMessage());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

    };

    private void login(String loginNumber, String pass) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", loginNumber);
        // Only the MD5 digest of the password goes into the request, not the typed text.
        map.put("passWord", MD5Utils.getMD5(pass));
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/loginByPhone", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<User> bean = new Gson().fromJson(s, new TypeToken<NetBean<User>>() {
                }.getType());
                // Success needs result 200 and non-null info. In any other case the user sees
                // nothing and stays on this screen.
                if (bean.getResult() == 200) {
                    if (bean.getInfo() != null) {
                        UserManager.saveUser(bean.getInfo());
                        MyApplication.show(getString(R.string.login_success));
                        // finish closes the login screen without starting another activity.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.login_pass_text, R.id.login_number_text};
    }
}
