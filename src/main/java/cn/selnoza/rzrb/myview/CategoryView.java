/*
 * Builds a horizontal, scrollable tab strip of categories for one channel, with a cursor image
 * under the selected tab, and keeps it in step with a ViewPager. The host calls setViewPager and
 * then init(channelId, callback). That call inflates the strip, reads the checked categories from
 * SystemPreferenceService, creates one tab per category and asks UpdateUtil to check the channel's
 * categories. Tapping a tab only moves the ViewPager. switchCategory, called with a new page
 * index, recolours the tabs, animates the cursor and scrolls the strip. curPos, textViews,
 * childViewPositions and dtCategoryItemList all share the same index.
 */
package cn.selnoza.rzrb.myview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.CategorySelectActivity;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.model.Category;
import cn.selnoza.rzrb.model.CategoryItem;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.UpdateUtil;

import java.util.ArrayList;

/**
 * 频道列表的分类列表
 */
public class CategoryView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;// 布局
	private HorizontalScrollView categoryScrollView;//分类栏滑动控制
	private ImageView categoryCursor;//分类栏光标
	private HorizontalViewGroup categoryViewGroup;//分类栏父容器
	/**
	 * Left edge and width of each tab in the group's coordinates, filled only after layout; entry
	 * i belongs to textViews entry i.
	 */
	private HorizontalViewGroup.Point[] childViewPositions;//分类item点信息

	private ViewPager viewPager;//用来绑定的ViewPager
	private int channelId;//频道ID
	/**
	 * Visible width of the strip as used by viewPosition: screen width minus 45dp.
	 */
	private int mScreenWidth;// 屏幕宽度
	/**
	 * Natural pixel width of the cursor bitmap; viewPosition divides a tab's width by it to
	 * stretch the cursor.
	 */
	private int cursorWidth;// 光标宽度
	private String[] categoryArray;//分类标签数组
	private ArrayList<TextView> textViews;//分类标签View

	private ArrayList<CategoryItem> dtCategoryItemList;//分类
	/**
	 * Index of the selected tab; switchCategory reads it as the old position before overwriting
	 * it.
	 */
	private int curPos;// 当前标签位置

	private SystemPreferenceService service;

	private LoadCategoryCallback loadCategoryInf;
	private int colorSelected, colorUnSelected;
	
	public void setViewPager(ViewPager viewPager){
		this.viewPager = viewPager;
	}
	
	public ArrayList<CategoryItem> getDtCategoryItemList() {
		return dtCategoryItemList;
	}

	public int getCurPos() {
		return curPos;
	}

	public void setCurPos(int curPos) {
		this.curPos = curPos;
	}

	public CategoryView(Context context) {
		super(context);
		init(context, null);
	}

	public CategoryView(Context context, int channelId) {
		super(context);
		init(context, null);
	}

	public CategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	@SuppressLint("Recycle")
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		service = new SystemPreferenceService(context);
		curPos = 0;
		// Example: a 1080px screen at 3x density loses 135px for the 45dp, leaving 945px.
		mScreenWidth = CommonUtil.getScreenSize(context)[0] - CommonUtil.Dp2Px(context, 45.0F);
		// The bitmap is decoded only to read its width.
		Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.category_cursor);
		cursorWidth = bmp.getWidth();
	}

	/**
	 * Order matters here: findView must create categoryViewGroup and the inflater must exist
	 * before loadView fills the strip, and loadData must run first so the list and a fresh
	 * textViews exist. With no checked categories the strip stays empty and loadView's toast is
	 * not reached from this path. The update check runs in every case, with the caller's callback.
	 */
	public void init(int channelId, final LoadCategoryCallback loadCategoryInf) {
		this.channelId = channelId;
		this.loadCategoryInf = loadCategoryInf;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		findView();
		loadData();
		if(dtCategoryItemList.size() > 0){
			loadView();
		}
		UpdateUtil mUpdateUtil = new UpdateUtil(context);
		mUpdateUtil.checkCategory(channelId, loadCategoryInf);
	}

	public void findView() {
		View mView = inflate(context, R.layout.catetory_list, null);
		this.addView(mView);
		categoryScrollView = (HorizontalScrollView) mView.findViewById(R.id.categoryScrollView);
		categoryScrollView.setHorizontalScrollBarEnabled(false);
		categoryCursor = (ImageView) mView.findViewById(R.id.categoryCursor);
		categoryViewGroup = (HorizontalViewGroup) mView.findViewById(R.id.catetoryViewGroup);
		ImageView categorySelectImageView = (ImageView) mView.findViewById(R.id.categorySelectImageView);
		// Opens the category picker for this channel; context must be an Activity for the cast,
		// and the result returns to that Activity's onActivityResult with request code 10001.
		categorySelectImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CategorySelectActivity.class);
				intent.putExtra("channelId", channelId);
				Activity activity=(Activity) context;
				activity.startActivityForResult(intent, 10001);
				activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		});
	}

	public void loadData() {
		// textViews is recreated here so that the indexes loadView adds line up with the new list.
		categoryArray = service.getCategoryArray(channelId);
		Category category  = new Category(categoryArray);
		dtCategoryItemList = category.getCheckedCgList();
		textViews = new ArrayList<TextView>();
	}

	public void loadView() {
		colorSelected = getResources().getColor(R.color.category_color_selected);
		colorUnSelected = getResources().getColor(R.color.category_color_unselected);
		if (dtCategoryItemList.size() == 0) {
			Toast.makeText(context, "该频道没有分类信息", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Clears old tabs so repeated loads don't stack them.
		categoryViewGroup.removeAllViews();
		for (int i = 0; i < dtCategoryItemList.size(); i++) {
			View itemView = inflater.inflate(R.layout.category_item, null);
			itemView.setOnClickListener(this);
			// The tag, "category" plus the index, is parsed back in onClick to find the page to
			// show.
			itemView.setTag("category" + i);
			TextView categoryTextView = (TextView) itemView.findViewById(R.id.categoryTextView);
			textViews.add(categoryTextView);
			categoryTextView.setText(dtCategoryItemList.get(i).getName());
			categoryViewGroup.addView(itemView);
		}
		textViews.get(0).setTextColor(colorSelected);
		// Tab positions are known only after layout, so reading them and the first scroll are
		// queued with post to run later on the UI thread.
		categoryViewGroup.post(new Runnable() {
			@Override
			public void run() {
				childViewPositions = categoryViewGroup.getChildViewPosition();
				viewPosition();
			}
		});

	}

	/**
	 * Needs childViewPositions from loadView's posted task and valid indexes. The cursor slides
	 * from the old tab's left edge to the new one over 300ms, and setFillAfter keeps it at the end
	 * point. curPos is updated before viewPosition so the scroll and cursor width follow the new
	 * tab.
	 */
	public void switchCategory(int curPos){
		textViews.get(this.curPos).setTextColor(colorUnSelected);
		textViews.get(curPos).setTextColor(colorSelected);
		int startPos = childViewPositions[this.curPos].left;
		int endPos = childViewPositions[curPos].left;
		Animation mAnimation = new TranslateAnimation(startPos, endPos, 0, 0);
		mAnimation.setFillAfter(true);
		mAnimation.setDuration(300);
		categoryCursor.startAnimation(mAnimation);
		this.curPos = curPos;
		viewPosition();
	}
	
	@Override
	public void onClick(View v) {
		// Skips the 8 characters of "category": the tag "category3" gives page 3.
		int position = Integer.parseInt(((String)v.getTag()).substring(8));
		viewPager.setCurrentItem(position);
	}

	/**
	 * 控制分类列表至合适位置
	 */
	public void viewPosition() {
		HorizontalViewGroup.Point childPos = childViewPositions[curPos];// 获取标签的坐标
		int scrollX = categoryScrollView.getScrollX();
		int[] screenPos = new int[] { scrollX, scrollX + mScreenWidth };// 屏幕边缘的坐标
		int finalX = 0;
		// A tab whose left edge lies outside [scrollX, scrollX + mScreenWidth] is scrolled to its
		// left edge. Otherwise the strip moves only if the tab's right edge sticks out. Example:
		// scrollX 100, width 600 and a tab at left 650, width 120 give posDx 70, so finalX is 170.
		if (childPos.left < screenPos[0] || childPos.left > screenPos[1]) {// 如果当前坐标不在屏幕区域内
			finalX = childPos.left;
		} else {
			finalX = scrollX;
			int posDx = childPos.left + childPos.width - screenPos[1];
			if (posDx > 0) {// 如果标签在屏幕右边超出屏幕
				finalX = scrollX + posDx;
			}
		}
		categoryScrollView.scrollTo(finalX, 0);// 滚动
		// 设置滑动条
		float scale = childPos.width * 1.0F / cursorWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, 1);
		categoryCursor.setImageMatrix(matrix);
	}

	/**
	 * Load hooks handed to UpdateUtil.checkCategory; code in this class only stores and passes
	 * them on.
	 */
	public interface LoadCategoryCallback {
		public void onCategoryPreLoad();
		public void onCategoryAfterLoad();
	}

}
