/*
 * Shows media items as video cards. Binding fills in title, creation time, play count, formatted
 * file size and price, loads the snapshot as a cropped cover, and shows the uploader when a user
 * is attached. Taps on the name or avatar open the follower screen for the row's user.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.FollowerActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.views.TextImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CopyVideoAdapter extends BaseRecAdapter<MediaBean> {

    public CopyVideoAdapter(List<MediaBean> mDataList, AdapterListener<MediaBean> mAdapterListener) {
        super(mDataList, mAdapterListener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        // Only view type 0 has a holder and the video_item layout, and each bean's type is its
        // view type.
        switch (viewType) {
            case 0:
                return new VideoHolder(root);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        return mediaBean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        switch (type) {
            case 0:
                return R.layout.video_item;//视频
        }
        return 0;
    }

    class VideoHolder extends BaseHolder<MediaBean> implements View.OnClickListener {
        ImageView mBg;
        TextView mTitle;
        TextView mDate;
        View mLine;
        ImageView mIcon;
        TextView mName;
        TextView mPrice;
        TextImageView mSize;
        TextImageView mCount;

        public VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean mediaBean) {

            mTitle.setText(mediaBean.getTitle());
            mDate.setText(mediaBean.getCreateTime());
            // The click count is shown inside the play-count label.
            mCount.setText(String.format("播放%d次", mediaBean.getClickNum()));
            mSize.setText(FileUtils.getFormatSize(mediaBean.getFileSize()));
            // Above 0, the price gets two decimals and the currency sign, so 9.9 becomes "9.90". A
            // price of 0 or less uses the free string, so a reused row always gets new price text.
            if (mediaBean.getPrice() > 0) {
                mPrice.setText(String.format("%.2f\uffe5", mediaBean.getPrice()));
            } else {
                mPrice.setText(mContext.getString(R.string.free));
            }
            // The cover is decoded as a bitmap and center-cropped to fill the background view.
            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(mediaBean.getSnapshotUrl()).into(mBg);

            // Without a user, the name, avatar, tag and listeners are cleared.
            Follower follower = mediaBean.getUser();
            if (follower != null) {
                mName.setText(follower.getNickname());
                Glide.with(mContext).asBitmap().apply(new RequestOptions().circleCrop()).load(follower.getPhoto()).into(mIcon);
                mIcon.setTag(R.id.tag_id, position);
                mIcon.setOnClickListener(this);
                mName.setOnClickListener(this);
            } else {
                mName.setText("");
                // Cancelling the avatar load stops a request started for this holder's previous
                // row from landing after the reset.
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
                mIcon.setTag(R.id.tag_id, null);
                mIcon.setOnClickListener(null);
                mName.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition is negative while the holder has no item, so the click is dropped
            // rather than indexing the list.
            if (position < 0) {
                return;
            }
            ((BaseActivity) mContext).startActivityWithData(mDataList.get(position).getUser(), FollowerActivity.class);
        }
    }
}
