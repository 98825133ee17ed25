/*
 * Settings screen: on start it shows the current cache size and the app version. Taps on its rows
 * go to onViewClicked, which switches on the view id to open account, verification, VIP, download,
 * notification, about, policy and info screens, to clear the cache after a confirm dialog, or to
 * log out. The row and text fields are assigned by SettingActivity_ViewBinding, which also
 * forwards every row click here, and initData reads mCacheSize and mVersion from those fields.
 * install builds a view intent for an APK file and picks a content URI or a file URI by SDK level.
 */
package cn.selnoza.rzrb.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.CacheUtils;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.RegexUtils;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Assigned by SettingActivity_ViewBinding and null until that binding has run; mSetExit holds
     * the delete_user row.
     */
    LinearLayout mSetAccount;
    LinearLayout mSetVerify;
    LinearLayout mSetVip;
    LinearLayout mSetDownload;
    LinearLayout mSetCache;
    TextView mCacheSize;
    LinearLayout mSetAbout;
    LinearLayout mSetExit;
    TextView mVersion;

    /**
     * Each tap on the cache row replaces both the builder and the shown dialog.
     */
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.setting));

        // The size label is set here and set again only after a confirmed clear.
        mCacheSize.setText(CacheUtils.getCacheSize());

        String versionName = InfoUtils.getVersionName(mActivity);
        // A version name of 2.1, for example, is shown as V-2.1.
        mVersion.setText("V-" + versionName);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_account:
                // The account screen opens only when isLoginOr2login returns true; otherwise the
                // tap does nothing here.
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, AccountSaftyActivity.class));
                }
                break;
            case R.id.set_verify:
                // An IsTalent value of 0 counts as not yet verified, and such a user whose stored
                // phone fails checkMobile is sent to bind a phone first. Any other value only
                // shows the verified message.
                if (MyApplication.cUser.getIsTalent() == 0) {
                    if (!RegexUtils.checkMobile(MyApplication.cUser.getPhone())) {
                        MyApplication.show(getString(R.string.go_bind_phone));
                        startActivity(new Intent(mActivity, BindPhoneActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, VerifyActivity.class));
                    }
                } else {
                    MyApplication.show(getString(R.string.verified));
                }

                break;
            case R.id.set_vip:
                startActivity(new Intent(mActivity, VipActivity.class));
                break;
            case R.id.set_download:
                startActivity(new Intent(mActivity, DownloadActivity.class));
                break;


            // 消息
            case R.id.set_notify:
                startActivity(new Intent(mActivity, NotifyActivity.class));
                break;

            case R.id.set_cache:

                mBuilder = new AlertDialog.Builder(mActivity);
                mBuilder.setTitle(getString(R.string.notify));
                mBuilder.setMessage("确定要清除缓存数据吗？");
                mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void 	onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void 	onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The cache is cleared after the dialog is dismissed, and the size is read
                        // again afterwards so the label shows what is left after the clear.
                        CacheUtils.clearCache();
                        mCacheSize.setText(CacheUtils.getCacheSize());
                    }
                });

                mAlertDialog = mBuilder.create();
                mAlertDialog.show();




                break;
            case R.id.set_about:
                startActivity(new Intent(mActivity, AboutActivity.class));
                break;
            case R.id.delete_user:
                // When logged in, the user is logged out and this screen closes; otherwise only a
                // toast is shown.
                if (UserManager.isLogin()) {
                    UserManager.loginOut();
                    finish();
                } else {
                    MyApplication.show("当前未登录");
                }
                break;

            case R.id.set_privaty://隐私条款
                // Both policy rows open PolicyActivity and pass a string resource as the data;
                // only the resource differs between them.
                startActivityWithData(getString(R.string.cmzk_privacy), PolicyActivity.class);//隐私条款
                break;
            case R.id.set_policy://会员协议
                startActivityWithData(getString(R.string.cmzk_vip), PolicyActivity.class);
                break;
            case R.id.set_sdk_info://信息披露
                startActivity(new Intent(mActivity,SDKListActivity.class));
                break;
            case R.id.set_personal_info://个人信息保护
                startActivity(new Intent(mActivity,PersonalCollectInfoActivity.class));
                break;

        }
    }



    /**
     * 安装
     */
    public void install(final Context context, final File file) {
        // The new-task flag lets the given context be one that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(context, "cn.selnoza.rzrb.file.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below SDK 24 a plain file URI is used.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
