/*
 * Feeds a RecyclerView of mixed news rows. Each NewsBean's type picks both the inflated layout in
 * getLayoutByType and the holder class in onCreatViewHolder, and the holder's onBind then fills
 * the views. Many holders turn the bean's loosely typed data payload into typed beans through a
 * Gson round trip and show them in nested pagers, grids or horizontal lists. Taps on nested items
 * start activities directly. Taps on certain child views go to the single onChildClick listener,
 * with the row position stored under R.id.tag_id.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.BlogerActivity;
import com.bradetro.rizhao.activity.ForumActivity;
import com.bradetro.rizhao.activity.NewsListActivity;
import com.bradetro.rizhao.activity.UploadActivity;
import com.bradetro.rizhao.activity.VoteActivity;
import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.WebVideoActivity;
import com.bradetro.rizhao.activity.WebVoteActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Bloger;
import com.bradetro.rizhao.bean.BossBean;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MenuType;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.PapeKindBean;
import com.bradetro.rizhao.bean.TopicBean;
import com.bradetro.rizhao.manager.GallerySnapHelper;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bradetro.rizhao.views.TextImageView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewsAdapter extends BaseRecAdapter<NewsBean> {
    /**
     * Shared by every holder for the toJson/fromJson round trips on item data.
     */
    final Gson gson = new Gson();
    /**
     * Receives clicks on child views of several row types and reads the row position from the
     * view's R.id.tag_id tag. It must be set before rows are bound, because holders only wire it
     * inside onBind.
     */
    private View.OnClickListener onChildClick;

    public void setOnChildClick(View.OnClickListener l) {
        onChildClick = l;
    }

    public NewsAdapter(List<NewsBean> list, AdapterListener<NewsBean> listener) {
        super(list, listener);
    }

    /**
     * Must stay in step with getLayoutByType: each type here must get the layout whose ids the
     * chosen holder binds, or the required view lookups throw. Types 2 and 9 share one holder, as
     * do 25 and 26. Every unlisted type falls to NewsMutiHolder, which matches the news_muti_item
     * default there.
     */
    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 2:
            case 9:
                return new NewsNotifyHolder(view);
            case 1:
                return new NewsHeadHolder(view);
            case 10:
                return new NewsIntroHolder(view);
            case 3:
                return new TopicHolder(view);
            case 4:
                return new ShortVideoHolder(view);
            case 5:
                return new MediaTopHolder(view);
            case 6:
                return new MediaRecomendHolder(view);
            case 25:
            case 26:
                return new MediaHolder(view);
            case 12:
                return new NewsItemHolder(view);
            case 7:
                return new BroadcastTitleHolder(view);
            case 8:
                return new BroadcastHolder(view);
            case 31:
                return new BossHolder(view);
            case 32:
                return new PaperHolder(view);
            default:
                return new NewsMutiHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position, NewsBean bean) {
        // The bean's type value is used as the view type unchanged, so it drives both type
        // switches.
        return bean.getType();
    }

    // Formats a click count using the 万 / 亿 units
    private String getFormateString(int nums) {
        // For example, 123456789 gives "1.23亿" and 25000 gives "2.50万". Both tests are strictly
        // greater-than, so 10000 prints as "10000" and exactly 100000000 gives "10000.00万".
        if (nums > 100000000) {
            return String.format("%.2f亿", nums * 1.0 / 100000000);
        } else {
            if (nums > 10000) {
                return String.format("%.2f万", nums * 1.0 / 10000);
            } else {
                return nums + "";
            }
        }
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Types 25 and 26 both use MediaHolder but inflate different layouts, which is why
        // MediaHolder binds logo and name as optional.
        switch (viewType) {
            case 2:
            case 9:
                return R.layout.news_notify;
            case 1:
                return R.layout.head_item;
            case 3:
                return R.layout.news_topic;
            case 10:
                return R.layout.news_introdution;
            case 4:
                return R.layout.news_short_video;
            case 5:
                return R.layout.media_top;
            case 6:
                return R.layout.media_recommend;
            case 12:
                return R.layout.news_item;
            case 25:
                return R.layout.media_news_item_without_icon;
            case 26:
                return R.layout.media_news_item;
            case 7:
                return R.layout.broadcast_date_title;
            case 8:
                return R.layout.broadcast_date_item;
            case 31:
                return R.layout.news_boss;
            case 32:
                return R.layout.news_newspager;
            default:
                return R.layout.news_muti_item;
        }
    }

    /**
     * Shows the titles from the item's data list in an auto-scrolling AutoViewPager with its
     * indicator hidden. A tap opens WebActivity with the bean of the tapped page, which requires
     * mContext to be a BaseActivity.
     */
    class NewsNotifyHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.auto)
        AutoViewPager pager;

        /**
         * Shared with the adapter below; onBind refills it in place so the adapter sees the new
         * items.
         */
        private List<NewsBean> topNews = new ArrayList<>();
        private AutoViewPager.AutoAdapter<NewsBean> adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext, topNews) {
            @Override
            public String getImageUrl(NewsBean bean) {
                return "";
            }

            @Override
            public void handleItem(View convertView, int position) {
                NewsBean bean = topNews.get(position);
                TextView text = convertView.findViewById(R.id.title);
                text.setText(bean.getTitle());
            }

            public void onItemClick(View view, int pos) {
                super.onItemClick(view, pos);
                ((BaseActivity) mContext).startActivityWithData(topNews.get(pos), WebActivity.class);
            }

            @Override
            public int getLayout() {
                return R.layout.top_news_item;
            }
        };

        public NewsNotifyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            topNews.clear();
            // Serialising getData() back to JSON and parsing it with a TypeToken turns whatever
            // object the bean holds into a typed List<NewsBean>. Because topNews was cleared
            // first, a null result leaves the pager empty.
            String s = gson.toJson(newsBean.getData());
            List<NewsBean> list = gson.fromJson(s, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (list != null) {
                topNews.addAll(list);
            }
            // The adapter is set again and notified on every bind, so a recycled holder shows the
            // new list.
            pager.setCanAuto(true);
            pager.hideIndicate(true);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Header row with an image carousel whose title TextView follows the selected page, and a
     * four-entry menu grid that opens other screens.
     */
    class NewsHeadHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.auto)
        AutoViewPager autoViewPager;
        @BindView(R.id.col)
        ColumnView columnView;
        @BindView(R.id.title)
        TextView title;

        private AutoViewPager.AutoAdapter<NewsBean> adapter;

        private List<NewsBean> topNews = new ArrayList<>();
        List<MenuType> items = new ArrayList<>();
        public int width;
        public ColumnViewAdapter colAdapter;

        public NewsHeadHolder(View itemView) {
            super(itemView);
            items.add(new MenuType(R.drawable.lutan, "渠县城事"));
            items.add(new MenuType(R.drawable.baoliao, "我有话说"));
            items.add(new MenuType(R.drawable.dianshi, "市场信息"));
            items.add(new MenuType(R.drawable.shangcheng, "同城商圈"));
            // Used to size each menu icon. mContext must be an Activity for this cast to succeed.
            width = UIUtils.getWidth((Activity) mContext);

            colAdapter = new ColumnViewAdapter(items) {
                @Override
                public int getItemLayout() {
                    return R.layout.news_menu_item;
                }

                @Override
                public void handleItem(View convertView, int position) {
                    MenuType type = items.get(position);
                    ImageView imageView = convertView.findViewById(R.id.icon);
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // Each icon is a square one ninth of the width; for example, 1080 px gives 120
                    // by 120.
                    lp.width = width / 9;
                    lp.height = width / 9;
                    imageView.setLayoutParams(lp);
                    TextView text = convertView.findViewById(R.id.name);
                    text.setText(type.getName());
                    Glide.with(mContext).load(type.getIcon()).apply(new RequestOptions().centerCrop()).into(imageView);
                }

                @Override
                public void onItemClick(int pos) {
                    // Positions follow the order in which items were added above. Position 1 opens
                    // the upload screen only when UserManager.isLoginOr2login() returns true,
                    // position 3 only shows a message, and any other position does nothing.
                    switch (pos) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, ForumActivity.class));
                            break;
                        case 1:
                            if(UserManager.isLoginOr2login()) {
                                Intent intent2 = new Intent(mContext, UploadActivity.class);
                                mContext.startActivity(intent2);
                            }
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, NewsListActivity.class));
                            break;
                        case 3:
                            MyApplication.show("商城暂未开通");
                            break;
                    }
                }
            };
        }

        public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // The page index is wrapped by the list size, so page numbers past the end map
                // back onto topNews; with three items, page 7 shows item 1's title.
                NewsBean bean = topNews.get(i % topNews.size());
                title.setText(bean.getTitle());
            }
        };

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // This is the same JSON round trip as in NewsNotifyHolder. When it yields null,
            // topNews keeps the items of the previous bind.
            String s = gson.toJson(newsBean.getData());
            List<NewsBean> list = gson.fromJson(s, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (list != null) {
                topNews.clear();
                topNews.addAll(list);
                // Shows the first item's title right away; later titles come from
                // pageChangeListener.
                if (list.size() > 0) {
                    title.setText(list.get(0).getTitle());
                }
            }
            // A fresh AutoAdapter is built on every bind over the same topNews list.
            adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext, topNews) {
                @Override
                public String getImageUrl(NewsBean bean) {
                    String img = bean.getPicsrc();
                    if (!TextUtils.isEmpty(img)) {
                        // Only the first of several semicolon-separated URLs is used, so
                        // "a.jpg;b.jpg" yields "a.jpg". A null or empty value is returned
                        // unchanged.
                        String split[] = img.split(";");
                        if (split.length > 0) {
                            img = split[0];
                        }
                    }
                    return img;
                }

                @Override
                public void handleItem(View convertView, int position) {
                    NewsBean bean = topNews.get(position);
                    ImageView iv = convertView.findViewById(R.id.icon);
                    Glide.with(mContext).load(getImageUrl(bean)).apply(new RequestOptions().centerCrop()).into(iv);
                    TextView tv = convertView.findViewById(R.id.tag);
                    tv.setVisibility(View.GONE);
                }

                public void onItemClick(View view, int pos) {
                    super.onItemClick(view, pos);
                    NewsBean bean = topNews.get(pos);
                    // outType picks the destination: 1 opens WebActivity, 2 opens linkUrl through
                    // OpenFileUtils, 3 opens WebVoteActivity and 4 opens VoteActivity. Any other
                    // value does nothing beyond the base click handling.
                    if (bean.getOutType() == 1) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                    } else if (bean.getOutType() == 2) {
                        OpenFileUtils.openUrl(((BaseActivity) mContext), bean.getLinkUrl());
                    } else if (bean.getOutType() == 3) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                    } else if (bean.getOutType() == 4) {
                        ((BaseActivity) mContext).startActivityWithData(bean, VoteActivity.class);
                    }
                }

                @Override
                public int getLayout() {
                    return R.layout.auto_item;
                }
            };
            autoViewPager.setPageChangeListener(pageChangeListener);
            autoViewPager.setAdapter(adapter);
            // Four columns, one per menu entry built in the constructor.
            columnView.setColCount(4);
            columnView.setAdapter(colAdapter);
        }
    }

    /**
     * Shows a single bean's picture, center-cropped, and its title.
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
        protected void onBind(int position, NewsBean newsBean) {
            Glide.with(mContext).load(newsBean.getPicsrc()).apply(new RequestOptions().centerCrop()).into(mIcon);
            mTitle.setText(newsBean.getTitle());
        }
    }

    /**
     * Single article row with title, date text, author nickname, first picture and an icon chosen
     * by article type.
     */
    class NewsItemHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.type)
        TextImageView type;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean bean) {
            mTitle.setText(bean.getTitle());
            Follower author = mData.getAuthor();
            if (author != null) {
                this.author.setText(author.getNickname());
            }
            // String.format with "%s" writes "null" when getDatetime() returns null.
            mDes.setText(String.format("%s", bean.getDatetime()));
            String img = bean.getPicsrc();
            // When picsrc holds several URLs separated by ';', only the first is loaded. Both
            // branches apply the same CornorCenterCrop transform.
            if (img.contains(";")) {
                String[] split = img.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).load(split[0]).into(mIcon);
            } else {
                Glide.with(mContext).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).load(bean.getPicsrc()).into(mIcon);
            }
            // articleType 1, 2 and 3 pick the read, listen and watch icons; any other value leaves
            // the icon unchanged.
            if (bean.getArticleType() == 1) {
                type.setSrc(R.drawable.rizhao_read);
            } else if (bean.getArticleType() == 2) {
                type.setSrc(R.drawable.rizhao_listen);
            } else if (bean.getArticleType() == 3) {
                type.setSrc(R.drawable.rizhao_watch);
            }
        }
    }

    /**
     * Row for every unlisted type: title, date, type icon and a ColumnView image grid whose column
     * count follows displayType.
     */
    class NewsMutiHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.col)
        ColumnView col;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.type)
        TextImageView type;

        /**
         * URLs shown by the grid. It is shared with the adapter below and refilled in onBind
         * before notifyChange.
         */
        private List<String> imgs = new ArrayList<>();
        public ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }

            @Override
            public void handleItem(View convertView, int position) {
                ImageView imageView = convertView.findViewById(R.id.img);
                Glide.with(mContext).load(imgs.get(position)).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).into(imageView);
            }

            @Override
            public void onItemClick(int pos) {
                // A tap on any image is reported through mListener as a tap on the whole row,
                // using this holder's adapter position rather than the image index.
                if (mListener != null) {
                    mListener.onItemClick(NewsMutiHolder.this, getAdapterPosition());
                }
            }
        };

        public NewsMutiHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean bean) {
            mTitle.setText(bean.getTitle());
            mDes.setText(String.format("%s", bean.getDatetime()));
            if (bean.getArticleType() == 1) {
                type.setSrc(R.drawable.rizhao_read);
            } else if (bean.getArticleType() == 2) {
                type.setSrc(R.drawable.rizhao_listen);
            } else if (bean.getArticleType() == 3) {
                type.setSrc(R.drawable.rizhao_watch);
            }
            // displayType 5 shows every non-empty URL in 2 columns, and 6 shows the non-empty ones
            // among the first three parts in 3 columns. 1 hides the grid but keeps its space
            // (INVISIBLE), and any other value shows all non-empty URLs in 1 column. Each visible
            // grid gets the rate 0.64.
            int displayType = bean.getDisplayType();
            if (displayType == 5) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] split = bean.getPicsrc().split(";");
                if (split != null) {
                    for (int i = 0; i < split.length; i++) {
                        // Empty parts are skipped: "a.jpg;;b.jpg" splits into "a.jpg", "" and
                        // "b.jpg", giving two images.
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(2);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (displayType == 6) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] split = bean.getPicsrc().split(";");
                if (split != null) {
                    // Only the first three parts are examined. With "a;;b;c", the empty second
                    // part is dropped and "c" is never reached, leaving two images.
                    for (int i = 0, len = Math.min(split.length, 3); i < len; i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(3);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (displayType == 1) {
                col.setVisibility(View.INVISIBLE);
            } else {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] split = bean.getPicsrc().split(";");
                if (split != null) {
                    for (int i = 0, len = split.length; i < len; i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(1);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            }
        }
    }

    /**
     * Topic block showing the topic's picture and title plus up to two of its news titles. Clicks
     * on the news rows, the top area and infoMore are routed to onChildClick with the row
     * position.
     */
    class TopicHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.top)
        LinearLayout top;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.info_name)
        TextView infoName;
        @BindView(R.id.info_more)
        ImageView infoMore;
        @BindView(R.id.info)
        LinearLayout info;
        @BindView(R.id.news_1)
        View news1;
        @BindView(R.id.news_1_title)
        TextView news1Title;
        @BindView(R.id.news_2)
        View news2;
        @BindView(R.id.news_2_title)
        TextView news2Title;

        TopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // The payload is parsed as a single TopicBean here, not a list.
            String s = gson.toJson(newsBean.getData());
            TopicBean bean = gson.fromJson(s, TopicBean.class);

            infoName.setText(bean.getTitle());
            Glide.with(mContext).load(bean.getPicsrc()).apply(new RequestOptions().centerCrop()).into(icon);

            List<NewsBean> newsBeans = bean.getSpecialNew();
            if (newsBeans != null) {
                // Each news row is filled only when that many entries exist; with one entry, only
                // news1 is updated.
                if (newsBeans.size() > 0) {
                    NewsBean newsBean1 = newsBeans.get(0);
                    news1Title.setText(newsBean1.getTitle());
                    news1.setTag(R.id.tag_id, position);
                    // news1 and news2 receive onChildClick even when it is null, whereas top and
                    // infoMore below are wired only when a listener is set.
                    news1.setOnClickListener(onChildClick);
                }
                if (newsBeans.size() > 1) {
                    NewsBean newsBean1 = newsBeans.get(1);
                    news2Title.setText(newsBean1.getTitle());
                    news2.setTag(R.id.tag_id, position);
                    news2.setOnClickListener(onChildClick);
                }
            }
            if (onChildClick != null) {
                top.setTag(R.id.tag_id, position);
                top.setOnClickListener(onChildClick);
                infoMore.setTag(R.id.tag_id, position);
                infoMore.setOnClickListener(onChildClick);
            }
        }
    }

    /**
     * Horizontal, snapping list of short videos built from the item's data. Tapping a video opens
     * WebVideoActivity with that bean, and the more view goes to onChildClick with the row
     * position.
     */
    class ShortVideoHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.more)
        View more;

        public final LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        /**
         * Shared with ShortVideoAdapter; onBind replaces its content and then notifies the
         * adapter.
         */
        public final ArrayList<NewsBean> videodataList = new ArrayList<>();
        public final AdapterListener<NewsBean> listener = new AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseHolder<NewsBean> holder, int position) {
                NewsBean bean = videodataList.get(position);
                ((BaseActivity) mContext).startActivityWithData(bean, WebVideoActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<NewsBean> holder, int position) {
            }
        };
        public final ShortVideoAdapter adapter = new ShortVideoAdapter(videodataList, listener);
        public final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();

        ShortVideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            String s = gson.toJson(newsBean.getData());
            List<NewsBean> list = gson.fromJson(s, new TypeToken<List<NewsBean>>() {
            }.getType());
            videodataList.clear();
            videodataList.addAll(list);
            // The layout manager, adapter and snap helper attached on every bind are the same
            // instances this holder keeps.
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            adapter.notifyDataSetChanged();
            more.setTag(R.id.tag_id, position);
            more.setOnClickListener(onChildClick);
        }
    }

    /**
     * Horizontal grid of Bloger entries. A tap opens BlogerActivity with the entry's mediaId as a
     * string extra named "data".
     */
    class MediaTopHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.rec)
        RecyclerView rec;

        /**
         * A span count of 2 with horizontal orientation lays items out in two rows that scroll
         * sideways. The manager is stored under its LinearLayoutManager supertype.
         */
        private final LinearLayoutManager layout = new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false);
        private List<Bloger> dataList = new ArrayList<>();
        private final AdapterListener<Bloger> listener = new AdapterListener<Bloger>() {
            @Override
            public void onItemClick(BaseHolder<Bloger> holder, int position) {
                Intent intent = new Intent(mContext, BlogerActivity.class);
                // mediaId is turned into a string by concatenation, so the receiving activity gets
                // a String extra.
                intent.putExtra("data", dataList.get(position).getMediaId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<Bloger> holder, int position) {
            }
        };
        private final MediaTopAdapter adapter = new MediaTopAdapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();

        MediaTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            dataList.clear();
            String s = gson.toJson(newsBean.getData());
            List<Bloger> list = gson.fromJson(s, new TypeToken<List<Bloger>>() {
            }.getType());
            dataList.addAll(list);
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Horizontal list of recommended Bloger entries; tapping an entry opens BlogerActivity. A
     * click on a child view sends a follow request for that entry and removes it from the list
     * when the server answers 200.
     */
    class MediaRecomendHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.rec)
        RecyclerView rec;

        private final LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        private List<Bloger> dataList = new ArrayList<>();
        private final AdapterListener<Bloger> listener = new AdapterListener<Bloger>() {
            @Override
            public void onItemClick(BaseHolder<Bloger> holder, int position) {
                Intent intent = new Intent(mContext, BlogerActivity.class);
                intent.putExtra("data", dataList.get(position).getMediaId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<Bloger> holder, int position) {
            }
        };
        private final MediaRecommendAdapter adapter = new MediaRecommendAdapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper;

        MediaRecomendHolder(View itemView) {
            super(itemView);
            adapter.setChildClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view must carry its list index as an Integer under R.id.tag_id,
                    // or this cast throws.
                    int pos = (int) v.getTag(R.id.tag_id);
                    Bloger bloger = dataList.get(pos);
                    // The request is sent only when UserManager.isLoginOr2login() returns true.
                    if(UserManager.isLoginOr2login()){
                        focus(pos);
                    }
                }
            });
            gallerySnapHelper = new GallerySnapHelper();
        }

        /**
         * Posts appuserId, mediaId and state "1" to the attention endpoint. On a result of 200, it
         * shows the server message and removes the entry at pos, the index captured when the view
         * was tapped, so the list shrinks by one.
         */
        private void focus(int pos) {
            Bloger bloger = dataList.get(pos);
            Map<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            map.put("mediaId", bloger.getMediaId() + "");
            map.put("state", "1");
            HttpUtls.getInstance(mContext).post("http://app.citynews.example/frontAPI/attentionMedia", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    NetBean bean = new Gson().fromJson(response,NetBean.class);
                    if(bean.getResult()==200){
                        MyApplication.show(bean.getMessage());
                        dataList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // A failure only reaches the base handler; the list is left unchanged.
                    super.onFailure(call, e);
                }
            });
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // The layout and adapter are attached before the data is parsed; the adapter is
            // notified only after dataList is refilled.
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            dataList.clear();
            String s = gson.toJson(newsBean.getData());
            List<Bloger> list = gson.fromJson(s, new TypeToken<List<Bloger>>() {
            }.getType());
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Media article row for types 25 and 26. It shows the title, publish date, formatted click
     * count and first picture. When the layout has a logo, it also shows the author's source name
     * and a circular avatar.
     */
    class MediaHolder extends BaseHolder<NewsBean> {
        @Nullable
        @BindView(R.id.logo)
        ImageView logo;
        @Nullable
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.author)
        TextImageView author;
        @BindView(R.id.date)
        TextView date;

        MediaHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            Follower author = newsBean.getAuthor();
            if (author != null) {
                // Only logo is checked, so any layout that has logo must also have name for this
                // call to work.
                if (logo != null) {
                    name.setText(author.getLy());
                    Glide.with(mContext)
                            .load(author.getShowicon())
                            .apply(new RequestOptions().circleCrop())
                            .into(logo);
                }
            }
            title.setText(newsBean.getTitle());
            date.setText("发布日期: " + newsBean.getDatetime());
            // The author view shows the click count through getFormateString; for example, 25000
            // becomes "2.50万".
            this.author.setText(getFormateString(newsBean.getClickCount()) + "");
            String img = newsBean.getPicsrc();
            if (!TextUtils.isEmpty(img)) {
                String split[] = img.split(";");
                // split yields an empty array when picsrc consists only of separators: ";" gives
                // length 0, so the whole string is loaded instead.
                if (split.length > 0) {
                    Glide.with(mContext).load(split[0]).apply(new RequestOptions().centerCrop()).into(icon);
                } else {
                    Glide.with(mContext).load(img).apply(new RequestOptions().centerCrop()).into(icon);
                }
            }
            if (onChildClick != null && logo != null) {
                logo.setTag(R.id.tag_id, position);
                logo.setOnClickListener(onChildClick);
            }
        }
    }

    /**
     * Only the title is set on bind; rank, typeIcon, duration and bottom are bound but left as the
     * layout defines them.
     */
    class BroadcastHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type_icon)
        ImageView typeIcon;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(android.support.v4.R.id.bottom)
        LinearLayout bottom;

        BroadcastHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            title.setText(newsBean.getTitle());
        }
    }

    /**
     * Nothing is set on bind, so title keeps its layout text.
     */
    class BroadcastTitleHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView title;

        BroadcastTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
        }
    }

    /**
     * Shows two BossBean entries side by side, each with name, title and photo. Both halves send
     * clicks to onChildClick with the row position.
     */
    class BossHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.boss_1)
        LinearLayout mBoss1;
        @BindView(R.id.boss_2)
        LinearLayout mBoss2;
        @BindView(R.id.boss_1_icon)
        ImageView boss1Icon;
        @BindView(R.id.boss_1_name)
        TextView boss1Name;
        @BindView(R.id.boss_1_des)
        TextView boss1Des;
        @BindView(R.id.boss_2_icon)
        ImageView boss2Icon;
        @BindView(R.id.boss_2_name)
        TextView boss2Name;
        @BindView(R.id.boss_2_des)
        TextView boss2Des;

        BossHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            String s = gson.toJson(newsBean.getData());
            List<BossBean> list = gson.fromJson(s, new TypeToken<List<BossBean>>() {
            }.getType());
            // At least two entries are required. With fewer, no view is updated and no listener is
            // set. Entries beyond the second are ignored.
            if (list != null && list.size() >= 2) {
                mBoss1.setTag(R.id.tag_id,position);
                mBoss1.setOnClickListener(onChildClick);
                mBoss2.setTag(R.id.tag_id,position);
                mBoss2.setOnClickListener(onChildClick);
                BossBean bean = list.get(0);
                boss1Name.setText(bean.getName());
                boss1Des.setText(bean.getTitle());
                Glide.with(mContext).load(bean.getPhoto()).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 2))).into(boss1Icon);
                bean = list.get(1);
                boss2Name.setText(bean.getName());
                boss2Des.setText(bean.getTitle());
                Glide.with(mContext).load(bean.getPhoto()).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 2))).into(boss2Icon);
            }
        }
    }

    /**
     * Three tappable areas (read, watch, listen) wired to onChildClick with the row position.
     */
    class PaperHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.read)
        LinearLayout read;
        @BindView(R.id.watch)
        LinearLayout watch;
        @BindView(R.id.listen)
        LinearLayout listen;

        PaperHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            String s = gson.toJson(newsBean.getData());
            List<PapeKindBean> list = gson.fromJson(s, new TypeToken<List<PapeKindBean>>() {
            }.getType());
            // The parsed list is only checked for size: with three or more PapeKindBean entries
            // all three areas get the listener, otherwise none does. All three carry the same
            // position tag, so the listener must tell them apart by the view itself.
            if (list != null && list.size() >= 3) {
                listen.setTag(R.id.tag_id,position);
                listen.setOnClickListener(onChildClick);
                watch.setTag(R.id.tag_id,position);
                watch.setOnClickListener(onChildClick);
                read.setTag(R.id.tag_id,position);
                read.setOnClickListener(onChildClick);
            }
        }
    }
}
