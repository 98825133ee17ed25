/*
 * Shows media items as image cards whose height follows the picture's aspect ratio, up to a cap.
 * Binding sizes the image view, loads the picture with rounded corners, fills in title and price,
 * and shows the uploader when a user is attached. Tapping the name or avatar opens the follower
 * screen for that row's user, read back from the list by adapter position.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.FollowerActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.CornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CopyImgAdapter extends BaseRecAdapter<MediaBean> {

    public CopyImgAdapter(List<MediaBean> mDataList, AdapterListener<MediaBean> mAdapterListener) {
        super(mDataList, mAdapterListener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        // Only view type 0 maps to a holder and to img_item, and getItemViewType returns the
        // bean's own type, so beans here are expected to carry type 0.
        switch (viewType) {
            case 0:
                return new ImgHolder(root);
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
                return R.layout.img_item;//图片
        }
        return 0;
    }

    class ImgHolder extends BaseHolder<MediaBean> implements View.OnClickListener {

        ImageView mImg;
        View mLine;
        ImageView mIcon;
        TextView mName;
        TextView mTitle;
        TextView mPrice;

        public ImgHolder(View itemView) {
            super(itemView);
        }

        /**
         * Card width is half of the screen width left after three 10dp gaps. With a 1080px screen
         * and 30px per 10dp, this gives (1080 - 90) / 2 = 495. The cast requires an Activity
         * context.
         */
        private int mViewWidth = (UIUtils.getWidth(((Activity) mContext)) - UIUtils.dp2px(10) * 3) / 2;

        @Override
        protected void onBind(int position, MediaBean mediaBean) {

            if (mediaBean.getWidth() > 0 && mediaBean.getHeight() > 0) {
                // Height keeps the picture's ratio, capped at twice the width. On a 495px card, a
                // 1000x1500 picture gives 742, while a 500x2000 picture gives 1980, which is cut
                // to 990.
                int val = (int) ((float) mViewWidth * 1f / (float) mediaBean.getWidth() * (float) mediaBean.getHeight());
                ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                layoutParams.height = val > mViewWidth * 2 ? mViewWidth * 2 : val;
            } else {
                mImg.getLayoutParams().height = mViewWidth;

            }
            CornerTransform transformation = new CornerTransform(mContext, UIUtils.dp2px(5));
            //设置各个角是否不做圆角处理
            transformation.setExceptCorner(false, false, true, true);
            Glide.with(mContext).load(mediaBean.getFileUrl()).apply(new RequestOptions().transform(transformation)).into(mImg);

            mTitle.setText(mediaBean.getTitle());
            if (mediaBean.getPrice() > 0) {
                // Any price above 0 shows two decimals and a trailing currency sign, so 12.5
                // becomes "12.50". A price of 0 or less shows the free text.
                mPrice.setText(String.format("%.2f\uffe5", mediaBean.getPrice()));
            } else {
                mPrice.setText(mContext.getString(R.string.free));
            }
            // When there is no user, the name and avatar are cleared and the click listeners removed.
            Follower follower = mediaBean.getUser();
            if (follower != null) {
                mName.setText(follower.getNickname());
                Glide.with(mContext).asBitmap().apply(new RequestOptions().circleCrop()).load(follower.getPhoto()).into(mIcon);
                mName.setOnClickListener(this);
                mIcon.setOnClickListener(this);
            } else {
                mName.setText("");
                // Holders are reused, so the pending avatar request from the previous row is
                // cancelled before it can still land in this icon.
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
                mName.setOnClickListener(null);
                mIcon.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // A negative position means the holder has no item, and the size check covers a list
            // that shrank, so the click is dropped instead of indexing out of range.
            if (adapterPosition < 0 || adapterPosition >= mDataList.size()) {
                return;
            }
            ((BaseActivity) mContext).startActivityWithData(mDataList.get(adapterPosition).getUser(), FollowerActivity.class);
        }
    }
}
