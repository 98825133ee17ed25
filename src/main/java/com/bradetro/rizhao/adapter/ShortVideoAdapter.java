/*
 * Shows NewsBean items as short video preview cells. Every item is type 0, and every type gets the
 * same layout and ViewHolder without a switch, so no type can yield a null holder or layout 0.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.NewsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ShortVideoAdapter extends BaseRecAdapter<NewsBean> {

    public ShortVideoAdapter(List<NewsBean> datas, AdapterListener<NewsBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, NewsBean serviceBean) {
        int type = 0;
        return type;
    }

    @Override
    protected int getLayoutByType(int itemType) {
        return R.layout.short_video_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        ImageView pre;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean map) {

            // Only the picture is bound; it is center-cropped to fill the cell, and no text is
            // set.
            Glide.with(mContext).load(map.getPicsrc())
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(pre);
        }
    }
}
