/*
 * Shows MediaBean items as video cards with a cropped snapshot, title, date, play count, file
 * size, price and uploader. Only view type 0 is mapped to video_item and a VideoHolder. Each bind
 * sets or clears every view it touches. Tapping the uploader's avatar or name opens
 * FollowerActivity for the item at the current adapter position.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.FollowerActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.utils.FileUtils;
import com.bradetro.rizhao.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 版权交易所视频adapter
 */
public class CopyVideoAdapter extends BaseRecAdapter<MediaBean> {

    public CopyVideoAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View itemView, int viewType) {
        switch (viewType){
            case 0:
                return new VideoHolder(itemView);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, MediaBean data) {
        return data.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType){
            case 0:
                return R.layout.video_item;
        }
        return 0;
    }

    class VideoHolder extends BaseHolder<MediaBean> implements View.OnClickListener{

        @BindView(R.id.bg)
        ImageView mBg;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.size)
        TextImageView mSize;
        @BindView(R.id.count)
        TextImageView mCount;

        public VideoHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, MediaBean data) {
            mTitle.setText(data.getTitle());
            mDate.setText(data.getCreateTime());
            // The play count fills a fixed label pattern, so 7 plays puts 7 between the prefix and
            // suffix characters.
            mCount.setText(String.format("播放%d次", data.getClickNum()));

            // FileUtils.getFormatSize turns the raw file size into display text.
            mSize.setText(FileUtils.getFormatSize(data.getFileSize()));
            // Positive prices show two decimals and the yuan sign, so 9.9 appears as "9.90￥";
            // otherwise the free string is shown.
            if(data.getPrice() > 0){
                mPrice.setText(String.format("%.2f￥", data.getPrice()));
            }else{
                mPrice.setText(mContext.getString(R.string.free));
            }

            // The snapshot is center-cropped to fill the background image view.
            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(data.getSnapshotUrl()).into(mBg);

            Follower user = data.getUser();
            if(user != null){
                mName.setText(user.getNickname());
                Glide.with(mContext).asBitmap().apply(new RequestOptions().circleCrop()).load(user.getPhoto()).into(mIcon);

                // The bound position is stored on the icon under tag_id, but onClick reads
                // getAdapterPosition instead.
                mIcon.setTag(R.id.tag_id, position);
                mIcon.setOnClickListener(this);
                mName.setOnClickListener(this);
            }else{
                mName.setText(null);
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
                mIcon.setOnClickListener(null);
                mName.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            // mContext must be a BaseActivity for the cast. The user of the item at the current
            // position is handed to FollowerActivity.
            MediaBean data = mDataList.get(getAdapterPosition());
            ((BaseActivity)mContext).startActivityWithData(data.getUser(), FollowerActivity.class);
        }
    }
}
