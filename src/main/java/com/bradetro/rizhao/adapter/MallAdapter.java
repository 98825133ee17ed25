/*
 * Lays out goods as single-type RecyclerView rows for a two-column grid, each with a title, a
 * points-plus-price line and the first picture. onBind sizes the picture view to half the screen
 * width less margins. Where the picture's dimensions are known, it gives the view the picture's
 * aspect ratio before Glide loads it. Goods without pictures get an empty square slot.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.GoodsBean;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MallAdapter extends BaseRecAdapter<GoodsBean> {
    /**
     * One holder type serves every item, matching the constant view type and the single layout
     * below.
     */
    @Override
    protected BaseHolder<GoodsBean> onCreatViewHolder(View view, int viewType) {
        return new FollowHolder(view);
    }

    @Override
    protected int getItemViewType(int position, GoodsBean newsList) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.mall_item;
    }

    class FollowHolder extends BaseHolder<GoodsBean> {
        ImageView mIcon;
        TextView mName;
        TextView mDes;

        private int mTargetState;

        public FollowHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, GoodsBean goodsBean) {
            mName.setText(goodsBean.getTitle());
            // Example: score 120 and price 9.5 print as "120积分 + 9.50元"; %d needs an integral
            // score and %.2f a floating price, or the format call throws.
            mDes.setText(String.format("%d积分 + %.2f元", goodsBean.getScore(), goodsBean.getPrice()));
            List<GoodsBean.PicsrcEntity> list = goodsBean.getPicsrc();
            if (list != null && list.size() > 0) {
                GoodsBean.PicsrcEntity image = list.get(0);

                // two columns: screen width minus margins, halved; height keeps the image ratio
                ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
                layoutParams.width = (UIUtils.getWidth((Activity) mContext) - UIUtils.dp2px(36)) / 2;
                // A zero width or height would mean dividing by zero or a flat view, so such
                // pictures fall back to a square.
                if (image.getWidth() != 0 && image.getHeight() != 0) {
                    // Example: if getWidth gives 1080 and dp2px(36) gives 108, the width is 486,
                    // and an 800x600 picture then gets height 486*600/800 = 364.
                    layoutParams.height = (int) (layoutParams.width * image.getHeight() / image.getWidth());
                }
                else {
                    layoutParams.height = layoutParams.width;
                }
                mIcon.setLayoutParams(layoutParams);

                // Corners are rounded with radius 5 after a centre crop into the view sized above.
                Glide.with(mContext).load(image.getUrl()).apply(new RequestOptions().transform(new CornorCenterCrop(mContext,5))).into(mIcon);
            }
            else {
                ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
                layoutParams.width = (UIUtils.getWidth((Activity) mContext) - UIUtils.dp2px(36)) / 2;
                layoutParams.height = layoutParams.width;
                mIcon.setLayoutParams(layoutParams);
                // Clearing the Glide request stops an earlier load for this recycled view from
                // filling it after it has been emptied.
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
            }
        }
    }

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MallAdapter(List<GoodsBean> mDataList, AdapterListener<GoodsBean> mListener) {
        super(mDataList, mListener);
    }
}
