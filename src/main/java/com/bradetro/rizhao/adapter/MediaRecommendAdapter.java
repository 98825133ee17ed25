/*
 * Shows recommended bloggers as identical RecyclerView rows with a circle-cropped icon and a
 * title, and sends taps on each row's action view to one shared listener. onBind attaches the
 * listener only when it is non-null, so setChildClickListener should be called before rows are
 * bound. The listener reads the row position from the view's tag_id tag.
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

public class MediaRecommendAdapter extends BaseRecAdapter<Bloger> {
    private View.OnClickListener childClickListener;

    public View.OnClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public MediaRecommendAdapter(List<Bloger> mDataList,
            AdapterListener<Bloger> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<Bloger> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, Bloger bloger) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.media_rec_item;
    }

    class ViewHolder extends BaseHolder<Bloger> {
        ImageView icon;
        TextView name;
        TextView handle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, Bloger bloger) {
            name.setText(bloger.getTitle());
            // CircleCrop makes the icon round whatever shape the source image has.
            Glide.with(mContext).load(bloger.getShowicon())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(icon);

            if (childClickListener != null) {
                // Storing the position lets the single shared listener tell which row's action was
                // tapped; it is rewritten on every bind, so recycled views report their current
                // position.
                handle.setTag(R.id.tag_id, position);
                handle.setOnClickListener(childClickListener);
            }
        }
    }
}
