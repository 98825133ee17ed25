/*
 * Binds Bloger items into media_rec_item rows through BaseRecAdapter, with one view type and one
 * ViewHolder. Each row shows the title and a circle-cropped icon loaded by Glide. Its handle view
 * forwards clicks to a shared childClickListener, tagged with the row position.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Bloger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MediaRecommendAdapter extends BaseRecAdapter<Bloger> {


    public View.OnClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Must be set before rows bind; rows bound while it is null get no handle listener or tag.
     */
    private View.OnClickListener childClickListener;

    public MediaRecommendAdapter(List<Bloger> data, AdapterListener<Bloger> mListener) {
        super(data, mListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<Bloger> onCreatViewHolder(View view, int viewType) {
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

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.handle)
        TextView handle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, Bloger bloger) {
            name.setText(bloger.getTitle());
            Glide.with(mContext).load(bloger.getShowicon()).apply(new RequestOptions().transform(new CircleCrop())).into(icon);
            // The icon is shown after the load is started.
            icon.setVisibility(View.VISIBLE);
            // With no listener set, a recycled handle keeps whatever listener and tag an earlier
            // bind gave it.
            if (childClickListener != null) {
                // The shared listener reads R.id.tag_id to learn which row's handle was clicked,
                // e.g. 3 for the fourth row.
                handle.setTag(R.id.tag_id, position);
                handle.setOnClickListener(childClickListener);
            }
        }
    }
}
