/*
 * Keeps the reporter name and phone in memory, mirrored in SystemPreferenceService. The
 * constructor and refresh read from that store, while the setters and save write to it. logout
 * blanks both values and clears all WebView cookies. It also resets the push alias and tags.
 */
package cn.selnoza.rzrb.model;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.LinkedHashSet;

public class HoldSession { 
	private String baoliaoName;
	private String baoliaoPhone;
	private SystemPreferenceService sp;
	
	
	
	public String getBaoliaoName() {
		return baoliaoName;
	}
	public void setBaoliaoName(String baoliaoName) {
		this.baoliaoName = baoliaoName;
		// Writes through at once, so the stored value changes with each set, not only on save.
		sp.saveBaoliaoName(baoliaoName);
	}
	public String getBaoliaoPhone() {
		return baoliaoPhone;
	}
	public void setBaoliaoPhone(String baoliaoPhone) {
		this.baoliaoPhone = baoliaoPhone;
		sp.saveBaoliaoPhone(baoliaoPhone);
	} 
	
	
	
	public HoldSession(Context c){ 
		sp = new SystemPreferenceService(c); 
		this.baoliaoName = sp.getBaoliaoName();
		this.baoliaoPhone = sp.getBaoliaoPhone();
	}
	
	public void save(){ 
		sp.saveBaoliaoName(baoliaoName); 
		sp.saveBaoliaoPhone(baoliaoPhone); 
	}
	
	/**
	 * Discards unsaved in-memory values and reloads whatever the preference store holds.
	 */
	public void refresh(){
		this.baoliaoName = sp.getBaoliaoName();
		this.baoliaoPhone = sp.getBaoliaoPhone();
	}

	// 注销登录
	public void logout(Context context) {
		setBaoliaoName(""); 
		setBaoliaoPhone("");
		save();

		// 清理webview的cookie
		CookieSyncManager.createInstance(CommonUtil.mContext);
		// CookieSyncManager.createInstance above must run before its getInstance call below; it
		// uses the shared CommonUtil.mContext, not the context argument.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		// Flushes the cookie removal to persistent storage.
		CookieSyncManager.getInstance().sync();

		// 清除推送的别名和标签
		JPushInterface.setAliasAndTags(context, "", new LinkedHashSet<String>(), null);
	}
}
