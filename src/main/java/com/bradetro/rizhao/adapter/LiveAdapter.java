/*
 * Shows live items as RecyclerView rows in three forms chosen by each item's status: upcoming,
 * introduction and video. getItemViewType hands the status to the base adapter as the view type.
 * getLayoutByType turns that type into a layout, and onCreatViewHolder turns it into the matching
 * holder. That holder's onBind then fills in the title, a line of text and a snapshot loaded with
 * Glide.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.LiveBean;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveAdapter extends BaseRecAdapter<LiveBean> {

    public LiveAdapter(List<LiveBean> mDataList, AdapterListener<LiveBean> mListener) {
        super(mDataList, mListener);
    }

    /**
     * Status 0 gives the upcoming holder, 10 gives the intro holder, and any other value, such as
     * 1 or -1, gives the video holder; these cases must match getLayoutByType, or a holder will
     * look up ids in the wrong layout.
     */
    @Override
    protected BaseHolder<LiveBean> onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new LivePreHolder(view);
            case 10:
                return new IntroHolder(view);
            default:
                return new LiveVideoHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position, LiveBean liveBean) {
        // The raw status becomes the view type, so only items with the same status share recycled
        // rows.
        return liveBean.getStatus();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.live_pre_item;
            case 10:
                return R.layout.news_introdution;
            default:
                return R.layout.live_large_video_item;
        }
    }

    /**
     * Row for status 10, showing a centre-cropped snapshot and the title.
     */
    class IntroHolder extends BaseHolder<LiveBean> {
        TextView mTitle;
        ImageView mIcon;
        public final int width = UIUtils.getWidth((Activity) mContext);

        public IntroHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LiveBean newsIntro) {
            RequestOptions options = new RequestOptions().centerCrop();
            // Glide loads asynchronously; loading into the same ImageView on a rebind replaces the
            // earlier request for that view.
            Glide.with(mContext).load(newsIntro.getSnapshotUrl()).apply(options).into(mIcon);

            mTitle.setText(newsIntro.getTitle());
        }

    }

    class LiveVideoHolder extends BaseHolder<LiveBean> {
        ImageView icon;
        TextView title;
        TextView des;

        LiveVideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LiveBean liveBean) {
            title.setText(liveBean.getTitle());
            // The description joins a fixed label, two tabs and the creation time.
            des.setText("主流日照\t\t" + liveBean.getCreateTime());
            // Corners are rounded with radius 10 here, against 5 in the upcoming row.
            Glide.with(mContext).load(liveBean.getSnapshotUrl())
                    .apply(new RequestOptions().transform(new CornerTransform(mContext, 10)))
                    .into(icon);
        }
    }


    class LivePreHolder extends BaseHolder<LiveBean> {
        TextView title;
        ImageView icon;
        ImageView type;
        TextView des;

        LivePreHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LiveBean liveBean) {
            title.setText(liveBean.getTitle());
            // The start time comes first, followed by two tabs and a fixed suffix.
            des.setText(liveBean.getStartTime() + "\t\t即将开始");
            Glide.with(mContext).load(liveBean.getSnapshotUrl())
                    .apply(new RequestOptions().transform(new CornerTransform(mContext, 5)))
                    .into(icon);
        }
    }
}
