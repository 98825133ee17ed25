/*
 * Shows recommended users as Follower rows in a single layout, like the follower list but with a
 * follower count. Each row's follow button stores its position under R.id.tag and uses the
 * listener given to setClickListener. That listener has to be set before binding to reach a row.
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

public class FollowRecommendAdapter extends BaseRecAdapter<Follower> {

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Attached to each row's button in onBind, so changing it later only affects rows bound
     * afterwards.
     */
    private View.OnClickListener clickListener;

    public FollowRecommendAdapter(List<Follower> list, AdapterListener<Follower> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected int getItemViewType(int position, Follower follower) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.follower_recommend_item;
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
        TextView fans;

        private int mTargetState;

        public FollowHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, Follower follower) {
            mName.setText(follower.getNickname());
            mDes.setText(follower.getMood());
            // The count from getFsNum is turned into text by string concatenation and joined to a
            // fixed suffix.
            fans.setText(follower.getFsNum() + "粉丝");
            // State 1 shows an unselected unfollow button; any other value shows a selected follow
            // button.
            if (follower.getAttentionState() == 1) {
                mTag.setSelected(false);
                mTag.setText(mContext.getResources().getString(R.string.unfollow));
            } else {
                mTag.setSelected(true);
                mTag.setText(mContext.getResources().getString(R.string.follow));
            }
            if (follower.getAttentionState() == 1) {
                mTag.setSelected(false);
                mTag.setText(mContext.getResources().getString(R.string.unfollow));
            } else {
                mTag.setSelected(true);
                mTag.setText(mContext.getResources().getString(R.string.follow));
            }
            Glide.with(mContext).load(follower.getPhoto()).apply(new RequestOptions().circleCrop()).into(mIcon);
            // The tag holds the row position so a click can be traced back to its list entry. The
            // tag key reuses the view id R.id.tag.
            mTag.setTag(R.id.tag, i);
            mTag.setOnClickListener(clickListener);
        }
    }

}
