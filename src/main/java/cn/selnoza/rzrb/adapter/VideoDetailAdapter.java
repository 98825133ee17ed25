/*
 * Lists videos as rows of a snapshot thumbnail, a title and a line with creation time and view
 * count. Every row uses one holder type and the video_detail_item layout.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoDetailAdapter extends BaseRecAdapter<MediaBean> {

    public VideoDetailAdapter(List<MediaBean> dataList, AdapterListener<MediaBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // 返回 0 代表普通视图
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.video_detail_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<MediaBean> {

        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.info)
        TextView mInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean mediaBean) {
            mTitle.setText(mediaBean.getTitle());
            // Example: createTime "T" and clickNum 12 give "T  浏览12", with two spaces in between;
            // %d accepts only integer types, so getClickNum must return one.
            mInfo.setText(String.format("%s  浏览%d",mediaBean.getCreateTime(),mediaBean.getClickNum()));

            // asBitmap decodes the snapshot as a still image and centerCrop fills the icon; a new
            // load into the same view replaces the older request on it.
            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(mediaBean.getSnapshotUrl()).into(mIcon);
        }
    }
}
