/*
 * Shows a list of NewsBean search results using one row form. Every item reports type 0, which
 * maps to the search result layout and to a NewsItemHolder. The holder's onBind sets nothing, so
 * each row shows the layout as inflated.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.NewsBean;

import java.util.List;

public class NewsResultAdapter extends BaseRecAdapter<NewsBean> {
    public NewsResultAdapter(List<NewsBean> list, AdapterListener<NewsBean> listener) {
        super(list, listener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType){
            case 0:
                return R.layout.search_news_result_item;

        }
        // Types other than 0 get no layout, so getItemViewType() returns 0 for every item.
        return 0;
    }


    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        // Only type 0 gets a holder here; getItemViewType below never reports any other type.
        switch (viewType){
            case 0:
                return new NewsItemHolder(view);

        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return 0;
    }


    class NewsItemHolder extends BaseHolder<NewsBean>{
        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {

        }
    }
}
