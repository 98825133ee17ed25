package cn.selnoza.rzrb.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.RzrbApplication;
import cn.selnoza.rzrb.activity.InnerWebViewActivity;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.model.HoldSession;
import cn.selnoza.rzrb.utils.DeviceIdUtils;
import cn.selnoza.rzrb.utils.MD5Utils;
import cn.selnoza.rzrb.utils.Netutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared helpers of the older screens (RzrbApplication and MyApplication set mContext at start-up).
 */
public class CommonUtil {

	public static Context mContext;
	public static HoldSession holdSession;
	/** Preference key of the first-run flag. */
	public static String firstRun = "firstRun";
	public static int REQUESTCODE_BAOLIAO = 1001;

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static Bitmap newsWait, listWait, wait260, wait420, loadFailure;

	/** The site address of the older API, as stored by SystemPreferenceService. */
	public static String getSite() {
		return new SystemPreferenceService(mContext).getAppSite();
	}

	/** A site-relative path gets the site in front; a full URL stays as it is. */
	public static String getFullPath(String path) {
		if (path.startsWith("http://") || path.startsWith("https://")) return path;
		return getSite() + path;
	}

	/** The share image, or the site logo when the page gives none. */
	public static String getFullShareImg(String img) {
		if (isEmpty(img)) return getSite() + "/img/logo300.png";
		return getFullPath(img);
	}

	/** True for null, "" and the string "null" that the older API sends for a missing value. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0 || "null".equals(s);
	}

	public static void setHoldSession(RzrbApplication app) {
		holdSession = new HoldSession(app);
	}

	public static void setWaitBitmap(Bitmap news, Bitmap list, Bitmap w260, Bitmap w420, Bitmap failure) {
		newsWait = news;
		listWait = list;
		wait260 = w260;
		wait420 = w420;
		loadFailure = failure;
	}

	/** Placeholder by size: 260, 420, -1 for a failed load, 1 for a list row, anything else a news image. */
	public static Bitmap getWaitBitmap(int kind) {
		switch (kind) {
			case 260:
				return wait260;
			case 420:
				return wait420;
			case -1:
				return loadFailure;
			case 1:
				return listWait;
			default:
				return newsWait;
		}
	}

	public static int Dp2Px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int Px2Dp(Context context, int px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** {width, height} of the screen in pixels. */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[]{dm.widthPixels, dm.heightPixels};
	}

	/** Closes the screen sliding it out to the right. */
	public static void activityFinishToRight(Activity activity) {
		activity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	public static ProgressDialog genWaitDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("请稍候...");
		dialog.setCancelable(false);
		return dialog;
	}

	/** Starts the activity of the given class name (relative to the app package when it starts with "."), passing "param". */
	public static void openActivity(Activity activity, String className, String param) {
		try {
			String name = className.startsWith(".") ? activity.getPackageName() + className : className;
			Intent intent = new Intent(activity, Class.forName(name));
			intent.putExtra("param", param);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** Opens a push message's page: kind 0 carries a full URL, the others a site-relative path. */
	public static void showPushDetail(Context context, int kind, String url) {
		if (isEmpty(url)) return;
		Intent intent = new Intent(context, InnerWebViewActivity.class);
		intent.putExtra("param", kind == 0 ? url : getSite() + url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static String HTMLDecode(String s) {
		if (s == null) return null;
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
	}

	public static String getMD5(String s) {
		return MD5Utils.getMD5(s);
	}

	public static String getDeviceId() {
		return DeviceIdUtils.getDeviceIds(mContext);
	}

	public static boolean hasNetwork(Context context) {
		return Netutils.isNetAvailable(context);
	}

	public static int getCurrentVersion() {
		return packageInfo().versionCode;
	}

	public static String getCurrentVersionName() {
		return packageInfo().versionName;
	}

	private static PackageInfo packageInfo() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The news channel id: the first number of R.string.news_info ("channelId,version"). */
	public static int getNewsChannelId() {
		return Integer.parseInt(mContext.getString(R.string.news_info).split(",")[0]);
	}

	public static Date getDate(String s) throws ParseException {
		return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(s);
	}

	/** Parses with the pattern ("" = yyyy-MM-dd HH:mm:ss); null when the text does not match. */
	public static Date toDate(String s, String pattern) {
		try {
			return new SimpleDateFormat(isEmpty(pattern) ? DATE_FORMAT : pattern, Locale.CHINA).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String getFormatDate(Date date) {
		return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
	}

	/**
	 * Issue time for a list row: "刚刚" under a minute, "N分钟前" under an hour, "N小时前" under a
	 * day, else the date. Throws ParseException for a time it cannot read.
	 */
	public static String chgIssueTime(String time) throws ParseException {
		Date date = getDate(time);
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
		if (minutes < 1) return "刚刚";
		if (minutes < 60) return minutes + "分钟前";
		if (minutes < 24 * 60) return minutes / 60 + "小时前";
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	public static boolean isMobile(String s) {
		return s != null && Pattern.matches("^1[3-9]\\d{9}$", s);
	}

	/** A fixed-line number, with or without its area code, e.g. 0633-1234567. */
	public static boolean isPhone(String s) {
		return s != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", s);
	}

	public static boolean isEmail(String s) {
		return s != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", s);
	}

	/** A Chinese name of 2 to 10 characters (a middle dot allowed). */
	public static boolean isRealname(String s) {
		return s != null && Pattern.matches("^[\\u4e00-\\u9fa5·]{2,10}$", s);
	}

	/** The characters the push service accepts in an alias or tag. */
	public static boolean isValidTagAndAlias(String s) {
		return s != null && Pattern.matches("^[\\u4e00-\\u9fa50-9a-zA-Z_!@#$&*+=.|]+$", s);
	}

	/** The picture decoded at most 480x800, for thumbnails. */
	public static Bitmap getSmallBitmap(String path) {
		return decode(path, 480, 800);
	}

	/**
	 * Writes the picture scaled down to at most width pixels wide as a JPEG of the given quality;
	 * returns the new file, or null when the picture cannot be read.
	 */
	public static File transImage(String fromFile, String toFile, int width, int quality) throws IOException {
		Bitmap bitmap = decode(fromFile, width, Integer.MAX_VALUE);
		if (bitmap == null) return null;
		if (bitmap.getWidth() > width) {
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
			bitmap.recycle();
			bitmap = scaled;
		}
		File file = new File(toFile);
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			out.close();
			bitmap.recycle();
		}
		return file;
	}

	private static Bitmap decode(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
