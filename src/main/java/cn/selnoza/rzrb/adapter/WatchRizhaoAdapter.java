/*
 * Lists news items as video-style rows with a cropped thumbnail, a title and a date, using one
 * holder type and the tv_item layout. The play-count label is filled but hidden on each bind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.NewsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WatchRizhaoAdapter extends BaseRecAdapter<NewsBean> {

    public WatchRizhaoAdapter(List<NewsBean> dataList, AdapterListener<NewsBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // 返回 0 代表普通视图
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.tv_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.play_number)
        TextView playNumber;
        @BindView(R.id.info)
        TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            playNumber.setText("视频");
            // The label is set and then hidden on each bind, so these rows never show it.
            playNumber.setVisibility(View.GONE);
            title.setText(newsBean.getTitle());
            info.setText(newsBean.getDatetime());
            // picsrc can hold several image addresses joined by ";", and only the first is shown.
            // Example: "a.jpg;b.jpg" loads "a.jpg", while "a.jpg" with no separator is loaded as
            // it is.
            if (newsBean.getPicsrc().contains(";")) {
                String[] s = newsBean.getPicsrc().split(";");
                // centerCrop fills the icon; loading into the same view again replaces the earlier
                // request, so a recycled row gets the new thumbnail.
                Glide.with(mContext).load(s[0]).apply(new RequestOptions().centerCrop()).into(icon);
            } else {
                Glide.with(mContext).load(newsBean.getPicsrc()).apply(new RequestOptions().centerCrop()).into(icon);
            }

        }

    }
}
