/*
 * Shows MediaBean items as document cards. Each card has a title, creation time with view count,
 * price, the file's name with an icon for its kind, and the uploader. Only view type 0 is mapped
 * to text_item and a TextHolder. Taps on the uploader's name or avatar open FollowerActivity for
 * the user of the item at the tapped position.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.FollowerActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MediaBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 版权交易所文字adapter
 */
public class CopyTextAdapter extends BaseRecAdapter<MediaBean> {

    public CopyTextAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View itemView, int viewType) {
        switch (viewType){
            case 0:
                return new TextHolder(itemView);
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
                return R.layout.text_item;
        }
        return 0;
    }

    class TextHolder extends BaseHolder<MediaBean> implements View.OnClickListener{

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.doc)
        ImageView mDoc;
        @BindView(R.id.doc_title)
        TextView mDocTitle;
        @BindView(R.id.doc_con)
        ImageView mDocCon;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.price)
        TextView mPrice;

        public TextHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, MediaBean data) {
            mTitle.setText(data.getTitle());
            // Shows the creation time, two spaces, then the view-count label and number; a click
            // count of 42 ends the text with "42".
            mDes.setText(String.format("%s  浏览量%d", data.getCreateTime(), data.getClickNum()));
            if(data.getPrice() > 0){
                // Positive prices get two decimals and the yuan sign, so 3 shows "3.00￥";
                // otherwise the free string is shown.
                mPrice.setText(String.format("%.2f￥", data.getPrice()));
            }else{
                mPrice.setText(mContext.getString(R.string.free));
            }

            mDocTitle.setText(data.getFileName());
            // Kinds 1 to 5 map in order to the word, ppt, txt, pdf and excel icons. Any other
            // value, including 0, shows other_file.
            switch (data.getWenkuType()){
                case 1:
                    mDoc.setImageResource(R.drawable.word);
                    break;
                case 2:
                    mDoc.setImageResource(R.drawable.ppt);
                    break;
                case 3:
                    mDoc.setImageResource(R.drawable.txt);
                    break;
                case 4:
                    mDoc.setImageResource(R.drawable.pdf);
                    break;
                case 5:
                    mDoc.setImageResource(R.drawable.excel);
                    break;
                default:
                    mDoc.setImageResource(R.drawable.other_file);
                    break;
            }

            Follower user = data.getUser();
            if(user != null){
                mName.setText(user.getNickname());
                Glide.with(mContext).asBitmap().apply(new RequestOptions().circleCrop()).load(user.getPhoto()).into(mIcon);

                mName.setOnClickListener(this);
                mIcon.setOnClickListener(this);
            }else{
                mName.setText("");
                Glide.with(mContext).clear(mIcon);
                mName.setOnClickListener(null);
                mIcon.setOnClickListener(null);
            }

        }

        @Override
        public void onClick(View v) {
            // Looks up the item by its current adapter position and opens FollowerActivity with
            // its user. mContext must be a BaseActivity for the cast.
            MediaBean data = mDataList.get(getAdapterPosition());
            ((BaseActivity)mContext).startActivityWithData(data.getUser(), FollowerActivity.class);
        }
    }
}
