/*
 * Lists NewsBean items in two row styles chosen by each bean's type field. A value of 1 gives a
 * text-and-image row bound by NewsItemHolder; any other value gives a title-only row bound by
 * ViewHolder. BaseRecAdapter asks getItemViewType for the type, then calls getLayoutByType and
 * onCreatViewHolder with it, so the two switches must map each type the same way.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NewsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsRelativeAdapter extends BaseRecAdapter<NewsBean> {

    public NewsRelativeAdapter(List<NewsBean> data, AdapterListener<NewsBean> mListener) {
        super(data, mListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        // Types other than 0 and 1 fall to default and get the plain holder, matching the default
        // layout in getLayoutByType.
        switch (viewType) {
            case 0:
            default:
                return new ViewHolder(view);
            case 1:
                return new NewsItemHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return newsBean.type;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
            default:
                return R.layout.news_relative_item;
            case 1:
                return R.layout.news_relative_item_with_image;
        }
    }

    class ViewHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            mTitle.setText(newsBean.getTitle());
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
        TextView author;
        @BindView(R.id.ad)
        TextView adView;
        @BindView(R.id.delete)
        View delete;

        @BindView(R.id.type)
        ImageView type;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsbean) {
            mTitle.setText(newsbean.getTitle());
            // With a null author, the author text keeps whatever an earlier bind set.
            Follower follower = mData.getAuthor();
            if (follower != null) {
                author.setText(follower.getNickname());
            }

            // Several pictures are joined with ';', only the first one is shown
            String url = newsbean.getPicsrc();
            // getPicsrc must not be null here, as contains is called on it directly; a value
            // without ';' is loaded whole.
            if (url.contains(";")) {
                // E.g. "a.jpg;b.jpg" splits into two parts and only "a.jpg" is loaded,
                // center-cropped as a bitmap.
                String[] pics = url.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(pics[0]).into(mIcon);
            } else {
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(newsbean.getPicsrc()).into(mIcon);
            }
            // Article types 1, 2 and 3 pick the picture, icon_listen and icon_mov drawables; any
            // other value leaves the type icon as an earlier bind set it.
            if (newsbean.getArticleType() == 1) {
                type.setImageResource(R.drawable.picture);
            } else if (newsbean.getArticleType() == 2) {
                type.setImageResource(R.drawable.icon_listen);
            } else if (newsbean.getArticleType() == 3) {
                type.setImageResource(R.drawable.icon_mov);
            }
            // The ad label and delete view are hidden on every bind.
            adView.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
    }
}
