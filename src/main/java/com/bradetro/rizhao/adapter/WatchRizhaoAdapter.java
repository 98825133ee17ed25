/*
 * Lists NewsBean items as uniform rows of cover image, title and date text, reusing the tv_item
 * layout. BaseRecAdapter inflates that layout for the single view type and ViewHolder.onBind fills
 * it per item.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.NewsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WatchRizhaoAdapter extends BaseRecAdapter<NewsBean> {

    public WatchRizhaoAdapter(List<NewsBean> dataList, AdapterListener<NewsBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.tv_item;
    }

    class ViewHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.play_number)
        TextView playNumber;
        @BindView(R.id.info)
        TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // The play number view is given fixed text and then hidden; GONE also removes its
            // space from the layout, so the row shows only image, title and date.
            playNumber.setText("看日照");
            playNumber.setVisibility(View.GONE);
            title.setText(newsBean.getTitle());
            info.setText(newsBean.getDatetime());
            // The cover from getPicsrc is center-cropped to fill the icon view.
            Glide.with(mContext).load(newsBean.getPicsrc()).apply(new RequestOptions().centerCrop()).into(icon);
        }
    }
}
