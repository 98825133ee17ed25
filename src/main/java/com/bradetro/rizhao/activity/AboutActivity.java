/*
 * About screen showing the app name and version, a fixed page in a web view, and an update check
 * that may offer to download a newer APK. initData fills the views, loads the page and calls
 * checkUpdate, which runs at most once per hour and, when the server reports a newer version,
 * shows a popup whose buttons reach onClick. Choosing to update calls download, which shows a
 * progress dialog, and after download the APK is opened only if its package name and signatures
 * match this installed app; otherwise the file is deleted. mInfo carries the server's version data
 * from checkUpdate to download, so download depends on a check having succeeded first.
 */
package com.bradetro.rizhao.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.AppBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.utils.DownloadUtil;
import com.bradetro.rizhao.utils.FileUtils;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.InfoUtils;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.utils.SPUtils;
import com.bradetro.rizhao.views.BasePopUpWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Views here are filled by ButterKnife through AboutActivity_ViewBinding, so they are non-null
   * only between binding and unbind.
   */
  @BindView(R.id.about_web) WebView mAboutWeb;
  @BindView(R.id.icon) ImageView icon;
  @BindView(R.id.name) TextView name;
  @BindView(R.id.info) TextView info;
  private String mUrl;
  private WebSettings mSettings;
  private BasePopUpWindow mWindow;
  private AppBean mInfo;
  private ProgressDialog mProgressDialog;

  @Override protected int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override protected void initData() {
    super.initData();
    initTop("关于");
    String info = InfoUtils.getVersionName(mActivity);
    // The app name is joined into the pattern before formatting, so a percent sign in the name
    // would be read as a format specifier.
    name.setText(String.format(getResources().getString(R.string.app_name) + "版权所有-晨光传媒\n当前版本%s", info));
    mSettings = mAboutWeb.getSettings();
    mSettings.setJavaScriptEnabled(true);
    // LOAD_NO_CACHE makes the page load from the network on each visit.
    mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    mUrl = "https://baike.baidu.com/item/%E6%B8%A0%E5%8E%BF/879300?fr=aladdin";
    mAboutWeb.loadUrl(mUrl);
    mAboutWeb.setWebChromeClient(new WebChromeClient() {
    });
    mAboutWeb.setWebViewClient(new WebViewClient() {
      // Returning true stops the web view from following any link, so the page stays fixed.
      @Override public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return true;
      }
    });
    checkUpdate();
  }

  private void checkUpdate() {
    SharedPreferences sp = SPUtils.getSP();
    long lastCheck = sp.getLong("last_check_update", 0);
    // 1000 * 60 * 60 is 3,600,000 ms; a check at 9:00 suppresses another until 10:00.
    if (System.currentTimeMillis() - lastCheck < 1000 * 60 * 60) {
      return;
    }
    // The timestamp is saved before the request, so a failed request still blocks checks for an
    // hour.
    sp.edit().putLong("last_check_update", System.currentTimeMillis()).apply();
    HashMap<String, String> params = new HashMap<>();
    HttpUtls.getInstance(mActivity).post("http://app.newsdesk.example/portal/frontAPI/getApkVersion", params, new HttpUtls.RealCallback() {
      @Override public void onResponse(Call call, String result) {
        super.onResponse(call, result);
        Gson gson = new Gson();
        NetBean<AppBean> info = gson.fromJson(result, new TypeToken<NetBean<AppBean>>() {
        }.getType());
        mInfo = info.getInfo();

        // The popup appears only when compareVersion of the local version against the server
        // version returns a negative number.
        if (mInfo != null && InfoUtils.compareVersion(InfoUtils.getVersionName(mActivity), mInfo.getApkVersion()) < 0) {
          MyApplication.show("有新版本");
          mWindow = new BasePopUpWindow(mActivity, false);
          View view = LayoutInflater.from(mActivity).inflate(R.layout.update_layout, null);
          view.findViewById(R.id.cancel).setOnClickListener(AboutActivity.this);
          view.findViewById(R.id.open).setOnClickListener(AboutActivity.this);
          ((TextView) view.findViewById(R.id.info)).setText(Html.fromHtml(mInfo.getContent()));
          mWindow.setContentView(view);
          // Anchored on the web view's parent and centred on screen; the popup listens through
          // this activity's onClick.
          mWindow.showAtLocation((ViewGroup) mAboutWeb.getParent(), Gravity.CENTER, 0, 0);
        }
      }

      @Override public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
      }
    });
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cancel:
        // Both buttons dismiss the popup; only open goes on to download.
        mWindow.dismiss();
        break;
      case R.id.open:
        mWindow.dismiss();
        download();
        break;
    }
  }


  private void download() {
    mProgressDialog = new ProgressDialog(mActivity);
    mProgressDialog.setCancelable(false);
    mProgressDialog.setTitle(getString(R.string.notify));
    mProgressDialog.setMessage("下载中请稍等！");
    mProgressDialog.show();
    // Calls through to getApkUrl on mInfo, which is set only by a completed update check response.
    DownloadUtil.get(mActivity).download(mActivity, mInfo.getApkUrl(), FileUtils.APP, "app.apk",
        new DownloadUtil.OnDownloadListener() {
          @Override public void onDownloadSuccess() {
            mProgressDialog.dismiss();
            File apk = new File(FileUtils.APK);
            // An APK that fails the signature check is deleted and reported as a failed download,
            // never opened.
            if (!isSignedLikeThisApp(apk)) {
              apk.delete();
              MyApplication.show(getString(R.string.download_faild));
              return;
            }
            MyApplication.show(getString(R.string.download_success));
            OpenFileUtils.openFile(mActivity, apk);
          }

          @Override public void onDownloading(int progress) {
            mProgressDialog.setProgress(progress);
          }

          @Override public void onDownloadFailed() {
            mProgressDialog.dismiss();
            MyApplication.show(getString(R.string.download_faild));
          }
        });
  }

  /**
   * Returns true only when the archive parses, has signatures, carries this app's package name and
   * has a signature array equal, element by element, to the installed app's.
   */
  private boolean isSignedLikeThisApp(File apk) {
    PackageManager pm = getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
    if (archive == null || archive.signatures == null || archive.signatures.length == 0
        || !getPackageName().equals(archive.packageName)) {
      return false;
    }
    try {
      PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      // Arrays.equals also requires the same count and order of signatures.
      return Arrays.equals(own.signatures, archive.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
