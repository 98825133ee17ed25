/*
 * Lays out MediaBean items as image cards sized for two columns, each with a rounded picture,
 * title, price and the uploader's name and avatar. Only view type 0 is mapped to a layout and
 * holder. The holder works out its card width once from the screen width and scales every picture
 * to that width. Taps on the uploader's name or avatar open FollowerActivity with that user.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.FollowerActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 版权交易所图片adapter
 */
public class CopyImgAdapter extends BaseRecAdapter<MediaBean> {

    public CopyImgAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View itemView, int viewType) {
        switch (viewType){
            case 0:
                return new ImgHolder(itemView);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, MediaBean data) {
        return data.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType){
            case 0:
                return R.layout.img_item;
        }
        return 0;
    }

    class ImgHolder extends BaseHolder<MediaBean> implements View.OnClickListener{

        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.price)
        TextView mPrice;


        private int mViewWidth;

        public ImgHolder(View view) {
            super(view);

            // Two columns share the screen width minus three 10dp gaps. With a 1080px screen and
            // dp2px(10) returning 30, the width is (1080 - 90) / 2 = 495px. mContext must be an
            // Activity for the cast to work.
            mViewWidth = (UIUtils.getWidth((Activity) mContext)-UIUtils.dp2px(10)*3)/2;
        }

        @Override
        protected void onBind(int position, MediaBean data) {

            // Keeps the picture's aspect ratio at the fixed width, capped at twice the width. For
            // example, a 990x2970 image at width 495 gives scale 0.5 and height 1485, which is cut
            // to 990. When the sizes are unknown, the cell is square.
            if(data.getWidth() > 0 && data.getHeight() > 0){
                float scale = 1.0f*mViewWidth/data.getWidth();
                int viewHeight = (int)(scale * data.getHeight());
                mImg.getLayoutParams().height = viewHeight>mViewWidth*2?mViewWidth*2:viewHeight;
            }else{
                mImg.getLayoutParams().height = mViewWidth;
            }

            // A new 5dp corner transform is built on every bind.
            CornerTransform transform = new CornerTransform(mContext, UIUtils.dp2px(5));
            transform.setExceptCorner(false, false, true, true);
            Glide.with(mContext).load(data.getFileUrl()).apply(new RequestOptions().transform(transform)).into(mImg);

            mTitle.setText(data.getTitle());
            if(data.getPrice() > 0){
                // Prices above zero show two decimals followed by the yuan sign, so 12.5 becomes
                // "12.50￥"; zero or less shows the free string.
                mPrice.setText(String.format("%.2f￥", data.getPrice()));
            }else{
                mPrice.setText(mContext.getString(R.string.free));
            }

            Follower user = data.getUser();
            if(user != null){
                mName.setText(user.getNickname());
                Glide.with(mContext).asBitmap().apply(new RequestOptions().circleCrop()).load(user.getPhoto()).into(mIcon);

                mName.setOnClickListener(this);
                mIcon.setOnClickListener(this);
            }else{
                mName.setText(null);
                Glide.with(mContext).clear(mIcon);
                mIcon.setImageDrawable(null);
                mName.setOnClickListener(null);
                mIcon.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            // The current adapter position, not the one from bind time, picks the item whose user
            // is passed to FollowerActivity. mContext must be a BaseActivity for the cast.
            MediaBean data = mDataList.get(getAdapterPosition());
            ((BaseActivity)mContext).startActivityWithData(data.getUser(), FollowerActivity.class);
        }
    }
}
