/*
 * Builds a headline picture carousel: a ChildViewPager with one page per NewsItem and a row of
 * indicator dots. The constructor prebuilds the page views into viewList, and MyAdapter hands them
 * to the pager, binding each image with xutils when its page is created. Auto-scroll runs through
 * mHandler: startScroll posts a delayed message 1, and handleMessage moves to the next page and
 * calls startScroll again. Touching the pager cancels that message, and lifting the finger
 * restarts it. MyListener keeps curViewPos and the white dot on the selected page, and setDtList
 * swaps the data before notifyDataSetChanged refreshes the pager.
 */
package cn.selnoza.rzrb.wrapper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.InnerWebViewActivity;
import cn.selnoza.rzrb.model.NewsItem;
import cn.selnoza.rzrb.myview.ChildViewPager;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/***
 * 头条图片循环对象
 *
 */
public class PictureSlideWrapper {
    private Context context;
    private LayoutInflater inflater;
    private ImageOptions options;
    private int imageWidth;
    private int imageHeight;
    private ArrayList<NewsItem> dtList;
    /**
     * Index of the selected page. Only onPageSelected updates it, and it also marks which dot is
     * white.
     */
    private int curViewPos;
    private ChildViewPager launcherViewPager;
    /**
     * Indexed like dtList, one dot per item. setDtList can grow it but never shrinks it.
     */
    private ImageView[] dotImageViews;
    /**
     * Prebuilt page views that MyAdapter reuses by position. It grows with longer lists and is
     * never trimmed, so entries beyond dtList are not shown.
     */
    private ArrayList<View> viewList;
    private View myView;
    private MyAdapter adapter;
    /**
     * Delay in milliseconds between automatic page moves.
     */
    private int waitTime = 6000;
    private ViewGroup launcherViewGroup;
    /**
     * Created on the constructing thread's looper, so pager changes made in handleMessage run on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int totalcount = dtList.size();
                    int currentItem = launcherViewPager.getCurrentItem();
                    // Wraps to the first page after the last one; with four items, index 3 goes to
                    // 0.
                    currentItem = currentItem + 1 == totalcount ? 0 : (currentItem + 1);
                    // A smooth move still fires onPageSelected, which updates the dots and
                    // curViewPos.
                    launcherViewPager.setCurrentItem(currentItem, true);
                    // 延时后继续发送相关信息，实现循环
                    startScroll();
                    break;
            }
        }
    };

    public PictureSlideWrapper(Context context, final ArrayList<NewsItem> dtList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.options = new ImageOptions.Builder().setIgnoreGif(false).setImageScaleType(ImageView.ScaleType.FIT_XY).build();
        this.imageWidth = CommonUtil.getScreenSize(context)[0];
        // The height is 10/21 of the screen width, truncated; for example, a width of 1080 gives
        // 514.
        this.imageHeight = 10 * this.imageWidth / 21;
        // One LayoutParams instance is shared by every page image created here.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
        this.dtList = dtList;
        this.curViewPos = 0;
        // Sized to the initial list; setDtList replaces it with a longer copy when needed.
        this.dotImageViews = new ImageView[dtList.size()];
        this.viewList = new ArrayList<View>();
        for (NewsItem model : dtList) {
            addPage(params, model.getTitle());
        }
        myView = inflater.inflate(R.layout.launcher, null);
        launcherViewPager = (ChildViewPager) myView.findViewById(R.id.launcherViewPager);
        adapter = new MyAdapter();
        launcherViewPager.setAdapter(adapter);
        launcherViewPager.addOnPageChangeListener(new MyListener());
        // Touch down cancels the pending auto-scroll so the timer does not move the page while a
        // finger is on it. Touch up schedules it again.
        launcherViewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch() {
                Intent intent = new Intent(PictureSlideWrapper.this.context, InnerWebViewActivity.class);
                intent.putExtra("item", PictureSlideWrapper.this.dtList.get(curViewPos));
                PictureSlideWrapper.this.context.startActivity(intent);
                ((Activity) PictureSlideWrapper.this.context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            @Override
            public void onTouchDown() {
                stopScorll();
            }

            @Override
            public void onTouchUp() {
                startScroll();
            }
        });
        launcherViewGroup = (ViewGroup) myView.findViewById(R.id.launcherViewGroup);
        for (int i = 0; i < dtList.size(); i++) {
            // The dot at curViewPos, which starts at 0, is white; all others are black.
            if (i == curViewPos) {
                this.dotImageViews[i] = addDot(R.drawable.guide_dot_white);
            } else {
                this.dotImageViews[i] = addDot(R.drawable.guide_dot_black);
            }
        }
        // Schedules the first move, subject to the conditions in startScroll.
        startScroll();
    }

    /** Inflates a page whose image takes params, shows title on it and adds it to viewList. */
    private void addPage(RelativeLayout.LayoutParams params, String title) {
        View view = inflater.inflate(R.layout.launcher_item, null);
        ImageView launchImageView = (ImageView) view.findViewById(R.id.launcherImageView);
        launchImageView.setLayoutParams(params);
        TextView launcherTextView = (TextView) view.findViewById(R.id.launcherTextView);
        launcherTextView.setText(title);
        viewList.add(view);
    }

    /** Adds a dot with the given background to launcherViewGroup and returns it. */
    private ImageView addDot(int background) {
        LinearLayout ll = new LinearLayout(context);
        // Sizes are in pixels: a 25x15 holder around a 15x15 dot, which leaves 10px beside each
        // dot.
        ll.setLayoutParams(new ViewGroup.LayoutParams(25, 15));

        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams pp = new ViewGroup.LayoutParams(15, 15);
        imageView.setLayoutParams(pp);
        ll.addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(background);
        launcherViewGroup.addView(ll);
        return imageView;
    }

    /**
     * 开始滚动图片
     */
    public void startScroll() {
        // The item at the pager's current index is read before the size test, so dtList must
        // contain that index.
        int currentItem = launcherViewPager.getCurrentItem();
        NewsItem curNewsItem = dtList.get(currentItem);
        // Scheduling happens only with more than one item and when the current item's headline
        // flag is 1. Otherwise the loop stops at this page until startScroll is called again.
        if (this.dtList.size() > 1 && curNewsItem.getHeadline() == 1) {
            mHandler.sendEmptyMessageDelayed(1, waitTime);
        }
    }

    /**
     * 停止滚动图片
     */
    public void stopScorll() {
        // Removes only queued messages of type 1 and leaves the current page as it is.
        mHandler.removeMessages(1);
    }

    /***
     * 获取当前对象的显示视图
     *
     * @return
     */
    public View getMyView() {
        return myView;
    }

    /***
     * 设置视图显示的数据
     *
     * @param dtList
     */
    public void setDtList(ArrayList<NewsItem> dtList) {
        // Page views and dots are added when the new list is longer than the current ones.
        this.dtList = dtList;
        // Fresh params for pages appended below; existing pages keep theirs.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
        for (int i = 0; i < dtList.size(); i++) {
            // Because i rises by one, this appends exactly when i reaches the end of viewList.
            // Growing from 3 to 5 items adds pages 3 and 4, and pages 0 to 2 only get new titles.
            if (i == viewList.size()) {
                addPage(params, dtList.get(i).getTitle());
            } else {
                ((TextView) viewList.get(i).findViewById(R.id.launcherTextView)).setText(dtList.get(i).getTitle());
            }
        }
        // Arrays.copyOf keeps the old dots and pads the array with nulls, which the loop fills
        // with new black dots. Growing from 3 to 5 adds dots 3 and 4.
        if (dotImageViews.length < dtList.size()) {
            ImageView[] dots = Arrays.copyOf(dotImageViews, dtList.size());
            for (int i = dotImageViews.length; i < dots.length; i++) {
                dots[i] = addDot(R.drawable.guide_dot_black);
            }
            dotImageViews = dots;
        }
    }

    /**
     * The adapter count comes from dtList, so this must follow setDtList for the pager to see the
     * new size.
     */
    public void notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged();
    }

    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter result keeps existing pages in place, so their images are
            // rebound only when a page is destroyed and instantiated again.
            return super.getItemPosition(object);
        }

        /**
         * Only detaches the view from the pager; it stays in viewList for reuse.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        /**
         * Reuses the prebuilt view for this position and binds its image from dtList every time
         * the page is created.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            View view = viewList.get(position);
            ImageView launcherImageView = (ImageView) view.findViewById(R.id.launcherImageView);
            NewsItem model = dtList.get(position);
            x.image().bind(launcherImageView, model.getImg(), options);
            ((ViewPager) container).addView(view);
            return view;
        }
    }

    class MyListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int position) {
            // Moving from page 0 to 1 turns dot 1 white and dot 0 black, then records 1.
            if (position != curViewPos) {
                dotImageViews[position].setBackgroundResource(R.drawable.guide_dot_white);
                dotImageViews[curViewPos].setBackgroundResource(R.drawable.guide_dot_black);
                curViewPos = position;
            }
        }
    }

    /**
     * Value holder for a launcher entry. parseNewsItem turns it into a NewsItem with kind 1, isp 0
     * and cellType 1.
     */
    public static class LauncherModel {
        private int nid;
        private String imgUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Copies nid, title and imgUrl into a new NewsItem and sets the three fixed type fields.
         */
        public NewsItem parseNewsItem() {
            NewsItem item = new NewsItem();
            item.setId(nid);
            item.setTitle(title);
            item.setImg(imgUrl);
            item.setKind(1);
            item.setIsp(0);
            item.setCellType(1);
            return item;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A null imgUrl becomes an empty string here, although setImgUrl can still store null
         * later.
         */
        public LauncherModel(int nid, String imgUrl, String title) {
            this.nid = nid;
            this.imgUrl = imgUrl;
            if (this.imgUrl == null) {
                this.imgUrl = "";
            }
            this.title = title;
        }
    }
}
