/*
 * Binds NotifyBean items into ad_auto_item rows through BaseRecAdapter, with one view type and one
 * ViewHolder. Each row shows the bean's title and a center-cropped image that Glide loads from
 * getLink into the pre view.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.NotifyBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 通知
 */

public class Notifydapter extends BaseRecAdapter<NotifyBean> {
    public Notifydapter(List<NotifyBean> data, AdapterListener<NotifyBean> mListener) {
        super(data, mListener);
    }

    @Override
    protected BaseHolder<NotifyBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NotifyBean notifyBean) {
        // Always 0, so every row uses the same layout and holder.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.ad_auto_item;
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
        protected void onBind(int position, NotifyBean notifyBean) {
            mTitle.setText(notifyBean.getTitle());
            // Whatever getLink returns is used as Glide's image source; centerCrop fills the view
            // and trims the overflow.
            Glide.with(mContext).load(notifyBean.getLink()).apply(new RequestOptions().centerCrop()).into(pre);
        }
    }
}
