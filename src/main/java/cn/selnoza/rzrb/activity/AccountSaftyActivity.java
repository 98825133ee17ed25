/*
 * Runs the account security screen: it shows the user's phone, QQ and WeChat state and routes row
 * clicks from onViewClicked. The rows lead to phone binding, profile editing, password change,
 * third-party binding and account deletion. freshUser copies MyApplication.cUser into mCUser and
 * the text views, and onUserChange calls it again for each non-null user. QQ and WeChat binding go
 * through ShareSDK authorization; platListener posts the resulting identity to the portal and
 * marks the account as bound locally. Deletion asks for confirmation in a popup, posts cancelUser
 * and logs the user out.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.RegexUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AccountSaftyActivity extends BaseActivity {
    public static int mRequestCode = 1002;
    /**
     * 账号安全
     */
    LinearLayout mAccountSafty;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    TextImageView mPhoneText;
    LinearLayout mPhone;
    LinearLayout mInfo;
    LinearLayout mPass;
    TextImageView mQqText;
    LinearLayout mQq;
    TextImageView mWechatText;
    LinearLayout mWechat;
    LinearLayout mDeleteUser;
    private User mCUser;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.set_account));
        freshUser();
    }

    /**
     * If cUser is null, nothing is updated and mCUser stays null, while onViewClicked reads mCUser
     * for most rows. An empty phone shows the unbind string; QQ and WeChat show whatever text the
     * user object holds.
     */
    private void freshUser() {
        mCUser = MyApplication.cUser;

        if (mCUser != null) {

            if (TextUtils.isEmpty(mCUser.getPhone())) {
                mPhoneText.setText(getString(R.string.unbind));
            } else {
                mPhoneText.setText(mCUser.getPhone());
            }
            mQqText.setText(mCUser.getQQ());
            mWechatText.setText(mCUser.getWeixin());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safty;
    }

    /**
     * The phone and password rows both test the phone with RegexUtils.checkMobile. A phone that
     * fails goes to BindPhoneActivity, so a password change first requires a bound phone. On the
     * phone row, a passing phone only shows the already-bound message.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                if (!RegexUtils.checkMobile(mCUser.getPhone())) {
                    startActivity(new Intent(mActivity, BindPhoneActivity.class));
                } else {
                    MyApplication.show(getString(R.string.binded));
                }
                break;
            case R.id.info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.pass:
                if (RegexUtils.checkMobile(mCUser.getPhone())) {
                    startActivity(new Intent(mActivity, ChangePassActivity.class));
                }else{
                    MyApplication.show(getString(R.string.go_bind_phone));
                    startActivity(new Intent(mActivity, BindPhoneActivity.class));
                }
                break;
            case R.id.qq:
                String qq = mCUser.getQQ();
                // Binding starts only when the stored QQ text is empty or equals the unbind
                // string. After a successful bind it holds the bound string, so further clicks do
                // nothing.
                if (TextUtils.isEmpty(qq) || qq.equals(getString(R.string.unbind))) {
                    bindQQ();
                }
                break;
            case R.id.wechat:
                String weixin = mCUser.getWeixin();
                // The WeChat row follows the same rule as the QQ row.
                if (TextUtils.isEmpty(weixin) || weixin.equals(getString(R.string.unbind))) {
                    bindWechar();
                }
                break;
            case R.id.delete_user:
                if (UserManager.isLogin()) {
                    deleteUser(UserManager.getUserId());
                } else {
                    MyApplication.show("当前未登录");
                }
                break;
        }
    }

    private void bindWechar() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(platListener);
        platform.SSOSetting(false);

        // A missing client only raises a notice; authorization is attempted regardless.
        if (!platform.isClientValid()) {
            MyApplication.show("微信未安装,请先安装微信");
        }
        authorize(platform);
    }

    private void bindQQ() {

        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(platListener);
        platform.SSOSetting(false);

        if (!platform.isClientValid()) {
            MyApplication.show("QQ未安装,请先安装QQ");
        }
        authorize(platform);
    }

    /**
     * Shared by both bind methods: onComplete reads the account id, nickname and avatar from the
     * platform's stored data and posts them with the current user id.
     */
    private PlatformActionListener platListener = new PlatformActionListener() {
        @Override
        public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
            String userId = platform.getDb().getUserId();//获取用户账号
            String userName = platform.getDb().getUserName();
            String icon = platform.getDb().getUserIcon();
            platform.getDb().getUserGender();
            HashMap<String, String> params = new HashMap<>();
            params.put("thirdAuth", userId);
            params.put("appuserId", UserManager.getUserId());
            params.put("nickName", userName);
            params.put("photo", icon);
            // thirdType is 1 for QQ and 2 for WeChat; any other platform is posted without it.
            if (platform.getName().equals(QQ.NAME)) {
                params.put("thirdType", "1");
            } else if (platform.getName().equals(Wechat.NAME)) {
                params.put("thirdType", "2");
            }
            HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/updatePersonalThirdInfo", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    // The response body is not inspected: any answer marks that platform as bound
                    // on cUser and persists it through UserManager.saveUser, while a failure shows
                    // the exception message.
                    if (platform.getName().equals(QQ.NAME)) {
                        MyApplication.cUser.setQQ(getString(R.string.binded));
                    } else if (platform.getName().equals(Wechat.NAME)) {
                        MyApplication.cUser.setWeixin(getString(R.string.binded));
                    }
                    UserManager.saveUser(MyApplication.cUser);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    MyApplication.show(e.getMessage());
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    /**
     * 手动授权
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        // A null platform is ignored. A still-valid authorization is removed first, so showUser
        // below runs a fresh login and delivers current user data to platListener.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        //showUser()用于登录并同时获取用户资料，
        //如果有当前用户资料时，将资料覆盖到SDK的数据库中
        plat.showUser(null);
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        if (user != null) {
            freshUser();
        }
    }

    /**
     * Shows a confirmation popup centered over the account layout; only its confirm button
     * deletes.
     */
    public void deleteUser(final String userId) {
        final BasePopUpWindow popUpWindow = new BasePopUpWindow(this, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.delete_user_layout, null);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes and the cancel request is sent with the userId captured as the
                // argument. The user is then logged out at once, without waiting for the server's
                // answer.
                popUpWindow.dismiss();
                delete(userId);
                UserManager.loginOut();
            }
        });
        popUpWindow.setContentView(contentView);
        popUpWindow.showAtLocation(mAccountSafty, Gravity.CENTER, 0, 0);
    }

    private void delete(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", userId);
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/cancelUser", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                // For any parsed response, the server message is shown and the screen finishes; on
                // failure the screen stays open with a retry notice.
                NetBean netBean = gson.fromJson(response, NetBean.class);
                MyApplication.show(netBean.getMessage());
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("网络出错，请重试");
            }
        });
    }
}
