/*
 * Shows TV programs as rows of the tv_item layout with a cover, a title and a play-state label.
 * Every view type gets the same layout and a new ViewHolder, and getItemViewType always returns 0.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.TVBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TVAdapter extends BaseRecAdapter<TVBean> {
    public TVAdapter(List<TVBean> datas, @Nullable AdapterListener<TVBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, TVBean itemData) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.tv_item;
    }

    class ViewHolder extends BaseHolder<TVBean> {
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
        protected void onBind(int position, TVBean tvBean) {
            // Only type 1 shows the live label 直播中; every other value, 0 or unknown, falls to the
            // replay label 回放.
            if (tvBean.getType() == 1) {
                playNumber.setText("直播中");
            } else {
                playNumber.setText("回放");
            }
            title.setText(tvBean.getTitle());

            // The cover from picsrc is loaded into icon and center-cropped to fill it.
            Glide.with(mContext)
                    .load(tvBean.getPicsrc())
                    .apply(new RequestOptions().centerCrop())
                    .into(icon);
        }
    }
}
