/*
 * Lists media search results in the same search_news_item row that news search uses, with a rank
 * badge and the bean's title. Only view type 0 maps to a layout and to ItemHolder; other types
 * give layout 0 and a null holder.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.views.RankView;

import java.util.List;

public class SearchMediaAdapter extends BaseRecAdapter<MediaBean> {

    public SearchMediaAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new ItemHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // Every bean uses view type 0, the only type with a holder and a layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.search_news_item;
        }
        return 0;
    }


    class ItemHolder extends BaseHolder<MediaBean> {
        @BindView(R.id.rank)
        RankView mRankView;
        @BindView(R.id.title)
        TextView mTitle;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean mediaBean) {
            // Unlike news search, the rank is derived from the adapter position: position 0 shows
            // 1 and position 4 shows 5, so the order of the list decides the numbers.
            mRankView.setRank(position + 1);
            mTitle.setText(mediaBean.getTitle());
        }
    }
}
