/*
 * Checks the server for two kinds of versioned data and stores newer values through
 * SystemPreferenceService. checkDataSource fetches a JSON object with "ver" and "url" and turns it
 * into a Bundle with parseDataSource. It saves the site version and URL only when the received
 * version is higher than the stored one. checkCategory does the same for one channel's
 * comma-separated category list, using parseCategory. Both return at once when there is no
 * network, and request failures are ignored.
 */
package cn.selnoza.rzrb.util;

import android.content.Context;
import android.os.Bundle;

import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.model.CategoryItem;
import cn.selnoza.rzrb.myview.CategoryView;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUtil {
	public Context context = null;
	private String dsUrl;
	private String cgUrl;
	/**
	 * Set from the response callback, so it holds a parsed version only after a successful request
	 * has completed; before that it stays 0.
	 */
	public int newSiteVersion;
	
	public UpdateUtil(Context context){
		this.context = context;
		dsUrl = CommonUtil.getSite() + "/update_ds.htm";
		// checkCategory appends the channel id, so channel 5 requests
		// "...category_list.action?c_id=5".
		cgUrl = CommonUtil.getSite() + "/app/category_list.action?c_id=";
	}

	public void checkDataSource(){
		if(!CommonUtil.hasNetwork(context)){
			return;
		}
		AsyncHttpUtil.get(dsUrl, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject jsonObject) {
			    if (jsonObject != null) {
			    	SystemPreferenceService systemPreferenceService = new SystemPreferenceService(context);
					Bundle bundle = parseDataSource(jsonObject);
					if(bundle!=null){
						newSiteVersion = bundle.getInt("siteVersion");
						// Only a strictly higher version replaces the stored site. For example,
						// with 3 stored, receiving 4 saves 4 and the new URL, while receiving 3
						// changes nothing.
						if(newSiteVersion>systemPreferenceService.getAppSiteVersion()){
							systemPreferenceService.saveAppSiteVersion(newSiteVersion);
							systemPreferenceService.saveAppSite(bundle.getString("siteUrl"));
						}
					}
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
			}
		},false);
	}
	
	/**
	 * onCategoryPreLoad runs before the request. onCategoryAfterLoad runs only after a newer
	 * version is saved, so it is skipped on an older version, a parse failure or an HTTP failure.
	 * Neither callback runs without a network.
	 */
	public void checkCategory(final int channelId,final CategoryView.LoadCategoryCallback loadCategoryInf){
		if(!CommonUtil.hasNetwork(context)){
			return;
		}
		if(loadCategoryInf!=null){
			loadCategoryInf.onCategoryPreLoad();
		}
		AsyncHttpUtil.get(cgUrl+channelId, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject jsonObject) {
			    if (jsonObject != null) {
			    	SystemPreferenceService systemPreferenceService = new SystemPreferenceService(context);
					Bundle bundle = parseCategory(jsonObject);
					if(bundle!=null){
						int newCategoryVersion = bundle.getInt("newCategoryVersion");
						if(newCategoryVersion>systemPreferenceService.getCategoryVersion(channelId)){
							// When CommonUtil.isEmpty reports the content empty, an empty list is
							// still saved under the new version.
							ArrayList<CategoryItem> preCgList = new ArrayList<CategoryItem>();	
							String newCategory = bundle.getString("newCategory");
							if(!CommonUtil.isEmpty(newCategory)){
								// String.split drops trailing empty strings, so "A,B,C," gives
								// three items.
								String[] newCategoryArray = newCategory.split(",");
								if(newCategoryArray!=null){
									for(String category:newCategoryArray){
										CategoryItem item = new CategoryItem(category);
										preCgList.add(item);
									}
								}
							}
							systemPreferenceService.saveCategory(channelId,newCategoryVersion, preCgList);
							if(loadCategoryInf!=null){
								loadCategoryInf.onCategoryAfterLoad();
							}
						}
					}
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
			}
		},false);
	}
	
	/**
	 * Returns null, after printing the stack trace, when "ver" or "url" is missing or cannot be
	 * converted, so callers must check for null.
	 */
	public Bundle parseDataSource(JSONObject jsonObject){
		Bundle result  = null;
		try {
			int siteVersion = jsonObject.getInt("ver");
			String siteUrl = jsonObject.getString("url");
			result = new Bundle();
			result.putInt("siteVersion", siteVersion);
			result.putString("siteUrl", siteUrl);
		}catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	/**
	 * Same contract as parseDataSource, but for the "ver" and "content" keys.
	 */
	public Bundle parseCategory(JSONObject jsonObject){
		Bundle result  = null;
		try {
			int newCategoryVersion = jsonObject.getInt("ver");
			String newCategory = jsonObject.getString("content");
			result = new Bundle();
			result.putInt("newCategoryVersion", newCategoryVersion);
			result.putString("newCategory", newCategory);
		}catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}
