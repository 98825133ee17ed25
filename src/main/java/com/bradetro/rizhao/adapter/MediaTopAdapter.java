/*
 * Lists top bloggers as single-type RecyclerView rows. Every item maps to view type 0, the
 * media_top_item layout and one holder that shows the title and a circle-cropped icon loaded by
 * Glide.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Bloger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MediaTopAdapter extends BaseRecAdapter<Bloger> {
    public MediaTopAdapter(List<Bloger> mDataList,
            AdapterListener<Bloger> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<Bloger> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, Bloger bloger) {
        // With a single constant type, every row can be recycled into any other.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.media_top_item;
    }

    class ViewHolder extends BaseHolder<Bloger> {
        ImageView icon;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, Bloger bloger) {
            name.setText(bloger.getTitle());
            // CircleCrop makes the icon round whatever its source shape, and Glide replaces any
            // earlier load into this recycled ImageView.
            Glide.with(mContext).load(bloger.getShowicon())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(icon);
        }
    }
}
