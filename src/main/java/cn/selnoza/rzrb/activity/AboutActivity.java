package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.AppBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.utils.DownloadUtil;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;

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
    WebView mAboutWeb;
    ImageView icon;
    TextView name;
    TextView info;

    /**
     * mInfo and mWindow are set only inside the update response, so onClick and download rely on
     * that response having arrived and shown the popup.
     */
    private WebSettings mSettings;
    private String mUrl;
    private BasePopUpWindow mWindow;
    private AppBean mInfo;
    private ProgressDialog mProgressDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop("关于");
        String version = InfoUtils.getVersionName(mActivity);
        // The app name is concatenated into the format string and %s then takes the version name,
        // so a version of 1.2.0 ends the text with 当前版本1.2.0 on its own line.
        name.setText(String.format(getResources().getString(R.string.app_name) + "版权所有-示例传媒\n当前版本%s", version));
        mSettings = mAboutWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // With caching off, each visit fetches the page fresh from the network.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mUrl = "https://baike.baidu.com/item/%E6%B8%A0%E5%8E%BF/879300?fr=aladdin";

        mAboutWeb.loadUrl(mUrl);
        mAboutWeb.setWebChromeClient(new WebChromeClient());
        // Returning true from shouldOverrideUrlLoading consumes every link navigation, so the view
        // stays on mUrl and tapped links load nothing.
        mAboutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        checkUpdate();
    }

    private void checkUpdate() {
        SharedPreferences sp = SPUtils.getSP();
        long last = sp.getLong("last_check_update", 0);
        // The stored timestamp starts at 0, so the first call proceeds; a second call 400 ms later
        // returns before any request. The timestamp is written before the request is sent, so a
        // failed request still counts.
        if (System.currentTimeMillis() - last < 1000) return;
        sp.edit().putLong("last_check_update", System.currentTimeMillis()).apply();
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/getApkVersion", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                // The body is parsed as a NetBean wrapping an AppBean; a null info leaves the
                // screen unchanged.
                NetBean<AppBean> netBean = gson.fromJson(response, new TypeToken<NetBean<AppBean>>() {
                }.getType());
                mInfo = netBean.getInfo();
                if (mInfo != null) {
                    // Only a negative compareVersion result, with the installed version first and
                    // the server version second, leads to the popup. Non-empty content is rendered
                    // as HTML; otherwise the info view is made INVISIBLE, so the layout keeps its
                    // space.
                    if (InfoUtils.compareVersion(InfoUtils.getVersionName(mActivity), mInfo.getApkVersion()) < 0) {
                        MyApplication.show("有新版本");
                        mWindow = new BasePopUpWindow(mActivity, false);
                        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.update_layout, null);
                        contentView.findViewById(R.id.cancel).setOnClickListener(AboutActivity.this);
                        contentView.findViewById(R.id.confirm).setOnClickListener(AboutActivity.this);
                        if (mInfo.getContent() != null && !TextUtils.isEmpty(mInfo.getContent())) {
                            TextView info = contentView.findViewById(R.id.info);
                            info.setText(Html.fromHtml(mInfo.getContent()));
                        } else {
                            TextView info = contentView.findViewById(R.id.info);
                            info.setVisibility(View.INVISIBLE);
                        }
                        mWindow.setContentView(contentView);
                        mWindow.showAtLocation((ViewGroup) mAboutWeb.getParent(), Gravity.CENTER, 0, 0);
                    }
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the update popup; confirm dismisses it before download opens the
        // progress dialog.
        switch (v.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            case R.id.confirm:
                mWindow.dismiss();
                download();
                break;
        }
    }

    private void download() {
        // The dialog cannot be cancelled, so it stays up until onDownloadSuccess or
        // onDownloadFailed dismisses it; onDownloading feeds it progress values.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle(getString(R.string.notify));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage("下载中请稍等！");
        mProgressDialog.show();
        DownloadUtil.get(mActivity).download(mActivity, mInfo.getApkUrl(), FileUtils.APP, "app.apk", new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                mProgressDialog.dismiss();
                File file = new File(FileUtils.APK);
                // The file is read from FileUtils.APK. If it fails the signature check, it is
                // deleted and reported as a failed download; only a passing file is handed to
                // OpenFileUtils.
                if (!isSignedLikeInstalledApp(file)) {
                    file.delete();
                    MyApplication.show(getString(R.string.download_faild));
                    return;
                }
                MyApplication.show(getString(R.string.download_success));
                OpenFileUtils.openFile(mActivity, file);
            }

            @Override
            public void onDownloading(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                mProgressDialog.dismiss();
                MyApplication.show(getString(R.string.download_faild));
            }
        });
    }

    /**
     * Returns true only when the archive parses, declares this app's package name and carries
     * signatures equal, element by element and in the same order, to those of the installed
     * package. An unreadable archive, an empty signature array or a failed lookup of the app's own
     * package all yield false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        PackageInfo installed;
        try {
            installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || installed.signatures == null) {
            return false;
        }
        return getPackageName().equals(archive.packageName)
                && Arrays.equals(archive.signatures, installed.signatures);
    }
}
