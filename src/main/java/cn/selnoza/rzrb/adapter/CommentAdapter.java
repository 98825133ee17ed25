/*
 * Binds CommentBean rows into one layout: a round avatar, the nickname, the date, the text and the
 * like count. Each row's like view gets its row position as a tag plus the shared child listener,
 * so one listener serves every row and can tell the rows apart by that tag.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.CommentBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Article comments. The like view carries its row position under R.id.tag_id and is handed to
 * the child click listener; it is selected when the user has liked the comment (likeState 1).
 */
public class CommentAdapter extends BaseRecAdapter<CommentBean> {
    /**
     * Read at bind time, so rows bound before this is set keep a null click listener until they
     * are bound again.
     */
    private View.OnClickListener childClick;

    public CommentAdapter(List<CommentBean> list, AdapterListener<CommentBean> listener) {
        super(list, listener);
    }

    public void setChildClick(View.OnClickListener childClick) {
        this.childClick = childClick;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.article_comment_item;
    }

    @Override
    protected int getItemViewType(int position, CommentBean data) {
        // Every comment uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    protected BaseHolder<CommentBean> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<CommentBean>(root) {
            ImageView icon = itemView.findViewById(R.id.icon);
            TextView name = itemView.findViewById(R.id.name);
            TextView date = itemView.findViewById(R.id.date);
            TextView content = itemView.findViewById(R.id.content);
            TextView like = itemView.findViewById(R.id.like);

            @Override
            protected void onBind(int position, CommentBean data) {
                // circleCrop crops the avatar to a circle before it is shown.
                Glide.with(mContext).load(data.getHeadIcon()).apply(new RequestOptions().circleCrop()).into(icon);
                name.setText(data.getNickname());
                date.setText(data.getDatetime());
                content.setText(data.getContent());
                like.setText(String.valueOf(data.getLikeNum()));
                like.setSelected(data.getLikeState() == 1);
                // The position is captured at bind time. After inserts or removals without a
                // rebind, the tag can point at a different comment.
                like.setTag(R.id.tag_id, position);
                like.setOnClickListener(childClick);
            }
        };
    }
}
