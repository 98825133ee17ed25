/*
 * Feeds a list of NewsBean items to a recycler list where every row uses one layout and one
 * NewsItemHolder. The base adapter asks getItemViewType for a type, getLayoutByType for the layout
 * to inflate and onCreatViewHolder for the holder, and all three agree on type 0.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.views.RankView;

import java.util.List;

public class SearchAdapter extends BaseRecAdapter<NewsBean> {

    public SearchAdapter(List<NewsBean> datas, AdapterListener<NewsBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View root, int viewType) {
        switch (viewType) {
            case 0:
                return new NewsItemHolder(root);

            default:
                return null;
        }
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return 0;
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

    class NewsItemHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        RankView mRankView;
        TextView mTitle;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // The rank comes from the bean's extra data, which must hold an Integer; a null value
            // fails the unboxing with a NullPointerException and any other class fails the cast,
            // both while binding.
            int rank = (Integer) newsBean.getExtraData();
            mRankView.setRank(rank);
            mTitle.setText(newsBean.getTitle());
        }
    }
}
