/*
 * Form for an ad-joining application with a contact name, a phone number and an SMS verification
 * code. Tapping the get-code view checks the phone format, posts a code request and starts a
 * 60-second countdown that keeps that view disabled. Tapping submit checks that all three fields
 * are non-empty and posts them with the current user id. Responses show the server's message, and
 * a failed code request ends the countdown early so the user can retry. The timer is created in
 * initData and cancelled in onDestroy.
 */
package cn.selnoza.rzrb.activity;

import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.RegexUtils;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 广告加盟界面
 */
public class AdJoinActivity extends BaseActivity {
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    ImageView mSlogan;
    ImageView mBg;
    ImageView mAdTitle;
    EditText mName;
    EditText mPhone;
    EditText mVerify;
    TextView mGetVer;
    ImageView mSure;
    TextView mNumber;
    private CountDownTimer mTimer;
    /**
     * Last values read from the inputs; they are overwritten on each click.
     */
    private String phoneStr;
    private String verStr;
    private String nameStr;


    @Override
    protected void initData() {
        super.initData();
        initTop("");
        // Counts down 60 seconds with one tick per second, and the label shows whole seconds left,
        // e.g. l = 42500 gives "42 S".
        mTimer = new CountDownTimer(60*1000,1000) {

            @Override
            public void onTick(long l) {
                mGetVer.setText(String.format("%d S",l/1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the view that was disabled when the countdown
                // started.
                mGetVer.setText(getString(R.string.get_verify));
                mGetVer.setEnabled(true);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_join;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_ver:
                //获取验证码
                phoneStr = mPhone.getText().toString();
                // Only a number that passes the format check triggers the request. The view is
                // disabled here and re-enabled by onFinish, so a second request cannot start while
                // the countdown runs.
                if(RegexUtils.checkMobile(phoneStr)){
                    getVerify(phoneStr);
                    mTimer.start();
                    mGetVer.setEnabled(false);
                }else{
                    MyApplication.show(getString(R.string.check_phone));
                }
                break;
            case R.id.sure:
                //提交信息
                sure();
        }
    }

    /**
     * Fields are checked in the order name, phone, code, and the first empty one stops the submit
     * with a prompt. Here the phone is checked only for being empty, not for its format.
     */
    private void sure(){
        nameStr = mName.getText().toString().trim();
        if(TextUtils.isEmpty(nameStr)){
            MyApplication.show("请输入联系人");
            return;
        }
        phoneStr = mPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phoneStr)){
            MyApplication.show("请输入手机号");
            return;
        }
        verStr = mVerify.getText().toString().trim();
        if(TextUtils.isEmpty(verStr)){
            MyApplication.show("请输入验证码");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("phone",phoneStr);
        map.put("name",nameStr);
        map.put("smsCode",verStr);
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/applyAd", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        NetBean bean = new Gson().fromJson(response, NetBean.class);
                        if(bean != null){
                            MyApplication.show(bean.getMessage());
                            // Clears the code field after any parsed response, so a further submit
                            // needs a code typed in again.
                            mVerify.setText("");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }
                });
    }

    private void getVerify(String phone){
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phone);
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/achieveSMSCode", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        NetBean bean = new Gson().fromJson(response, NetBean.class);
                        // Only result 200 produces a success prompt; any other result shows
                        // nothing and the countdown keeps running.
                        if(bean.getResult() == 200){
                            MyApplication.show(getString(R.string.get_verify_success));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // cancel() stops the ticks but does not invoke onFinish, so onFinish() is
                        // called by hand to restore the label and enable the view at once.
                        mTimer.cancel();
                        mTimer.onFinish();
                        MyApplication.show(getString(R.string.get_verify_faild));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone. The
        // null check covers destruction before initData has created the timer.
        if(mTimer != null){
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
