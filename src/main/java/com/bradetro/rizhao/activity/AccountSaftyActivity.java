/*
 * Account security screen listing the current user's phone, QQ and WeChat bindings, with entries
 * for profile, phone binding, password change and third-party binding. freshUser copies
 * MyApplication.cUser into mCUser and fills the labels, at start and again whenever onUserChange
 * delivers a non-null user. Binding QQ or WeChat goes through ShareSDK: authorize clears any
 * stored authorisation and requests the platform user, platListener posts that user's id, nickname
 * and photo to the server, and on response marks the platform as bound in the shared user and
 * saves it. Password change requires a valid bound phone number and sends the user to phone
 * binding otherwise.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.RegexUtils;
import com.bradetro.rizhao.views.TextImageView;

import java.util.HashMap;

import okhttp3.Call;

public class AccountSaftyActivity extends BaseActivity {

  @BindView(R.id.title_left) ImageView mTitleLeft;
  @BindView(R.id.title_name) TextView mTitleName;
  @BindView(R.id.title) ConstraintLayout mTitle;
  @BindView(R.id.info) LinearLayout mInfo;
  @BindView(R.id.phone) LinearLayout mPhone;
  @BindView(R.id.phone_text) TextImageView mPhoneText;
  @BindView(R.id.qq) LinearLayout mQq;
  @BindView(R.id.qq_text) TextImageView mQqText;
  @BindView(R.id.wechat) LinearLayout mWechat;
  @BindView(R.id.wechat_text) TextImageView mWechatText;
  @BindView(R.id.pass) LinearLayout mPass;
  /**
   * Snapshot of MyApplication.cUser taken by freshUser; click handling reads this copy, not the
   * shared field.
   */
  private User mCUser;

  @Override protected int getLayoutId() {
    return R.layout.activity_account_safty;
  }

  @Override protected void initData() {
    super.initData();
    initTop(getString(R.string.set_account));
    freshUser();
  }

  private void freshUser() {
    mCUser = MyApplication.cUser;
    // With no logged-in user the labels keep their layout defaults.
    if (mCUser == null) {
      return;
    }
    // An empty phone shows the unbind text; QQ and WeChat labels show whatever the user object
    // holds.
    if (TextUtils.isEmpty(mCUser.getPhone())) {
      mPhoneText.setText(getString(R.string.unbind));
    } else {
      mPhoneText.setText(mCUser.getPhone());
    }
    mQqText.setText(mCUser.getQQ());
    mWechatText.setText(mCUser.getWeixin());
  }

  @OnClick({ R.id.info, R.id.phone, R.id.qq, R.id.wechat, R.id.pass }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.info:
        startActivity(new Intent(mActivity, UserInfoActivity.class));
        break;
      case R.id.phone:
        // Phone binding opens only when the stored phone fails RegexUtils.checkMobile; a valid
        // number just shows the already-bound message.
        if (!RegexUtils.checkMobile(mCUser.getPhone())) {
          startActivity(new Intent(mActivity, BindPhoneActivity.class));
        } else {
          MyApplication.show(getString(R.string.binded));
        }
        break;
      case R.id.qq:
        String qq = mCUser.getQQ();
        // Binding starts only when the value is empty or equals the unbind text; a bound account
        // does nothing on tap.
        if (TextUtils.isEmpty(qq) || qq.equals(getString(R.string.unbind))) {
          bindQQ();
        }
        break;
      case R.id.wechat:
        String wechat = mCUser.getWeixin();
        if (TextUtils.isEmpty(wechat) || wechat.equals(getString(R.string.unbind))) {
          bindWechar();
        }
        break;
      case R.id.pass:
        // Same phone test as above, reversed: a valid number opens password change, anything else
        // sends the user to bind a phone first.
        if (RegexUtils.checkMobile(mCUser.getPhone())) {
          startActivity(new Intent(mActivity, ChangePassActivity.class));
        } else {
          MyApplication.show(getString(R.string.go_bind_phone));
          startActivity(new Intent(mActivity, BindPhoneActivity.class));
        }
        break;
      default:
        break;
    }
  }

  private void bindWechar() {
    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
    wechat.setPlatformActionListener(platListener);
    // SSOSetting(false) is passed to the platform before the client check and authorisation run.
    wechat.SSOSetting(false);
    // The message is shown when the client is missing, but authorisation is still attempted
    // afterwards.
    if (!wechat.isClientValid()) {
      MyApplication.show("微信未安装,请先安装微信");
    }
    authorize(wechat);
  }

  private void bindQQ() {
    Platform qq = ShareSDK.getPlatform(QQ.NAME);
    qq.setPlatformActionListener(platListener);
    qq.SSOSetting(false);
    if (!qq.isClientValid()) {
      MyApplication.show("QQ未安装,请先安装QQ");
    }
    authorize(qq);
  }

  private void authorize(Platform plat) {
    if (plat == null) {
      return;
    }
    // Removing an existing authorisation forces a fresh login, so the account chosen now is the
    // one bound.
    if (plat.isAuthValid()) {
      plat.removeAccount(true);
    }
    // Requesting the user with a null account triggers authorisation; the result reaches
    // platListener.onComplete.
    plat.showUser(null);
  }

  private PlatformActionListener platListener = new PlatformActionListener() {
    @Override public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
      // User id, name and icon are read from the platform's stored database after authorisation,
      // not from the passed map.
      String id = platform.getDb().getUserId();
      String nickName = platform.getDb().getUserName();
      String icon = platform.getDb().getUserIcon();
      platform.getDb().getUserGender();
      HashMap<String, String> params = new HashMap<>();
      params.put("thirdAuth", id);
      params.put("appuserId", UserManager.getUserId());
      params.put("nickName", nickName);
      params.put("photo", icon);
      // thirdType tells the server the platform: 1 for QQ, 2 for WeChat.
      if (platform.getName().equals(QQ.NAME)) {
        params.put("thirdType", "1");
      } else if (platform.getName().equals(Wechat.NAME)) {
        params.put("thirdType", "2");
      }
      HttpUtls.getInstance(mActivity).post("http://app.newsdesk.example/portal/frontAPI/updatePersonalThirdInfo", params, new HttpUtls.RealCallback() {
        @Override public void onResponse(Call call, String result) {
          super.onResponse(call, result);
          // Any response marks the platform as bound locally and saves the user; the result body
          // is not checked here.
          if (platform.getName().equals(QQ.NAME)) {
            MyApplication.cUser.setQQ(getString(R.string.binded));
          } else if (platform.getName().equals(Wechat.NAME)) {
            MyApplication.cUser.setWeixin(getString(R.string.binded));
          }
          UserManager.saveUser(MyApplication.cUser);
        }

        @Override public void onFailure(Call call, Exception e) {
          super.onFailure(call, e);
          MyApplication.show(e.getMessage());
        }
      });
    }

    @Override public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override public void onCancel(Platform platform, int i) {
    }
  };

  /**
   * Labels refresh only for a non-null user, so a logout leaves the old values shown.
   */
  @Override public void onUserChange(User user) {
    super.onUserChange(user);
    if (user != null) {
      freshUser();
    }
  }
}
