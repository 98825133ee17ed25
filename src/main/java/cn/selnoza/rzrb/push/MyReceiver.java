/*
 * Push broadcast receiver built on JPush. When a notification arrives, it turns the JSON extra
 * into a kind and url and saves a NotificationBean. When one is opened, it marks the saved record
 * by notification id and opens the detail through CommonUtil.showPushDetail. Both branches use the
 * same key order. Every other action is only logged.
 */
package cn.selnoza.rzrb.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.dbutil.bean.NotificationBean;
import cn.selnoza.rzrb.dbutil.service.NotificationBeanService;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPUSH";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Logs every broadcast with all its extras, formatted by printBundle.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// 不处理

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// 不处理

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

			// The push notification id is saved with the record so the opened branch can find it
			// again through markByPid.
			int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			String content = bundle.getString("cn.jpush.android.ALERT");

			String data = bundle.getString("cn.jpush.android.EXTRA");
			// With a missing or empty extra, nothing is saved for this notification.
			if (data != null && !"".equals(data)) {
				try {
					JSONObject jsonObject = new JSONObject(data);
					int kind;
					String url;
					// Keys are checked in the order u, n, b, a. The u value is used as is with
					// kind 0. The n, b and a values are appended as ids to relative detail paths
					// with kinds 1 to 3, e.g. {"n":"42"} gives kind 1 and
					// "/app/news_detail.action?n_id=42". With none of these keys, kind is 0 and
					// the title stands in as url.
					if (jsonObject.has("u")) {
						kind = 0;
						url = jsonObject.getString("u");
					} else if (jsonObject.has("n")) {
						kind = 1;
						url = jsonObject.getString("n");
						url = "/app/news_detail.action?n_id=" + url;
					} else if (jsonObject.has("b")) {
						kind = 2;
						url = jsonObject.getString("b");
						url = "/app/baoliao_detail.action?bl_id=" + url;
					} else if (jsonObject.has("a")) {
						kind = 3;
						url = jsonObject.getString("a");
						url = "/app/ads_detail.action?ad_id=" + url;
					} else {
						kind = 0;
						url = title;
					}
					// Arrival time is formatted by CommonUtil.getFormatDate.
					String addtime = CommonUtil.getFormatDate(new Date());
					NotificationBean nb = new NotificationBean(0, id, content, kind, url, addtime, 0);
					NotificationBeanService nbs = new NotificationBeanService(context);
					nbs.save(nb);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "用户点击打开了通知");

			int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			NotificationBeanService nbs = new NotificationBeanService(context);
			// Marks the saved record with this notification id before the detail screen opens.
			nbs.markByPid(id);

			String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

			String data = bundle.getString("cn.jpush.android.EXTRA");
			// Defaults stay in place when the extra is empty or fails to parse: kind 0 and a null
			// url.
			int kind = 0;
			String url = null;
			if (data != null && !"".equals(data)) {
				try {
					JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.has("u")) {
						kind = 0;
						url = jsonObject.getString("u");
					} else if (jsonObject.has("n")) {
						kind = 1;
						url = jsonObject.getString("n");
						url = "/app/news_detail.action?n_id=" + url;
					} else if (jsonObject.has("b")) {
						kind = 2;
						url = jsonObject.getString("b");
						url = "/app/baoliao_detail.action?bl_id=" + url;
					} else if (jsonObject.has("a")) {
						kind = 3;
						url = jsonObject.getString("a");
						url = "/app/ads_detail.action?ad_id=" + url;
					} else {
						kind = 0;
						url = title;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Runs whether or not the extra was parsed, so it can receive the default kind 0 with
			// a null url.
			CommonUtil.showPushDetail(context, kind, url);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id is read as an int and the connection flag as a boolean; every
			// other key is read as a string.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
