/*
 * Runs the sign-up screen, which collects a phone number, nickname, password, password
 * confirmation and SMS code. initData sets up a clickable link back to the previous screen and a
 * 60-second countdown. onViewClicked handles the two buttons. The get-code button checks the phone
 * number, calls getVerify and starts the countdown. The register button checks a stored policy
 * flag, validates each field in order into the instance fields, then calls regist, which reads
 * those fields. The countdown re-enables the get-code button, and onDestroy stops it.
 */
package cn.selnoza.rzrb.activity;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;
import cn.selnoza.rzrb.utils.MD5Utils;
import cn.selnoza.rzrb.utils.RegexUtils;
import cn.selnoza.rzrb.utils.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    EditText mRegNumberText;
    LinearLayout mRegNumber;
    EditText mRegNickText;
    LinearLayout mRegNick;
    EditText mRegPassText;
    LinearLayout mRegPass;
    EditText mRegPass1Text;
    LinearLayout mRegPass1;
    EditText mRegVerifyText;
    TextView mRegGetVerify;
    LinearLayout mRegVerify;
    LinearLayout mRegInfo;
    TextView mRegister;
    TextView mLogin;
    private CountDownTimer mTimer;
    /**
     * Filled in by onViewClicked just before regist runs; regist reads these fields instead of the
     * views, so they hold the last input that passed validation.
     */
    private String phoneNum;
    private String nickname;
    private String pass;
    private String pass1;
    private String verifyStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.register));
        // Only characters 5 through 8 of the reg_login string react to taps, because the span end
        // index 9 is exclusive; tapping them closes this screen.
        SpannableString spannableString = new SpannableString(getString(R.string.reg_login));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colouring from the base span but drops its underline.
                ds.setUnderlineText(false);
            }
        }, 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mLogin.setText(spannableString);
        // Without a LinkMovementMethod the TextView would not send touches to the ClickableSpan.
        mLogin.setMovementMethod(LinkMovementMethod.getInstance());
        //开始计时倒计时
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction of a second, so 42500 ms left shows as "42
                // S".
                mRegGetVerify.setText(String.format("%d S", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mRegGetVerify.setText(getString(R.string.get_verify));
                // The get-code button stays disabled from the click until this runs. That happens
                // when the countdown ends or when getVerify's failure path calls it directly.
                mRegGetVerify.setEnabled(true);
            }
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.reg_number_text, R.id.reg_nick_text, R.id.reg_pass_text
                , R.id.reg_pass1_text, R.id.reg_verify_text,};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mRegNumber, mRegNick, mRegPass, mRegPass1, mRegVerify,};
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_get_verify:
                //获取验证码
                phoneNum = mRegNumberText.getText().toString();
                // Checks the number before sending it, so an invalid number never starts the
                // countdown or disables the button.
                if (!RegexUtils.checkMobile(phoneNum)) {
                    //手机号码不合法
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                getVerify(phoneNum);
                mRegGetVerify.setEnabled(false);
                mTimer.start();
                break;
            case R.id.register:
                //注册
                if(!SPUtils.getSP().getBoolean("isReadVip", false)) {
                    startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
                    return;
                }

                // The phone number is not trimmed here, unlike the fields below, so surrounding
                // spaces go to RegexUtils.checkMobile as typed.
                phoneNum = mRegNumberText.getText().toString();
                if (!RegexUtils.checkMobile(phoneNum)) {
                    //手机号码不合法
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                nickname = mRegNickText.getText().toString().trim();
                if (!RegexUtils.checkName(nickname)) {
                    MyApplication.show(getString(R.string.check_name));
                    return;
                }
                pass = mRegPassText.getText().toString().trim();
                if (!RegexUtils.checkPassWord(pass)) {
                    MyApplication.show(getString(R.string.check_pass));
                    return;
                }
                pass1 = mRegPass1Text.getText().toString().trim();
                // Compares the two trimmed values. Both already came from the same kind of read,
                // so "abc " and "abc" count as matching.
                if (!pass.equals(pass1)) {
                    MyApplication.show(getString(R.string.check_pass_unity));
                    return;
                }
                verifyStr = mRegVerifyText.getText().toString().trim();
                // The only check on the code is that it is not empty; its format is left for the
                // server to judge.
                if (TextUtils.isEmpty(verifyStr)) {
                    MyApplication.show(getString(R.string.check_verify));
                    return;
                }
                //没有问题，提交注册
                regist();
                break;
        }
    }

    //提交注册
    private void regist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        // The password is sent as its MD5 hash from MD5Utils rather than as typed text.
        map.put("passWord", MD5Utils.getMD5(pass));
        map.put("nickName", nickname);
        map.put("smsCode", verifyStr);
        map.put("regiType", "2");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/regiWithText",
                map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                        // The response body is not parsed here. Reaching onResponse shows the
                        // success message and closes the screen, returning the user to the
                        // previous page.
                        MyApplication.show("注册成功，请登录");
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }
                });
    }

    //获取验证码
    private void getVerify(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        HttpUtls.getInstance(mActivity)
                .post("http://app.newsportal.example/api/frontAPI/achieveSMSCode",
                        map,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String string) {
                                super.onResponse(call, string);
                                NetBean netBean = new Gson().fromJson(string, NetBean.class);
                                // The success message appears only when the parsed result code is
                                // 200; other codes show nothing, and the countdown keeps running.
                                if (netBean.getResult() == 200) {
                                    MyApplication.show(getString(R.string.get_verify_success));
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                                // Cancels the countdown and calls onFinish by hand, so the button
                                // label resets and the button is enabled again at once instead of
                                // after 60 seconds.
                                mTimer.cancel();
                                mTimer.onFinish();
                                LogUtils.w(e.getMessage());
                                MyApplication.show(getString(R.string.get_verify_faild));
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer update this activity's views
        // after it is destroyed.
        mTimer.cancel();
    }
}
