/*
 * Lists stored push notifications page by page from NotificationBeanService in a pull-to-refresh
 * list. Each row has a checkbox, and the options menu can select all, select none, delete the
 * selected items or delete everything. Refresh resets to page 1 and reloads, while load-more
 * advances the page and appends. Selection state is kept in isSelected by notification id rather
 * than in row views, so recycled rows read their checkbox state from the map. Tapping a row marks
 * it read in storage and in memory, then opens its detail through CommonUtil.
 */
package cn.selnoza.rzrb.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.PullToView.Base.PullToBaseView;
import cn.selnoza.rzrb.PullToView.Base.PullToListView;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dbutil.bean.NotificationBean;
import cn.selnoza.rzrb.dbutil.service.NotificationBeanService;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushHistoryActivity extends AppCompatActivity implements PullToBaseView.OnLoadingListener{
	private LayoutInflater inflater;
	private PullToListView pullToListView;
	private ListView mListView;
	private MyAdapter adapter;
	private ArrayList<NotificationBean> dtList;

	/**
	 * Maps notification id to checked state. Each loaded bean gets an entry set to false, and
	 * getView relies on that entry being present.
	 */
	private HashMap<Integer,Boolean> isSelected;	            		      //选中列表
	/**
	 * Page number passed to getList, starting at 1; page 1 means a fresh load that clears the list
	 * first.
	 */
	private int page;
	private int pagesize;

    protected Toolbar navigationBar;
    protected TextView titleView;

	private NotificationBeanService service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_history );

		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		service = new NotificationBeanService(this);

		navigationBar = (Toolbar)findViewById(R.id.navigationV1);
		navigationBar.setTitle("");
		titleView = (TextView)navigationBar.findViewById(R.id.navigationTitle);
		titleView.setText("我的推送信息");
		setSupportActionBar(navigationBar);

		pullToListView = (PullToListView)this.findViewById(R.id.notificationHistoryView);
		pullToListView.setOnLoadingListener(this);
		mListView = pullToListView.getInternalView();
		mListView.setCacheColorHint(Color.TRANSPARENT);                    //去掉滑动的黑色背景
		mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));   //去掉ListVie点击时的黄色背景
		service = new NotificationBeanService(this);

		pagesize = 10;
		//点击
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				final NotificationBean bean = dtList.get(position);
				// Only unread rows are written back. The tapped row's label is updated directly,
				// so the adapter does not need a refresh.
				if(bean.getReaded()==0){
					NotificationBeanService service = new NotificationBeanService(PushHistoryActivity.this);
					service.mark(bean.get_id());
					bean.setReaded(1);
					((TextView)view.findViewById(R.id.notificationHistoryReaded)).setText("已读");
				}
				// The detail opens whether or not the item had already been read.
				CommonUtil.showPushDetail(PushHistoryActivity.this,bean.getKind(),bean.getUrl());
			}
		});

		dtList = new ArrayList<NotificationBean>();
		isSelected = new HashMap<Integer,Boolean>();
		adapter = new MyAdapter();
		mListView.setAdapter(adapter);

		//首页加载
		page = 1;
		getMoreNews();
	}

	/**
	 * 获取推送信息列表
	 */
	private void getMoreNews(){
		// Page 1 clears dtList and shows the loading indicator, while later pages append.
		// isSelected is not cleared here, but put resets each reloaded id to false.
		if(page==1){
			dtList.clear();
			pullToListView.onLoading(true);
		}

		// Requests with an empty first argument and 10 items per page. A null result is treated as
		// no more data; an empty list appends nothing and shows no toast.
		ArrayList<NotificationBean> list = service.getList("",page,pagesize);
		if(list!=null) {
			for (int i = 0; i < list.size(); i++) {
				NotificationBean bean = list.get(i);
				dtList.add(bean);
				isSelected.put(bean.get_id(),false);
			}
			adapter.notifyDataSetChanged();
		}else{
			Toast.makeText(this,"没有更多的推送信息了",Toast.LENGTH_SHORT).show();
		}
		// The loading indicator ends in both branches.
		pullToListView.onLoadComplete();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		//创建菜单
		menu.add(0, 1, 1, "全选");
		menu.add(0, 2, 1, "全不选");
		menu.add(0, 3, 1, "删除");
		menu.add(0, 4, 1, "清空");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 1:
				selectAllOrNot(true);
				break;
			case 2:
				selectAllOrNot(false);
				break;
			case 3:
				deleteSelected();
				break;
			case 4:
				deleteAll();
				break;
			case android.R.id.home://顶部返回按钮
				CommonUtil.activityFinishToRight(this);
				break;
		}
		// Returns true for every item, including ones that no case handles.
		return true;
	}

	/**
	 * 清空推送信息
	 */
	private void deleteAll(){
		Dialog alertDialog = new AlertDialog.Builder(this).
		        setTitle("确定删除？").
		        setMessage("您确定删除吗？").
		        setIcon(R.drawable.ic_launcher).
		        setPositiveButton("确定", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// Runs only after the user confirms. Storage is cleared first, then both
		            	// in-memory collections, so the rows and the selections stay in agreement.
		            	service.deleteAll();
		            	isSelected.clear();
		            	dtList.clear();
		            	adapter.notifyDataSetChanged();
		            }
		        }).
		        setNegativeButton("取消", null).
		        create();
		alertDialog.show();

	}

	/**
	 * 全选或全不选
	 */
	protected void selectAllOrNot(boolean isChecked) {
		//全选或全不选
		final int count = mListView.getChildCount();
		// getChildCount covers only the rows currently on screen. Off-screen rows take their state
		// from isSelected when getView binds them, which is why the loop below updates the map for
		// every bean.
		for(int i=0;i<count;i++){
			View item = mListView.getChildAt(i);
			CheckBox checkBox = (CheckBox)item.findViewById(R.id.notificationHistoryCheckBox);
			checkBox.setChecked(isChecked);
		}
		for(NotificationBean bean :dtList){
			isSelected.put(bean.get_id(), isChecked);
		}
	}

	public void deleteSelected() {
		// An explicit iterator lets entries be removed during the loop without a
		// ConcurrentModificationException.
		Iterator<Map.Entry<Integer, Boolean>> iter = isSelected.entrySet().iterator();
		NotificationBeanService service = new NotificationBeanService(PushHistoryActivity.this);
		while (iter.hasNext()) {
			Map.Entry<Integer, Boolean> entry = iter.next();
			int key = entry.getKey();
			boolean val = entry.getValue();
			if(val){
				service.delete(key);
				iter.remove();
				// Removes the first bean with this id. The break ends the search after one
				// removal, so the shifted indices are never used.
				for(int i=0;i<dtList.size();i++){
					NotificationBean bean =dtList.get(i);
					if(bean.get_id()==key){
						dtList.remove(i);
						break;
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Listview适配器
	 */
	public class MyAdapter extends BaseAdapter {

		public MyAdapter(){
		}
		
		@Override
		public int getCount() {
			return dtList.size();
		}

		@Override
		public Object getItem(int position) {
			return dtList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the click handler finds the bean by position in dtList
			// instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			final NotificationBean bean = dtList.get(position);
			// Child views are looked up and stored in a ViewHolder tag only when a row is first
			// inflated; recycled rows reuse that holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.push_history_item, null);
				CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.notificationHistoryCheckBox);
				ImageView imgView = null;
				TextView titleView = (TextView)convertView.findViewById(R.id.notificationHistoryTitle);
				TextView addtimeView = (TextView)convertView.findViewById(R.id.notificationHistoryAddtime);
				TextView readView = (TextView)convertView.findViewById(R.id.notificationHistoryReaded);
				holder = new ViewHolder(imgView,titleView,addtimeView,readView,checkBox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.titleView.setText(bean.getTitle());
			holder.addtimeView.setText(bean.getAddtime());
			if(bean.getReaded()==0){
				holder.readView.setText("未读");
			}else{
				holder.readView.setText("已读");
			}
			// The listener is replaced before setChecked. That way, restoring the state writes
			// back to this row's own bean rather than to the bean the recycled view showed before.
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					isSelected.put(bean.get_id(), isChecked);
				}
			});
			// Unboxing assumes an entry exists for this id, which getMoreNews ensures by adding
			// false for each bean it loads.
			holder.checkBox.setChecked(isSelected.get(bean.get_id()));
			return convertView;
		}

		private final class ViewHolder {
			//照片
			public ImageView imgView;
			public TextView titleView;
			public TextView addtimeView;
			public TextView readView;
			public CheckBox checkBox;
			public ViewHolder(ImageView imgView,TextView titleView,TextView addtimeView,TextView readView,CheckBox checkBox){
				this.imgView = imgView;
				this.titleView = titleView;
				this.addtimeView =addtimeView;
				this.readView = readView;
				this.checkBox = checkBox;
			}
		}
	}

	@Override
	public void loadMore() {
		// Load-more fetches the next page and appends it to the current list.
		page+=1;
		getMoreNews();
	}

	@Override
	public void refresh() {
		// Refresh goes back to page 1, which clears the list and reloads it from the start.
		page=1;
		getMoreNews();
	}

}
