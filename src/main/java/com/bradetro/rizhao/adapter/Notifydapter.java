/*
 * Shows NotifyBean items in a recycler list with a single row form. Every item reports type 0, and
 * every type maps to the same layout. Each row gets a ViewHolder that shows the bean's title and
 * loads an image into its icon view with Glide.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.NotifyBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class Notifydapter extends BaseRecAdapter<NotifyBean> {
    public Notifydapter(List<NotifyBean> list, AdapterListener<NotifyBean> listener) {
        super(list, listener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // viewType is ignored, so any type value inflates this layout.
        return R.layout.ad_auto_item;
    }

    @Override
    protected BaseHolder<NotifyBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NotifyBean notifyBean) {
        return 0;
    }

    class ViewHolder extends BaseHolder<NotifyBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView pre;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NotifyBean data) {
            mTitle.setText(data.getTitle());
            // The image address is taken from the bean's link and center-cropped to fill the icon.
            Glide.with(mContext).load(data.getLink()).apply(new RequestOptions().centerCrop()).into(pre);
        }
    }
}
