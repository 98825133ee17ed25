/*
 * Keeps the app's settings in one private SharedPreferences file named "system", with a typed save
 * and get method per setting. Each save opens an editor, writes one or two keys and commits at
 * once, and each getter supplies a default when its key is absent. Channel data is stored per
 * channel id as a comma-joined string under "cgArray" plus the id, with a version number under
 * "cgVer" plus the id. getCategoryArray splits that string back into an array. The start ad is
 * stored as its toString form, rebuilt through AdsItem(String), and returned only until its end
 * time has passed.
 */
package cn.selnoza.rzrb.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.model.CategoryItem;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 系统表
 */
public class SystemPreferenceService {

	private Context context;
	/**
	 * Preferences file "system", opened in private mode in the constructor; every method reads or
	 * writes through this one instance.
	 */
	private SharedPreferences sp;

	public SystemPreferenceService(Context context) {
		this.context = context;
		this.sp = context.getSharedPreferences("system", Context.MODE_PRIVATE);
	}

	/**
	 * 保存站点数据版本
	 * 
	 * @param appSiteVersion
	 */
	public void saveAppSiteVersion(int appSiteVersion) {
		Editor editor = sp.edit();
		editor.putInt("appSiteVersion", appSiteVersion);
		// commit writes synchronously, so the value is on disk before this method returns.
		editor.commit();
	}

	/**
	 * 获取站点数据版本
	 * 
	 * @return
	 */
	public int getAppSiteVersion() {
		// Defaults to 1 when no version has been saved yet.
		return sp.getInt("appSiteVersion", 1);
	}

	/**
	 * 保存站点
	 * 
	 * @param appSite
	 */
	public void saveAppSite(String appSite) {
		Editor editor = sp.edit();
		editor.putString("appSite", appSite);
		editor.commit();
	}

	/**
	 * 获取站点
	 * 
	 * @return
	 */
	public String getAppSite() {
		// Falls back to a built-in default site address when none has been saved.
		return sp.getString("appSite", "http://app.paper.example/daily");
	}

	/**
	 * 保存震动提醒
	 * 
	 * @param vibrate
	 */
	public void saveVibrate(boolean vibrate) {
		Editor editor = sp.edit();
		editor.putBoolean("vibrate", vibrate);
		editor.commit();
	}

	/**
	 * 获得震动提醒
	 * 
	 * @return
	 */
	public boolean getVibrate() {
		boolean vibrate = true;
		// getBoolean throws when the stored value under "vibrate" is not a boolean. The catch
		// removes both "sound" and "vibrate" so that later reads fall back to the default, and
		// this call still returns the initial true.
		try {
			vibrate = sp.getBoolean("vibrate", true);
		} catch (Exception e) {
			Editor editor = sp.edit();
			editor.remove("sound");
			editor.remove("vibrate");
			editor.commit();
		}
		return vibrate;
	}

	/**
	 * 保存声音提醒
	 * 
	 * @param sound
	 */
	public void saveSound(boolean sound) {
		Editor editor = sp.edit();
		editor.putBoolean("sound", sound);
		editor.commit();
	}

	/**
	 * 获得声音提醒
	 * 
	 * @return
	 */
	public boolean getSound() {
		boolean sound = true;
		try {
			// Same recovery as getVibrate: a value of the wrong type clears both keys, and true is
			// returned.
			sound = sp.getBoolean("sound", true);
		} catch (Exception e) {
			Editor editor = sp.edit();
			editor.remove("sound");
			editor.remove("vibrate");
			editor.commit();
		}
		return sound;
	}

	/**
	 * 保存开关
	 * 
	 * @param swi
	 */
	public void saveSwitch(int swi) {
		Editor editor = sp.edit();
		editor.putInt("switch", swi);
		editor.commit();
	}

	/**
	 * 获得开关
	 * 
	 * @return
	 */
	public int getSwitch() {
		return sp.getInt("switch", 1);
	}

	/**
	 * 保存第一次运行
	 * 
	 * @param firstRun
	 */
	public void saveFirstRun(boolean firstRun) {
		Editor editor = sp.edit();
		// The key name is the shared constant CommonUtil.firstRun, so other code reading that key
		// sees the same value.
		editor.putBoolean(CommonUtil.firstRun, firstRun);
		editor.commit();
	}

	/**
	 * 获取第一次运行
	 * 
	 * @return
	 */
	public boolean getFirstRun() {
		// Reads true until saveFirstRun(false) has been called.
		return sp.getBoolean(CommonUtil.firstRun, true);
	}

	/**
	 * 保存频道数据
	 * 
	 * @param cid
	 * @param version
	 * @param cgArray
	 */
	public void saveCategory(int cid, int version, String[] cgArray) {
		Editor editor = sp.edit();
		// Keys are suffixed with the channel id, so cid 3 writes "cgVer3" and "cgArray3".
		editor.putInt("cgVer" + cid, version);
		editor.putString("cgArray" + cid, arrayToString(cgArray));
		editor.commit();
	}

	/**
	 * 保存频道数据
	 * 
	 * @param cid
	 * @param version
	 * @param list
	 */
	public void saveCategory(int cid, int version, ArrayList<CategoryItem> list) {
		// Joins each item's toString with commas, with no comma after the last item; two items A
		// and B give "A,B".
		StringBuffer s = new StringBuffer();
		if (list.size() > 0) {
			int l = list.size() - 1;
			for (int i = 0; i <= l; i++) {
				s.append(list.get(i).toString());
				if (i < l) {
					s.append(",");
				}
			}
		} else {
			// An empty list forces the stored version to 0, the same value getCategoryVersion
			// returns when nothing was ever saved.
			version = 0;
		}
		Editor editor = sp.edit();
		editor.putInt("cgVer" + cid, version);
		editor.putString("cgArray" + cid, s.toString());
		editor.commit();
	}

	/**
	 * 获取频道数据
	 * 
	 * @param cid
	 * @return
	 */
	public String getCategoryString(int cid) {
		return sp.getString("cgArray" + cid, null);
	}

	/**
	 * 获取频道数据
	 * 
	 * @param cid
	 * @return
	 */
	public String[] getCategoryArray(int cid) {
		String s = sp.getString("cgArray" + cid, null);
		// Returns null for a missing value or one CommonUtil.isEmpty accepts; otherwise splits on
		// commas, so stored elements must not contain commas to round-trip.
		String[] cgArray = !CommonUtil.isEmpty(s) ? s.split(",") : null;
		return cgArray;
	}

	/**
	 * 获取频道版本
	 * 
	 * @param cid
	 * @return
	 */
	public int getCategoryVersion(int cid) {
		return sp.getInt("cgVer" + cid, 0);
	}

	/**
	 * 把数组转换成字符串，以逗号分隔。
	 * 
	 * @param array
	 * @return
	 */
	public String arrayToString(String[] array) {
		StringBuffer s = new StringBuffer();
		// For an empty array l is -1, the loop never runs and "" is returned; ["a","b","c"] gives
		// "a,b,c".
		int l = array.length - 1;
		for (int i = 0; i <= l; i++) {
			s.append(array[i]);
			if (i < l) {
				s.append(",");
			}
		}
		return s.toString();
	}

	/**
	 * 保存客户名称
	 * 
	 * @param customerName
	 */
	public void saveCustomerName(String customerName) {
		Editor editor = sp.edit();
		// Save and get both use the key "cusomerName" and must stay identical to find each other's
		// value.
		editor.putString("cusomerName", customerName);
		editor.commit();
	}

	/**
	 * 获取客户名称
	 * 
	 * @return
	 */
	public String getCustomerName() {
		return sp.getString("cusomerName", "");
	}

	/**
	 * 保存客户密码
	 * 
	 * @param customerPassword
	 */
	public void saveCustomerPassword(String customerPassword) {
		Editor editor = sp.edit();
		editor.putString("cusomerPassword", customerPassword);
		editor.commit();
	}

	/**
	 * 获得客户密码
	 * 
	 * @return
	 */
	public String getCustomerPassword() {
		return sp.getString("cusomerPassword", "");
	}

	/**
	 * 保存session id
	 * 
	 * @param sessionId
	 */
	public void saveSessionId(String sessionId) {
		Editor editor = sp.edit();
		editor.putString("sessionId", sessionId);
		editor.commit();
	}

	/**
	 * 获取session id
	 * 
	 * @return
	 */
	public String getSessionId() {
		return sp.getString("sessionId", "");
	}

	/**
	 * 保存报料名称
	 * 
	 * @param baoliaoName
	 */
	public void saveBaoliaoName(String baoliaoName) {
		Editor editor = sp.edit();
		editor.putString("baoliaoName", baoliaoName);
		editor.commit();
	}

	/**
	 * 获取报料名称
	 * 
	 * @return
	 */
	public String getBaoliaoName() {
		return sp.getString("baoliaoName", "");
	}

	/**
	 * 保存报料电话
	 * @param baoliaoPhone
	 */
	public void saveBaoliaoPhone(String baoliaoPhone) {
		Editor editor = sp.edit();
		editor.putString("baoliaoPhone", baoliaoPhone);
		editor.commit();
	}

	/**
	 * 获取报料电话
	 * @return
	 */
	public String getBaoliaoPhone() {
		return sp.getString("baoliaoPhone", "");
	}
	
	/**
	 * 保存启动广告
	 * @param item
	 */
	public void saveStartAds(AdsItem item) {
		Editor editor = sp.edit();
		// Passing null removes the stored ad, so getStartAds then returns null.
		if (item != null) {
			editor.putString("startAds", item.toString());
		} else {
			editor.remove("startAds");
		}
		editor.commit();
	}

	/**
	 * 获取启动广告
	 * @return
	 */
	public AdsItem getStartAds() {
		String s = sp.getString("startAds", "");
		// An empty string means no ad is stored.
		if (!"".equals(s)) {
			AdsItem item = new AdsItem(s);
			if (item != null) {
				// The end time is parsed by CommonUtil.toDate with "" as its second argument. The
				// ad is returned while the current time is at or before that end; an expired ad
				// yields null but stays stored.
				Date endDate = CommonUtil.toDate(item.getEndtime(), "");
				Date curDate = new Date();
				if (curDate.getTime() <= endDate.getTime()) {
					return item;
				}
			}
		}
		return null;
	}
}
