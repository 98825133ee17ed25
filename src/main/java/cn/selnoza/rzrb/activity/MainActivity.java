/*
 * Runs the app's main screen: a launch overlay (first-run guide pages or a timed start
 * advertisement), a toolbar with left and right drawer menus, and a bottom tab bar that swaps web
 * fragments in one container. Tab fragments are built on first use by initFragment, cached in
 * fragments by tab index, and shown or hidden through switchContent, which records the visible one
 * in curFragment. The tab at regionIndex also has a segmented control in the toolbar, whose
 * choices put alternate fragments into that tab's cache slot. The start ad is read from
 * preferences first and then from a remote request; both paths go through setAdsView, which drives
 * a one-second countdown handler that hides the overlay. Activity results and back-key presses are
 * routed here too, and exiting needs two back presses within two seconds.
 */
package cn.selnoza.rzrb.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.fragment.FragmentLeft;
import cn.selnoza.rzrb.fragment.FragmentListView;
import cn.selnoza.rzrb.fragment.FragmentListViews;
import cn.selnoza.rzrb.fragment.FragmentPlugin;
import cn.selnoza.rzrb.fragment.FragmentRight;
import cn.selnoza.rzrb.fragment.FragmentWeb;
import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.util.AppUpdate;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.UpdateUtil;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nineoldandroids.view.ViewHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MainActivity extends AppCompatActivity {

	/**
	 * Static, so the flag outlives this activity instance; it is true only during the two-second
	 * window after a first back press, and exitHandler clears it.
	 */
	private static boolean isExit = false;

	private DrawerLayout mDrawerLayout;

	private ActionBarDrawerToggle mDrawerToggle;

	private Toolbar mToolbar;

	public DrawerLayout getmDrawerLayout() {
		return mDrawerLayout;
	}

	private FragmentLeft leftMenu;

	private FragmentRight rightMenu;

	/**
	 * Caches tab fragments by bottom-tab index so a revisited tab reuses its instance; the slot at
	 * regionIndex is overwritten when the region segment changes.
	 */
	private HashMap<Integer, Fragment> fragments;

	private SegmentedGroup toolbarRegionGoup;

	private TextView toolbarTitleView;

	private RadioButton regionRButton;

	private Fragment curFragment;

	private String appName;

	/**
	 * Position of the chosen segment in the toolbar region group; it starts at 0 to match the
	 * first button checked in initMainView.
	 */
	private int curRegionIndex;

	/**
	 * One fragment per region segment, created on first selection; slot 0 is filled when the
	 * region tab itself is first built.
	 */
	private Fragment[] regionFragmentArray;

	/**
	 * Set whenever tab 0 or region segment 0 gets a new fragment; the home tab button uses it to
	 * send that fragment back to its start URL.
	 */
	private FragmentWeb homeFragmentWeb;

	private SystemPreferenceService service;
	/**
	 * Countdown in whole seconds for the start overlay; the handler hides the overlay once it
	 * drops below zero.
	 */
	private int adsWaitTime;
	private LayoutInflater inflater;
	private AdsItem adsItem;
	private ImageView adsImageView;
	private TipViewPagerAdapter adapter;
	private ViewPager tipViewPager;
	private ArrayList<View> dtTipViewList;
	private RelativeLayout adsLayout;
	private ViewGroup tipViewGroup;
	/**
	 * Guide page whose dot is drawn white; starts at 0, so the first dot is white.
	 */
	private int curViewPos;
	private ImageView[] dotImageViews;
	private TextView jumpAdsView;

	/**
	 * Parallel arrays indexed by bottom-tab position: fragment class, toolbar title, URL path
	 * appended to the site root, and an integer argument that initFragment uses for list and
	 * plugin fragments.
	 */
	private Class[] mFragmentArray = {FragmentWeb.class, FragmentWeb.class, FragmentWeb.class, FragmentWeb.class, FragmentWeb.class};
	private String[] mTextArray = { "首页", "日报·晨刊", "朋友圈", "便民", "我的" };
	private String[] mUrlArray = { "/app/main_index.action", "/app/bz_index.action", "/app/friendpub_index.action", "/app/plugin_list2.action", "/app/main_UserInfo.action" };
	private int[] mParamArray = { 1, 0, 14, 2, 4 };

	/**
	 * Counts taps on the home tab button; the tab change listener resets it.
	 */
	private int homeCount = 0;
	private int curIndex;
	/**
	 * Bottom-tab index whose toolbar shows the region segments, which is the fourth of the five
	 * tabs.
	 */
	private int regionIndex = 3;

	/**
	 * adsLayout is looked up before initStartView because the first-run guide view is added into
	 * it; rightMenu is only read inside click handlers, so creating it after initMainView still
	 * works.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rzrb_main);
		appName = getResources().getString(R.string.app_name) + "-";
		adsLayout = (RelativeLayout) findViewById(R.id.adsLayout);
		// 初始化启动页面
		initStartView();
		// 初始化左侧菜单
		initLeftMenu();
		// 初始化主页面
		initMainView();
		// 初始化右侧菜单
		initRightMenu();
		// 更新功能
		AppUpdate appUpdate = new AppUpdate(this);
		appUpdate.check(false);
	}

	/**
	 * commitAllowingStateLoss lets the commit go through even after the activity state has been
	 * saved, at the cost of losing it on restore.
	 */
	private void initLeftMenu() {
		leftMenu = new FragmentLeft();
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.add(R.id.leftMenu, leftMenu).commitAllowingStateLoss();
	}

	private void initRightMenu() {
		rightMenu = new FragmentRight();
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.add(R.id.rightMenu, rightMenu).commitAllowingStateLoss();
	}

	private void initMainView() {
		mToolbar = (Toolbar) findViewById(R.id.toolbarV7);
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);

		// Each tap opens the END drawer directly and asks the right menu to refresh its login
		// display.
		ImageButton drawerRightBtn = (ImageButton) mToolbar.findViewById(R.id.drawerRightBtn);
		drawerRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDrawerLayout.openDrawer(Gravity.END);
				rightMenu.refreshLogin();
			}
		});

		toolbarRegionGoup = (SegmentedGroup) mToolbar.findViewById(R.id.regionSegmentGroup);
		toolbarTitleView = (TextView) mToolbar.findViewById(R.id.toolbarTitle);
		toolbarTitleView.setText(mTextArray[0]);
		regionRButton = (RadioButton) mToolbar.findViewById(R.id.regionRButton);
		// Checked before the listener is attached, so this does not trigger a fragment switch.
		regionRButton.setChecked(true);
		curRegionIndex = 0;
		regionFragmentArray = new Fragment[2];
		toolbarRegionGoup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				try {
					// The segment index is the button's position in the group, not its id; the
					// button's tag must hold an integer string, which becomes the "ckind"
					// argument.
					RadioButton tmpButton = (RadioButton) group.findViewById(checkedId);
					int index = group.indexOfChild(tmpButton);
					if (curRegionIndex != index) {
						Fragment fragment = regionFragmentArray[index];
						if (fragment == null) {
							// If creation fails the slot stays empty, so the next selection of
							// that segment tries again.
							try {
								if (index == 0) {
									homeFragmentWeb =((FragmentWeb) mFragmentArray[regionIndex].newInstance());
									fragment = homeFragmentWeb;
								}else{
									fragment = (Fragment) mFragmentArray[regionIndex].newInstance();
								}
								// 设置传递参数
								Bundle bundle = new Bundle();
								bundle.putInt("ckind", Integer.parseInt(tmpButton.getTag().toString()));
								fragment.setArguments(bundle);
								regionFragmentArray[index] = fragment;

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Putting the segment's fragment into the region tab's cache slot makes
						// later bottom-tab visits show this segment.
						fragments.remove(regionIndex);
						fragments.put(regionIndex, fragment);
						// Hiding rather than removing keeps each segment's loaded page when
						// switching back.
						switchContent(fragment,false);
						curRegionIndex = index;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mDrawerLayout = (DrawerLayout) findViewById(R.id.dl_left);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The toggle ties the toolbar navigation icon to mDrawerLayout; only the slide callback
		// adds behaviour of its own.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close) {
			// 菜单打开
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}

			// 菜单关闭
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				// The main content (first child of the DrawerLayout) moves with the drawer: for a
				// 300-pixel drawer at offset 0.5 it shifts 150 px right for a drawer tagged "left"
				// and 150 px left for any other; scale stays at 1. A drawer with no tag throws,
				// and the exception is printed.
				View mContent = mDrawerLayout.getChildAt(0);
				try {
					if (drawerView.getTag().equals("left")) {
						ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * slideOffset);
						mContent.invalidate();
						ViewHelper.setScaleX(mContent, 1f);
						ViewHelper.setScaleY(mContent, 1f);

					} else {
						ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
						mContent.invalidate();
						ViewHelper.setScaleX(mContent, 1f);
						ViewHelper.setScaleY(mContent, 1f);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};

		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// While locked closed, edge swipes open neither drawer; code such as the right toolbar
		// button can still open them.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mToolbar.setNavigationIcon(R.drawable.showleft_selector);

		// 获取到上下文中的RadioGroup
		RadioGroup rdgTabHost = (RadioGroup) findViewById(R.id.rdg_tabhost);
		fragments = new HashMap<Integer, Fragment>();

		RadioButton rbTabNews = (RadioButton) findViewById(R.id.rb_tab_news);
		rbTabNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tab change resets the count to 0, so taps on home while it is already shown
				// reach 2, reload the home page and start counting again.
				homeCount++;
				if (homeCount > 1 && homeFragmentWeb != null) {
					homeFragmentWeb.toUrl("http://portal.example/site/app/main_index.action");
					homeCount = 0;
				}
			}
		});
		// 添加事件
		rdgTabHost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				View currentBtn = group.findViewById(checkedId);
				int index = group.indexOfChild(currentBtn);
				// The whole toolbar is hidden on every check change, before the index comparison.
				mToolbar.setVisibility(View.GONE);
				if (curIndex != index) {
					Fragment tmpFragment;
					homeCount = 0;

					// First visit builds and caches the fragment; if that fails the handler
					// returns, leaving the previous fragment shown and curIndex unchanged.
					if (!fragments.containsKey(index)) {
						try {
							tmpFragment = initFragment(index);
							fragments.put(index, tmpFragment);
							// The region tab's first fragment also serves as segment 0, so picking
							// segment 0 later reuses it.
							if (index == regionIndex) {
								regionFragmentArray[0] = tmpFragment;
							}
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}

					} else {
						// A revisit reloads the tab's start URL; the cast requires every cached
						// fragment to be a FragmentWeb.
						tmpFragment = fragments.get(index);
						((FragmentWeb) tmpFragment).toUrl("http://portal.example/site" + mUrlArray[index]);
					}

					switchContent(tmpFragment,false);
					curIndex = index;
					// changeToolbar reads curIndex for the title, so it must run after curIndex is
					// updated.
					if (index == regionIndex) {
						changeToolbar(View.VISIBLE);
					} else {
						changeToolbar(View.GONE);
					}
				}
			}
		});

		// Tab 0 is shown at startup with curIndex 0, so checking the first tab later does not
		// rebuild it.
		try {
			Fragment firstFragment = initFragment(0);
			fragments.put(0, firstFragment);
			curIndex = 0;
			// 添加碎片
			switchContent(firstFragment,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh fragment for a tab and sets its arguments by its class; index 0 instantiates
	 * the class at regionIndex and is stored as homeFragmentWeb. With the current mFragmentArray
	 * every class is FragmentWeb, so the result gets only a "url" argument (site root plus
	 * mUrlArray[index]) and the toolbar ends up hidden. The other branches read
	 * mParamArray[index].
	 */
	public Fragment initFragment(int index) throws InstantiationException, IllegalAccessException {
		Fragment tmpFragment;
		if (index == 0) {
			homeFragmentWeb = ((FragmentWeb) mFragmentArray[regionIndex].newInstance());
			tmpFragment = homeFragmentWeb;
		}else{
			tmpFragment = (Fragment) mFragmentArray[index].newInstance();
		}
		// 设置传递参数
		Bundle bundle = new Bundle();
		// The toolbar is shown by default and hidden again only in the web fragment branch.
		mToolbar.setVisibility(View.VISIBLE);
		if (tmpFragment.getClass().equals(FragmentListViews.class)) {
			bundle.putInt("channelid", mParamArray[index]);
		} else if (tmpFragment.getClass().equals(FragmentPlugin.class)) {
			bundle.putInt("ckind", mParamArray[index]);
		} else if (tmpFragment.getClass().equals(FragmentWeb.class)) {
			mToolbar.setVisibility(View.GONE);
			bundle.putString("url", "http://portal.example/site" + mUrlArray[index]);
		} else if (tmpFragment.getClass().equals(FragmentListView.class)) {
			bundle.putString("kind", "cg");
			bundle.putInt("id", mParamArray[index]);
			((FragmentListView) tmpFragment).setPosition(1);
		}

		tmpFragment.setArguments(bundle);
		return tmpFragment;
	}

	/**
	 * One transaction hides the current fragment (or removes it when replace is true), then either
	 * adds the new one to realtabcontent on first use or shows it. The result becomes curFragment.
	 * On an exception the stack trace is printed and curFragment keeps its old value.
	 */
	public void switchContent(Fragment fragment, boolean replace) {
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		try {
			if(curFragment != null){
				if(replace){
					trans.remove(curFragment);
				}else{
					trans.hide(curFragment);
				}
			}
			if (!fragment.isAdded()) {
				trans.add(R.id.realtabcontent, fragment).commitAllowingStateLoss();
			} else {
				trans.show(fragment).commitAllowingStateLoss();
			}
			curFragment = fragment;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 10001 with result 1 rebuilds the current tab's fragment and replaces the old one.
		// That case has no break, so it continues into the 66/10011 handling, which forwards the
		// result to the visible fragment when its class is exactly FragmentWeb. Code 10021
		// refreshes the right menu's login state, and other codes are ignored.
		switch (requestCode) {
		case 10001:
			if (resultCode == 1) {
				try {
					Fragment tmpFragment = initFragment(curIndex);
					fragments.remove(curIndex);
					fragments.put(curIndex, tmpFragment);
					// replace=true removes the old instance instead of hiding it, since the cache
					// no longer refers to it.
					switchContent(tmpFragment,true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		case 66:
		case 10011:
			// The exact class comparison excludes subclasses of FragmentWeb.
			if(curFragment!=null && curFragment.getClass() == FragmentWeb.class){
				FragmentWeb fragmentWeb = (FragmentWeb) curFragment;
				fragmentWeb.onActivityResult(requestCode, resultCode, data);
			}
			break;
		case 10021:
			rightMenu.refreshLogin();
			break;
		}
	}

	public void changeToolbar(int show) {
		toolbarRegionGoup.setVisibility(show);
		// The title always comes from the current tab, so callers must update curIndex first.
		toolbarTitleView.setText(mTextArray[curIndex]);
		// The title is hidden while the region segments show, and shown while they are gone.
		toolbarTitleView.setVisibility((show == View.VISIBLE) ? View.GONE : View.VISIBLE);
	}

	public void setToolbarTitle(String title) {
		// appName already ends with "-", so a title "News" is shown as the app name, a dash, then
		// "News".
		toolbarTitleView.setText(appName + title);
	}

	/**
	 * These click methods forward the view to the right menu fragment without checks.
	 */
	public void clickLogin(View view) {
		rightMenu.clickLogin(view);
	}

	public void clickLogout(View view) {
		rightMenu.clickLogout(view);
	}

	public void clickCustomerMod(View view) {
		rightMenu.clickCustomerMod(view);
	}

	public void clickBaoliao(View view) {
		rightMenu.clickBaoliao(view);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never reaches the default handling; exit() decides whether the app closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * A first press sets the flag, shows a toast and posts a reset 2000 ms later; a press inside
	 * that window finishes the activity and ends the process with System.exit(0).
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			finish();
			System.exit(0);
		}
	}

	/**
	 * The handler only clears the flag, which reopens the two-press window.
	 */
	@SuppressLint("HandlerLeak")
	private Handler exitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};

	/**
	 * 初始化启动页面
	 */
	private void initStartView() {
		// On first run the guide pager is built into adsLayout and first run is marked done, and
		// the ad countdown starts only when the button on the last guide page is tapped. Otherwise
		// it goes straight to showWaitView.
		service = new SystemPreferenceService(this);
		inflater = getLayoutInflater();
		// With the default of 2, the ticks show 1, then 0, then reach -1, so the overlay closes
		// after about three seconds unless an ad sets another wait.
		adsWaitTime = 2;

		// 初次运行
		if (service.getFirstRun()) {
			UpdateUtil updateUtil  = new UpdateUtil(this);
			updateUtil.checkCategory(CommonUtil.getNewsChannelId(), null);
			// 添加捷键
			addShortcut(this);
			View view = inflater.inflate(R.layout.activity_firstrun, null);
			tipViewPager = (ViewPager) view.findViewById(R.id.tipViewPager);
			// 图片索引
			int[] imageId = new int[] { R.drawable.guide01, R.drawable.guide02, };

			dotImageViews = new ImageView[imageId.length];

			// 加载引导页面
			dtTipViewList = new ArrayList<View>();
			for (int i = 0; i < imageId.length; i++) {
				View tipView = inflater.inflate(R.layout.firstrun_item, null);
				ImageView imageView = (ImageView) tipView.findViewById(R.id.firstRunImageView);
				imageView.setImageResource(imageId[i]);
				// Only the last guide page shows the button that leaves the guide.
				if (i == imageId.length - 1) {
					Button tipButton = (Button) tipView.findViewById(R.id.tipButton);
					tipButton.setVisibility(View.VISIBLE);
					tipButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							showWaitView();
						}
					});
				}
				dtTipViewList.add(tipView);
			}

			// 加载点
			tipViewGroup = (ViewGroup) view.findViewById(R.id.tipViewGroup);
			for (int i = 0; i < imageId.length; i++) {
				LinearLayout ll = new LinearLayout(this);
				// Each 30x30 px dot sits in a 70x30 px container, which spaces the dots apart.
				ll.setLayoutParams(new ViewGroup.LayoutParams(70, 30));

				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(30, 30));

				ll.addView(imageView);
				// 默认显示的是第一张图片
				if (i == curViewPos) {
					imageView.setBackgroundResource(R.drawable.guide_dot_white);
				} else {
					imageView.setBackgroundResource(R.drawable.guide_dot_black);
				}
				dotImageViews[i] = imageView;
				tipViewGroup.addView(ll);
			}

			// 设置适配器
			adapter = new TipViewPagerAdapter();
			tipViewPager.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			tipViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				// 设置视图停留
				@Override
				public void onPageSelected(int position) {
					// 设置底部小点选中状态
					if (position != curViewPos) {
						// Swaps the colours of the old and new dots and moves curViewPos to the
						// new page.
						dotImageViews[position].setBackgroundResource(R.drawable.guide_dot_white);
						dotImageViews[curViewPos].setBackgroundResource(R.drawable.guide_dot_black);
						curViewPos = position;
					}
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}
			});

			// 设置
			adsLayout.addView(view);

			// 设置FirstRun状态
			service.saveFirstRun(false);

			// 记录新闻分类信息
			saveNewsCategoryInfo();

		} else {
			showWaitView();
		}
	}

	/**
	 * 记录新闻分类信息
	 */
	private void saveNewsCategoryInfo() {
		// 保存资源文件中的新闻分类信息
		String[] newsInfo = getResources().getString(R.string.news_info).split(",");
		// news_info is read as "id,version", e.g. "5,3" gives channel 5 and version 3; the bundled
		// list is saved only while the stored version is 0, so a list saved earlier is kept.
		// Non-numeric parts throw NumberFormatException, which is not caught here.
		int newsChannelId = Integer.parseInt(newsInfo[0]);
		if (service.getCategoryVersion(newsChannelId) == 0) {
			int newsCategoryVersion = Integer.parseInt(newsInfo[1]);
			String[] newsArray = getResources().getStringArray(R.array.newsCategoryList);
			// 记录到本地文件
			service.saveCategory(newsChannelId, newsCategoryVersion, newsArray);
		}
	}

	/**
	 * 初始化本地广告
	 */
	private void showWaitView() {
		// The stored ad is dropped when its end time has passed; an unparsable end time keeps it.
		// setAdsView starts the countdown with whatever remains, then the remote fetch may replace
		// the ad.
		adsImageView = (ImageView) findViewById(R.id.startAdsImageView);
		jumpAdsView = (TextView) findViewById(R.id.jumpAdsView);
		jumpAdsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Skipping sets the time to 0; the next tick takes it to -1 and hides the overlay,
				// so a skip takes effect within one second.
				adsWaitTime = 0;
			}
		});

		adsItem = service.getStartAds();
		// 判断广告是否过期
		if (adsItem != null) {
			try {
				Date endTime = CommonUtil.getDate(adsItem.getEndtime());
				long endTimeStamp = endTime.getTime();
				long curTimeStamp = System.currentTimeMillis();
				// An end time 5000 ms before now gives -5000, which discards the ad.
				if (endTimeStamp - curTimeStamp < 0) {
					adsItem = null;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		setAdsView();

		getRemoteStartAds();

	}

	/**
	 * 获取远程启动页广告
	 */
	public void getRemoteStartAds() {
		// Asks the server for start ads of kind 0; the response is used only when "err" is 0.
		String startAdsUrl = CommonUtil.getSite() + "/app/ads_list.action?ad_kind=0";
		AsyncHttpUtil.get(startAdsUrl, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// 没有默认的广告图片，同时远程资源获取也失败，那么直接隐藏该页面
				if (adsItem == null) {
					adsLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				AdsItem remoteAdsItem = null;
				if (jsonObject != null) {
					try {
						// With "count" 0 the saved ad is set to null, so the next launch starts
						// without a local ad.
						if (jsonObject.getInt("err") == 0) {
							if (jsonObject.getInt("count") != 0) {
								JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);
								remoteAdsItem = new AdsItem(obj);
							}
							// 记录新广告
							service.saveStartAds(remoteAdsItem);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// The shown ad changes only for a different id; setAdsView then restarts the
				// countdown with the new ad's wait time.
				if (remoteAdsItem != null && (adsItem == null || remoteAdsItem.getId() != adsItem.getId())) {
					adsItem = remoteAdsItem;
					setAdsView();
				}
			}

		}, false);

	}

	public void setAdsView() {
		if (adsItem != null) {
			// waittime is in milliseconds and integer division drops the remainder: 3500 becomes
			// 3.
			adsWaitTime = adsItem.getWaittime() / 1000;
			jumpAdsView.setVisibility(View.VISIBLE);
			jumpAdsView.setText("跳过 " + adsWaitTime);
			ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false).setImageScaleType(ImageView.ScaleType.FIT_XY).build();
			x.image().bind(adsImageView, adsItem.getImg(), options);
			adsImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toWeb();
				}
			});
		}
		// Clearing pending ticks first keeps a single countdown chain when setAdsView runs for
		// both the local and the remote ad.
		adsWaitHandle.removeMessages(1);
		adsWaitHandle.sendEmptyMessageDelayed(1, 1000);
	}

	private Handler adsWaitHandle = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Each tick lowers the count by one and reschedules itself while the count is 0 or
			// more; for a count of 1 the ticks give 0, then -1, which hides the overlay.
			if (msg.what == 1) {
				adsWaitTime--;
				if (adsWaitTime < 0) {
					adsLayout.setVisibility(View.GONE);
				} else {
					jumpAdsView.setText("跳过 " + adsWaitTime);
					adsWaitHandle.sendEmptyMessageDelayed(1, 1000);
				}
			}
			return false;
		}
	});

	/**
	 * ViewPager的PagerAdapter
	 */
	public class TipViewPagerAdapter extends PagerAdapter {
		/**
		 * Guide pages are built in advance in dtTipViewList; instantiateItem adds the stored view
		 * and returns it as the page key, so isViewFromObject compares identity and destroyItem
		 * removes the same view for later reuse.
		 */
		@Override
		public int getCount() {
			return dtTipViewList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(dtTipViewList.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = dtTipViewList.get(position);
			container.addView(view);
			return view;
		}
	}

	/**
	 * Reads the app label and queries the launcher favorites provider for a row with that title;
	 * any row means true. The provider authority depends on whether SDK_INT is below 8. If the
	 * label lookup fails, title stays null. The cursor is closed before returning.
	 */
	public boolean hasShortcut(Context cx) {
		boolean result = false;
		// 获取当前应用名称
		String title = null;
		try {
			final PackageManager pm = cx.getPackageManager();
			title = pm.getApplicationLabel(pm.getApplicationInfo(cx.getPackageName(), PackageManager.GET_META_DATA)).toString();
		} catch (Exception e) {
		}
		String uriStr;
		// 常见的系统
		if (Build.VERSION.SDK_INT < 8) {
			uriStr = "content://com.android.launcher.settings/favorites?notify=true";
		} else {
			uriStr = "content://com.android.launcher2.settings/favorites?notify=true";

		}
		final Uri CONTENT_URI = Uri.parse(uriStr);
		final Cursor c = cx.getContentResolver().query(CONTENT_URI, null, "title=?", new String[] { title }, null);
		if (c != null && c.getCount() > 0) {
			result = true;
		}
		if (c != null) {
			c.close();
		}
		return result;
	}

	/**
	 * When hasShortcut finds none, broadcasts an install-shortcut intent that carries the app's
	 * launch intent, its label and the launcher icon, with duplicates disallowed.
	 */
	public void addShortcut(Context cx) {
		if (!hasShortcut(cx)) {
			// 是否存在快捷键,安装快捷方式
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			// 指定快捷方式的启动Activity
			Intent shortcutIntent = cx.getPackageManager().getLaunchIntentForPackage(cx.getPackageName());
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			String title = null;
			try {
				final PackageManager pm = cx.getPackageManager();
				title = pm.getApplicationLabel(pm.getApplicationInfo(cx.getPackageName(), PackageManager.GET_META_DATA)).toString();
			} catch (Exception e) {
			}
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
			// 不允许重复创建
			shortcut.putExtra("duplicate", false);

			// 快捷方式的图标
			Parcelable iconResource = Intent.ShortcutIconResource.fromContext(cx, R.drawable.ic_launcher);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

			// 发送广播
			cx.sendBroadcast(shortcut);
		}
	}

	/**
	 * Opens the current ad in InnerWebViewActivity with request code 100, sliding in from the
	 * right.
	 */
	private void toWeb() {
		Intent intent = new Intent(this, InnerWebViewActivity.class);
		intent.putExtra("item", adsItem);
		startActivityForResult(intent, 100);
		overridePendingTransition((R.anim.in_from_right), R.anim.out_to_left);
	}
}
