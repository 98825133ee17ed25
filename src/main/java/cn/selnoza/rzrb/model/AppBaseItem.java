package cn.selnoza.rzrb.model;

import cn.selnoza.rzrb.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * What the legacy screens know of an item (news, ad, web page): id and kind identify it on the
 * site; the can* flags say which toolbar buttons its page offers.
 */
public class AppBaseItem implements Serializable {
	protected int id;
	protected String title;
	protected int kind;
	protected int isp; // 1 为专题
	protected String img;
	protected String url;
	protected String desc;
	protected String className; // 点击后打开的界面
	protected String param;
	protected boolean canToolbar;
	protected boolean canComment;
	protected boolean canCommentShow;
	protected boolean canFavour;
	protected boolean canShare;

	/**
	 * All fields stay at their defaults: null strings, 0 and false.
	 */
	public AppBaseItem() {
	}

	/**
	 * id, title, kind, isp, img and url are required; the flags canTo, canCm, canCms, canFa and
	 * canSh (1 = on), cn (class name), pa (param) and desc may be left out. img is relative to
	 * the site and gets its prefix here; "" means none.
	 */
	public AppBaseItem(JSONObject json) throws JSONException {
		id = json.getInt("id");
		title = json.getString("title");
		kind = json.getInt("kind");
		isp = json.getInt("isp");
		img = json.getString("img");
		url = json.getString("url");
		if (!CommonUtil.isEmpty(img)) img = CommonUtil.getSite() + img;
		else img = null;
		canToolbar = json.optInt("canTo") == 1;
		canComment = json.optInt("canCm") == 1;
		canCommentShow = json.optInt("canCms") == 1;
		canFavour = json.optInt("canFa") == 1;
		canShare = json.optInt("canSh") == 1;
		className = json.optString("cn");
		param = json.optString("pa");
		desc = json.optString("desc");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getIsp() {
		return isp;
	}

	public void setIsp(int isp) {
		this.isp = isp;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getClassName() {
		return className;
	}

	public String getParam() {
		return param;
	}

	public boolean isCanToolbar() {
		return canToolbar;
	}

	public void setCanToolbar(boolean canToolbar) {
		this.canToolbar = canToolbar;
	}

	public boolean isCanComment() {
		return canComment;
	}

	public void setCanComment(boolean canComment) {
		this.canComment = canComment;
	}

	public boolean isCanCommentShow() {
		return canCommentShow;
	}

	public void setCanCommentShow(boolean canCommentShow) {
		this.canCommentShow = canCommentShow;
	}

	public boolean isCanFavour() {
		return canFavour;
	}

	public void setCanFavour(boolean canFavour) {
		this.canFavour = canFavour;
	}

	public boolean isCanShare() {
		return canShare;
	}

	public void setCanShare(boolean canShare) {
		this.canShare = canShare;
	}
}
