/*
 * check posts an empty request for the latest version. When the reply names a version newer than
 * the installed one, showUpdate offers it in a dialog. Accepting calls download, which shows a
 * horizontal progress bar while DownloadUtil fetches the package, then opens FileUtils.APK through
 * OpenFileUtils. manual decides whether the "up to date" and failure toasts appear, and the
 * version callbacks do nothing once the activity is finishing.
 */
package cn.selnoza.rzrb.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.AppBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.utils.DownloadUtil;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Asks the server for the latest app version. A newer one is offered in a dialog; accepting downloads
 * the package and hands it to the installer. A manual check also reports "up to date" and failures.
 */
public class AppUpdate {

	private final Activity activity;

	public AppUpdate(Activity activity) {
		this.activity = activity;
	}

	/**
	 * manual is true for a check the user asked for; an automatic check stays silent unless an
	 * update exists.
	 */
	public void check(final boolean manual) {
		HttpUtls.getInstance(activity).post("http://app.portal.example/portal/frontAPI/getApkVersion", new HashMap<String, String>(), new HttpUtls.RealCallback() {
			@Override
			public void onResponse(Call call, String json) {
				super.onResponse(call, json);
				if (activity.isFinishing()) return;
				NetBean<AppBean> netBean = new Gson().fromJson(json, new TypeToken<NetBean<AppBean>>() {
				}.getType());
				AppBean info = netBean.getInfo();
				// A negative compareVersion(installed, server) result opens the dialog; a missing
				// info or any other result counts as up to date.
				if (info != null && InfoUtils.compareVersion(InfoUtils.getVersionName(activity), info.getApkVersion()) < 0) {
					showUpdate(info);
				} else if (manual) {
					Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
				if (manual && !activity.isFinishing()) {
					Toast.makeText(activity, "检查更新失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showUpdate(final AppBean info) {
		// The release notes are shown as HTML; null text gives an empty message.
		String content = info.getContent();
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本 " + info.getApkVersion())
				.setMessage(Html.fromHtml(content == null ? "" : content))
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download(info.getApkUrl());
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	private void download(String url) {
		final ProgressDialog progress = new ProgressDialog(activity);
		// Not cancelable, so the dialog stays until success or failure dismisses it.
		progress.setCancelable(false);
		progress.setTitle(activity.getString(R.string.notify));
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setMessage("下载中请稍等！");
		progress.show();
		// Saves into FileUtils.APP under the name app.apk, and each reported percent moves the
		// progress bar.
		DownloadUtil.get(activity).download(activity, url, FileUtils.APP, "app.apk", new DownloadUtil.OnDownloadListener() {
			@Override
			public void onDownloadSuccess() {
				progress.dismiss();
				OpenFileUtils.openFile(activity, new File(FileUtils.APK));
			}

			@Override
			public void onDownloading(int percent) {
				progress.setProgress(percent);
			}

			@Override
			public void onDownloadFailed() {
				// Failure closes the dialog and shows a toast; the user must check again to retry.
				progress.dismiss();
				Toast.makeText(activity, activity.getString(R.string.download_faild), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
