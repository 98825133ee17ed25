/*
 * Shows TopicBean items as rows with a rounded picture, a title and a more button. An optional
 * listener, set through setOnChildClick, is attached to each row's more button together with the
 * row position as a tag, so one listener can tell which topic was tapped.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.TopicBean;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TopicAdapter extends BaseRecAdapter<TopicBean> {

    public TopicAdapter(List<TopicBean> datas, AdapterListener<TopicBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<TopicBean> onCreatViewHolder(View root, int viewType) {
        return new TopicHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TopicBean topicBean) {
        int type = 0;
        return type;
    }

    @Override
    protected int getLayoutByType(int itemType) {
        return R.layout.news_topic_item;
    }

    /**
     * Read at bind time, so it must be set before rows are bound; rows bound earlier get no
     * listener until they are bound again.
     */
    private View.OnClickListener onChildClick;

    public void setOnChildClick(View.OnClickListener onChildClick) {
        this.onChildClick = onChildClick;
    }

    class TopicHolder extends BaseRecAdapter.BaseHolder<TopicBean> {

        ImageView icon;
        TextView infoName;
        ImageView infoMore;

        TopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TopicBean topicBean) {
            infoName.setText(topicBean.getTitle());

            Glide.with(mContext).load(topicBean.getPicsrc())
                    .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5)))
                    .into(icon);

            if (null != onChildClick) {
                // The listener can read the row index back from the tag_id tag; for example, the
                // third row's button carries 2. The index is the one at bind time.
                infoMore.setTag(R.id.tag_id, position);
                infoMore.setOnClickListener(onChildClick);
            }
        }
    }
}
