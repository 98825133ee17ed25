/*
 * Static HTTP helper around one shared AsyncHttpClient, whose timeouts and connection limit are
 * set once in a static block. The get and post overloads differ only in parameters and handler
 * type. Each forwards to the client, first attaching a PersistentCookieStore built from
 * CommonUtil.mContext when needCookies is true. The cookie helpers open that store by name, and
 * hasLogin checks for a customerName cookie. CommonUtil.mContext must already be set before
 * anything here touches cookies.
 */
package cn.selnoza.rzrb.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Http请求
 */
public class AsyncHttpUtil {
	/**
	 * One client serves every caller, so a cookie store attached by one call stays attached for
	 * later calls, even those passing needCookies false.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	
	static {
		// Connect timeout 5000 ms, response timeout 8000 ms, and up to 100 concurrent connections.
		client.setConnectTimeout(5 * 1000);
		client.setTimeout(8 * 1000);
		client.setMaxConnections(100);
	}
	
	public static void get(String urlString, AsyncHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			// A new store object is built on each call, reloading the cookies persisted for the
			// app context.
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		// Returns at once; the result arrives later through the handler's callbacks.
		client.get(urlString, res);
	}

	public static void get(String urlString, RequestParams params, AsyncHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.get(urlString, params, res);
	}

	/**
	 * The JSON and binary overloads follow the same flow as the generic ones; only the handler
	 * type selects the overload.
	 */
	public static void get(String urlString, JsonHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.get(urlString, res);
	}

	public static void get(String urlString, RequestParams params, JsonHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.get(urlString, params, res);
	}

	public static void get(String uString, BinaryHttpResponseHandler bHandler, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.get(uString, bHandler);
	}

	public static void post(String urlString, AsyncHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.post(urlString, res);
	}

	public static void post(String urlString, RequestParams params, AsyncHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.post(urlString, params, res);
	}

	public static void post(String urlString, JsonHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.post(urlString, res);
	}

	public static void post(String urlString, RequestParams params, JsonHttpResponseHandler res, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.post(urlString, params, res);
	}

	public static void post(String uString, BinaryHttpResponseHandler bHandler, boolean needCookies) {
		if (needCookies) {
			PersistentCookieStore cookieStore = new PersistentCookieStore(CommonUtil.mContext);
			client.setCookieStore(cookieStore);
		}
		client.post(uString, bHandler);
	}
	
	/**
	 * Exposes the shared client, so any settings changed on it apply to every later request.
	 */
	public static AsyncHttpClient getClient(){
		return client;
	}


	/**
	 * 根据Cookie名称获取Cookie
	 */
	public static Cookie getCookie(String cookieName) {
		Cookie cookie = null;
		PersistentCookieStore myCookieStore = new PersistentCookieStore(CommonUtil.mContext);
		// Returns the first cookie whose name matches, or null when none does.
		List<Cookie> cookies = myCookieStore.getCookies();
		for (Cookie c : cookies) {
			if (cookieName.equals(c.getName())) {
				cookie = c;
				break;
			}
		}
		return cookie;
	}

	/**
	 * 将Cookie对象保存至Cookie管理器中
	 */
	public static void saveCookie(Cookie cookie) {
		PersistentCookieStore myCookieStore = new PersistentCookieStore(CommonUtil.mContext);
		// The store persists the added cookie, so later store instances load it again.
		myCookieStore.addCookie(cookie);
	}

	public static String getCookieValue(String cookieName) {
		String cookieValue = null;
		PersistentCookieStore myCookieStore = new PersistentCookieStore(CommonUtil.mContext);
		List<Cookie> cookies = myCookieStore.getCookies();
		for (Cookie c : cookies) {
			if (cookieName.equals(c.getName())) {
				cookieValue = c.getValue();
				break;
			}
		}
		if (cookieValue != null) {
			try {
				// The value is URL-decoded as UTF-8, e.g. "a%20b" becomes "a b". A null result
				// means no cookie had that name.
				cookieValue = URLDecoder.decode(cookieValue, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return cookieValue;
	}

	/**
	 * 根据cookie判断当前用户是否已登录
	 */
	public static boolean hasLogin() {
		Cookie cookie = AsyncHttpUtil.getCookie("customerName");
		// Counts as logged in when a customerName cookie exists with a non-null value.
		return cookie != null && cookie.getValue() != null;
	}
	
}
