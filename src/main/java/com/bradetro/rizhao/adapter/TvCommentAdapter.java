/*
 * Lists TvCommentBean comments, each row showing the comment text, the author's circular avatar
 * and the nickname. Every item is type 0 with the comment layout and one ViewHolder. Binding
 * writes all three views on each call, with fallbacks for empty text and a missing author, so
 * recycled rows do not show stale data.
 */
package com.bradetro.rizhao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.TvCommentBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TvCommentAdapter extends BaseRecAdapter<TvCommentBean> {

    public TvCommentAdapter(List<TvCommentBean> datas, AdapterListener<TvCommentBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<TvCommentBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TvCommentBean serviceBean) {
        int type = 0;
        return type;
    }

    @Override
    protected int getLayoutByType(int itemType) {
        return R.layout.comment_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<TvCommentBean> {

        TextView mTitle;
        ImageView pre;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TvCommentBean map) {

            String comment = map.getContent();

            // TextUtils.isEmpty treats both null and a zero-length comment as empty, so either
            // case shows the fixed placeholder text instead of a blank line.
            if (!TextUtils.isEmpty(comment)) {
                mTitle.setText(comment);
            } else {
                mTitle.setText("未填写内容");
            }

            TvCommentBean.AppuserEntity appuser = map.getAppuser();

            // With no appuser, the avatar and name are cleared, so a reused row does not keep
            // its previous values.
            if (appuser != null) {
                Glide.with(mContext).load(appuser.getHeadIcon())
                        .apply(new RequestOptions().circleCrop())
                        .into(pre);

                name.setText(appuser.getNickname());
            } else {
                // Clearing the Glide request stops an earlier load for this recycled row from
                // finishing into the view after it has been blanked.
                Glide.with(mContext).clear(pre);
                pre.setImageDrawable(null);
                name.setText("");
            }
        }
    }
}
