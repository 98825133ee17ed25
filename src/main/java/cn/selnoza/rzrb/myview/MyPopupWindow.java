/*
 * Bottom popup with take-photo, pick-photo and cancel buttons for choosing an upload. All clicks
 * go to one listener from the caller. It also carries the MIME accept type that MyWebChromeClient
 * sets before showing it.
 */
package cn.selnoza.rzrb.myview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.selnoza.rzrb.R;

public class MyPopupWindow extends PopupWindow {

	private View mMenuView;
	private Button btn_take_photo, btn_pick_photo, btn_cancel_photo;
	private View popLayout;
	private String acceptType;
	
	
	public String getAcceptType() {
		if(TextUtils.isEmpty(acceptType)){
			acceptType = "image/*";
		}
		return acceptType;
	}

	public void setAcceptType(String acceptType) {
		this.acceptType = acceptType;
	}

	/**
	 * The window spans the screen width and wraps the buttons' height. It is focusable so it takes
	 * key input, such as back, while open.
	 */
	public MyPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.webview_pic_popup, null);
		btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
		btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
		btn_cancel_photo = (Button) mMenuView.findViewById(R.id.btn_cancel_photo);
		popLayout = mMenuView.findViewById(R.id.pop_layout);
		// 添加监听事件
		btn_pick_photo.setOnClickListener(itemsOnClick);
		btn_take_photo.setOnClickListener(itemsOnClick);
		btn_cancel_photo.setOnClickListener(itemsOnClick);
		// Taps on the surrounding layout reach the same listener, which can tell them apart from
		// the buttons by view id.
		popLayout.setOnClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);

	}

}
