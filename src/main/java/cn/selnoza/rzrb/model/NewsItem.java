/*
 * Holds a news list entry built from a JSON object on top of the base item fields. The constructor
 * turns raw server values into display-ready ones. It prefixes image paths with the site address,
 * fills in a label when the column name is empty, reformats the date and defaults the headline
 * flag.
 */
package cn.selnoza.rzrb.model;

import cn.selnoza.rzrb.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItem extends AppBaseItem {
	/** 单元格类型 */
	private int cellType; 
	private String img1; // 图片地址1
	private String img2; // 图片地址2
	private String issueTime; // 发布时间
	private String tip; // 栏目名称	
	private int hits; // 点击量
	private boolean firstHit;// 是否为第一按钮
	private int headline; //是否为头条 

	public int getHeadline() {
		return headline;
	}

	public void setHeadline(int headline) {
		this.headline = headline;
	}

	public int getCellType() {
		return cellType;
	}

	public void setCellType(int cellType) {
		this.cellType = cellType;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public boolean isFirstHit() {
		return firstHit;
	}

	public void setFirstHit(boolean firstHit) {
		this.firstHit = firstHit;
	}

	public int getHits() {
		return hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	/**
	 * Leaves every field at its default, for callers that fill it through the setters.
	 */
	public NewsItem() { 
	} 
	
	public NewsItem(JSONObject json) throws JSONException {   
		super(json);    
		// "ctype", "tip", "img1", "img2", "hit" and "date" are required and throw JSONException
		// when missing; only "hl" is optional.
		cellType = json.getInt("ctype");  
		tip = json.getString("tip");
		img1 = json.getString("img1"); 
		img2 = json.getString("img2");
		hits = json.getInt("hit");
		issueTime = json.getString("date");   
		//图片地址补全站点前缀
		if(!CommonUtil.isEmpty(img1)) img1 = CommonUtil.getSite()+img1;
		else img1 = null;
		
		// A non-empty relative path like "/a.jpg" becomes site plus "/a.jpg"; an empty one becomes
		// null, so callers test img1 and img2 for null rather than for empty.
		if(!CommonUtil.isEmpty(img2)) img2 = CommonUtil.getSite()+img2;
		else img2 = null;
		
		//如果没有栏目名称,专题显示为"专题",否则为空
		if(CommonUtil.isEmpty(tip)){
			// Only items with isp equal to 1 get the label "专题"; every other item with no column
			// name gets an empty string.
			if(isp != 1){
				tip = "";
			}else{
				tip = "专题";
			}
		}
		try{//转换时间,转换失败时保留原值
			// Any exception from the conversion is swallowed, leaving issueTime as the raw "date"
			// text.
			issueTime = CommonUtil.chgIssueTime(issueTime);
		}catch(Exception e){}
		
		//是否为头条
		if(json.has("hl")){
			// An item without "hl" gets 0.
			headline = json.getInt("hl");
		}else{
			headline = 0;
		} 
	} 
   
}
