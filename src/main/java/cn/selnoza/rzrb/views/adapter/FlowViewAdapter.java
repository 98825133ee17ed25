/*
 * Base class for a data list laid out in a FlowLayout. Subclasses give the item layout, fill each
 * item and handle clicks. notifyChange asks the bound layout to refresh and does nothing until
 * bindView is given a layout.
 */
package cn.selnoza.rzrb.views.adapter;

import android.view.View;

import cn.selnoza.rzrb.views.FlowLayout;

import java.util.List;

/**
 * 流式adapter
 * @param <T>
 */
public abstract class FlowViewAdapter<T> {
	private FlowLayout mView;
	private List<T> datas;
	
	public List<T> getDatas() {
		return datas;
	}

	public FlowViewAdapter(List<T> datas) {
		this.datas = datas;
	}

	public abstract int getItemLayout();

	public abstract void handleItem(View view, int postion);
	
	public abstract void onItemClick(int position);

	public boolean bindView(FlowLayout view) {
		mView = view;
		return mView != null;
	}

	public void notifyChange() {
		if(mView!=null){
			mView.freshData();
		}
	}
}
