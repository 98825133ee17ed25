/*
 * Shows the image named by the activity's String data in a zoomable PhotoView, loaded with Glide,
 * and goes back when the left_back view is clicked.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import cn.selnoza.rzrb.R;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

public class ImageActivity extends BaseActivity<String> {


    PhotoView photoView;

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity).load(mData).into(photoView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    public void onViewClicked(View view) {
        if(view.getId()==R.id.left_back) onBackPressed();
    }
}
