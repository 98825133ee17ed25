/*
 * Full-screen pager over the picture URLs of a serialized PictureBrowserItem passed under "item".
 * The adapter reports two more pages than there are pictures: page 0 and the page after the last
 * picture are blank placeholders, and pages 1..n show pictures 0..n-1. Page views are built once
 * and cached in viewMap. Each picture view loads its image through xUtils, with a spinner and a
 * failure icon that retries when tapped. Landing on the leading blank page closes the activity,
 * the trailing blank page bounces back, and a tap toggles the top bar and caption.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.PictureBrowserItem;
import cn.selnoza.rzrb.myview.ScaleImageView;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PictureBrowserActivity extends Activity implements ViewPager.OnPageChangeListener{
    /**
     * Number of pictures, used as the denominator in the caption count.
     */
    private int picSize;
	private PictureBrowserItem item;
	private LayoutInflater inflatter;
	private int curPos;			    //当前图片位置
    private ViewPager viewPager;
    /**
     * Page views keyed by pager position. instantiateItem reuses them, and destroyItem detaches a
     * view from the pager but leaves it in the map.
     */
    private HashMap<Integer,View> viewMap;
    private PictureBrowserViewPagerAdapter adapter;
    private TextView tipView;
    private View.OnClickListener toggleListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browser);
        curPos = 0;

        Intent intent = this.getIntent();
        item = (PictureBrowserItem) intent.getExtras().getSerializable("item");
        picSize = item.pictureUrlList.size();
		inflatter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View topView = this.findViewById(R.id.pictureBrowserTopLayout);

        ImageButton btnBack = (ImageButton)this.findViewById(R.id.pictureBrowserBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityFinishToRight(PictureBrowserActivity.this);
            }
        });
        TextView titleView = (TextView)this.findViewById(R.id.pictureBrowserTitle);
        titleView.setText("图片浏览");

        tipView = (TextView)this.findViewById(R.id.pictureBrowserTip);
        tipView.setText(item.title);
        adapter = new PictureBrowserViewPagerAdapter();
        viewPager = (ViewPager) this.findViewById(R.id.pictureBrowserViewPager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // item.index is used directly as a pager position, counted with the blank page 0 included.
        viewPager.setCurrentItem(item.index);
        toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int show = topView.getVisibility();
                if(show==View.GONE){
                    topView.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                }else{
                    topView.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                }
            }
        };
        // Taps that reach the pager itself also toggle the top bar and caption.
        viewPager.setOnClickListener(toggleListener);

        // The adapter reads this map in both instantiateItem and destroyItem.
        viewMap = new HashMap<Integer,View>();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only reports the new orientation with a toast; nothing is reloaded or relaid here.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            Toast.makeText(this,"现在是竖屏", Toast.LENGTH_SHORT).show();
        }

        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            Toast.makeText(this,"现在是横屏", Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * 创建图片浏览view
	 * @param position
	 */
	public View createPictureBrowserView(final int position){
		
		// position here is a picture index, which is the pager position minus one.
		final View view = getLayoutInflater().inflate(R.layout.picturebrowser_detail, null);
		// The retry listener reloads the same URL into this view. It passes null so the failure
		// icon keeps the listener it already has.
		loadPictureImage(view, item.pictureUrlList.get(position), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadPictureImage(view,item.pictureUrlList.get(position),null);
			}
		});
		// The image consumes every touch for dragging and zooming, so its taps toggle the bars here.
		final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				toggleListener.onClick(view);
				return true;
			}
		});
		view.findViewById(R.id.pictureBrowserImageView).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tapDetector.onTouchEvent(event);
				// Returning false lets the ScaleImageView still receive every event for its own
				// drag and zoom handling; the detector only watches for single taps.
				return false;
			}
		});
		return view;
		
	}

    /**
     * 加载单张图片
     * @param view
     * @param picUrl
     * @param listener
     */
    public void loadPictureImage(final View view, String picUrl,View.OnClickListener listener){
		
		final ScaleImageView imageView = (ScaleImageView) view.findViewById(R.id.pictureBrowserImageView);
		final ImageView failView = (ImageView)view.findViewById(R.id.pictureBrowserLoadfailure);
		final ImageView loadView = (ImageView)view.findViewById(R.id.pictureBrowserLoadingBar);
		// The loading bar's drawable must be an AnimationDrawable for this cast to succeed.
		final AnimationDrawable animationDrawable = (AnimationDrawable) loadView.getDrawable();
		
		// A null listener leaves the failure icon's existing click listener in place, so retries
		// do not re-register it.
		if(listener!=null){
			failView.setOnClickListener(listener);
		}

		CommonUtil.getScreenSize(this);
		// Each load resets the view to its loading state, so a retry hides the previous failure
		// icon before the new request starts.
		failView.setVisibility(View.GONE);
		loadView.setVisibility(View.VISIBLE);
		animationDrawable.start();

        ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER).build();
        x.image().bind(imageView,picUrl,options,new Callback.CommonCallback<Drawable>(){

            @Override
            public void onSuccess(Drawable drawable) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On error the failure icon is shown with CommonUtil's bitmap, and tapping it
                // retries through the listener set above.
                failView.setImageBitmap(CommonUtil.getWaitBitmap(-1));
                failView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after the other callbacks, so the spinner stops and the image
                // scale is reset whether the load succeeded or failed.
                animationDrawable.stop();
                loadView.setVisibility(View.GONE);
                imageView.setInitScale();
            }
        });
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public class PictureBrowserViewPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			// There are two extra blank pages, one at 0 and one at size+1; with 3 pictures the
			// count is 5 and pages 1–3 hold the pictures.
			return item.pictureUrlList.size()+2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}
		/**
		 * Removes the cached view for this position; because the map still holds it,
		 * instantiateItem later adds the same view back.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(viewMap.get(position));
		}
		
		@Override
	    public int getItemPosition(Object object) {
	        return super.getItemPosition(object);
	    }
		
		@Override
	    public Object instantiateItem(ViewGroup container, int position) {
			View view;
			// A cached page is reused as is, so each picture is downloaded at most once while its
			// view stays in the map.
			if(viewMap.containsKey(position)){
				view = viewMap.get(position);
			}else{
				// With 3 pictures, positions 1..3 map to picture indices 0..2, while positions 0
				// and 4 get the null_view layout.
				if(position>0&&position<item.pictureUrlList.size()+1){
                    view = createPictureBrowserView(position -1);
				}else{
					view = inflatter.inflate(R.layout.null_view, null);
				}
				viewMap.put(position, view);
				// Every page, blank or not, toggles the top bar and caption when clicked.
				view.setOnClickListener(toggleListener);
			}
			((ViewPager) container).addView(view);
	        return view;
	    }
	}

    /**
     * 滑动时状态改变
     * @param arg0
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * 滑动时位置加载
     */
    @Override
    public void onPageScrolled(int position,float arg1, int arg2) {
    }

    /**
     * 滑动停止后停留的page
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Swiping back from the first picture reaches blank page 0, which closes the browser.
        if(position == 0){
            CommonUtil.activityFinishToRight(this);
        }else if(position==item.pictureUrlList.size()+1){
			// On the trailing blank page a toast is shown and the pager moves back one page to the
			// last picture.
			Toast.makeText(this,"当前是最后一项", 1000).show();
			viewPager.setCurrentItem(position-1);
        }else{
            // The caption shows the pager position over the picture count; for example, page 2 of
            // 3 pictures reads "(2/3)" before the title.
            curPos = position;
			tipView.setText("("+position+"/"+picSize+")"+item.title);
        }
    }
}
