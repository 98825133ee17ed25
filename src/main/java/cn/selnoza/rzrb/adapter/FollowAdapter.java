/*
 * Lists Follower entries with a single layout and holder, showing avatar, nickname, mood text and
 * a follow button. Each button stores its row position as a view tag under R.id.tag and shares one
 * click listener given through setOnClickListener. That tag is how the listener can tell which
 * follower was tapped.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Follower;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FollowAdapter extends BaseRecAdapter<Follower> {

    /**
     * Attached to every row's button in onBind. It must be set before rows are bound, since each
     * bind attaches whatever the field holds at that moment, null included.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public FollowAdapter(List<Follower> list, AdapterListener<Follower> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected int getItemViewType(int position, Follower follower) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.follower_item;
    }

    @Override
    protected BaseHolder<Follower> onCreatViewHolder(View itemView, int viewType) {
        return new FollowHolder(itemView);
    }

    class FollowHolder extends BaseHolder<Follower> {
        ImageView mIcon;
        TextView mName;
        TextView mDes;
        TextView mTag;

        private int mTargetState;

        public FollowHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, Follower follower) {
            mName.setText(follower.getNickname());
            mDes.setText(follower.getMood());
            // Attention state 1 shows an unselected button with the unfollow text. Any other value
            // shows a selected button with the follow text.
            if (follower.getAttentionState() == 1) {
                mTag.setSelected(false);
                mTag.setText(mContext.getResources().getString(R.string.unfollow));
            } else {
                mTag.setSelected(true);
                mTag.setText(mContext.getResources().getString(R.string.follow));
            }
            // circleCrop crops the avatar into a circle inside mIcon.
            Glide.with(mContext).load(follower.getPhoto()).apply(new RequestOptions().circleCrop()).into(mIcon);
            mTag.setTag(R.id.tag, i);
            mTag.setOnClickListener(onClickListener);
        }
    }

}
