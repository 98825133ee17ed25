/*
 * Shows a mixed RecyclerView list of LessonBean, where each bean's type chooses a header row
 * holding its tag name (0) or a lesson row (1). A lesson row shows the wrapped MediaBean's title,
 * enrolled count, a rounded snapshot and either a price or the free string. The holder fields come
 * from the matching _ViewBinding classes.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.LessonBean;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.TextImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LessonAdapter extends BaseRecAdapter<LessonBean> {
    public LessonAdapter(List<LessonBean> datas, AdapterListener<LessonBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<LessonBean> onCreatViewHolder(View view, int type) {
        switch (type) {
            case 0:
                return new LesHeaderHolder(view);
            case 1:
                return new LesItemHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, LessonBean lessonBean) {
        // Any type other than 0 or 1 gives a null holder and layout 0.
        return lessonBean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        switch (type) {
            case 0:
                return R.layout.lesson_item_title;
            case 1:
                return R.layout.lesson_item;
        }
        return 0;
    }

    class LesHeaderHolder extends BaseHolder<LessonBean> {
        TextView mName;
        TextImageView mMore;

        public LesHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LessonBean item) {
            mName.setText(item.getTagName());
        }
    }

    class LesItemHolder extends BaseHolder<LessonBean> {
        ImageView mBg;
        TextView mTitle;
        TextView mDes;
        TextView mPrice;


        public LesItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, LessonBean item) {
            MediaBean media = item.getData();
            mTitle.setText(media.getTitle());
            // The text reads "N people enrolled": a buyNum of 12 shows "12人已报名". %d requires
            // getBuyNum to return an integer type.
            mDes.setText(String.format("%d人已报名",media.getBuyNum()));
            Glide.with(mContext).asBitmap()
                    .apply(new RequestOptions().transform(new CornorCenterCrop(mContext,5)))
                    .load(media.getSnapshotUrl()).into(mBg);
            // A positive price shows with two decimals, so 9.5 becomes "9.50 ￥". Zero or a
            // negative price shows the free string instead. Both branches set the text, so a
            // recycled row never keeps the previous price.
            if(media.getPrice()>0){
                mPrice.setText(String.format("%.2f ￥",media.getPrice()));
            }else{
                mPrice.setText(mContext.getString(R.string.free));
            }

        }
    }
}
