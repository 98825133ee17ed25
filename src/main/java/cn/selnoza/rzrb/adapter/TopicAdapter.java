/*
 * Shows topics as rows of the news_topic_item layout with a cover, a title and a more button. One
 * click listener, set through setOnChildClick, is shared by every row's more button. Each button
 * carries its own position in the R.id.tag_id tag, so the listener can tell the rows apart.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TopicAdapter extends BaseRecAdapter<TopicBean> {

    /**
     * Shared by all rows; while it is null the more buttons get no listener from this adapter.
     */
    private View.OnClickListener onChildClick;

    public void setOnChildClick(View.OnClickListener onChildClick) {
        this.onChildClick = onChildClick;
    }

    public TopicAdapter(List<TopicBean> datas, @Nullable AdapterListener<TopicBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        return new TopicHolder(view);
    }

    @Override
    protected int getItemViewType(int position, TopicBean itemData) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.news_topic_item;
    }

    class TopicHolder extends BaseHolder<TopicBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.info_name)
        TextView infoName;
        @BindView(R.id.info_more)
        ImageView infoMore;

        TopicHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, TopicBean topicBean) {
            infoName.setText(topicBean.getTitle());
            Glide.with(mContext).load(topicBean.getPicsrc()).apply(new RequestOptions()
                    .transform(new CornorCenterCrop(mContext, 5))).into(icon);
            // The listener is attached only during binding, so set it before rows are bound; rows
            // bound earlier get it only when they are bound again.
            if (onChildClick != null) {
                infoMore.setTag(R.id.tag_id, position);
                infoMore.setOnClickListener(onChildClick);
            }
        }
    }
}
