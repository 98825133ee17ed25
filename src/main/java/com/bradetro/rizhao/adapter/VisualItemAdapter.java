/*
 * Renders each TVBean of a section strip as a tile with a title and a center-cropped picture, all
 * in one layout. VisualAdapter's holders create it over their own lists and pass a click listener
 * that opens playback.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.TVBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VisualItemAdapter extends BaseRecAdapter<TVBean> {
    public VisualItemAdapter(List<TVBean> dataList, AdapterListener<TVBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<TVBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TVBean tvBean) {
        // A single view type, so getLayoutByType always returns the child tile layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.visual_child_item;
    }

    class ViewHolder extends BaseHolder<TVBean> {
        @BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.title)
        TextView mTitle;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TVBean tvBean) {
            mTitle.setText(tvBean.getTitle());
            // The picture from getPicsrc is loaded through Glide with a CenterCrop transform,
            // filling the view and trimming the overflow; Glide.with scopes the request to
            // mContext.
            Glide.with(mContext).load(tvBean.getPicsrc()).apply(new RequestOptions().transform(new CenterCrop())).into(pre);
        }
    }
}
