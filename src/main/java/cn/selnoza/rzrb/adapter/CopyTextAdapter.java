/*
 * Shows media items as document cards. Binding fills in title, a line with creation time and view
 * count, the price or free text, the file name, and an icon chosen by document kind. The
 * uploader's name and avatar appear when a user is attached. Tapping either one opens the follower
 * screen for the user of the row at the holder's current position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CopyTextAdapter extends BaseRecAdapter<MediaBean> {
    public CopyTextAdapter(List<MediaBean> mDataList, AdapterListener<MediaBean> mAdapterListener) {
        super(mDataList, mAdapterListener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        // Only view type 0 has a holder and the text_item layout, and each bean's own type is its
        // view type, so items here are expected to carry type 0.
        switch (viewType) {
            case 0:
                return new TextHolder(root);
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
                return R.layout.text_item;//文档
        }
        return 0;
    }

    class TextHolder extends BaseHolder<MediaBean> implements View.OnClickListener {
        TextView mTitle;
        TextView mDes;
        ImageView mDoc;
        TextView mDocTitle;
        ImageView mDocCon;
        ImageView mIcon;
        TextView mName;
        TextView mPrice;

        public TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean mediaBean) {

            mTitle.setText(mediaBean.getTitle());
            // Creation time and click count share one line, with the view-count label between
            // them.
            mDes.setText(String.format("%s  浏览量%d", mediaBean.getCreateTime(), mediaBean.getClickNum()));

            // Prices above 0 get two decimals and the currency sign, so 3 becomes "3.00". A price
            // of 0 or below shows the free string.
            if (mediaBean.getPrice() > 0) {
                mPrice.setText(String.format("%.2f\uffe5", mediaBean.getPrice()));
            } else {
                mPrice.setText(mContext.getString(R.string.free));
            }

            mDocTitle.setText(mediaBean.getFileName());
            // Every branch sets an image, so a reused row never keeps the previous row's icon.
            // Kinds outside 1 to 5, including 0, get the generic file icon.
            switch (mediaBean.getWenkuType()) {
                case 1://Word
                    mDoc.setImageResource(R.drawable.word);
                    break;
                case 2://POWERPOINT
                    mDoc.setImageResource(R.drawable.ppt);
                    break;
                case 3://TXT
                    mDoc.setImageResource(R.drawable.txt);
                    break;
                case 4://PDF
                    mDoc.setImageResource(R.drawable.pdf);
                    break;
                case 5://EXCEL
                    mDoc.setImageResource(R.drawable.excel);
                    break;
                default://其他
                    mDoc.setImageResource(R.drawable.other_file);
            }
            // Without a user, the name, avatar and listeners are cleared.
            Follower follower = mediaBean.getUser();
            if (follower != null) {
                mName.setText(follower.getNickname());
                Glide.with(mContext).asBitmap().apply(new RequestOptions().circleCrop()).load(follower.getPhoto()).into(mIcon);
                mName.setOnClickListener(this);
                mIcon.setOnClickListener(this);
            } else {
                mName.setText(null);
                // Holders are reused, so the pending avatar request is cancelled to keep a late
                // image from the previous row out of this icon.
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
                mName.setOnClickListener(null);
                mIcon.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A negative adapter position means the holder is no longer tied to an item, so the
            // click is ignored.
            if (position < 0) {
                return;
            }
            ((BaseActivity) mContext).startActivityWithData(mDataList.get(position).getUser(), FollowerActivity.class);
        }
    }
}
