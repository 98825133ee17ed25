/*
 * Shows a list of AdsItem as images in a ViewFlipper and rotates through them automatically. The
 * constructor inflates one sized image view per ad and loads each picture with Glide. Rotation is
 * a chain: nextView sleeps on a background thread for the current ad's wait time, then posts to
 * mHandler. The handler shows the next view, advances curViewPos and calls nextView again.
 * curViewPos tracks the visible ad, so a click on the flipper opens that ad in
 * InnerWebViewActivity.
 */
package cn.selnoza.rzrb.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.InnerWebViewActivity;
import cn.selnoza.rzrb.model.AdsItem;
import cn.selnoza.rzrb.util.CommonUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;

/**
 * 广告维护对象
 *
 */
public class AdsWrapper {
    private View myView;
    private Context context;
    private int imageHeight;
    private int imageWidth;
    private LayoutInflater inflater;
    private ArrayList<AdsItem> dtList;
    /**
     * Index into dtList of the visible ad; handleMessage keeps it in step with each showNext.
     */
    private int curViewPos;
    private ViewFlipper adsViewFlipper;
    private ImageOptions options;
    private Handler mHandler;
    private int mSecond = 3000;//单个广告图最少停留3秒

    public AdsWrapper(Context context, ArrayList<AdsItem> dtList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.options = new ImageOptions.Builder().setIgnoreGif(false).setImageScaleType(ImageView.ScaleType.FIT_XY).build();
        int padding = CommonUtil.Dp2Px(context, 1.0f);
        // The width is the screen width minus six 1dp paddings, and the height keeps an 80:420
        // ratio with integer division. For example, a width of 1050px gives a height of 200px.
        this.imageWidth = CommonUtil.getScreenSize(context)[0] - 6 * padding;
        this.imageHeight = 80 * this.imageWidth / 420;
        this.dtList = dtList;
        this.curViewPos = 0;
        myView = inflater.inflate(R.layout.ads, null);
        this.adsViewFlipper = (ViewFlipper) myView.findViewById(R.id.adsViewFlipper);
        for (AdsItem model : dtList) {
            View view = inflater.inflate(R.layout.ads_item, null);
            ImageView adsImageView = (ImageView) view.findViewById(R.id.adsImageView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
            adsImageView.setLayoutParams(params);
            Glide.with(this.context).load(model.getImg()).thumbnail(0.5f).into(adsImageView);
            adsViewFlipper.addView(view);
        }
        adsViewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(AdsWrapper.this.context, InnerWebViewActivity.class);
                // Opens the ad at curViewPos, which matches the flipper's current child because
                // both advance together in handleMessage.
                intent.putExtra("item", AdsWrapper.this.dtList.get(curViewPos));
                AdsWrapper.this.context.startActivity(intent);
                ((Activity) AdsWrapper.this.context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        // Handler() binds to the looper of the constructing thread, so the constructor has to run
        // on the main thread for the view updates to be allowed.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Returning here without calling nextView ends the rotation chain once the
                // Activity is finishing.
                if (AdsWrapper.this.context instanceof Activity && ((Activity) AdsWrapper.this.context).isFinishing()) {
                    return;
                }
                adsViewFlipper.setInAnimation(AdsWrapper.this.context, R.anim.in_from_right);//设置动画    
                adsViewFlipper.setOutAnimation(AdsWrapper.this.context, R.anim.out_to_left);
                adsViewFlipper.showNext();//显示下一个图片    
                // Wraps around the list, so with three ads the positions go 0, 1, 2, 0.
                curViewPos = (curViewPos + 1) % AdsWrapper.this.dtList.size();
                nextView();
            }
        };
        // Rotation starts only with two or more ads, so a single ad stays still and no thread is
        // started.
        if (this.dtList.size() > 1) {
            nextView();
        }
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
     * 动态显示滚动图片
     */
    private void nextView() {
        // Each call starts one thread that sleeps and then posts message 0. Only one chain runs,
        // because the next thread is started from handleMessage. Any exception, including an
        // interruption, silently ends the chain.
        new Thread() {
            public void run() {
                try {
                    int waittime = dtList.get(curViewPos).getWaittime();
                    // Waits for the longer of the two values: a wait time of 5000 sleeps 5000ms,
                    // and one of 1000 sleeps 3000ms.
                    Thread.sleep(Math.max(mSecond, waittime));
                    mHandler.sendEmptyMessage(0);
                } catch (Exception e) {

                }
            }
        }.start();
    }
}
