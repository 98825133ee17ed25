/*
 * Shows a web page whose title, URL, share image and share flag come from one "@@"-separated
 * intent extra, and lets the page's JavaScript drive sharing, open further pages in new instances
 * of this same activity, and start a third-party login. A login request goes from the bridge to
 * checkLoginPlatform and authorize on the UI thread; the ShareSDK listener hides the wait dialog
 * and posts a message to thirdPartLoginHandle. On success the handler reads the token and user
 * data and hands them back to the page through its loginWithOpen function.
 */
package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.AppBaseItem;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.JavaScriptImpl;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class CommonWebViewActivity extends BaseWebViewActivity {
	/**
	 * Message codes sent from the platform listener to thirdPartLoginHandle; they only need to
	 * differ from each other.
	 */
	private final static int MSG_AUTH_CANCEL = 2;
	private final static int MSG_AUTH_ERROR = 3;
	private final static int MSG_AUTH_COMPLETE = 4;
	private ProgressDialog waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// setParam builds item from the intent extra, so it must run before the title check and
		// the final loadUrl, which both read item.
		setParam();
		setContentView(R.layout.activity_commonwebview);
		initView();

		if (!CommonUtil.isEmpty(item.getTitle()))
			titleView.setText(item.getTitle());

		waitDialog = CommonUtil.genWaitDialog(this);

		webView.setControlWebCallback(new JavaScriptImpl.ControlWebCallback() {

			@Override
			public void jControlWeb(int id, int kind, int canTo, int canCm,
					int canCms, int canFa, int canSh, String title,
					String shareImg, String url) {
				// The item's share data is replaced only when the page reports a different id or
				// kind; when canSh is not 1, only the share flag changes, to false.
				if (item.getId() != id || item.getKind() != kind) {
					item.setCanShare(canSh == 1 ? true : false);

					if (canSh == 1) {
						item.setTitle(title);
						item.setImg(shareImg);
						item.setUrl(url);
					}
				}

				invalidateOptionsMenu();
			}

			@Override
			public void showShare() {
				clickShare();
			}

			@Override
			public void setShare(int id, int kind, int canTo, int canCm,
					int canCms, int canFa, int canSh, String title, String desc,
					String img) {
				// Only canSh == 1 updates item and opens sharing; title and desc are HTML-decoded,
				// a missing image falls back to the site's logo300.png, and the URL is the web
				// view's current page, not one from the script.
				if (canSh == 1) {
					item.setKind(kind);
					item.setTitle(CommonUtil.HTMLDecode(title));
					item.setDesc(CommonUtil.HTMLDecode(desc));

					if (!TextUtils.isEmpty(img))
						item.setImg(img);
					else
						item.setImg(CommonUtil.getSite() + "/img/logo300.png");
					item.setUrl(webView.getUrl());
					clickShare();
				}
				invalidateOptionsMenu();
			}

			@Override
			public void setSetting(String msg) {

			}

			@Override
			public String getSetting() {
				return null;
			}

			@Override
			public void takePhoto() {

			}

			@Override
			public void toLogin() {

			}

			@Override
			public String getLocation() {
				return "0,0,0";
			}

			@Override
			public void loadUrl(String url) {
				// Builds the title@@url@@img@@canShare string that setParam parses, with no image
				// and sharing off; for url u this gives "主流日照@@u@@@@0", which splits into title,
				// u, an empty image and 0.
				String param = "主流日照@@" + url + "@@@@0";
				Intent intent = new Intent(CommonWebViewActivity.this,
						CommonWebViewActivity.class);
				intent.putExtra("param", param);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}

			@Override
			public void showComments() {

			}

			@Override
			public void loginPlatform(final String type) {
				// JavaScript bridge calls arrive off the main thread, so the platform login is
				// moved onto the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						checkLoginPlatform(type);
					}
				});
			}

			@Override
			public void checkVersion() {

			}
		});

		webView.loadUrl(item.getUrl());
	}

	@Override
	public void setParam() {
		super.setParam();
		activity = this;

		// param format: title@@url@@img@@canShare
		Intent intent = getIntent();
		String param = intent.getExtras().getString("param");
		item = new AppBaseItem();
		// split drops trailing empty parts, so the fourth part must be present and numeric;
		// otherwise indexing strings[3] throws, or parseInt throws NumberFormatException.
		String[] strings = param.split("@@");
		item.setTitle(strings[0]);
		item.setUrl(strings[1]);
		item.setImg(strings[2]);
		item.setCanShare(Integer.parseInt(strings[3]) == 1 ? true : false);
	}

	public void checkLoginPlatform(String type) {
		// Only "QQ" and "WX" start a login; any other type does nothing.
		switch (type) {
		case "QQ": {
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			authorize(qq);
			break;
		}
		case "WX": {
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			authorize(wechat);
			break;
		}
		}
	}

	public void authorize(Platform platform) {
		// A stored valid authorization is removed first, so showUser goes through a fresh
		// authorization.
		if (platform.isAuthValid()) {
			platform.removeAccount(true);
		}

		platform.SSOSetting(false);

		platform.setPlatformActionListener(mPlatformActionListener);

		// showUser(null) asks for the signed-in user's own profile; its outcome returns to the
		// listener as ACTION_USER_INFOR.
		platform.showUser(null);
	}

	/**
	 * Each callback hides the wait dialog on the UI thread; only ACTION_USER_INFOR outcomes are
	 * forwarded to the handler.
	 */
	PlatformActionListener mPlatformActionListener = new PlatformActionListener() {

		public void onError(Platform platform, int action, Throwable t) {
			CommonWebViewActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					waitDialog.hide();
				}
			});

			if (action == Platform.ACTION_USER_INFOR) {
				thirdPartLoginHandle.sendEmptyMessage(MSG_AUTH_ERROR);
			}
			t.printStackTrace();
		}

		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {
			CommonWebViewActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					waitDialog.hide();
				}
			});

			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = MSG_AUTH_COMPLETE;
				// Carries the platform and the result map together; the handler reads only the
				// platform.
				msg.obj = new Object[] { platform, res };
				thirdPartLoginHandle.sendMessage(msg);

			}
		}

		public void onCancel(Platform platform, int action) {
			CommonWebViewActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					waitDialog.hide();
				}
			});

			if (action == Platform.ACTION_USER_INFOR) {
				thirdPartLoginHandle.sendEmptyMessage(MSG_AUTH_CANCEL);
			}
		}
	};

	/**
	 * Created without a Looper argument, this handler binds to the thread building the activity,
	 * so its toasts and the login call run there.
	 */
	private Handler thirdPartLoginHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_AUTH_CANCEL: {
				Toast.makeText(CommonWebViewActivity.this, R.string.auth_cancel,
						Toast.LENGTH_SHORT).show();
			}
				break;
			case MSG_AUTH_ERROR: {

				Toast.makeText(CommonWebViewActivity.this, R.string.auth_error,
						Toast.LENGTH_SHORT).show();
			}
				break;
			case MSG_AUTH_COMPLETE: {
				Toast.makeText(CommonWebViewActivity.this,
						R.string.auth_complete, Toast.LENGTH_SHORT).show();
				Object[] objs = (Object[]) msg.obj;
				Platform platform = (Platform) objs[0];
				PlatformDb platDB = platform.getDb();
				// 拿到授权成功的相关信息 ，Token uid
				String token = platDB.getToken();
				// 拿到授权用户的昵称等信息
				String openName = platDB.getPlatformNname().toLowerCase();
				String userName = platDB.getUserName();

				String userId = platDB.getUserId();
				// Non-WeChat user ids are MD5-hashed before reaching the page; WeChat ids pass
				// unchanged.
				if (!"wechat".equalsIgnoreCase(openName)) {
					userId = CommonUtil.getMD5(userId);
				}

				Log.e("TAG--", "userName" + userName
						+ ",userId:" + platDB.getUserId() + ",openName:"
						+ openName);
				callJSLogin(openName, userId, token, userName);
			}
				break;

			default:
				break;
			}
		}

	};

	public void callJSLogin(final String openName, final String userId,
			final String token, final String userName) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:loginWithOpen('" + escapeJs(openName) + "','"
						+ escapeJs(userId) + "','" + escapeJs(token) + "','" + escapeJs(userName) + "')");
			}
		});
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal.
	private static String escapeJs(String value) {
		// A null value becomes the text null inside the quotes, so the page receives the string
		// "null", not JavaScript null.
		if (value == null)
			return "null";
		// Backslashes are doubled first so the ones added for quotes and line breaks are not
		// doubled again; a'b becomes a\'b.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}
}
