/*
 * Signs a user in by phone number and password, or through QQ or WeChat authorization; both routes
 * require the consent checkbox. Taps arrive at onViewClicked, which checks consent and input, then
 * calls login or a platform helper. The platform helpers go through authorize, which may open the
 * membership policy page instead of authorizing. On a reply with result 200 and a user, the user
 * is saved through UserManager and the screen closes; the third-party path also opens
 * MainActivity. authorize shows progressDialog and the platform listener's callbacks dismiss it.
 */
package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.MD5Utils;
import cn.selnoza.rzrb.utils.RegexUtils;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.login_number_text)
    EditText mLoginNumberText;
    @BindView(R.id.login_number)
    LinearLayout mLoginNumber;
    @BindView(R.id.login_pass_text)
    EditText mLoginPassText;
    @BindView(R.id.login_password)
    LinearLayout mLoginPassword;
    @BindView(R.id.login_forget)
    TextView mLoginForget;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.login_divide)
    LinearLayout mLoginDivide;
    @BindView(R.id.login_wechat)
    ImageView mLoginWechat;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    private String phoneNumber, passStr;
    public ProgressDialog progressDialog;
    /**
     * Mirrors the checkbox and is updated only by the checkbox's click listener; checkPrivacy
     * reads this field, not the box itself.
     */
    private boolean isChecked = false;

    /**
     * Receives the platform's authorization outcome. onComplete forwards the platform user id,
     * name and icon to the third-party login endpoint; onError and onCancel only dismiss the
     * dialog.
     */
    private PlatformActionListener platListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            String userId = platform.getDb().getUserId();
            String userName = platform.getDb().getUserName();
            String userIcon = platform.getDb().getUserIcon();
            platform.getDb().getUserGender();
            HashMap<String, String> params = new HashMap<>();
            params.put("thirdAuth", userId);
            params.put("nickName", userName);
            params.put("photo", userIcon);
            params.put("regiType", "2");
            // QQ sends thirdType "1" and WeChat sends "2"; a platform matching neither sends no
            // thirdType.
            if (platform.getName().equals(QQ.NAME)) {
                params.put("thirdType", "1");
            } else if (platform.getName().equals(Wechat.NAME)) {
                params.put("thirdType", "2");
            }
            HttpUtls.getInstance(mActivity).post("http://app.paper.example/frontAPI/thirdPartyLogin", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    // The dialog is dismissed before parsing, so it also closes when the result is
                    // not 200; in that case nothing else happens.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    NetBean<User> bean = new Gson().fromJson(response, new TypeToken<NetBean<User>>() {
                    }.getType());
                    if (bean.getResult() == 200 && bean.getInfo() != null) {
                        UserManager.saveUser(bean.getInfo());
                        MyApplication.show(getString(R.string.login_success));
                        // Phone login only finishes, but this path starts MainActivity before
                        // finishing.
                        startActivity(new Intent(mActivity, MainActivity.class));
                        finish();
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
        public void onError(Platform platform, int i, Throwable throwable) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // The right title gets the register label and is then hidden at once.
        initTop("登录", getResources().getString(R.string.register));
        title_right.setVisibility(View.GONE);

        SpannableString info = new SpannableString(getString(R.string.login_info));
        ClickableSpan vipClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling except the underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // These offsets index into the login_info text. Each span covers six characters, 9 through
        // 14 and 18 through 23, because the end index is exclusive, so changing that text means
        // moving these numbers. The spans respond to taps only because LinkMovementMethod is set
        // below.
        info.setSpan(vipClick, 9, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        info.setSpan(privacyClick, 18, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mInfo.setText(info);
        mInfo.setMovementMethod(LinkMovementMethod.getInstance());

        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChecked = mCheckbox.isChecked();
            }
        });

        // Until the isReadPrivacy flag is stored as true, the privacy policy page opens every time
        // this screen initializes.
        boolean isReadPrivacy = SPUtils.getSP().getBoolean("isReadPrivacy", false);
        if (!isReadPrivacy) {
            startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
        }
    }

    /**
     * Passes the number and password fields by id to the BaseActivity hook this overrides.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.login_pass_text, R.id.login_number_text};
    }


    /**
     * Returns isChecked. When it is false, this also shows the please-agree message, so callers
     * only need to return.
     */
    public boolean checkPrivacy() {
        if (isChecked) {
            return true;
        }
        MyApplication.show(getString(R.string.please_agree));
        return false;
    }

    @OnClick({R.id.title_right, R.id.login, R.id.login_forget, R.id.login_wechat, R.id.login_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                // Both navigation cases animate with mLogin as the shared element under the
                // daily_sign_tra_name transition name.
                startActivity(new Intent(mActivity, RegisterActivity.class),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mLogin, getString(R.string.daily_sign_tra_name)).toBundle());
                break;
            case R.id.login_wechat:
                if (!checkPrivacy()) {
                    return;
                }
                loginWechat();
                break;
            case R.id.login_qq:
                if (!checkPrivacy()) {
                    return;
                }
                loginQQ();
                break;
            case R.id.login_forget:
                startActivity(new Intent(mActivity, ResetPassActivity.class),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mLogin, getString(R.string.daily_sign_tra_name)).toBundle());
                break;
            case R.id.login:
                if (!checkPrivacy()) {
                    return;
                }
                // Consent is checked before the fields are read. The phone check runs before the
                // password check, so only the first failing rule's message is shown.
                phoneNumber = mLoginNumberText.getText().toString();
                passStr = mLoginPassText.getText().toString();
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
            default:
                break;
        }
    }


    /**
     * Gets the WeChat platform, routes its results to platListener and passes it to authorize;
     * loginQQ below does the same for QQ.
     */
    private void loginWechat() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(platListener);
        weChat.SSOSetting(false);
        if (!weChat.isClientValid()) {
            MyApplication.show("微信未安装,请先安装微信");
        }
        authorize(weChat);
    }

    private void loginQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platListener);
        qq.SSOSetting(false);
        if (!qq.isClientValid()) {
            MyApplication.show("QQ未安装,请先安装QQ");
        }
        authorize(qq);
    }


    /**
     * The isReadVip flag must be true before any authorization. If it is not, the membership
     * policy page opens and nothing else runs, so the user must tap the login button again
     * afterwards.
     */
    private void authorize(Platform plat) {
        boolean isReadVip = SPUtils.getSP().getBoolean("isReadVip", false);
        if (!isReadVip) {
            startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
            return;
        }
        ShareSDK.setActivity(mActivity);
        if (plat == null) {
            return;
        }
        // The dialog is created once and reused on later attempts.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle(getString(R.string.notify));
            progressDialog.setMessage("登录中...");
        }
        progressDialog.show();
        // Any stored authorization is removed first, so showUser starts a new authorization rather
        // than reusing the old one, and it reports to platListener.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);
    }

    private void login(String phone, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The password is sent as its MD5 digest from MD5Utils, never as typed text.
        map.put("passWord", MD5Utils.getMD5(password));
        HttpUtls.getInstance(mActivity).post("http://app.paper.example/frontAPI/loginByPhone", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<User> netBean = new Gson().fromJson(response, new TypeToken<NetBean<User>>() {
                }.getType());
                // Only a 200 result with user info saves the user and closes the screen; any other
                // reply leaves the form as it is, with no message.
                if (netBean.getResult() == 200 && netBean.getInfo() != null) {
                    UserManager.saveUser(netBean.getInfo());
                    MyApplication.show(getString(R.string.login_success));
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A network failure shows the exception message; this path uses no progress
                // dialog.
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
