/*
 * Shows a pull-to-refresh grid of plugin entries fetched as JSON from the site. In onCreate,
 * setParam chooses the request URL from the arguments. onCreateView builds the grid and adapter
 * and then calls autoLoad, which starts a refresh unless a load has already succeeded or one is in
 * flight. Each response is parsed by parsePlugItemList, and the resulting items replace the
 * contents of dtPluginList, the list MyAdapter reads. The flags isLoading and successLoaded are
 * shared between the load methods and the HTTP callbacks. Tapping a cell opens the activity named
 * by the item's class-name field and passes it the item's string form.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.PullToView.Base.PullToBaseView;
import cn.selnoza.rzrb.PullToView.Base.PullToGridView;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.PluginItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 应用-插件
 */
public class FragmentPlugin extends Fragment implements PullToBaseView.OnLoadingListener{
	private PullToGridView pullToGridView;
	private GridView internaGridView;
	private MyAdapter adapter;
	private ArrayList<PluginItem> dtPluginList;
	private Intent intent;
	/**
	 * One option set is shared by every image bind: GIFs are not ignored and images are stretched
	 * with FIT_XY.
	 */
	private ImageOptions options;
	private String url;
	
	private int pagesize;
	private int page;
	private boolean successLoaded;
	private boolean isLoading;
	private int mWidth;
	private int mHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		options = new ImageOptions.Builder()
				.setIgnoreGif(false)//支持gif
				.setImageScaleType(ImageView.ScaleType.FIT_XY)
				.build();

		setParam();
	}

	public void setParam(){
		Bundle bundle = getArguments();
		// A pkind of 0 (also the value when the key is missing) requests the channel list by
		// ckind, which defaults to 2. Any other pkind requests one plugin by pluginid. For
		// example, pkind=1 with pluginid=7 gives site + "/app/plugin_json.action?pl_id=7".
		int pKind = bundle.getInt("pkind", 0);
		if(pKind == 0) {
			int channelKind = bundle.getInt("ckind", 2);
			url = CommonUtil.getSite() + "/app/channel_list.action?c_kind="+channelKind;
		}else{
			int pl_id = bundle.getInt("pluginid", 0);
			url = CommonUtil.getSite() + "/app/plugin_json.action?pl_id="+pl_id;
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mWidth = CommonUtil.Dp2Px(getActivity(), 70);
		mHeight = CommonUtil.Dp2Px(getActivity(),70);
		
		View view = inflater.inflate(R.layout.fragment_plugin, container, false);
		
		// The list is recreated with every new view, so items from an earlier view are not shown.
		dtPluginList = new ArrayList<PluginItem>();
		
		pullToGridView = (PullToGridView)view.findViewById(R.id.pluginGridView);
		internaGridView = pullToGridView.getInternalView();
		//去掉拖滚动时GridView上下的阴影效果
		internaGridView.setFadingEdgeLength(0); 
		//设置缓存背景色为透明
		internaGridView.setCacheColorHint(Color.TRANSPARENT);
		//设置点击色
		internaGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		internaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes dtPluginList directly, because the adapter mirrors that list
				// one-to-one.
				PluginItem item = dtPluginList.get(position);

				CommonUtil.openActivity(getActivity(), item.getClassName(), item.toString());
				
			}
		});

		adapter = new MyAdapter();
		pullToGridView.setAdapter(adapter);

		pullToGridView.setOnLoadingListener(this);
		
		// The flags are reset here because the fragment instance, and its fields, can outlive its
		// view. With the list just recreated, successLoaded must be false so that autoLoad fetches
		// again.
		successLoaded = false;
		isLoading = false;
		autoLoad();
		
		return view;
	}
	
	@Override
	public void loadMore() {
		page++;
		// isLoading is set before the request so that autoLoad will not start a second one.
		// onFinish clears it.
		isLoading = true;
		getPluginList(url);
	}

	@Override
	public void refresh() {
		page = 1;
		isLoading = true;
		getPluginList(url);
	}
	
	public void autoLoad(){
		if(successLoaded == false && isLoading == false){
			// The loading indicator is shown before the request. onFinish hides it again with
			// onLoadComplete.
			pullToGridView.onLoading(true);

			refresh();
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	public void getPluginList(String url){
		AsyncHttpUtil.get(url, new JsonHttpResponseHandler(){

			@Override
			public void onFinish() {
				// The HTTP library calls onFinish after either success or failure, so the
				// indicator and isLoading are reset on both paths.
				pullToGridView.onLoadComplete();
				isLoading = false;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Toast.makeText(getActivity(), "网络问题。请稍后重试", 1000).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject jsonObject) {
				ArrayList<PluginItem> itemList = parsePlugItemList(jsonObject);
				if (itemList != null) {
					int count = itemList.size();
					// Only a non-empty result replaces the list. An empty or unparseable response
					// keeps the current items on screen and shows a toast, and loadMore likewise
					// replaces the list rather than appending to it.
					if(count > 0) {
						//清空
						dtPluginList.clear();
						for (int i = 0; i < itemList.size(); i++) {
							dtPluginList.add(itemList.get(i));
						}

						//设置刷新状态
						adapter.notifyDataSetChanged();
						// Once this is true, later autoLoad calls only redraw the grid.
						successLoaded = true;
					}else{
						Toast.makeText(getActivity(),
								"抱歉，暂时没有相关信息！！！", 1000).show();					
					}
				}else{
					Toast.makeText(getActivity(),
							"抱歉，暂时没有相关信息！！！", 1000).show();
				}
			}			
		}, false);

	}

	/**
	 * Returns null when err is not 0, when count is not positive, or when parsing fails before the
	 * first item. If an item fails partway, the exception is caught and the items parsed so far
	 * are returned. The number of items comes from the length of the data array; count only gates
	 * parsing.
	 */
	public ArrayList<PluginItem> parsePlugItemList(JSONObject jsonObject){
		ArrayList<PluginItem> tList = null;
		try {
			int err = jsonObject.getInt("err");
			if (err == 0) {
				int count = jsonObject.getInt("count");
				if (count > 0) {
					tList = new ArrayList<PluginItem>();
					JSONArray array = jsonObject.getJSONArray("data");
					for(int i=0;i<array.length();i++) {
						JSONObject obj = array.getJSONObject(i);
						int id = obj.getInt("id");
						String title = obj.getString("title");
						String img = obj.getString("img");
						String className = obj.getString("cn");
						String param = obj.getString("pa");
						int share = obj.getInt("sh");

						// The literal text "null" from the server means there is no image. Any
						// other value is treated as a site-relative path, so "/img/a.png" becomes
						// site + "/img/a.png".
						if(!"null".equals(img)){
							img = CommonUtil.getSite() + img;
						}else{
							img =  null;
						}

						PluginItem item = new PluginItem(id, title, img, className, param, share);
						tList.add(item);
					}
					return tList;
				}
			}
		}catch(JSONException e) {
			e.printStackTrace(); 
		}
		return tList;
	}
	
	//自定义Adapter类
	public class  MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return dtPluginList.size();
		}

		@Override
		public Object getItem(int position) {
			return dtPluginList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try{
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				PluginItem item = dtPluginList.get(position);
				
				ImageView imgView;
				TextView titleView;
				
				// View-holder pattern: the tag keeps the looked-up child views, so a recycled row
				// skips findViewById.
				if(convertView == null){
					convertView = inflater.inflate(R.layout.plugin_item, null);
					
					imgView = (ImageView)convertView.findViewById(R.id.pluginItemImg);
					titleView = (TextView)convertView.findViewById(R.id.pluginItemTitle);
					
					PluginItemHolder dataWrapper = new PluginItemHolder(imgView, titleView);
					convertView.setTag(dataWrapper);
				}else{
					PluginItemHolder dataWrapper = (PluginItemHolder) convertView.getTag();
					imgView = dataWrapper.imgView;
					titleView = dataWrapper.titleView;
				}
				
				//填充数据
				if(item.getImg() != null){
					// A placeholder bitmap is shown while xUtils loads the real image
					// asynchronously. The null branch clears any picture left over from the
					// recycled row.
					imgView.setImageBitmap(CommonUtil.getWaitBitmap(260));
					x.image().bind(imgView, item.getImg(), options);
				}else{
					imgView.setImageDrawable(null);
				}
				titleView.setText(item.getTitle());
				
				convertView.invalidate();
			}catch(Exception e){
				e.printStackTrace();  
			}
			
			return convertView;
		}

	}
	
	/**
	 * Holds a row's image and title views so they are looked up once per inflated row.
	 */
	private final class PluginItemHolder {
		public PluginItemHolder(ImageView imgView, TextView titleView) {
			this.imgView = imgView;
			this.titleView = titleView;
		}
		public ImageView imgView;
		public TextView titleView;
	}

}
