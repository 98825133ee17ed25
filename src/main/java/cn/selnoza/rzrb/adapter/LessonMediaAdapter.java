/*
 * Shows a flat RecyclerView list of MediaBean lessons. Every row is inflated from lesson_item and
 * bound by LesItemHolder, whatever the bean's type. A row shows the title, the enrolled count, a
 * rounded snapshot and either a formatted price or the free string, with the same logic as
 * LessonAdapter's lesson rows but reading the MediaBean directly.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LessonMediaAdapter extends BaseRecAdapter<MediaBean>{

    public LessonMediaAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View view, int type) {
        return new LesItemHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // The type still goes to the base adapter, although getLayoutByType and onCreatViewHolder
        // ignore it.
        return mediaBean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        return  R.layout.lesson_item;
    }

    class LesItemHolder extends BaseHolder<MediaBean>{

        ImageView mBg;
        TextView mTitle;
        TextView mDes;
        TextView mPrice;

        public LesItemHolder(View itemView) {
            super(itemView);


        }

        @Override
        protected void onBind(int position, MediaBean item) {
            mTitle.setText(item.getTitle());
            // A buyNum of 3 shows "3人已报名", meaning three people have enrolled.
            mDes.setText(String.format("%d人已报名",item.getBuyNum()));
            Glide.with(mContext).asBitmap()
                    .apply(new RequestOptions().transform(new CornorCenterCrop(mContext,5)))
                    .load(item.getSnapshotUrl()).into(mBg);
            // A price of 20 shows "20.00 ￥". A price of zero or less shows the free string, and
            // setting it in both branches keeps recycled rows correct.
            if(item.getPrice()>0){
                mPrice.setText(String.format("%.2f ￥",item.getPrice()));
            }else{
                mPrice.setText(mContext.getString(R.string.free));
            }

        }
    }
}
