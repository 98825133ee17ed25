/*
 * Feeds a list of NewsBean items into a recycler adapter that has two row forms, chosen by each
 * bean's type field. BaseRecAdapter asks getItemViewType for each row and maps that type to a
 * layout with getLayoutByType. It then builds a holder for the inflated view with
 * onCreatViewHolder and calls the holder's onBind. Type 1 gets the image row bound by
 * NewsItemHolder; every other type falls back to the title-only row and ViewHolder.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.NewsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsRelativeAdapter extends BaseRecAdapter<NewsBean> {
    public NewsRelativeAdapter(List<NewsBean> list, AdapterListener<NewsBean> listener) {
        super(list, listener);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // The bean's type field drives both the layout switch and the holder choice below, so the
        // two must agree on which value means the image row.
        return newsBean.type;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.news_relative_item;
            case 1:
                return R.layout.news_relative_item_with_image;
        }
        // Unknown types, for example 5, get the plain layout, which matches the ViewHolder
        // fallback in onCreatViewHolder.
        return R.layout.news_relative_item;
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int type) {
        // Only type 1 gets the holder that needs icon, author, ad, delete and type views; any
        // other type gets the title-only holder, which fits the plain layout.
        if (type == 1) {
            return new NewsItemHolder(view);
        }
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            mTitle.setText(data.getTitle());
        }
    }

    class NewsItemHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.author)
        TextView  author;
        @BindView(R.id.ad)
        TextView  adView;
        @BindView(R.id.delete)
        View  delete;
        @BindView(R.id.type)
        ImageView type;


        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            mTitle.setText(data.getTitle());
            // The author text is set only when author info exists.
            Follower authorInfo = mData.getAuthor();
            if (authorInfo != null) {
                author.setText(authorInfo.getNickname());
            }

            String picSrc = data.getPicsrc();
            // A picture source may hold several addresses joined by ';', and only the first is
            // loaded, e.g. "a.jpg;b.jpg" loads "a.jpg". Both branches center-crop the bitmap into
            // the icon.
            if (picSrc.contains(";")) {
                String[] split = picSrc.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(split[0]).into(mIcon);

            } else {
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(data.getPicsrc()).into(mIcon);
            }
            // Article types 1, 2 and 3 each pick a badge icon; any other value does not set the
            // badge here.
            if(data.getArticleType() == 1){
                type.setImageResource(R.drawable.picture);
            }else  if(data.getArticleType() == 2){
                type.setImageResource(R.drawable.icon_listen);
            }else  if(data.getArticleType() == 3){
                type.setImageResource(R.drawable.icon_mov);
            }
            // The ad label and delete control in this row layout are always hidden in this list.
            adView.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

    }

}
