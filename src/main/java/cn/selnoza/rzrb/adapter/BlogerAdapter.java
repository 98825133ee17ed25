/*
 * Shows a list of Bloger entries in the follower_item layout, one holder type for all rows. Each
 * row shows the entry's title and description, a circle-cropped icon loaded with Glide, and a tag
 * whose selected state and text follow the entry's attention state. Clicks on the tag go to the
 * listener set with setOnClickListener, which finds the row from the position stored on the tag.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Bloger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BlogerAdapter extends BaseRecAdapter<Bloger> {
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BlogerAdapter(List<Bloger> dataList, AdapterListener<Bloger> listener) {
        super(dataList, listener);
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

    class FollowHolder extends BaseHolder<Bloger>{
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.tag)
        TextView mTag;
        private int mTargetState;

        public FollowHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, Bloger bloger) {
            mName.setText(bloger.getTitle());
            mDes.setText(bloger.getDesc());
            // An attention state of 1 shows the tag unselected with the unfollow string. Any other
            // value shows it selected with the follow string. Both branches set the selected state
            // and the text, so recycled rows are always reset.
            if (bloger.getAttentionState()==1){
                mTag.setSelected(false);
                mTag.setText(mContext.getResources().getString(R.string.unfollow));
            }else {
                mTag.setSelected(true);
                mTag.setText(mContext.getResources().getString(R.string.follow));
            }
            // Glide loads the icon URL into the ImageView with a circular crop; a new load into
            // the same view replaces any earlier request for it.
            Glide.with(mContext).load(bloger.getShowicon()).apply(new RequestOptions().circleCrop()).into(mIcon);
            // The position is stored under the R.id.tag key, not R.id.tag_id as in the address
            // list, so the click listener must read this key.
            mTag.setTag(R.id.tag,position);
            mTag.setOnClickListener(onClickListener);
        }
    }
}
