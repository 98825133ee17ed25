/*
 * Shows search results as rows of news beans, each with a rank badge and a title. The three
 * overrides agree on one view type, 0, which gets the search_news_item layout and a
 * NewsItemHolder. Any other type would get layout 0 and a null holder.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.views.RankView;

import java.util.List;

/**
 * 搜索结果的适配器
 */
public class SearchAdapter extends BaseRecAdapter<NewsBean> {
    public SearchAdapter(List<NewsBean> datas, @Nullable AdapterListener<NewsBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new NewsItemHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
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


    class NewsItemHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.rank)
        RankView mRankView;
        @BindView(R.id.title)
        TextView mTitle;


        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // The rank comes from the bean's extra data, not from the position, so that value must
            // be an Integer: null fails on unboxing and any other type fails the cast.
            int rank = (int) newsBean.getExtraData();
            mRankView.setRank(rank);
            mTitle.setText(newsBean.getTitle());
        }
    }
}
