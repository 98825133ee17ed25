/*
 * Turns a list of NewsBean into the rows of a history feed. Each bean's display type picks both
 * the row layout and the holder class: 0 is a date header, 2 a single-image story, 9 a notice
 * pager, 10 an intro card, and any other type goes to the multi-image holder. Story holders check
 * the types of neighbouring rows to round the corners of each run of stories between headers.
 * Click counts are shortened by getFormateString, and images are loaded with Glide from the bean's
 * semicolon-separated picsrc string.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.NotifyDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.HistoryBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NotifyBean;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.CornerConstarinLayout;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class HistoryAdapter extends BaseRecAdapter<NewsBean> {

    /**
     * Hands the list and listener to BaseRecAdapter; the holders later read them as mDataList and
     * mListener.
     */
    public HistoryAdapter(List<NewsBean> list, AdapterListener<NewsBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int type) {
        // Must cover the same type values as getLayoutByType, because each holder binds views that
        // exist only in its matching layout; types 3, 5 and 6 reach NewsMutiHolder through the
        // default branch.
        switch (type) {
            case 0:
                return new NewsHeadHolder(view);
            case 9:
                return new NewsNotifyHolder(view);
            case 2:
                return new NewsItemHolder(view);
            case 10:
                return new NewsIntroHolder(view);
            default:
                return new NewsMutiHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // The type comes straight from the bean, so the display type alone decides both layout and
        // holder.
        return newsBean.getDisplayType();
    }


    @Override
    protected int getLayoutByType(int type) {
        // Any unlisted type, such as 3, 5 or 6, gets the multi-image layout, matching the default
        // holder above.
        switch (type) {
            case 0:
                return R.layout.history_head_item;
            case 2:
                return R.layout.history_news_item;
            case 9:
                return R.layout.news_notify;

            case 10:
                return R.layout.news_introdution;

        }
        return R.layout.history_news_muti_item;
    }

    /**
     * Date header row; its bean carries a HistoryBean as extra data.
     */
    class NewsHeadHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextImageView title;

        public int width = UIUtils.getWidth((Activity) mContext);

        private List<NewsBean> topNews = new ArrayList<>();

        public NewsHeadHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean bean) {
            HistoryBean newData = (HistoryBean) bean.getExtraData();
            // When the extra data is null nothing is reset, so a recycled holder keeps the
            // previous header's date text.
            if (newData != null) {
                topNews.clear();
                topNews.addAll(newData.getList());
                // The date is shown with two leading spaces.
                title.setText("  " + newData.getDate());

            }
        }
    }


    /**
     * Notice row holding a pager with auto-scrolling off; one AutoAdapter per holder reads the
     * same topNews list that onBind refills.
     */
    class NewsNotifyHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.auto)
        AutoViewPager pager;
        private List<NotifyBean> topNews = new ArrayList<>();
        /**
         * The anonymous adapter uses topNews by reference, so clearing and refilling that list in
         * onBind is what changes its pages.
         */
        private AutoViewPager.AutoAdapter<NotifyBean> adapter = new AutoViewPager.AutoAdapter<NotifyBean>(mContext, topNews) {
            @Override
            public void handleItem(View view, int pos) {
                NotifyBean e = topNews.get(pos);
                TextView title = (TextView) view.findViewById(R.id.title);
                title.setText(e.getTitle());
            }

            @Override
            public String getImageUrl(NotifyBean ben) {
                return "";
            }

            @Override
            public int getLayout() {
                return R.layout.ad_auto_item;
            }

            @Override
            public void onItemClick(View v, int position) {
                super.onItemClick(v, position);
                // The context must be a BaseActivity.
                BaseActivity a = (BaseActivity) mContext;
                // Opens the notice detail screen with the clicked notice, found by page position
                // in topNews.
                a.startActivityWithData(topNews.get(position), NotifyDetailActivity.class);
            }
        };

        public NewsNotifyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean bean) {
            // The list is cleared first so a recycled holder never shows notices from its previous
            // row; null extra data leaves the pager empty.
            topNews.clear();
            if (bean.getExtraData() != null) {
                // The extra data is cast unchecked, so a bean of this type must carry a list of
                // NotifyBean.
                topNews.addAll(((List<NotifyBean>) bean.getExtraData()));
            }
            // Auto-scrolling is switched off before the adapter is attached and refreshed.
            pager.setCanAuto(false);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shortens a click count with Chinese magnitude units. For example, 250000000 becomes 2.50
     * with 亿 and 25000 becomes 2.50 with 万. Values of 10000 or less, including exactly 10000, are
     * printed as plain digits.
     */
    private String getFormateString(int count) {
        if (count > 100000000) {
            return String.format("%.2f亿", count * 1.0 / 100000000);

        } else if (count > 10000) {
            return String.format("%.2f万", count * 1.0 / 10000);

        }
        return count + "";
    }

    class NewsItemHolder extends BaseHolder<NewsBean> implements View.OnClickListener {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.author)
        TextView author;

        public NewsItemHolder(View itemView) {
            super(itemView);

        }


        @Override
        protected void onBind(int position, NewsBean bean) {

            // The cast requires the root view of this row's layout to be a CornerConstarinLayout.
            CornerConstarinLayout bg = (CornerConstarinLayout) itemView;
            // Top corners are rounded when the previous row is a date header (type 0), so the
            // first story under each date starts a rounded card; at position 0 the clamp makes it
            // test the row's own type instead.
            if (HistoryAdapter.this.getItemViewType(Math.max(position - 1, 0)) == 0) {
                bg.setLetfTop(true);
                bg.setRightTop(true);
            } else {
                bg.setLetfTop(false);
                bg.setRightTop(false);
            }

            // Bottom corners are rounded on the list's last row or when the next row is a header,
            // closing the card; any other following row keeps them square.
            if (position != mDataList.size() - 1 && HistoryAdapter.this.getItemViewType(Math.min(position + 1, mDataList.size() - 1)) != 0) {
                bg.setLeftBottom(false);
                bg.setRightBottom(false);
            } else {
                bg.setLeftBottom(true);
                bg.setRightBottom(true);
            }

            mTitle.setText(bean.getTitle());
            Follower info = bean.getAuthor();
            if (info != null) {
                author.setText(info.getNickname());
            }
            // The nickname is filled in when an author exists, but the author view is hidden
            // either way.
            author.setVisibility(View.GONE);
            // Example: 25000 clicks with datetime D show as "2.50万阅读  D".
            mDes.setText(String.format("%s阅读  %s", getFormateString(bean.getClickCount()), bean.getDatetime()));
            String pic = bean.getPicsrc();
            // When several urls are joined by ";", only the first is loaded: "a.jpg;b.jpg" loads
            // a.jpg, while a single url is loaded as is.
            if (pic.contains(";")) {
                String[] pics = pic.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(pics[0]).into(mIcon);
            } else {
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(bean.getPicsrc()).into(mIcon);

            }
        }

        @Override
        public void onClick(View v) {
            // The row position is read as an int from the view's R.id.tag tag, and that row is
            // removed from the adapter.
            int pos = (int) v.getTag(R.id.tag);
            remove(pos);
        }

    }

    /**
     * Story row with an image grid; the grid's ColumnViewAdapter reads the imgs list that onBind
     * refills for the current bean.
     */
    class NewsMutiHolder extends BaseHolder<NewsBean> implements View.OnClickListener {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.col)
        ColumnView col;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.author)
        TextView author;

        private List<String> imgs = new ArrayList<>();

        public NewsMutiHolder(View itemView) {
            super(itemView);
        }

        /**
         * One grid adapter per holder, built over imgs, so calling notifyChange after refilling
         * imgs redraws the grid.
         */
        public ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public void handleItem(View view, int pos) {

                ImageView img = (ImageView) view.findViewById(R.id.img);
                Glide.with(mContext).load(imgs.get(pos)).apply(new RequestOptions().centerCrop()).into(img);
            }

            @Override
            public void onItemClick(int pos) {

                // A tap on any image reports the whole row to the listener, using the holder's
                // current adapter position; nothing happens when no listener is set.
                if (mListener != null) {
                    mListener.onItemClick(NewsMutiHolder.this, NewsMutiHolder.this.getAdapterPosition());
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }
        };

        @Override
        protected void onBind(int position, NewsBean bean) {

            CornerConstarinLayout bg = (CornerConstarinLayout) itemView;
            // Same corner rule as the single-image row: round the top after a header and the
            // bottom before a header or at the list's end.
            if (HistoryAdapter.this.getItemViewType(Math.max(position - 1, 0)) == 0) {
                bg.setLetfTop(true);
                bg.setRightTop(true);
            } else {
                bg.setLetfTop(false);
                bg.setRightTop(false);
            }

            if (position != mDataList.size() - 1 && HistoryAdapter.this.getItemViewType(Math.min(position + 1, mDataList.size() - 1)) != 0) {
                bg.setLeftBottom(false);
                bg.setRightBottom(false);
            } else {
                bg.setLeftBottom(true);
                bg.setRightBottom(true);
            }

            mTitle.setText(bean.getTitle());
            Follower info = bean.getAuthor();
            if (info != null) {
                author.setText(info.getNickname());
            }
            author.setVisibility(View.GONE);
            mDes.setText(String.format("%s阅读  %s", getFormateString(bean.getClickCount()), bean.getDatetime()));

            //设置图片
            int type = bean.getDisplayType();
            // The height is reset to wrap content on every bind because a recycled holder may have
            // been collapsed to zero height by an earlier bean.
            col.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Type 5 shows every non-empty url in two columns.
            if (type == 5) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] source = bean.getPicsrc().split(";");
                if (source != null) {
                    for (int i = 0; i < source.length; i++) {
                        if (!TextUtils.isEmpty(source[i])) {
                            imgs.add(source[i]);
                        }
                    }
                }
                col.setColCount(2);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (type == 6) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] source = bean.getPicsrc().split(";");
                if (source != null) {
                    for (int i = 0; i < Math.min(source.length, 3); i++) {

                        if (!TextUtils.isEmpty(source[i])) {
                            imgs.add(source[i]);
                        }
                    }
                }
                col.setColCount(3);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (type == 3) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] source = bean.getPicsrc().split(";");
                if (source != null) {
                    for (int i = 0; i < source.length; i++) {

                        if (!TextUtils.isEmpty(source[i])) {
                            imgs.add(source[i]);
                        }
                    }
                }
                col.setColCount(1);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else {
                // Any other type hides the grid by setting its height to zero rather than changing
                // its visibility.
                col.getLayoutParams().height = 0;
            }
        }

        @Override
        public void onClick(View v) {
            // Removes the row whose position is stored as an int in the view's R.id.tag tag.
            int pos = (int) v.getTag(R.id.tag);
            remove(pos);
        }

    }

    /**
     * Intro card with one picture and a title; picsrc is loaded whole, without splitting on ";".
     */
    class NewsIntroHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;

        public final int width = UIUtils.getWidth((Activity) mContext);

        public NewsIntroHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(int position, NewsBean bean) {

            Glide.with(mContext).load(bean.getPicsrc()).apply(new RequestOptions().centerCrop()).into(mIcon);
            mTitle.setText(bean.getTitle());
        }

    }
}
