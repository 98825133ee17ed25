/*
 * A WebView subclass that configures itself in every constructor. It installs MyWebViewClient and
 * turns on JavaScript, storage, geolocation and zoom. It adds the app version to the User-Agent,
 * exposes a JavaScriptImpl object to page scripts and hands downloads to other apps. It also
 * copies cookies saved by the async HTTP client into the WebView's CookieManager. Listener and
 * callback setters forward to the client and bridge created in init, so they work after any
 * constructor.
 */
package cn.selnoza.rzrb.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.JavaScriptImpl;

import com.loopj.android.http.PersistentCookieStore;

import java.util.List;

import org.apache.http.cookie.Cookie;

public class MyWebView extends WebView {

	Context context;
	/**
	 * A plain int with a getter and setter; init sets it to 1.
	 */
	private int chgTitle;
	private int wk;
	private JavaScriptImpl javaScriptImpl;
	//触摸点坐标
	PointF downP = new PointF();
	PointF curP = new PointF();
	
	private MyWebViewClient myWebViewClient;
	
	public MyWebView(Context context) {
		super(context);
		init(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	/**
	 * Forwards to the bridge created in init.
	 */
	public void setControlWebCallback(JavaScriptImpl.ControlWebCallback controlWebCallback){
		this.javaScriptImpl.setControlWebCallback(controlWebCallback);
	}

	
	public int getChgTitle() {
		return chgTitle;
	}

	public void setChgTitle(int chgTitle) {
		this.chgTitle = chgTitle;
	}

	public int getWk() {
		return wk;
	}

	public void setWk(int wk) {
		this.wk = wk;
	}
	

	
	public void setMyWebViewClientListener(MyWebViewClientListener listener){
		myWebViewClient.setListener(listener);
	}

	/**
	 * Implemented by hosts of MyWebChromeClient to receive progress and page titles.
	 */
	public interface MyWebChromeClientListener{
		public void onProgressChanged(WebView view, int newProgress);
		public void setTitle(String title);
	}

	/**
	 * Page events delivered by MyWebViewClient once set through setMyWebViewClientListener.
	 */
	public interface MyWebViewClientListener{
		public void setShareImg(String img);
		public void onPageStarted();
		public void onPageFinished();
		public void onReceiveError(WebView view, int errorCode, String description, String failingUrl);
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void init(Context context) {
		this.context = context;
		wk = 0;
		chgTitle = 1;
		myWebViewClient = new MyWebViewClient(context);
		setWebViewClient(myWebViewClient);
		WebSettings webSettings = getSettings();
		//高危漏洞 不允许WebView从File URLs访问不同的origins下的内容
		webSettings.setAllowFileAccessFromFileURLs(false);
		// 禁用密码保存   
		webSettings.setSavePassword(false);
		// 设置支持JavaScript   
		webSettings.setJavaScriptEnabled(true);
		//优先加载可视页面
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		//允许JavaScript自动打开窗口   
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);// 开启DOM storage  
		webSettings.setAppCacheEnabled(true);// 开启应用缓存  
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存的模式 
		webSettings.setDatabaseEnabled(true); //开启数据库存储  
		// App-private directory, used below as the geolocation database path.
		String dir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();  
		webSettings.setGeolocationEnabled(true);// 启用地理定位     
		webSettings.setGeolocationDatabasePath(dir);// 设置定位的数据库路径  
		webSettings.setDomStorageEnabled(true);// 开启DOM storage  
		webSettings.setSaveFormData(true);//保存表单数据
		
		//设置可以支持缩放 
		webSettings.setSupportZoom(true); 
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setUseWideViewPort(true); 

		// With the wide viewport above, pages lay out at their declared width and start zoomed out
		// to fit the screen.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		
		//修改UserAgent
		String userAgent = webSettings.getUserAgentString();
		// A base agent string S becomes "S; rzrb/" followed by CommonUtil.getCurrentVersion(), so
		// pages and servers see the app and version.
		webSettings.setUserAgentString(userAgent + "; " + "rzrb" + "/" + CommonUtil.getCurrentVersion());
		
		// Downloads are not handled in the WebView; the URL goes to whichever app handles
		// ACTION_VIEW for it.
		setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				MyWebView.this.context.startActivity(intent);  
			}
		});

		javaScriptImpl = new JavaScriptImpl(context);
		// Page scripts reach the bridge as window.JavaScriptImpl, which works only because
		// JavaScript is enabled above.
		addJavascriptInterface(javaScriptImpl, "JavaScriptImpl");
		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条样式
		
        // createInstance must precede CookieSyncManager.getInstance() at the end. Each cookie in
        // PersistentCookieStore is set with its domain as the URL: name n, value v, domain D and
        // path P become "n=v; domain=D; path=P". Pages then send the same cookies as the HTTP
        // client, and sync flushes them.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		PersistentCookieStore cookieStore = new PersistentCookieStore(context);
		List<Cookie> cookies = cookieStore.getCookies();
		for (Cookie cookie : cookies) {
			cookieManager.setCookie(cookie.getDomain(), cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
		}
		CookieSyncManager.getInstance().sync();
	}

}
