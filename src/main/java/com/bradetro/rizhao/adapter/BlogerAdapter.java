/*
 * Adapter for a list of bloggers. Each row shows a circular avatar loaded with Glide, a title, a
 * description and a follow toggle. The toggle's text and selected state follow the item's
 * attention state. Its clicks go to one listener set from outside, which can read the row position
 * from the tag keyed R.id.tag.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Bloger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BlogerAdapter extends BaseRecAdapter<Bloger> {
    /**
     * Read at bind time, so rows bound before setOnClickListener keep the old listener until they
     * are bound again.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BlogerAdapter(List<Bloger> mDataList, AdapterListener<Bloger> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<Bloger> onCreatViewHolder(View view, int viewType) {
        return new FollowHolder(view);
    }

    @Override
    protected int getItemViewType(int position, Bloger bloger) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.follower_item;
    }

    class FollowHolder extends BaseHolder<Bloger> {
        @BindView(R.id.icon)
        ImageView mIcon;//图像
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.des)
        TextView mDes;//简介
        @BindView(R.id.tag)
        TextView mTag;//关注/取消关注
        private int mTargetState;

        public FollowHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(int position, Bloger data) {
            mName.setText(data.getTitle());
            mDes.setText(data.getDesc());
            // attentionState 1 means the blogger is already followed, so the tag is unselected and
            // offers unfollow; any other value selects the tag and offers follow.
            if (data.getAttentionState() == 1) {
                mTag.setSelected(false);
                mTag.setText(mContext.getResources().getString(R.string.unfollow));
            } else {
                mTag.setSelected(true);
                mTag.setText(mContext.getResources().getString(R.string.follow));
            }
            // circleCrop trims the avatar to a circle. mContext is the parent's context, captured
            // when rows are created.
            Glide.with(mContext)
                    .load(data.getShowicon())
                    .apply(new RequestOptions().circleCrop())
                    .into(mIcon);

            mTag.setTag(R.id.tag, position);
            mTag.setOnClickListener(onClickListener);
        }

    }
}
