/*
 * Binds GoodsBean items into rows through BaseRecAdapter, which asks getItemViewType,
 * getLayoutByType and onCreatViewHolder for each row and then calls FollowHolder.onBind. Every
 * item has view type 0, so all rows share mall_item and FollowHolder. onBind writes the title and
 * a points-plus-price line. It sizes the icon from the screen width and the first picture's size,
 * then loads that picture with Glide through a CornorCenterCrop transform.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class MallAdapter extends BaseRecAdapter<GoodsBean> {

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MallAdapter(List<GoodsBean> data, AdapterListener<GoodsBean> mListener) {
        super(data, mListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<GoodsBean> onCreatViewHolder(View view, int viewType) {
        return new FollowHolder(view);
    }

    @Override
    protected int getItemViewType(int position, GoodsBean followBean) {
        // Always 0, so getLayoutByType and onCreatViewHolder each need only one case.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.mall_item;
    }

    class FollowHolder extends BaseHolder<GoodsBean> {

        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.title)
        TextView mName;
        @BindView(R.id.price)
        TextView mDes;
        private int mTargetState;

        public FollowHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, GoodsBean entity) {
            mName.setText(entity.getTitle());
            // With score 100 and price 9.5 the text reads "100积分 + 9.50元"; %d needs an integral
            // score.
            mDes.setText(String.format("%d积分 + %.2f元", entity.getScore(), entity.getPrice()));
            List<GoodsBean.PicsrcEntity> plist = entity.getPicsrc();
            // With a null or empty picture list, the icon keeps the size from its earlier bind
            // and its image is cleared.
            if (plist != null && plist.size() > 0) {
                GoodsBean.PicsrcEntity picsrcEntity = plist.get(0);
                ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
                // The icon takes half of what is left after 36dp is removed from the
                // UIUtils.getWidth value; e.g. 1080 px with 36dp as 108 px gives (1080 - 108) / 2
                // = 486. mContext must be an Activity for the cast to succeed.
                layoutParams.width = (UIUtils.getWidth((Activity) mContext) - UIUtils.dp2px(36)) / 2;
                // Keep the picture's aspect ratio when its size is known, otherwise show it square
                if (picsrcEntity.getWidth() == 0 || picsrcEntity.getHeight() == 0) {
                    layoutParams.height = layoutParams.width;
                } else {
                    // Multiplying before dividing keeps integer precision: an 800x600 picture at
                    // width 486 gives 486 * 600 / 800 = 364.
                    layoutParams.height = layoutParams.width * picsrcEntity.getHeight() / picsrcEntity.getWidth();
                }

                // The params object is edited in place and then set back so the view lays out with
                // the new size.
                mIcon.setLayoutParams(layoutParams);
                Log.i("Lin", "layoutParams.width: " + layoutParams.width);
                Log.i("Lin", "layoutParams.height: " + layoutParams.height);
                Log.i("Lin", "picsrcEntity.getUrl(): " + picsrcEntity.getUrl());
                // Both listener callbacks only log and return false, so Glide still delivers the
                // result or the failure to the icon itself.
                Glide.with(mContext).load(picsrcEntity.getUrl()).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        Log.i("Lin", "onLoadFailed: " + e.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        Log.i("Lin", "onResourceReady: ");
                        return false;
                    }
                }).into(mIcon);
            } else {
                // Clearing cancels any load still pending from an item this holder showed earlier,
                // so that load cannot later fill the recycled icon.
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
            }
        }
    }
}
