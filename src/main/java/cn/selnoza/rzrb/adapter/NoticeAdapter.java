/*
 * Binds NewsBean items into top_news_item rows through BaseRecAdapter with a single view type, and
 * each row shows only the bean's title in a LivePreHolder.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.NewsBean;

import java.util.List;

public class NoticeAdapter extends BaseRecAdapter<NewsBean> {

    public NoticeAdapter(List<NewsBean> data, AdapterListener<NewsBean> mListener) {
        super(data, mListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        return new LivePreHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // Always 0, so getLayoutByType and onCreatViewHolder ignore their viewType argument.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.top_news_item;
    }

    class LivePreHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.title)
        TextView title;

        LivePreHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // Only the title is bound; no other NewsBean field is shown.
            title.setText(newsBean.getTitle());
        }
    }

}
