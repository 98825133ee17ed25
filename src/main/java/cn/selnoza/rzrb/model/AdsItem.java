/*
 * Holds an ad entry: the base item fields plus an end time and a countdown value. It can be built
 * from a JSON object or from one comma-separated line of 13 fields. toString writes those 13
 * fields in the same order the string constructor reads them, so the two must be changed together.
 */
package cn.selnoza.rzrb.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsItem extends AppBaseItem {  
	private String endtime; //结束时间 
	private int waittime; //倒计时
	public String getEndtime() {
		return endtime;
	} 
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public int getWaittime() {
		return waittime;
	}
	public void setWaittime(int waittime) {
		this.waittime = waittime;
	}

	public AdsItem(JSONObject json) throws JSONException{ 
		super(json);		
		// Both "ed" and "wt" are required; a missing key makes getString or getInt throw
		// JSONException.
		endtime = json.getString("ed");   
		waittime = json.getInt("wt");   
	} 
	
	public AdsItem(String str){
		String[] arr;
		arr = str.split(",");
		// Any other field count leaves every field at its default (null, 0 or false) instead of
		// failing; a non-numeric value in a numeric slot throws NumberFormatException.
		if(arr.length == 13){
			id = Integer.parseInt(arr[0]);
			title = arr[1]; 
			kind = Integer.parseInt(arr[2]); 
			isp = Integer.parseInt(arr[3]); 
			img = arr[4]; 
			endtime = arr[5]; 
			waittime = Integer.parseInt(arr[6]); 
			url = arr[7]; 
			// Each flag is true only for 1; 0 or any other number reads as false.
			canToolbar = Integer.parseInt(arr[8]) == 1; 
			canComment = Integer.parseInt(arr[9]) == 1; 
			canCommentShow = Integer.parseInt(arr[10]) == 1; 
			canFavour = Integer.parseInt(arr[11]) == 1; 
			canShare = Integer.parseInt(arr[12]) == 1; 
		}
	}
	
	public String toString(){
		int b1,b2,b3,b4,b5;
		b1 = canToolbar ? 1: 0;
		b2 = canComment ? 1: 0;
		b3 = canCommentShow ? 1: 0;
		b4 = canFavour ? 1: 0;
		b5 = canShare ? 1: 0;
		// Commas in the title become full-width commas, so a title like "a,b" cannot push the
		// split above 13 fields.
		return id + "," 
				+ title.replace(",", "，")+ "," 
				+ kind + "," 
				+ isp + "," 
				+ img + "," 
				+ endtime + "," 
				+ waittime + "," 
				+ url + "," 
				+ b1+ "," 
				+ b2+ "," 
				+ b3+ "," 
				+ b4+ "," 
				+ b5;
	}
   
}
