/*
 * Reuses the inherited phone form and changes only what the register button does; every other
 * click goes to the parent handler. The button checks the phone number, the password rule, that
 * both password fields match, and that a code was typed. It shows the first failed check as a
 * toast. When all checks pass it posts the phone, the SMS code and the MD5 of the password, then
 * shows a toast and closes on success.
 */
package cn.selnoza.rzrb.activity;

import android.text.TextUtils;
import android.view.View;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.MD5Utils;
import cn.selnoza.rzrb.utils.RegexUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Forgotten password: the phone form of BindPhoneActivity (its layout and view binding), whose
 * submit sets a new password for the phone after the SMS code check.
 */
public class ResetPassActivity extends BindPhoneActivity {

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.modify_pass));
        // The parent's submit button is relabelled to confirm the reset.
        mRegister.setText(getString(R.string.sure));
    }

    @Override
    public void onViewClicked(View view) {
        // Any view other than the register button keeps the parent's behaviour.
        if (view.getId() != R.id.register) {
            super.onViewClicked(view);
            return;
        }
        String phone = mRegNumberText.getText().toString();
        String pass = mRegPassText.getText().toString().trim();
        String code = mRegVerifyText.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one toast shows per tap.
        if (!RegexUtils.checkMobile(phone)) {
            MyApplication.show(getString(R.string.check_phone));
        } else if (!RegexUtils.checkPassWord(pass)) {
            MyApplication.show(getString(R.string.check_pass));
        } else if (!pass.equals(mRegPass1Text.getText().toString().trim())) {
            MyApplication.show(getString(R.string.check_pass_unity));
        } else if (TextUtils.isEmpty(code)) {
            MyApplication.show(getString(R.string.check_verify));
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("smsCode", code);
            // Only the MD5 hash of the password goes into the request, never the plain text.
            map.put("passWord", MD5Utils.getMD5(pass));
            HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/resetPassword", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                    MyApplication.show(getString(R.string.change_success));
                    finish();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show(e.getMessage());
                }
            });
        }
    }
}
