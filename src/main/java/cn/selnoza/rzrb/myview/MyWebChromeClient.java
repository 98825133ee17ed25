/*
 * Handles a WebView's browser-side events for the activity. It forwards titles and loading
 * progress to an optional listener, asks the user before granting geolocation, shows fullscreen
 * video in a separate layout and routes upload requests to a MyPopupWindow. Fullscreen state lives
 * in xCustomView, which is non-null from onShowCustomView to onHideCustomView; during that time
 * webViewLayout is hidden and the screen is landscape. Upload requests only store the WebView's
 * callback in mUploadMessage or mUploadMessage5 and show the popup. Whoever handles the popup's
 * clicks reads them through the getters and delivers the result. setPopupWindow must be called
 * before any upload request.
 */
package cn.selnoza.rzrb.myview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.selnoza.rzrb.R;

@SuppressLint("NewApi")
public class MyWebChromeClient extends WebChromeClient{
	
	private View xCustomView, xprogressvideo, xVideoTopView;
	private CustomViewCallback xCustomViewCallback;// 销毁视频设置
	private ValueCallback<Uri> mUploadMessage;// 上传初始化
	private ValueCallback<Uri[]> mUploadMessage5;// 多文件上传的回调
	
	private Activity activity;
	private RelativeLayout webViewLayout;
	private RelativeLayout videoFullViewLayout;
	private MyWebView.MyWebChromeClientListener listener;
	private MyPopupWindow popupWindow;//上传文件的弹框
	//默认的文件上传
	private String defaultAccessType = "image/*";

	public MyWebChromeClient(Activity activity, RelativeLayout webViewLayout, RelativeLayout videoFullViewLayout) {
		super();
		this.activity = activity;
		this.webViewLayout = webViewLayout;
		this.videoFullViewLayout = videoFullViewLayout;
	}

	
	
	public void setPopupWindow(MyPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	public void setListener(MyWebView.MyWebChromeClientListener listener) {
		this.listener = listener;
	}



	/**
	 * True while a fullscreen video view is attached, so a host can leave fullscreen on back
	 * instead of closing.
	 */
	public boolean isVideoFullView() {
		return this.xCustomView != null;
	}


	public ValueCallback<Uri> getmUploadMessage() {
		return mUploadMessage;
	}

	public ValueCallback<Uri[]> getmUploadMessage5() {
		return mUploadMessage5;
	}



	@Override
	public void onReceivedTitle(WebView view, String title) {
		// The listener is optional; super runs either way.
		if (listener != null)
			listener.setTitle(title);
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		final String geoOrigin = origin;
		final GeolocationPermissions.Callback geoCallback = callback;
		// The dialog can't be cancelled, so an answer comes only from OK or cancel; the final
		// false means the choice isn't remembered for the origin.
		new AlertDialog.Builder(activity)
				.setTitle(origin)
				.setMessage("是否允许该网页获取您的位置？")
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						geoCallback.invoke(geoOrigin, true, false);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						geoCallback.invoke(geoOrigin, false, false);
					}
				})
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	// 播放视频相关的方法↓↓↓↓↓
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		webViewLayout.setVisibility(View.INVISIBLE);
		// 如果一个视图已经存在，那么立刻终止
		if (xCustomView != null) {
			// Tells the WebView to drop the newly offered view at once.
			callback.onCustomViewHidden();
			return;
		}
		// The video is centred in the full-screen layout, and the icon view added after it draws
		// on top with 20px padding.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.setLayoutParams(layoutParams);
		ImageView videoTopImageView = new ImageView(activity);
		ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		videoTopImageView.setLayoutParams(viewParams);
		videoTopImageView.setImageResource(R.drawable.jpush_notification_icon);
		videoTopImageView.setPadding(20, 20, 20, 20);

		videoFullViewLayout.addView(view);
		videoFullViewLayout.addView(videoTopImageView);
		xVideoTopView = videoTopImageView;
		xCustomView = view;
		xCustomViewCallback = callback;
		videoFullViewLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHideCustomView() {
		if (xCustomView == null)// 不是全屏播放状态
			return;
		// Reverses onShowCustomView: portrait, detach video and icon, hide the layout, notify the
		// WebView through the stored callback, drop fullscreen and show the page again.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		xCustomView.setVisibility(View.GONE);
		videoFullViewLayout.removeView(xCustomView);
		xCustomView = null;
		videoFullViewLayout.removeView(xVideoTopView);
		xVideoTopView = null;
		videoFullViewLayout.setVisibility(View.GONE);
		xCustomViewCallback.onCustomViewHidden();
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		webViewLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public View getVideoLoadingProgressView() {
		// Inflated on first request and reused afterwards.
		if (xprogressvideo == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
		}
		return xprogressvideo;
	}
	// 播放视频相关的方法↑↑↑↑↑
	
	// 以下是webview上传相关方法↓↓↓↓↓
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// These overloads carry no @Override because older WebView versions call them by signature
		// before onShowFileChooser existed. Each one overwrites any accept type left from an
		// earlier request and then shows the popup at the bottom of webViewLayout.
		mUploadMessage = uploadMsg;
		popupWindow.setAcceptType(defaultAccessType);
		// 设置popWindow弹出窗体的位置
		popupWindow.showAtLocation((View) activity.findViewById(R.id.webViewLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		mUploadMessage = uploadMsg;
		if(!TextUtils.isEmpty(acceptType)){
			popupWindow.setAcceptType(acceptType);
		}else{
			popupWindow.setAcceptType(defaultAccessType);
		}
		popupWindow.showAtLocation((View) activity.findViewById(R.id.webViewLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		mUploadMessage = uploadMsg;
		if(!TextUtils.isEmpty(acceptType)){
			popupWindow.setAcceptType(acceptType);
		}else{
			popupWindow.setAcceptType(defaultAccessType);
		}
		popupWindow.showAtLocation((View) activity.findViewById(R.id.webViewLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Unlike the other overloads, this one also closes the soft keyboard.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);// 强制隐藏键盘
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		mUploadMessage5 = filePathCallback;
		if(fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0){
			popupWindow.setAcceptType(fileChooserParams.getAcceptTypes()[0]);
		}else{
			popupWindow.setAcceptType(defaultAccessType);
		}
		popupWindow.showAtLocation((View) activity.findViewById(R.id.webViewLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		return true;
	}
	// 以上是webview上传相关方法↑↑↑↑↑
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Progress goes to the listener only if one is set.
		if (listener != null) {
			listener.onProgressChanged(view, newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
	
}
