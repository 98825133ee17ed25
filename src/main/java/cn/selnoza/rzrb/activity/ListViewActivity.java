/*
 * Shows a titled news list whose header, ad and list URLs come from the launching intent, either
 * as explicit extras, from a kind and id, or from a "param" string of the form title@@kind@@id.
 * setParam must run before the layout is built because the NewsListView is constructed from those
 * URLs, and it is started with autoLoad. For category lists it also fetches one side ad and hands
 * it to the list view.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.PullToView.NewsListView;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ListViewActivity extends AppCompatActivity{

	private Toolbar navigationBar;
	private NewsListView newsListView;
	private String titleString, headUrl, adsUrl, listUrl;
	private boolean needLogin;
	/**
	 * Non-empty only after setUrl handles a "cg" kind; onCreate fetches a side ad only then.
	 */
	private String sideAdsCgid = "";
	private AdsItem sideAdsItem;

	public NewsListView getNewsListView() {
		return newsListView;
	}

	/**
	 * Requests ad_kind=2 ads for the category and passes only the first entry to the list view; a
	 * count of 0, an error code or any parse exception leaves the list without a side ad.
	 */
	public void getRemoteSideAds(String cgid) {
		String startAdsUrl;
		startAdsUrl = CommonUtil.getSite() + "/app/ads_list.action?ad_kind=2&ad_pid=" + cgid;
		AsyncHttpUtil.get(startAdsUrl, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				try {

					if (jsonObject != null && jsonObject.getInt("err") == 0) {
						int sum = jsonObject.getInt("count");
						if (sum == 0)
							return;
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						JSONObject obj = jsonArray.getJSONObject(0);
						sideAdsItem = new AdsItem(obj);
						newsListView.setSideAdsItem(sideAdsItem);
					}
				} catch (Exception e) {
				}
			}
		},false);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setParam();
        setContentView(R.layout.activity_listview);

		navigationBar = (Toolbar) findViewById(R.id.navigationV1);
		navigationBar.setTitle("");
		TextView titleView = (TextView) navigationBar.findViewById(R.id.navigationTitle);
		titleView.setText(titleString);
		setSupportActionBar(navigationBar);

		// The list view needs the URLs and login flag that setParam filled in above.
		newsListView = new NewsListView(this, headUrl, adsUrl, listUrl, needLogin);
        LinearLayout layout = (LinearLayout) findViewById(R.id.newsListLayout);
        layout.addView(newsListView.getMyView(), new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		newsListView.autoLoad();

		if (!"".equals(sideAdsCgid)) {
			getRemoteSideAds(sideAdsCgid);
		}
    }

	public void setParam() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// Without "param", the title, kind and id or the three URLs come from separate extras.
		// With it, the string must split into at least three parts on "@@", e.g. "Local@@cg@@12"
		// gives title "Local", kind "cg", id "12", and login is never required.
		String param = bundle.getString("param");
		if (CommonUtil.isEmpty(param)) {
			titleString = bundle.getString("title");

			String kind = bundle.getString("kind");
			if ("cg".equals(kind) || "proj".equals(kind)) {
				int id = bundle.getInt("id");
				setUrl(kind, id + "");
			}
			else {
				headUrl = bundle.getString("headUrl");
				adsUrl = bundle.getString("adsUrl");
				listUrl = bundle.getString("listUrl");
			}

			needLogin = bundle.getBoolean("needLogin");
		}
		else {
			String[] params = param.split("@@");
			titleString = params[0];
			String kind = params[1].trim();
			String id = params[2].trim();
			setUrl(kind, id);
			needLogin = false;
		}
	}

	/**
	 * Each URL ends with "&" so further query parameters can follow. "proj" lists have no ads URL
	 * and no side ad, and any other kind leaves all URLs unchanged.
	 */
	private void setUrl(String kind, String id) {
		if ("cg".equals(kind)) {
			sideAdsCgid = id;

			headUrl = CommonUtil.getSite() + "/app/news_headLineList.action?n_ctid=" + id + "&";
			adsUrl = CommonUtil.getSite() + "/app/ads_list.action?ad_kind=1&ad_pid=" + id + "&";
			listUrl = CommonUtil.getSite() + "/app/news_list.action?n_ctid=" + id + "&";
		}
		else if ("proj".equals(kind)) {
			headUrl = CommonUtil.getSite() + "/app/news_headLineList.action?n_projectid=" + id + "&";
			adsUrl = null;
			listUrl = CommonUtil.getSite() + "/app/news_list.action?n_projectid=" + id + "&";
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The home button finishes with a right-slide animation; every item is reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				CommonUtil.activityFinishToRight(this);
				break;
		}
		return true;
	}
}
