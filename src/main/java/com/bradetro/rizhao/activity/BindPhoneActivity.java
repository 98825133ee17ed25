/*
 * Screen for changing the logged-in user's phone number: the user requests an SMS code for a phone
 * number, then submits the phone, a password, its confirmation and the code. Checks run in that
 * order and the first failure shows a message and stops. On success bind posts to
 * updatePersonalPhone, stores the new phone in MyApplication.cUser, saves it through UserManager
 * and finishes. A 60-second countdown created in initData keeps the get-code button disabled until
 * it ends or the code request fails.
 */
package com.bradetro.rizhao.activity;

import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.RegexUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindPhoneActivity extends BaseActivity {

  @BindView(R.id.title_left)
  ImageView mTitleLeft;
  @BindView(R.id.title_name)
  TextView mTitleName;
  @BindView(R.id.title)
  ConstraintLayout mTitle;
  @BindView(R.id.reg_number_text)
  EditText mRegNumberText;
  @BindView(R.id.reg_number)
  LinearLayout mRegNumber;
  @BindView(R.id.reg_pass_text)
  EditText mRegPassText;
  @BindView(R.id.reg_pass)
  LinearLayout mRegPass;
  @BindView(R.id.reg_pass1_text)
  EditText mRegPass1Text;
  @BindView(R.id.reg_pass1)
  LinearLayout mRegPass1;
  @BindView(R.id.reg_verify_text)
  EditText mRegVerifyText;
  @BindView(R.id.reg_get_verify)
  TextView mRegGetVerify;
  @BindView(R.id.reg_verify)
  LinearLayout mRegVerify;
  @BindView(R.id.reg_info)
  LinearLayout mRegInfo;
  @BindView(R.id.register)
  TextView mRegister;

  /**
   * These hold the values read at the last click; bind sends whatever they contain at that moment.
   */
  private String phoneNum;

  private String pass;
  private String pass1;
  private String verifyStr;

  private CountDownTimer mTimer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bind_phone;
  }

  @Override
  protected void initData() {
    super.initData();
    initTop(getString(R.string.bind_phone));
    // Ticks every second over 60 seconds; integer division shows whole seconds, so 42500 ms
    // remaining reads "42 S".
    mTimer = new CountDownTimer(60000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        mRegGetVerify.setText(String.format("%d S", millisUntilFinished / 1000));
      }

      @Override
      public void onFinish() {
        mRegGetVerify.setText(getString(R.string.get_verify));
        mRegGetVerify.setEnabled(true);
      }
    };
  }

  /**
   * The response body is not parsed here; any call reaching onResponse updates the cached user and
   * finishes the screen.
   */
  private void bind() {
    HashMap<String, String> params = new HashMap<>();
    params.put("phone", phoneNum);
    params.put("smsCode", verifyStr);
    params.put("passWord", pass);
    params.put("appuserId", UserManager.getUserId());
    HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/updatePersonalPhone", params, new HttpUtls.RealCallback() {
      @Override
      public void onResponse(Call call, String response) {
        super.onResponse(call, response);
        MyApplication.cUser.setPhone(phoneNum);
        UserManager.saveUser(MyApplication.cUser);
        finish();
      }

      @Override
      public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
        MyApplication.show(e.getMessage());
      }
    });
  }
  @OnClick({R.id.reg_get_verify, R.id.register})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.reg_get_verify:
        // The button is disabled and the countdown started as soon as the request is posted,
        // without waiting for its answer.
        phoneNum = mRegNumberText.getText().toString();
        if (!RegexUtils.checkMobile(phoneNum)) {
          MyApplication.show(getString(R.string.check_phone));
          break;
        }
        getVerify(phoneNum);
        mRegGetVerify.setEnabled(false);
        mTimer.start();
        break;
      case R.id.register:
        phoneNum = mRegNumberText.getText().toString();
        if (!RegexUtils.checkMobile(phoneNum)) {
          MyApplication.show(getString(R.string.check_phone));
          break;
        }
        // Both password fields are trimmed before checking, while the phone number is used as
        // typed.
        pass = mRegPassText.getText().toString().trim();
        if (!RegexUtils.checkPassWord(pass)) {
          MyApplication.show(getString(R.string.check_pass));
          break;
        }
        pass1 = mRegPass1Text.getText().toString().trim();
        if (!pass.equals(pass1)) {
          MyApplication.show(getString(R.string.check_pass_unity));
          break;
        }
        verifyStr = mRegVerifyText.getText().toString().trim();
        if (TextUtils.isEmpty(verifyStr)) {
          MyApplication.show(getString(R.string.check_verify));
          break;
        }
        bind();
        break;
    }
  }

  private void getVerify(String num) {
    String url = "http://app.newsportal.example/rizhao/frontAPI/achieveSMSCode";
    Map<String, String> param = new HashMap<>();
    param.put("phone", num);
    HttpUtls.getInstance(mActivity).post(url, param, new HttpUtls.RealCallback() {
      @Override
      public void onResponse(Call call, String response) {
        super.onResponse(call, response);
        Gson gson = new Gson();
        // Only a result of 200 shows the success message; other results show nothing and leave the
        // countdown running.
        NetBean netBean = gson.fromJson(response, NetBean.class);
        if (netBean.getResult() == 200) {
          MyApplication.show(getString(R.string.get_verify_success));
        }
      }

      @Override
      public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
        // cancel alone does not call onFinish, so it is called directly to restore the label and
        // re-enable the button.
        mTimer.cancel();
        mTimer.onFinish();
        MyApplication.show(getString(R.string.get_verify_faild));
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // the timer is only created in initData, which an early-finishing onCreate skips
    if (mTimer != null)
      mTimer.cancel();
  }
}
