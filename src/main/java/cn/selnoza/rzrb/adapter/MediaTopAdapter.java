/*
 * Binds Bloger items into media_top_item rows through BaseRecAdapter, with a single view type and
 * ViewHolder. Each bind sets the row to half the width from UIUtils.getWidth, writes the title and
 * loads the icon circle-cropped with Glide.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Bloger;
import cn.selnoza.rzrb.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MediaTopAdapter extends BaseRecAdapter<Bloger> {

    public MediaTopAdapter(List<Bloger> data, AdapterListener<Bloger> mListener) {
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
        return R.layout.media_top_item;
    }

    class ViewHolder extends BaseHolder<Bloger> {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void onBind(int position, Bloger o) {
            // The row's layout params are edited in place, e.g. a width of 1080 gives 540;
            // mContext must be an Activity for the cast to succeed.
            itemView.getLayoutParams().width = UIUtils.getWidth((Activity) mContext)/2;
            name.setText(o.getTitle());
            // CircleCrop crops the loaded image to a circle before it goes into the icon.
            Glide.with(mContext).load(o.getShowicon()).apply(new RequestOptions().transform(new CircleCrop())).into(icon);
        }
    }
}
