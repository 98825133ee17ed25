/*
 * Presents HLiveChannelBean channels in the same row layout as TVAdapter, with one view type and
 * one holder for all items.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.HLiveChannelBean;

import java.util.List;

public class TVHAdapter extends BaseRecAdapter<HLiveChannelBean> {

    public TVHAdapter(List<HLiveChannelBean> datas, AdapterListener<HLiveChannelBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<HLiveChannelBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, HLiveChannelBean serviceBean) {
        int type = 0;
        return type;
    }

    @Override
    protected int getLayoutByType(int itemType) {
        // The layout is shared with TVAdapter, so it has to provide the ids both holders look up:
        // title and pre here, and icon, title, play_number and info there.
        return R.layout.tv_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<HLiveChannelBean> {

        TextView mTitle;
        ImageView pre;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, HLiveChannelBean map) {
            // Binding writes only the channel name into the title view.
            mTitle.setText(map.getName());

        }
    }
}
