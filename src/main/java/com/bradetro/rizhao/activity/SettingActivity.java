/*
 * Settings screen. initData fills in the cache size and the app version. onViewClicked dispatches
 * on the clicked view's id to open other screens, log out, or clear the cache after confirmation.
 * Logging out and opening account settings depend on UserManager login checks, and verification
 * depends on the current user's talent flag and phone number.
 */
package com.bradetro.rizhao.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.CacheUtils;
import com.bradetro.rizhao.utils.InfoUtils;
import com.bradetro.rizhao.utils.RegexUtils;

public class SettingActivity extends BaseActivity {
    LinearLayout mSetAccount;
    LinearLayout mSetVerify;
    LinearLayout mSetVip;
    LinearLayout mSetDownload;
    LinearLayout mSetCache;
    LinearLayout mSetAbout;
    LinearLayout mSetExit;
    TextView mCacheSize;
    TextView mVersion;

    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.setting));
        mCacheSize.setText(CacheUtils.getCacheSize());
        String versionName = InfoUtils.getVersionName(mActivity);
        // A version name such as "2.1" is shown as "V-2.1".
        mVersion.setText("V-"+versionName);
    }

    public void onViewClicked(View view) {
        // One Intent variable is reused by every branch that opens a screen.
        Intent intent = null;
        switch (view.getId()) {
            default:
                break;
            case R.id.delete_user:
                // Logs out and closes settings only when a user is logged in; otherwise it only
                // shows a prompt.
                if (UserManager.isLogin()){
                    UserManager.loginOut();
                    finish();
                }else {
                    MyApplication.show("当前未登录");
                }
                break;
            case R.id.set_account:
                if (UserManager.isLoginOr2login()) {
                    intent = new Intent(mActivity, AccountSaftyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.set_verify:
                // A talent flag of 0 leads on to verification: a phone that fails checkMobile is
                // sent to BindPhoneActivity first, and a valid one goes to VerifyActivity. Any
                // other value shows the already-verified message.
                if (MyApplication.cUser.getIsTalent()==0) {
                    if (!RegexUtils.checkMobile(MyApplication.cUser.getPhone())) {
                        MyApplication.show(getString(R.string.go_bind_phone));
                        intent = new Intent(mActivity, BindPhoneActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mActivity, VerifyActivity.class);
                        startActivity(intent);
                    }
                } else {
                    MyApplication.show(getString(R.string.verified));
                }
                break;
            case R.id.set_vip:
                intent = new Intent(mActivity, VipActivity.class);
                startActivity(intent);
                break;
            case R.id.set_download:
                intent = new Intent(mActivity, DownloadActivity.class);
                startActivity(intent);
                break;
            // Clearing runs only on the positive button. The size label is then re-read so it
            // shows the size after clearing.
            case R.id.set_cache:
                mBuilder = new AlertDialog.Builder(mActivity);
                mBuilder.setTitle(getString(R.string.notify));
                mBuilder.setMessage("确定要清除缓存数据吗？");
                mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                mBuilder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        CacheUtils.clearCache();
                        mCacheSize.setText(CacheUtils.getCacheSize());
                    }
                });
                mAlertDialog = mBuilder.create();
                mAlertDialog.show();
                break;
            case R.id.set_about:
                intent = new Intent(mActivity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.set_notify:
                intent = new Intent(mActivity, NotifyActivity.class);
                startActivity(intent);
                break;
            case R.id.set_policy:
                // Opens PolicyActivity through BaseActivity's helper, passing it the cmzk_privacy
                // string resource.
                startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
