/*
 * Shows one news list page inside a pager-style host. onCreate reads the fragment arguments
 * through setParam to fill the head, ads and list URLs, builds a NewsListView from them and, for
 * channel ("cg") pages only, requests a side ad. onCreateView returns the list view and starts
 * loading at once only when position is 1; other pages wait until firstLoadNews is called.
 * setPosition must therefore run before the view is created to have an effect.
 */
package cn.selnoza.rzrb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.selnoza.rzrb.PullToView.NewsListView;
import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class FragmentListView extends Fragment {

	private NewsListView newsListView;
	/**
	 * Set through setPosition; a value of 1 makes onCreateView load at once.
	 */
	private int position;
	private String headUrl;
	private String adsUrl;
	private String listUrl;
	private boolean needLogin;

	private AdsItem sideAdsItem;
	/**
	 * Stays "" unless setUrl sees kind "cg", so only channel pages fetch a side ad.
	 */
	private String sideAdsCgid = "";
	
	public void setPosition(int position) {
		this.position = position;
	}

	public NewsListView getNewsListView() {
		return newsListView;
	}

	public void getRemoteSideAds(String cgid) {
		String startAdsUrl = CommonUtil.getSite() + "/app/ads_list.action?ad_kind=2&ad_pid=" + cgid;
		AsyncHttpUtil.get(startAdsUrl, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					// Requires err 0 and a non-zero count, and uses only the first element of
					// data. Parse errors are swallowed and failures are ignored, so the page
					// simply shows no side ad.
					if (null != response && response.getInt("err") == 0 && response.getInt("count") != 0) {
						JSONObject obj = response.getJSONArray("data").getJSONObject(0);
						sideAdsItem = new AdsItem(obj);
						newsListView.setSideAdsItem(sideAdsItem);
					}
				} catch (Exception e) {
				}
			}
		}, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the NewsListView is built, because the constructor receives the URLs
		// that setParam fills.
		setParam();
		newsListView = new NewsListView(getActivity(), headUrl, adsUrl, listUrl, false);
		if (!"".equals(sideAdsCgid)) {
			getRemoteSideAds(sideAdsCgid);
		}
	}

	/**
	 * 设置访问参数
	 */
	public void setParam() {
		Bundle bundle = getArguments();
		String param = bundle.getString("param");
		// Accepts two argument forms. Without "param", it uses kind and id or three explicit URLs.
		// With "param", it splits on "@@", taking field 1 as kind and field 2 as id, so "X@@cg@@5"
		// gives kind "cg" and id "5".
		if (CommonUtil.isEmpty(param)) {
			String kind = bundle.getString("kind");
			if ("cg".equals(kind) || "proj".equals(kind)) {
				int id = bundle.getInt("id");
				setUrl(kind, id + "");
			} else {
				headUrl = bundle.getString("headUrl");
				adsUrl = bundle.getString("adsUrl");
				listUrl = bundle.getString("listUrl");
			}
			needLogin = bundle.getBoolean("needLogin");
		} else {
			String params[] = param.split("@@");
			String kind = params[1].trim();
			String id = params[2].trim();
			setUrl(kind, id);
			needLogin = false;
		}
	}

	/**
	 * 设置访问链接
	 * 
	 * @param kind
	 * @param id
	 */
	private void setUrl(String kind, String id) {
		// Any kind other than "cg" or "proj" leaves the three URLs unchanged.
		if ("cg".equals(kind)) {
			sideAdsCgid = id;
			headUrl = CommonUtil.getSite() + "/app/news_headLineList.action?n_ctid=" + id + "&";
			adsUrl = CommonUtil.getSite() + "/app/ads_list.action?ad_kind=1&ad_pid=" + id + "&";
			listUrl = CommonUtil.getSite() + "/app/news_list.action?n_ctid=" + id + "&";
		} else if ("proj".equals(kind)) {
			headUrl = CommonUtil.getSite() + "/app/news_headLineList.action?n_projectid=" + id + "&";
			// Project pages get no ads URL and, since sideAdsCgid stays empty, no side ad.
			adsUrl = null;
			listUrl = CommonUtil.getSite() + "/app/news_list.action?n_projectid=" + id + "&";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (position == 1) {
			firstLoadNews();
		}
		return newsListView.getMyView();
	}

	/**
	 * 首次加载数据
	 */
	public void firstLoadNews() {
		// Guards against a call before onCreate has built the list view.
		if (newsListView != null) {
			newsListView.autoLoad();
		}
	}
}
