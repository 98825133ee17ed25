/*
 * Shows MediaBean items as ranked search rows, reusing the news search row layout. The view type
 * comes from each bean's own type, but only type 0 maps to a layout and a holder; any other type
 * gets layout 0 from getLayoutByType and a null holder from onCreatViewHolder.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.views.RankView;

import java.util.List;

public class SearchMediaAdapter extends BaseRecAdapter<MediaBean> {

    public SearchMediaAdapter(List<MediaBean> datas, AdapterListener<MediaBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        switch (viewType) {
            case 0:
                return new ItemHolder(root);

            default:
                return null;
        }
    }

    @Override
    protected int getItemViewType(int position, MediaBean newsBean) {
        return newsBean.getType();
    }

    @Override
    protected int getLayoutByType(int itemType) {
        switch (itemType) {
            case 0:
                return R.layout.search_news_item;
            default:
                return 0;
        }
    }

    class ItemHolder extends BaseRecAdapter.BaseHolder<MediaBean> {

        RankView mRankView;
        TextView mTitle;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean newsBean) {

            // The rank is derived from the position, counting from 1: the row at position 0 shows
            // rank 1, the one at position 4 shows 5.
            mRankView.setRank(position + 1);
            mTitle.setText(newsBean.getTitle());
        }
    }
}
