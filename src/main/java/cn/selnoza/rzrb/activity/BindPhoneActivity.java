/*
 * Binds a phone number to the logged-in account. The register click checks the form, then posts
 * the phone, SMS code, MD5 of the password and user id; on a response it stores the phone on the
 * cached user and closes the screen. The get-verify click requests an SMS code, disables that
 * button and starts a 60-second countdown that re-enables it, and a failed request ends the
 * countdown at once. The countdown is built in initData, so that must run before any click, and
 * onDestroy cancels it.
 */
package cn.selnoza.rzrb.activity;

import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.MD5Utils;
import cn.selnoza.rzrb.utils.RegexUtils;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class BindPhoneActivity extends BaseActivity {


    /**
     * 返回
     */
    ImageView mTitleLeft;
    /**
     * 绑定手机
     */
    TextView mTitleName;
    /**
     * 标题
     */
    ConstraintLayout mTitle;
    EditText mRegNumberText;
    /**
     * 手机号
     */
    LinearLayout mRegNumber;
    EditText mRegPassText;
    /**
     * 密码
     */
    LinearLayout mRegPass;
    EditText mRegPass1Text;
    /**
     * 确认密码
     */
    LinearLayout mRegPass1;
    EditText mRegVerifyText;
    /**
     * 获取验证码
     */
    TextView mRegGetVerify;
    /**
     * 验证码
     */
    LinearLayout mRegVerify;
    LinearLayout mRegInfo;
    /**
     * 绑定
     */
    TextView mRegister;


    /**
     * Filled by onViewClicked and read by bind(); phoneNum is set by both click paths and is read
     * again when the bind response arrives.
     */
    private String phoneNum, pass, pass1, verifyStr;
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        super.initData();

        initTop(getString(R.string.bind_phone));

        // Runs 60,000 ms with a tick every 1,000 ms; onTick shows whole seconds left by integer
        // division, e.g. l = 45,800 gives "45 S".
        mTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                mRegGetVerify.setText(String.format("%d S", l / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button; getVerify's failure callback also
                // calls this directly.
                mRegGetVerify.setText(getString(R.string.get_verify));
                mRegGetVerify.setEnabled(true   );
            }
        };
    }


    private void bind() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("smsCode", verifyStr);
        // The password goes out as its MD5 digest from MD5Utils, never as typed.
        map.put("passWord", MD5Utils.getMD5(pass));
        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/updatePersonalPhone", map,
                new HttpUtls.RealCallback() {

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, String content) {
                        super.onResponse(call, content);

                        // The body is not parsed here; the phone is set on the in-memory user and
                        // persisted through UserManager before the screen closes.
                        MyApplication.cUser.setPhone(phoneNum);
                        UserManager.saveUser(MyApplication.cUser);
                        finish();
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register:
                // 绑定手机号
                phoneNum = mRegNumberText.getText().toString();
                // The phone number is not trimmed, unlike the other fields, so it reaches
                // checkMobile exactly as typed.
                if (!RegexUtils.checkMobile(phoneNum)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }

                pass = mRegPassText.getText().toString().trim();
                if (!RegexUtils.checkPassWord(pass)) {
                    MyApplication.show(getString(R.string.check_pass));
                    return;
                }
                pass1 = mRegPass1Text.getText().toString().trim();
                // Runs only after pass has passed checkPassWord, so the confirmation only has to
                // match it after both are trimmed.
                if (!pass.equals(pass1)) {
                    MyApplication.show(getString(R.string.check_pass_unity));
                    return;
                }

                verifyStr = mRegVerifyText.getText().toString().trim();
                // Only emptiness is checked here; whether the code is correct is left to the
                // server.
                if (TextUtils.isEmpty(verifyStr)) {
                    MyApplication.show(getString(R.string.check_verify));
                    return;
                }

                bind();

                break;
            case R.id.reg_get_verify:
                // 获取验证码
                phoneNum = mRegNumberText.getText().toString();
                if (!RegexUtils.checkMobile(phoneNum)) {
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }

                getVerify(phoneNum);
                // The button is disabled and the countdown started before the request returns, so
                // further taps are blocked for up to 60 seconds.
                mRegGetVerify.setEnabled(false);
                mTimer.start();

                break;
        }
    }


    private void getVerify(String pnumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", pnumber);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveSMSCode", map,
                new HttpUtls.RealCallback() {

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // cancel() stops the ticks but does not call onFinish, so onFinish is
                        // invoked by hand to reset the label and re-enable the button.
                        mTimer.cancel();
                        mTimer.onFinish();
                        MyApplication.show(getString(R.string.get_verify_faild));
                    }

                    @Override
                    public void onResponse(Call call, String content) {
                        super.onResponse(call, content);
                        Gson gson = new Gson();
                        NetBean netBean = gson.fromJson(content, NetBean.class);

                        // A toast is shown only for result 200; any other result gives no message
                        // and leaves the countdown running.
                        if (netBean.getResult() == 200) {
                            MyApplication.show(getString(R.string.get_verify_success));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick no longer writes to the views once the activity is gone.
        mTimer.cancel();
    }
}
