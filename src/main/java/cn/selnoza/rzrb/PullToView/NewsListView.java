/*
 * Builds a scrolling news feed with pull-to-refresh and load-more, plus optional headline-slider
 * and ad headers and a side ad image. The constructor inflates the layout, sets up the list, and
 * creates three JSON response handlers that fill the shared news list and rebuild the header
 * views. refresh() and loadMore() come from the pull view's loading callbacks and send paged GET
 * requests. The handlers then update dtNewsList and notify MyAdapter, which picks one of four row
 * layouts per item from its cell type. The page, isLoading and successLoaded fields tie requests,
 * responses and autoLoad() together.
 */
package cn.selnoza.rzrb.PullToView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.PullToView.Base.PullToBaseView;
import cn.selnoza.rzrb.PullToView.Base.PullToListView;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.InnerWebViewActivity;
import cn.selnoza.rzrb.activity.ListViewActivity;
import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.model.NewsItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.wrapper.AdsWrapper;
import cn.selnoza.rzrb.wrapper.PictureSlideWrapper;

import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 新闻列表界面
 */
public class NewsListView implements PullToBaseView.OnLoadingListener {
	private LayoutInflater inflater;// 界面管理器
	private Context context;
	private ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false)
			.setImageScaleType(ImageView.ScaleType.FIT_XY).build();
	private JsonHttpResponseHandler newsHandler, headLineHandler, adsHandler;
	/**
	 * Pixel screen width plus derived sizes computed once in the constructor and reused by every
	 * row the adapter builds.
	 */
	int pxScreenWidth, dpScreenWidth;
	/**
	 * Pixel value CommonUtil.Dp2Px returns for 1, used as the unit for the margins and gutters
	 * below.
	 */
	int dpWidth;
	int smallImgWidth, smallImgHeight;// 文章列表中小图尺寸
	int c3ImageWidth, c3ImageHeight;// 文章列表中三小图模式下图片尺寸
	int bigImgWidth, bigImgHeight;// 文章列表中大图尺寸
	private String headUrl, adsUrl, listUrl;
	/**
	 * Current list page: set to 1 by refresh(), raised by loadMore(), and read by newsHandler when
	 * a response arrives to decide whether to clear the list.
	 */
	private int page;
	private int pageSize;
	boolean needLogin;
	/**
	 * Backing data for MyAdapter and the item-click handler; only newsHandler adds to it or clears
	 * it.
	 */
	private ArrayList<NewsItem> dtNewsList;

	private MyAdapter adapter;// 新闻列表适配器
	private PullToListView pullToListView;// 含有下拉刷新功能的listview,新闻列表
	private ListView internaListView;

	private View myView;// 本界面

	private LinearLayout headerView;// 焦点新闻
	private LinearLayout adsView;// 广告视图
	private PictureSlideWrapper headLineWrapper;
	private AdsWrapper adsWrapper;

	private ImageView sideAdsImgView;
	private AdsItem sideAdsItem;

	/**
	 * Becomes true only after a news response with at least one item; autoLoad() reads it to skip
	 * a second initial load.
	 */
	private boolean successLoaded;
	/**
	 * Set when a news request starts and cleared in newsHandler.onFinish, so autoLoad() does not
	 * start an overlapping refresh.
	 */
	private boolean isLoading;

	public View getMyView() {
		return myView;
	}

	// 新闻列表构造函数
	public NewsListView(final Context context, String headUrl, String adsUrl, String listUrl,
			boolean needLogin) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.headUrl = headUrl;
		this.adsUrl = adsUrl;
		this.listUrl = listUrl;
		this.needLogin = needLogin;
		this.page = 0;
		this.pageSize = 20;

		pxScreenWidth = CommonUtil.getScreenSize(context)[0];// 当前屏幕宽度
		dpScreenWidth = CommonUtil.Px2Dp(context, pxScreenWidth);
		dpWidth = CommonUtil.Dp2Px(context, 1);
		// 小图模式下的图片宽高
		smallImgWidth = pxScreenWidth / 4;
		smallImgHeight = smallImgWidth * 2 / 3;
		// 三小图模式下的图片宽高
		c3ImageWidth = (pxScreenWidth - dpWidth * 16) / 3;
		c3ImageHeight = c3ImageWidth * 2 / 3;
		// 大图模式下的图片宽高
		bigImgWidth = pxScreenWidth - dpWidth * 8;
		bigImgHeight = bigImgWidth / 3;
		dtNewsList = new ArrayList<NewsItem>();

		myView = inflater.inflate(R.layout.pull_listview, null);
		sideAdsImgView = (ImageView) myView.findViewById(R.id.sideAdsImgView);
		// The click reads sideAdsItem, which setSideAdsItem assigns, and casts the context to
		// Activity, so this view must be built with an Activity.
		sideAdsImgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonUtil.openActivity((Activity) NewsListView.this.context,
						sideAdsItem.getClassName(), sideAdsItem.getParam());
			}
		});

		pullToListView = (PullToListView) myView.findViewById(R.id.newsListView);
		pullToListView = (PullToListView) myView.findViewById(R.id.newsListView);

		internaListView = pullToListView.getInternalView();
		internaListView.setDivider(null);// 横线
		internaListView.setFadingEdgeLength(0);// 滚动时边缘显示色
		internaListView.setCacheColorHint(Color.TRANSPARENT);// 背景色
		internaListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		internaListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
			}

			// 停止滚动时刷新列表
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Rows are rebound only once scrolling settles, not on every scroll frame.
				if (scrollState == SCROLL_STATE_IDLE) {
					adapter.notifyDataSetChanged();
				}
			}
		});
		// Each header is added only when its URL exists. The click handler below repeats these
		// same null checks to work out how many header rows come before the news rows.
		if (headUrl != null) {
			headerView = (LinearLayout) inflater.inflate(R.layout.headview_newslist,
					internaListView, false);
			internaListView.addHeaderView(headerView);
		}
		if (adsUrl != null) {
			adsView = (LinearLayout) inflater.inflate(R.layout.ads_newslist, internaListView, false);
			internaListView.addHeaderView(adsView);
		}

		internaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// ListView positions include header rows. Example: with both headers present,
				// position 2 maps to news index 0, and positions 0 and 1 are headers and are
				// ignored.
				int headCount = NewsListView.this.headUrl != null ? 1 : 0;
				int adsCount = NewsListView.this.adsUrl != null ? 1 : 0;
				int index = position - headCount - adsCount;
				if (index < 0) {
					return;
				}
				NewsItem item = dtNewsList.get(index);
				Activity activity = (Activity) context;
				Intent intent;
				// Items with isp equal to 1 open a ListViewActivity for that id; every other value
				// opens the article in InnerWebViewActivity.
				if (item.getIsp() != 1) {
					intent = new Intent(context, InnerWebViewActivity.class);
					intent.putExtra("item", item);
				} else {
					intent = new Intent(context, ListViewActivity.class);
					intent.putExtra("title", item.getTitle());
					intent.putExtra("kind", "proj");
					intent.putExtra("id", item.getId());
					intent.putExtra("needLogin", false);
				}
				// The result is requested with request code 200 from the hosting Activity.
				activity.startActivityForResult(intent, 200);
				activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}

		});

		newsHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response != null) {
					try {
						int err = response.getInt("err");
						if (err == 0) {
							// page is read when the response arrives. A first-page response comes
							// from refresh(), so the old rows are dropped here rather than when
							// the request is sent, and the list stays visible until new data
							// exists.
							if (page == 1) {// 第一页的数据
								dtNewsList.clear();// 避免重复
							}
							int count = response.getInt("count");// 取出条数
							response.getInt("remain");
							// A count of zero leaves the list as it is and shows the "no more"
							// toast instead of adding rows.
							if (count > 0) {
								JSONArray arr = response.getJSONArray("data");
								JSONObject object;
								NewsItem item;
								for (int i = 0; i < arr.length(); i++) {
									object = arr.getJSONObject(i);
									item = new NewsItem(object);
									dtNewsList.add(item);
								}
								adapter.notifyDataSetChanged();
								successLoaded = true;
							} else {
								Toast.makeText(context, "没有更多信息了", 1000).show();
							}
						} else {
							Toast.makeText(context, "服务器忙，请稍后再试", 1000).show();
						}
					} catch (JSONException e) {
						Toast.makeText(context, "出错了。请稍后重试", 1000).show();
					}

				} else {
					Toast.makeText(context, "没有更多信息了", 1000).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				// Cancels the client's requests registered for this context, then rolls page back
				// so the next loadMore() asks for the same page again.
				AsyncHttpUtil.getClient().cancelRequests(context, true);
				page--;
				Toast.makeText(context, "出错了。请稍后重试", 1000).show();
			}

			@Override
			public void onFinish() {
				pullToListView.onLoadComplete();
				isLoading = false;
			}
		};

		headLineHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (response != null) {
						int err = response.getInt("err");
						if (err == 0) {
							int count = response.getInt("count");// 取出条数
							if (count > 0) {
								ArrayList<NewsItem> list = new ArrayList<NewsItem>();
								JSONArray arr = response.getJSONArray("data");
								JSONObject object;
								NewsItem item;
								for (int i = 0; i < arr.length(); i++) {
									object = arr.getJSONObject(i);
									item = new NewsItem(object);
									list.add(item);
								}
								// The old slider is removed before the new one is added, so
								// repeated refreshes do not stack slides. An empty result removes
								// the slider and clears headLineWrapper, which stops autoLoad()
								// from restarting its scroll.
								headerView.removeAllViews();
								headLineWrapper = new PictureSlideWrapper(context, list);
								headerView.addView(headLineWrapper.getMyView());
							} else {
								headerView.removeAllViews();
								headLineWrapper = null;
							}
						}
					}
				} catch (JSONException e) {
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
			}

			@Override
			public void onFinish() {
			}
		};

		adsHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					// Mirrors the headline handler, but builds an AdsWrapper from AdsItem entries
					// inside adsView. It catches every Exception, so any parse problem just leaves
					// the current ads unchanged.
					int err = response.getInt("err");
					if (err == 0) {
						int count = response.getInt("count");// 取出条数
						if (count > 0) {
							ArrayList<AdsItem> list = new ArrayList<AdsItem>();
							JSONArray arr = response.getJSONArray("data");
							JSONObject object;
							AdsItem item;
							for (int i = 0; i < arr.length(); i++) {
								object = arr.getJSONObject(i);
								item = new AdsItem(object);
								list.add(item);
							}
							adsView.removeAllViews();
							adsWrapper = new AdsWrapper(context, list);
							adsView.addView(adsWrapper.getMyView());
						} else {
							adsView.removeAllViews();
							adsWrapper = null;

						}
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {

			}
		};
		adapter = new MyAdapter();
		pullToListView.setAdapter(adapter);// 设置适配器
		pullToListView.setOnLoadingListener(this);
	}

	/**
	 * Shows the side ad image and stores the item that its click handler opens. The image is bound
	 * only when a URL is present, but the view is made visible either way.
	 */
	public void setSideAdsItem(AdsItem item) {
		this.sideAdsItem = item;
		if (!TextUtils.isEmpty(item.getImg())) {
			x.image().bind(sideAdsImgView, item.getImg(), options);
		}
		sideAdsImgView.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadMore() {
		page++;
		isLoading = true;
		getMoreNews(listUrl, page, pageSize, needLogin);
	}

	@Override
	public void refresh() {
		isLoading = true;
		if (adsUrl != null) {
			getAds(adsUrl, needLogin);
		}

		if (headUrl != null) {
			getHeaderNews(headUrl, 1, 5, needLogin);
		}
		page = 1;
		Log.e("TAG-adsUrl", String.valueOf(adsUrl));
		Log.e("TAG-headUrl", String.valueOf(headUrl));
		Log.e("TAG-listUrl", String.valueOf(listUrl));
		getMoreNews(listUrl, page, pageSize, needLogin);
	}

	/**
	 * Starts a first load, showing the pull view's loading state, only if nothing has loaded yet
	 * and no load is running. Otherwise it just rebinds the visible rows and restarts the headline
	 * slider.
	 */
	public void autoLoad() {
		if (!successLoaded && !isLoading) {
			pullToListView.onLoading(true);
			refresh();
		} else {
			adapter.notifyDataSetChanged();
			if (headUrl != null && headLineWrapper != null) {
				headLineWrapper.notifyDataSetChanged();
				headLineWrapper.startScroll();
			}
		}
	}

	public void stopHeadLineScroll() {
		if (headLineWrapper != null) {
			headLineWrapper.stopScorll();
		}
	}

	/**
	 * Parameters are appended straight after the URL with no separator, so the URL passed in must
	 * already end with its query separator.
	 */
	public void getMoreNews(String url, int page, int pagesize, boolean needLogin) {
		AsyncHttpUtil.get(url + "page=" + page + "&pagesize=" + pagesize, newsHandler, needLogin);
	}

	/**
	 * Uses the same query format as getMoreNews; refresh() always requests page 1 with 5 items for
	 * the headline slider.
	 */
	public void getHeaderNews(String url, int page, int pagesize, boolean needLogin) {
		AsyncHttpUtil.get(url + "page=" + page + "&pagesize=" + pagesize, headLineHandler,
				needLogin);
	}

	public void getAds(String url, boolean needLogin) {
		AsyncHttpUtil.get(url, adsHandler, needLogin);
	}

	// 新闻列表适配器的内部类
	public class MyAdapter extends BaseAdapter {
		private final int TYPE_COUNT = 4;
		private final int ITEM_NOPIC = 0;
		private final int ITEM_PIC = 1;
		private final int ITEM_PICS = 2;
		private final int ITEM_BIGPIC = 3;
		/**
		 * Holds the type of the row being bound, set at the start of each getView call.
		 */
		private int curType;

		public MyAdapter() {
		}

		@Override
		public int getCount() {
			return dtNewsList.size();
		}

		@Override
		public Object getItem(int position) {
			return dtNewsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		@Override
		public int getItemViewType(int position) {
			NewsItem item = dtNewsList.get(position);
			return item.getCellType();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows are inflated and sized once and then get a holder. Recycled rows take their
			// views from the holder, and every row then binds the item's images and text.
			try {
				NewsItem item = dtNewsList.get(position);
				curType = getItemViewType(position);
				ImageView newsImageView = null;
				ImageView newsImageView1 = null;
				ImageView newsImageView2 = null;
				TextView newsTitleView = null;
				TextView newsDescView = null;
				TextView newsProjectView = null;// 项目 标签

				LinearLayout.LayoutParams paramsA;
				RelativeLayout.LayoutParams paramsB;

				switch (curType) {
				case ITEM_NOPIC:// 无图模式
					// The no-image row shows the title and issue time only.
					if (convertView == null) {
						convertView = inflater.inflate(R.layout.news_item_nopic, null);
						newsTitleView = (TextView) convertView.findViewById(R.id.newsItemTitle);
						newsDescView = (TextView) convertView.findViewById(R.id.newsItemDesc);
						newsProjectView = (TextView) convertView.findViewById(R.id.newsItemProject);
						convertView
								.setTag(new TextItemViewHolder(newsTitleView, newsDescView,
										newsProjectView));
					} else {
						TextItemViewHolder holder = (TextItemViewHolder) convertView.getTag();
						newsTitleView = holder.newsTitleView;
						newsDescView = holder.newsDescView;
						newsProjectView = holder.newsProjectView;
					}
					newsTitleView.setText(item.getTitle());
					newsDescView.setText(item.getIssueTime());
					break;
				case ITEM_PIC:// 普通小图模式
					if (convertView == null) {
						convertView = inflater.inflate(R.layout.news_item_withpic, null);
						newsImageView = (ImageView) convertView.findViewById(R.id.newsItemImg);
						// The fixed size is set on the new row only; recycled rows keep it because
						// they come from the same view type.
						paramsB = new RelativeLayout.LayoutParams(smallImgWidth, smallImgHeight);
						paramsB.addRule(RelativeLayout.CENTER_VERTICAL);
						newsImageView.setLayoutParams(paramsB);

						newsTitleView = (TextView) convertView.findViewById(R.id.newsItemTitle);
						newsDescView = (TextView) convertView.findViewById(R.id.newsItemDesc);
						newsProjectView = (TextView) convertView.findViewById(R.id.newsItemProject);
						convertView.setTag(new PicItemViewHolder(newsImageView, newsTitleView,
								newsDescView, newsProjectView));
					} else {
						PicItemViewHolder holder = (PicItemViewHolder) convertView.getTag();
						newsImageView = holder.newsImageView;
						newsTitleView = holder.newsTitleView;
						newsDescView = holder.newsDescView;
						newsProjectView = holder.newsProjectView;
					}
					x.image().bind(newsImageView, item.getImg(), options);
					newsTitleView.setText(item.getTitle());
					newsDescView.setText(item.getIssueTime());
					break;
				case ITEM_PICS:// 三小图模式
					if (convertView == null) {
						convertView = inflater.inflate(R.layout.news_item_withpics, null);
						newsImageView = (ImageView) convertView.findViewById(R.id.newsItemImg);
						newsImageView1 = (ImageView) convertView.findViewById(R.id.newsItemImg1);
						newsImageView2 = (ImageView) convertView.findViewById(R.id.newsItemImg2);

						newsTitleView = (TextView) convertView.findViewById(R.id.newsItemTitle);
						newsDescView = (TextView) convertView.findViewById(R.id.newsItemDesc);
						newsProjectView = (TextView) convertView.findViewById(R.id.newsItemProject);

						// A single LayoutParams with a left margin of 4 units is shared by all
						// three images, since they are all the same size.
						paramsA = new LinearLayout.LayoutParams(c3ImageWidth, c3ImageHeight);
						paramsA.setMargins(dpWidth * 4, 0, 0, 0);
						newsImageView.setLayoutParams(paramsA);
						newsImageView1.setLayoutParams(paramsA);
						newsImageView2.setLayoutParams(paramsA);
						convertView.setTag(new PicItemsViewHolder(newsImageView, newsImageView1,
								newsImageView2, newsTitleView, newsDescView, newsProjectView));
					} else {
						PicItemsViewHolder holder = (PicItemsViewHolder) convertView.getTag();
						newsImageView = holder.newsImageView;
						newsImageView1 = holder.newsImageView1;
						newsImageView2 = holder.newsImageView2;
						newsTitleView = holder.newsTitleView;
						newsDescView = holder.newsDescView;
						newsProjectView = holder.newsProjectView;
					}
					x.image().bind(newsImageView, item.getImg(), options);
					x.image().bind(newsImageView1, item.getImg1(), options);
					// A missing third image is hidden with INVISIBLE so its space stays and the
					// other two images keep their place. Setting VISIBLE in the other branch
					// undoes this on recycled rows.
					if (CommonUtil.isEmpty(item.getImg2())) {
						newsImageView2.setVisibility(View.INVISIBLE);
					} else {
						newsImageView2.setVisibility(View.VISIBLE);
						x.image().bind(newsImageView2, item.getImg2(), options);
					}

					newsTitleView.setText(item.getTitle());
					newsDescView.setText(item.getIssueTime());
					break;
				case ITEM_BIGPIC:// 大图模式
					if (convertView == null) {
						convertView = inflater.inflate(R.layout.news_item_withbigpic, null);
						newsImageView = (ImageView) convertView.findViewById(R.id.newsItemImg);

						newsTitleView = (TextView) convertView.findViewById(R.id.newsItemTitle);
						newsDescView = (TextView) convertView.findViewById(R.id.newsItemDesc);
						newsProjectView = (TextView) convertView.findViewById(R.id.newsItemProject);

						paramsA = new LinearLayout.LayoutParams(bigImgWidth, bigImgHeight);
						newsImageView.setLayoutParams(paramsA);
						convertView.setTag(new PicItemViewHolder(newsImageView, newsTitleView,
								newsDescView, newsProjectView));
					} else {
						PicItemViewHolder holder = (PicItemViewHolder) convertView.getTag();
						newsImageView = holder.newsImageView;
						newsTitleView = holder.newsTitleView;
						newsDescView = holder.newsDescView;
						newsProjectView = holder.newsProjectView;
					}
					// Big images load through Glide with a half-size thumbnail shown first; the
					// other image rows use the xUtils loader with options.
					Glide.with(context).load(item.getImg()).thumbnail(0.5f).into(newsImageView);
					newsTitleView.setText(item.getTitle());
					newsDescView.setText(item.getIssueTime());
					break;
				}
				// The tag label is set on every bind, and hidden when the item has no tip, so a
				// recycled row never shows the previous item's tip.
				if (!CommonUtil.isEmpty(item.getTip())) {
					newsProjectView.setText(item.getTip());
					newsProjectView.setVisibility(View.VISIBLE);
				} else {
					newsProjectView.setVisibility(View.INVISIBLE);
				}
				convertView.invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

	}

	/**
	 * Holds the views of a single-image row; the small-picture and big-picture layouts both use
	 * it.
	 */
	private final class PicItemViewHolder {
		public PicItemViewHolder(ImageView newsImageView, TextView newsTitleView,
				TextView newsDescView, TextView newsProjectView) {
			this.newsImageView = newsImageView;
			this.newsTitleView = newsTitleView;
			this.newsDescView = newsDescView;
			this.newsProjectView = newsProjectView;
		}

		public TextView newsTitleView;
		public TextView newsDescView;
		public TextView newsProjectView;
		public ImageView newsImageView;
	}

	/**
	 * Holds the three image views and text views of a three-image row.
	 */
	private final class PicItemsViewHolder {
		public PicItemsViewHolder(ImageView newsImageView, ImageView newsImageView1,
				ImageView newsImageView2, TextView newsTitleView, TextView newsDescView,
				TextView newsProjectView) {
			this.newsImageView = newsImageView;
			this.newsImageView1 = newsImageView1;
			this.newsImageView2 = newsImageView2;
			this.newsTitleView = newsTitleView;
			this.newsDescView = newsDescView;
			this.newsProjectView = newsProjectView;
		}

		public TextView newsTitleView;
		public TextView newsDescView;
		public TextView newsProjectView;
		public ImageView newsImageView;
		public ImageView newsImageView1;
		public ImageView newsImageView2;
	}

	/**
	 * Holds the title, time and tag views of a no-image row.
	 */
	private final class TextItemViewHolder {
		public TextItemViewHolder(TextView newsTitleView, TextView newsDescView,
				TextView newsProjectView) {
			this.newsTitleView = newsTitleView;
			this.newsDescView = newsDescView;
			this.newsProjectView = newsProjectView;
		}

		public TextView newsTitleView;
		public TextView newsDescView;
		public TextView newsProjectView;
	}

}
