/*
 * Binds NewsBean items through BaseRecAdapter, using each bean's getType value as the view type.
 * Only type 0 has a case in both switches, and it gives search_news_result_item and
 * NewsItemHolder.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.NewsBean;

import java.util.List;

public class NewsResultAdapter extends BaseRecAdapter<NewsBean> {

    public NewsResultAdapter(List<NewsBean> data, AdapterListener<NewsBean> mListener) {
        super(data, mListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new NewsItemHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // The value returned here is the viewType later passed to getLayoutByType and
        // onCreatViewHolder.
        return newsBean.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.search_news_result_item;
        }
        return 0;
    }

    class NewsItemHolder extends BaseHolder<NewsBean> {

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {

        }
    }
}
