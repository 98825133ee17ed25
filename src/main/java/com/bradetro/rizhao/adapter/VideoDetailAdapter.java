/*
 * Shows a list of MediaBean entries as uniform rows, each with a cover image, a title and a line
 * combining creation time and view count. BaseRecAdapter drives the flow: it asks for a view type,
 * inflates the layout for that type and wraps it in a ViewHolder, whose onBind fills the views.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.MediaBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoDetailAdapter extends BaseRecAdapter<MediaBean> {
    public VideoDetailAdapter(List<MediaBean> dataList, AdapterListener<MediaBean> listener) {
        super(dataList, listener);
    }


    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // Every item uses type 0, so getLayoutByType ignores its argument.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.video_detail_item;
    }


    class ViewHolder extends BaseHolder<MediaBean> {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.info)
        TextView mInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean mediaBean) {
            mTitle.setText(mediaBean.getTitle());
            // For createTime "T" and clickNum 12 this shows "T  浏览12"; %d requires getClickNum to
            // return an integral value.
            mInfo.setText(String.format("%s  浏览%d", mediaBean.getCreateTime(), mediaBean.getClickNum()));

            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(mediaBean.getSnapshotUrl()).into(mIcon);
        }
    }
}
