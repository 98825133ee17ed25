/*
 * Shows short video entries as image tiles of the short_video_item layout, one news bean per tile.
 * There is one view type, and both the layout and the new ViewHolder are returned whatever type is
 * asked for.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.NewsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ShortVideoAdapter extends BaseRecAdapter<NewsBean> {

    public ShortVideoAdapter(List<NewsBean> datas, @Nullable AdapterListener<NewsBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.short_video_item;
    }

    class ViewHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.icon)
        ImageView pre;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // Only the picture is bound: the bean's picsrc is loaded and center-cropped to fill
            // the tile, and no text is set.
            Glide.with(mContext).load(newsBean.getPicsrc())
                    .apply(new RequestOptions().transform(new CenterCrop())).into(pre);
        }
    }
}
