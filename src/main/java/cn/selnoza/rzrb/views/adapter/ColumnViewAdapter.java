/*
 * Base class for a data list shown in a ColumnView. Subclasses give the item layout, fill each
 * item view and handle clicks. After bindView, notifyChange asks that view to refresh; with no
 * view bound it does nothing.
 */
package cn.selnoza.rzrb.views.adapter;

import android.view.View;

import cn.selnoza.rzrb.views.ColumnView;

import java.util.List;

/**
 * 信息流适配器
 * @param <T>
 */
public abstract class ColumnViewAdapter<T> {
	private ColumnView mView;
	private List<T> datas;
	
	public List<T> getDatas() {
		return datas;
	}

	public ColumnViewAdapter(List<T> datas) {
		this.datas = datas;
	}

	public abstract int getItemLayout();

	public abstract void handleItem(View view, int postion);
	
	public abstract void onItemClick(int position);

	public boolean bindView(ColumnView view) {
		mView = view;
		return mView != null;
	}

	public void notifyChange() {
		if(mView!=null){
			mView.freshData();
		}
	}
}
