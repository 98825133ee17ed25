/*
 * Shows the image addressed by the mData string in a zoomable PhotoView, loaded with Glide. The
 * back view returns through onBackPressed.
 */
package com.bradetro.rizhao.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

public class ImageActivity extends BaseActivity<String> {
    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity).load(mData).into(photoView);
    }


    @OnClick({R.id.left_back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, and the id check keeps other views from
        // triggering it.
        if (view.getId() == R.id.left_back){
            onBackPressed();
        }
    }
}
