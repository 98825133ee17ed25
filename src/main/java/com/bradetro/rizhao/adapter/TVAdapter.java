/*
 * Lists TVBean programmes with one row layout and one ViewHolder for every item. Binding sets a
 * status label from the bean type, the title, and a center-cropped picture loaded by Glide.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.TVBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TVAdapter extends BaseRecAdapter<TVBean> {

    public TVAdapter(List<TVBean> datas, AdapterListener<TVBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<TVBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TVBean serviceBean) {
        int type = 0;
        return type;
    }

    @Override
    protected int getLayoutByType(int itemType) {
        return R.layout.tv_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<TVBean> {

        ImageView icon;
        TextView title;
        TextView playNumber;
        TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TVBean map) {
            // Type 1 gets one fixed status label; every other value, including 0 and negatives,
            // gets the second label, so each bind overwrites whatever a reused row showed before.
            if (map.getType() == 1) {
                playNumber.setText("直播中");
            } else {
                playNumber.setText("回放");
            }

            title.setText(map.getTitle());

            Glide.with(mContext).load(map.getPicsrc())
                    .apply(new RequestOptions().centerCrop())
                    .into(icon);
        }
    }
}
