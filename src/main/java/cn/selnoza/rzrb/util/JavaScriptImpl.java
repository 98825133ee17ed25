/*
 * Object whose @JavascriptInterface methods a WebView page can call directly. sendSms goes
 * straight to SMSSDK. openPictureBrowser and openActivity use mContext as an Activity. Every other
 * method forwards to an optional ControlWebCallback set by the host screen, and with no callback
 * set it does nothing or returns an empty string.
 */
package cn.selnoza.rzrb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.PictureBrowserActivity;
import cn.selnoza.rzrb.model.PictureBrowserItem;
import cn.smssdk.SMSSDK;

import java.util.ArrayList;

/**
 * 自定义JS接口
 */
public class JavaScriptImpl {

	/**
	 * openPictureBrowser and openActivity cast this to Activity, so it must be one for those
	 * calls.
	 */
	private Context mContext;
	/**
	 * Null until setControlWebCallback runs; bridge calls made before then are ignored.
	 */
	private ControlWebCallback controlWebCallback;

	public void setControlWebCallback(ControlWebCallback controlWebCallback) {
		this.controlWebCallback = controlWebCallback;
	}
	public Context getContext() {
		return mContext;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public JavaScriptImpl(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 发送短信验证码
	 * @param country 国家代码
	 * @param tel 手机号
	 */
	@JavascriptInterface
	public void sendSms(String country, String tel) {
		System.out.println("获取验证码");
		// The country code and phone number are passed unchanged to SMSSDK.
		SMSSDK.getVerificationCode(country,tel);
	}

	@JavascriptInterface
	public void sendSms(String tel) {
		System.out.println("获取" + tel + "的验证码");
		// The single-argument form fixes the country code to "86".
		SMSSDK.getVerificationCode("86",tel);
	}



	/**
	 * 显示图片浏览器
	 * @param title 标题
	 * @param href	文章Url
	 * @param picurl url以分号分隔
	 * @param curIndex 当前显示索引
	 */
	@JavascriptInterface
	public void openPictureBrowser(String title,String href,String picurl,int curIndex){
		PictureBrowserItem item = new PictureBrowserItem();
		item.title=title;
		// kind and pid are always 1 for pictures opened from a page.
		item.kind=1;
		item.pid=1;
		item.pictureUrlList=new ArrayList<String>();
		// The list is split on semicolons and each part is expanded through
		// CommonUtil.getFullPath, e.g. "a.jpg;b.jpg" gives two entries. An empty string gives one
		// empty entry.
		String[] arrUrl=picurl.split(";");
		for (String urlString : arrUrl) 
		{
			urlString=CommonUtil.getFullPath(urlString);
			item.pictureUrlList.add(urlString);
		}
		item.url=href;
		// The page passes a zero-based index and the item stores it one higher, e.g. 0 becomes 1.
		item.index=curIndex+1;
		Intent intent = new Intent(mContext, PictureBrowserActivity.class);
		intent.putExtra("item", item);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	/**
	 * 控制web页面的按钮和分享内容
	 * @param title 分享标题
	 * @param shareImg	分享图片
	 * @param url 分享链接
	 */
	@JavascriptInterface
	public void webControl(int id,int kind,int canTo,int canCm,int canCms,int canFa,int canSh,String title,String shareImg,String url){
		// Bridge methods run on a WebView worker thread rather than the UI thread, and so do the
		// callback calls they make. webControl and setShare pass the same ten arguments to
		// different callback methods.
		if (controlWebCallback != null) {
			controlWebCallback.jControlWeb(id,kind,canTo,canCm,canCms,canFa,canSh,title,shareImg,url);
		}
	}
	
	//设置分享
	@JavascriptInterface
	public void setShare(int id,int kind,int canTo,int canCm,int canCms,int canFa,int canSh,String title,String shareImg,String url){
		if (controlWebCallback != null) {
			controlWebCallback.setShare(id,kind,canTo,canCm,canCms,canFa,canSh,title,shareImg,url);
		}
	}
	
	@JavascriptInterface
	public void showShare(){
		if (controlWebCallback != null) {
			controlWebCallback.showShare();
		}
	}
	//显示评论
	@JavascriptInterface
	public void showComments(){
		if (controlWebCallback != null) {
			controlWebCallback.showComments();
		}
	}
	
	//打开自定义界面
	@JavascriptInterface
	public void openActivity(String className,String param){
		Activity activity = (Activity) mContext;
		// The class name and param are resolved by CommonUtil.openActivity.
		CommonUtil.openActivity(activity,className,param);
	}
	
	/**
	 * 保存设置
	 */
	@JavascriptInterface
	public void setSetting(String msg){
		if (controlWebCallback != null) {
			controlWebCallback.setSetting(msg);
		}
	}
	/**
	 * 获取设置
	 */
	@JavascriptInterface
	public String getSetting(){
		// Returns an empty string rather than null when no callback is set.
		if (controlWebCallback != null) {
			return controlWebCallback.getSetting();
		}else{
			return "";
		}
		
	}
	/**
	 * 拍照
	 */
	@JavascriptInterface
	public void takePhoto() {
		if(controlWebCallback != null){
			controlWebCallback.takePhoto();
		}
		
	}

	/**
	 * 显示登陆
	 */
	@JavascriptInterface
	public void toLogin() {
		if(controlWebCallback != null){
			controlWebCallback.toLogin();
		}
	}
	
	/**
	 * 获取地理位置
	 */
	@JavascriptInterface
	public String getLocation() {
		if(controlWebCallback != null){
			return controlWebCallback.getLocation();
		}else{
			return "";
		}
	}
	/**
	 * 加载指定url
	 */
	@JavascriptInterface
	public void loadUrl(String url) {
		if(controlWebCallback != null){
			controlWebCallback.loadUrl(url);
		}
	}
	
	/**
	 * 第三方登陆
	 */
	@JavascriptInterface
	public void loginPlatform(String name) {
		if(controlWebCallback != null){
			controlWebCallback.loginPlatform(name);
		}
	}
	@JavascriptInterface
	public void checkVersion(){
		if(controlWebCallback != null){
			controlWebCallback.checkVersion();
		}
	}

	/**
	 * Implemented by the host screen; each method matches one of the page-callable methods above.
	 */
	public interface ControlWebCallback {
		public void jControlWeb(int id,int kind,int canTo,int canCm,int canCms,int canFa,int canSh,String title,String shareImg,String url);
		public void setShare(int id,int kind,int canTo,int canCm,int canCms,int canFa,int canSh,String title,String shareImg,String url);
		public void showShare();
		public void showComments();
		public void setSetting(String msg);
		public String getSetting();
		public void takePhoto();
		public String getLocation();
		public void toLogin();
		public void loadUrl(String url);
		public void loginPlatform(String name);
		public void checkVersion();
	}
}
