/*
 * Turns a list of NewsBean entries into a mixed RecyclerView feed. Each bean's type selects both a
 * layout and a holder class, and the holder fills its views from the bean, often by serialising
 * bean.getData() back to JSON with Gson and parsing it as a typed list. Clicks on sub-views carry
 * the row position under R.id.tag_id and go to the listener set with setOnChildClick. The listen
 * button fetches the article text and passes the bean to MainActivity for playback. canListen and
 * onChildClick are adapter fields that holders read while binding, so rows bound before a setter
 * call keep the old behaviour.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.BlogerActivity;
import cn.selnoza.rzrb.activity.ForumActivity;
import cn.selnoza.rzrb.activity.NewsListActivity;
import cn.selnoza.rzrb.activity.UploadActivity;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVideoActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Bloger;
import cn.selnoza.rzrb.bean.BossBean;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.MenuType;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.PapeKindBean;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.manager.GallerySnapHelper;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.MarqueTextView;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.VerticalTextView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsAdapter extends BaseRecAdapter<NewsBean> {
    /**
     * Read by the article holders on every bind. When false, the listen button is hidden whatever
     * the outType; a change affects only rows bound afterwards.
     */
    private boolean canListen = true;
    /**
     * Shared by the holders to convert bean.getData() to JSON and back into typed objects.
     */
    final Gson gson = new Gson();


    public void setCanListen(boolean canListen) {
        this.canListen = canListen;
    }

    /**
     * Shared click handler for listen buttons. The position is read from the tag set during the
     * row's last bind and used as an index into mDataList.
     */
    private View.OnClickListener selfHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The unboxing cast throws if the view has no R.id.tag_id tag. NewsItemHolder,
            // NewsMutiHolder and NewsItemImageHolder each set the tag before installing this
            // handler.
            int pos = (int) v.getTag(R.id.tag_id);
            getNewsPureContent(pos);
        }
    };

    /**
     * Fetches the article text for the item at pos and hands that bean to MainActivity for
     * playback. The text is stored on the list entry with setAudioContent before startPlay, so the
     * player gets it on the same object. The entry is taken at click time, so list changes before
     * the reply arrives do not change which article is used.
     */
    private void getNewsPureContent(final int pos) {
        final NewsBean news = mDataList.get(pos);
        HashMap<String, String> map = new HashMap<>();
        // contentId is sent as its decimal string.
        map.put("contentId", news.getContentId() + "");
        HttpUtls.getInstance(mContext).post("http://app.news.example/portal/frontAPI/achieveNewsContent", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson g = new Gson();
                // Parsed as NetBean<String>, so that getInfo returns the article text directly.
                NetBean<String> bean = g.fromJson(s, new TypeToken<NetBean<String>>() {
                }.getType());
                // A null bean (Gson returns null for an empty reply) or a non-200 result skips
                // playback. Only a non-null bean shows its message.
                if (bean != null && bean.getResult() == 200) {
                    String info = bean.getInfo();
                    news.setAudioContent(info);
                    // Playback starts only if MainActivity has a live instance; otherwise the
                    // fetched text just stays on the bean.
                    if (MainActivity.getInstance() != null)
                        MainActivity.getInstance().startPlay(news);
                } else if (bean != null) {
                    MyApplication.show(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure only shows the exception message.
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Receives clicks from sub-views in several holders; each view carries its row position under
     * R.id.tag_id.
     */
    private View.OnClickListener onChildClick;


    /**
     * Call this before rows bind. Holders pass the listener to their views during onBind, so rows
     * already bound keep the previous value.
     */
    public void setOnChildClick(View.OnClickListener onChildClick) {
        this.onChildClick = onChildClick;
    }

    public NewsAdapter(List<NewsBean> data, AdapterListener<NewsBean> listener) {
        super(data, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        BaseHolder<NewsBean> holder = null;
        switch (viewType) {
            case 1:
                holder = new NewsHeadHolder(itemView);
                break;
            case 6:
                holder = new MediaRecomendHolder(itemView);
                break;
            case 5:
                holder = new MediaTopHolder(itemView);
                break;
            case 26:
                holder = new MediaHolder(itemView);
                break;
            case 25:
                holder = new MediaHolder(itemView);
                break;
            case 7:
                holder = new BroadcastTitleHolder(itemView);
                break;
            case 8:
                holder = new BroadcastHolder(itemView);
                break;
            case 4:
                holder = new ShortVideoHolder(itemView);
                break;
            case 2:
            case 9:
                holder = new NewsNotifyHolder(itemView);
                break;
            case 3:
                holder = new TopicHolder(itemView);
                break;
            case 32:
                holder = new PaperHolder(itemView);
                break;
            case 12:
                holder = new NewsItemHolder(itemView);
                break;
            case 13:
                holder = new NewsItemImageHolder(itemView);
                break;
            case 14:
                holder = new NewsItemTopicHolder(itemView);
                break;
            // The default label sits mid-switch but still applies only when no case matches. Its
            // break keeps it from falling into case 31.
            default:
                holder = new NewsMutiHolder(itemView);
                break;
            case 31:
                holder = new BossHolder(itemView);
                break;
            case 10:
                holder = new NewsIntroHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    protected int getItemViewType(int position, NewsBean bean) {
        // The bean's type field is the view type, so it drives both switches.
        return bean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        // The -1 is never returned, because the default branch assigns the multi-item layout for
        // any unlisted type.
        int layout = -1;
        switch (type) {
            case 1:
                layout = R.layout.head_item;
                break;
            case 6:
                layout = R.layout.media_recommend;
                break;
            case 5:
                layout = R.layout.media_top;
                break;
            // Types 26 and 25 both map to MediaHolder, so both layouts must contain title, icon,
            // author and date; logo and name may be missing from either.
            case 26:
                layout = R.layout.media_news_item;
                break;
            case 25:
                layout = R.layout.media_news_item_without_icon;
                break;
            case 7:
                layout = R.layout.broadcast_date_title;
                break;
            case 8:
                layout = R.layout.broadcast_date_item;
                break;
            case 4:
                layout = R.layout.news_short_video;
                break;
            default:
                layout = R.layout.news_muti_item;
                break;
            case 2:
            case 9:
                layout = R.layout.news_notify;
                break;
            case 3:
                layout = R.layout.news_topic;
                break;
            case 32:
                layout = R.layout.news_newspager;
                break;
            case 13:
                layout = R.layout.news_item_image;
                break;
            case 14:
                layout = R.layout.news_item_topic;
                break;
            case 12:
                layout = R.layout.news_item;
                break;
            case 31:
                layout = R.layout.news_boss;
                break;
            case 10:
                layout = R.layout.news_introdution;
                break;
        }
        return layout;
    }

    /**
     * Header row: a paging carousel of top stories with a caption, plus a four-entry menu grid.
     * The menu adapter is built once, in the constructor. The carousel adapter is rebuilt on every
     * bind over topNews, which the page listener also reads.
     */
    class NewsHeadHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.auto)
        AutoViewPager autoViewPager;
        @BindView(R.id.col)
        ColumnView columnView;
        @BindView(R.id.title)
        TextView title;
        private AutoViewPager.AutoAdapter<NewsBean> adapter;

        public NewsHeadHolder(View itemView) {
            super(itemView);
            // The menu entries are fixed, and their order must match the pos cases in onItemClick
            // below.
            items.add(new MenuType(R.drawable.lutan, "渠县城事"));
            items.add(new MenuType(R.drawable.baoliao, "我有话说"));
            items.add(new MenuType(R.drawable.dianshi, "市场信息"));
            items.add(new MenuType(R.drawable.shangcheng, "同城商圈"));
            // Cached once, and requires mContext to be an Activity or the cast throws. Menu icons
            // are sized to a ninth of this value; for example, 1080 gives 120 by 120.
            width = UIUtils.getWidth((Activity) mContext);
            colAdapter = new ColumnViewAdapter(items) {
                @Override
                public int getItemLayout() {
                    return R.layout.news_menu_item;
                }

                @Override
                public void handleItem(View view, int pos) {
                    MenuType type = items.get(pos);
                    ImageView img = view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams params = img.getLayoutParams();
                    params.width = width / 9;
                    params.height = width / 9;
                    img.setLayoutParams(params);
                    TextView name = view.findViewById(R.id.name);
                    name.setText(type.getName());
                    Glide.with(mContext).load(type.getIcon()).apply(new RequestOptions().centerCrop()).into(img);
                }

                @Override
                public void onItemClick(int pos) {
                    // pos follows the order of items. Entry 1 opens UploadActivity only when
                    // UserManager.isLoginOr2login() returns true; entry 3 only shows a message.
                    switch (pos) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, ForumActivity.class));
                            break;
                        case 1:
                            if (UserManager.isLoginOr2login()) {
                                Intent intent = new Intent(mContext, UploadActivity.class);
                                mContext.startActivity(intent);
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

        public int width;
        @Override
        protected void onBind(int pos, NewsBean bean) {
            // getData() has no fixed type, so it is serialised to JSON and parsed as a NewsBean
            // list to get typed entries.
            String content = gson.toJson(bean.getData());

            List<NewsBean> list = gson.fromJson(
                    content,
                    new TypeToken<List<NewsBean>>() {
                    }.getType()
            );

            // If data is null, Gson writes "null" and parses it back as null, so topNews keeps its
            // previous content. An empty list clears topNews but leaves the caption unchanged.
            if (list != null) {
                topNews.clear();
                topNews.addAll(list);
                if (list.size() > 0) {
                    title.setText(list.get(0).getTitle());
                }
            }

            // A new adapter is created on each bind; its callbacks look up topNews by page index.
            adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext, topNews) {
                @Override
                public int getLayout() {
                    return R.layout.auto_item;
                }

                @Override
                public void handleItem(View view, int pos) {
                    NewsBean bean = topNews.get(pos);
                    ImageView icon = view.findViewById(R.id.icon);
                    Glide.with(mContext).load(getImageUrl(bean)).apply(new RequestOptions().centerCrop()).into(icon);
                    TextView tag = view.findViewById(R.id.tag);
                    int type = bean.getOutType();

                    // outType 3 to 6 show a label. outType 2 sets a label but keeps it hidden, and
                    // any other value hides it.
                    if (type == 3) {
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("投票");
                    } else if (type == 2) {
                        tag.setVisibility(View.GONE);
                        tag.setText("广告");
                    } else if (type == 4) {
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("评选");
                    } else if (type == 5) {
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("问卷");
                    } else if (type == 6) {
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("活动");
                    } else {
                        tag.setVisibility(View.GONE);
                    }
                }

                @Override
                public String getImageUrl(NewsBean s) {
                    // picsrc may hold several URLs joined by ';', and only the first is used.
                    // Example: "a.jpg;b.jpg" gives "a.jpg". A string made only of separators
                    // splits to an empty array, so the raw string is returned; null or empty input
                    // is returned as is.
                    String url = s.getPicsrc();
                    if (!TextUtils.isEmpty(url)) {
                        String[] urls = url.split(";");
                        if (urls.length > 0) {
                            url = urls[0];
                        }
                    }
                    return url;
                }

                @Override
                public void onItemClick(View view, int pos) {
                    super.onItemClick(view, pos);
                    NewsBean bean = topNews.get(pos);
                    int type = bean.getOutType();
                    // outType picks the screen: 1 opens WebActivity, 4 opens VoteActivity, and
                    // everything else, including 2 and 3, opens WebVoteActivity. mContext must be
                    // a BaseActivity.
                    if (type == 1) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                    } else if (type == 2) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                    } else if (type == 3) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                    } else if (type == 4) {
                        ((BaseActivity) mContext).startActivityWithData(bean, VoteActivity.class);
                    } else {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                    }
                }
            };
            // The page listener keeps the caption in step with the page being shown.
            autoViewPager.setPageChangeListener(pageChangeListener);
            autoViewPager.setAdapter(adapter);
            autoViewPager.showShadow(false);

            //menu
            columnView.setColCount(4);
            // Reuses the colAdapter built in the constructor, so the menu entries are not rebuilt
            // on each bind.
            columnView.setAdapter(colAdapter);
        }

        public ColumnViewAdapter colAdapter;
        List<MenuType> items = new ArrayList<>();
        /**
         * Cleared and refilled in place on each bind instead of being reassigned, so the page
         * listener and the current carousel adapter see the same list.
         */
        private List<NewsBean> topNews = new ArrayList<>();

        public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is taken modulo the list size. Example: index 7 with three stories
                // shows topNews.get(1).
                NewsBean bean = topNews.get(position % topNews.size());
                title.setText(bean.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * Single article row with thumbnail, date, author, listen button and type label.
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
        @BindView(R.id.newstype)
        TextView newsType;
        /**
         * mDes's original text colours, captured on the first bind and restored on each bind. This
         * stops the red used for outType 7 from staying on a reused holder.
         */
        private ColorStateList desColors;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            mTitle.setText(bean.getTitle());
            Follower follower = mData.getAuthor();
            if (follower != null) {
                author.setText(follower.getNickname());
            }
            if (desColors == null) desColors = mDes.getTextColors();
            mDes.setTextColor(desColors);
            mDes.setText(String.format("%s", bean.getDatetime()));
            String url = bean.getPicsrc();
            // For ';'-joined URLs only the first is loaded, with corners rounded by
            // CornorCenterCrop at radius 5. A single URL goes to Glide unchanged.
            if (url != null && url.contains(";")) {
                String[] urls = url.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).load(urls[0]).into(mIcon);
            } else {
                Glide.with(mContext).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).load(bean.getPicsrc()).into(mIcon);
            }
            int outType = bean.getOutType();
            // The listen button appears only when canListen is true and outType is 1. Its tag is
            // the bound position, which selfHandler uses as an index into mDataList.
            if (canListen) {
                if (outType == 1) {
                    type.setVisibility(View.VISIBLE);
                    type.setTag(R.id.tag_id, pos);
                    type.setOnClickListener(selfHandler);
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                type.setVisibility(View.GONE);
            }
            // Same label mapping as the header carousel, plus outType 7, which hides the label and
            // replaces the date line with red text.
            if (outType == 3) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("投票");
            } else if (outType == 2) {
                newsType.setVisibility(View.GONE);
                newsType.setText("广告");
            } else if (outType == 4) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("评选");
            } else if (outType == 5) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("问卷");
            } else if (outType == 6) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("活动");
            } else if (outType == 7) {
                newsType.setVisibility(View.GONE);
                mDes.setTextColor(Color.parseColor("#FF0000"));
                mDes.setText("专题");
            } else {
                newsType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fallback row for every unlisted type: title, date, listen button, type label and a
     * ColumnView of pictures whose column count depends on displayType.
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
        @BindView(R.id.newstype)
        TextView newsType;

        public NewsMutiHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            mTitle.setText(bean.getTitle());
            mDes.setText(String.format("%s", bean.getDatetime()));
            int outType = bean.getOutType();
            if (canListen) {
                if (outType == 1) {
                    type.setVisibility(View.VISIBLE);
                    type.setTag(R.id.tag_id, pos);
                    type.setOnClickListener(selfHandler);
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                type.setVisibility(View.GONE);
            }
            if (outType == 3) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("投票");
            } else if (outType == 2) {
                newsType.setVisibility(View.GONE);
                newsType.setText("广告");
            } else if (outType == 4) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("评选");
            } else if (outType == 5) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("问卷");
            } else if (outType == 6) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("活动");
            } else {
                newsType.setVisibility(View.GONE);
            }
            // displayType 5 shows every non-empty URL in 2 columns, and 6 shows at most the first
            // three in 3 columns. displayType 1 makes the grid invisible while keeping its space,
            // and anything else shows every URL in 1 column. Example: "a;b;c;d" with displayType 6
            // shows a, b and c. picsrc must not be null except for displayType 1.
            int displayType = bean.getDisplayType();
            if (displayType == 5) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                // Empty parts between separators are skipped, so "a;;b" yields two images.
                String[] urls = bean.getPicsrc().split(";");
                if (urls != null) {
                    for (int i = 0; i < urls.length; i++) {
                        if (!TextUtils.isEmpty(urls[i])) imgs.add(urls[i]);
                    }
                }
                col.setColCount(2);
                col.setRate(0.64f);
                // The adapter was built on imgs, which was just edited in place, so notifyChange
                // refreshes the grid.
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (displayType == 6) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] urls = bean.getPicsrc().split(";");
                if (urls != null) {
                    for (int i = 0; i < Math.min(urls.length, 3); i++) {
                        if (!TextUtils.isEmpty(urls[i])) imgs.add(urls[i]);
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
                String[] urls = bean.getPicsrc().split(";");
                if (urls != null) {
                    for (int i = 0; i < urls.length; i++) {
                        if (!TextUtils.isEmpty(urls[i])) imgs.add(urls[i]);
                    }
                }
                col.setColCount(1);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            }
        }

        /**
         * Shared by reference with the adapter below. Each bind clears and refills it rather than
         * replacing it, and the adapter relies on that.
         */
        private List<String> imgs = new ArrayList<>();
        public ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }

            @Override
            public void handleItem(View view, int pos) {
                ImageView img = view.findViewById(R.id.img);
                String url = imgs.get(pos);
                Glide.with(mContext).load(url).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).into(img);

            }

            @Override
            public void onItemClick(int pos) {
                // A click on any picture is reported as a click on the whole row, using the
                // holder's current adapter position.
                if (mListener != null) mListener.onItemClick(NewsMutiHolder.this, NewsMutiHolder.this.getAdapterPosition());
            }
        };
    }

    /**
     * Horizontal strip of video cards built from bean.getData(). Tapping a card opens
     * WebVideoActivity with that card's bean.
     */
    class ShortVideoHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.more)
        View more;

        /**
         * One layout manager per holder, because a RecyclerView layout manager can be attached to
         * only one RecyclerView.
         */
        public final LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        public final ArrayList<NewsBean> videodataList = new ArrayList<>();
        public final AdapterListener<NewsBean> listener = new AdapterListener<NewsBean>() {

            @Override
            public void onItemClick(BaseHolder<NewsBean> holder, int pos) {
                // pos indexes videodataList; mContext must be a BaseActivity.
                NewsBean bean = videodataList.get(pos);
                ((BaseActivity) mContext).startActivityWithData(bean, WebVideoActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<NewsBean> holder, int pos) {

            }
        };
        /**
         * Built on videodataList, so onBind refills that list in place instead of replacing it.
         */
        public final ShortVideoAdapter adapter = new ShortVideoAdapter(videodataList, listener);
        public final GallerySnapHelper gallerySnapHelper;

        ShortVideoHolder(View itemView) {
            super(itemView);
            gallerySnapHelper = new GallerySnapHelper();
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            // getData() is converted to JSON and back into a NewsBean list, which then replaces
            // the contents of videodataList.
            String content = gson.toJson(bean.getData());
            List<NewsBean> list = gson.fromJson(
                    content,
                    new TypeToken<List<NewsBean>>() {
                    }.getType()
            );
            videodataList.clear();
            videodataList.addAll(list);
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            adapter.notifyDataSetChanged();

            // more carries the row position for onChildClick.
            more.setTag(R.id.tag_id, pos);
            more.setOnClickListener(onChildClick);
        }
    }

    class BroadcastTitleHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.title)
        TextView title;

        BroadcastTitleHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets nothing, so title keeps whatever the layout defines.
         */
        @Override
        protected void onBind(int pos, NewsBean bean) {

        }
    }

    class BroadcastHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type_icon)
        ImageView typeIcon;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.bottom)
        LinearLayout bottom;

        BroadcastHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            // Only title is filled; rank, typeIcon, duration and bottom keep their layout state.
            title.setText(bean.getTitle());
        }
    }

    /**
     * Media article row for types 25 and 26. logo and name are optional because the two layouts
     * share this holder.
     */
    class MediaHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.logo)
        @Nullable
        ImageView logo;
        @BindView(R.id.name)
        @Nullable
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
        protected void onBind(int pos, NewsBean bean) {
            Follower follower = bean.getAuthor();
            // The author block runs only when the layout has a logo; the logo image is cropped to
            // a circle.
            if (follower != null && logo != null) {
                name.setText(follower.getLy());
                Glide.with(mContext).load(follower.getShowicon()).apply(new RequestOptions().circleCrop()).into(logo);
            }
            title.setText(bean.getTitle());
            date.setText("发布日期: " + bean.getDatetime());
            // The click count is shortened by getFormateString.
            author.setText(getFormateString(bean.getClickCount()) + "");
            String picsrc = bean.getPicsrc();
            // The first of the ';'-joined URLs is loaded. If the string contains only separators,
            // the split is empty and the raw value is used. A null or empty picsrc leaves icon
            // untouched.
            if (!TextUtils.isEmpty(picsrc)) {
                String[] urls = picsrc.split(";");
                if (urls.length > 0) {
                    Glide.with(mContext).load(urls[0]).apply(new RequestOptions().centerCrop()).into(icon);
                } else {
                    Glide.with(mContext).load(picsrc).apply(new RequestOptions().centerCrop()).into(icon);
                }
            }
            // Logo clicks go to onChildClick with the row position, but only when both the
            // listener and the logo exist.
            if (onChildClick != null && logo != null) {
                logo.setTag(R.id.tag_id, pos);
                logo.setOnClickListener(onChildClick);
            }
        }
    }

    /**
     * Shortens counts. Above 100000000 it divides by 100000000 and formats two decimals with the 亿
     * suffix; above 10000 it divides by 10000 with the 万 suffix; anything else is shown plain.
     * Examples: 12345 gives 1.23万, exactly 10000 stays 10000, and 250000000 gives 2.50亿.
     * String.format uses the default locale, so the decimal mark can vary.
     */
    private String getFormateString(int nums) {
        if (nums > 100000000) {
            return String.format("%.2f亿", nums * 1.0 / 100000000);
        } else if (nums > 10000) {
            return String.format("%.2f万", nums * 1.0 / 10000);
        }
        return nums + "";
    }

    /**
     * Four-column grid of bloggers; tapping one opens BlogerActivity with that blogger's media id.
     * The left and right indicators are hidden once the list can no longer scroll in their
     * direction.
     */
    class MediaTopHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;
        /**
         * A GridLayoutManager with four vertical columns, held under the LinearLayoutManager type.
         * Each holder has its own because a layout manager can serve only one RecyclerView.
         */
        private final LinearLayoutManager layout = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        private List<Bloger> dataList = new ArrayList<>();
        private final AdapterListener<Bloger> listener = new AdapterListener<Bloger>() {

            @Override
            public void onItemClick(BaseHolder<Bloger> holder, int pos) {
                Intent intent = new Intent(mContext, BlogerActivity.class);
                // The media id is passed as a string extra under "data".
                intent.putExtra("data", dataList.get(pos).getMediaId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<Bloger> holder, int pos) {

            }
        };
        private final MediaRecommendAdapter adapter = new MediaRecommendAdapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
        private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollHorizontally(-1) returning false means the start has been reached.
                // Nothing in this holder makes the indicators visible again.
                if (!recyclerView.canScrollHorizontally(-1)) {
                    left.setVisibility(View.GONE);
                }
                if (!recyclerView.canScrollHorizontally(1)) {
                    right.setVisibility(View.GONE);
                }
            }
        };

        MediaTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            dataList.clear();
            // dataList is cleared and refilled from getData() parsed as a Bloger list; the adapter
            // was built on this list.
            String content = gson.toJson(bean.getData());
            List<Bloger> list = gson.fromJson(
                    content,
                    new TypeToken<List<Bloger>>() {
                    }.getType()
            );
            dataList.addAll(list);

            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            rec.addOnScrollListener(mScrollListener);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Horizontal list of recommended bloggers with a follow button on each card. A successful
     * follow removes that card.
     */
    class MediaRecomendHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.rec)
        RecyclerView rec;
        private final LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        private List<Bloger> dataList = new ArrayList<>();
        private final AdapterListener<Bloger> listener = new AdapterListener<Bloger>() {

            @Override
            public void onItemClick(BaseHolder<Bloger> holder, int pos) {
                Intent intent = new Intent(mContext, BlogerActivity.class);
                intent.putExtra("data", dataList.get(pos).getMediaId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<Bloger> holder, int pos) {

            }
        };
        private final MediaRecommendAdapter adapter = new MediaRecommendAdapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper;

        MediaRecomendHolder(View itemView) {
            super(itemView);
            // Follow-button clicks carry the card index under R.id.tag_id. The request is sent
            // only when isLoginOr2login() returns true.
            adapter.setChildClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag(R.id.tag_id);
                    Bloger bloger = dataList.get(pos);
                    if (UserManager.isLoginOr2login()) {
                        focus(pos);
                    }
                }
            });
            gallerySnapHelper = new GallerySnapHelper();
        }

        /**
         * Posts a follow request with state 1 for the blogger at pos, using the current user id.
         * On result 200 it shows the server message and removes that card from dataList and the
         * adapter.
         */
        private void focus(final int pos) {
            Bloger bloger = dataList.get(pos);
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            map.put("mediaId", bloger.getMediaId() + "");
            map.put("state", "1");
            HttpUtls.getInstance(mContext).post("http://app.news.example/portal/frontAPI/attentionMedia", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String s) {
                    super.onResponse(call, s);
                    Gson g = new Gson();
                    NetBean bean = g.fromJson(s, NetBean.class);
                    if (bean.getResult() == 200) {
                        MyApplication.show(bean.getMessage());
                        dataList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            // The layout manager, adapter and snap helper are reattached on every bind, before the
            // list is refilled.
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            dataList.clear();
            String content = gson.toJson(bean.getData());
            List<Bloger> list = gson.fromJson(
                    content,
                    new TypeToken<List<Bloger>>() {
                    }.getType()
            );
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Topic block: an info row with the topic title and picture, plus up to two featured article
     * rows, all parsed from getData() as one TopicBean.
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
        protected void onBind(int pos, NewsBean bean) {
            String content = gson.toJson(bean.getData());
            TopicBean topicBean = gson.fromJson(content, TopicBean.class);
            infoName.setText(topicBean.getTitle());
            Glide.with(mContext).load(topicBean.getPicsrc()).apply(new RequestOptions().centerCrop()).into(icon);
            List<NewsBean> list = topicBean.getSpecialNew();
            // Rows are filled only for entries that exist: a single entry sets only news1, and
            // none leaves both rows unchanged. Each row's tag is the outer row position, not the
            // article index, so the listener must tell news1 from news2 by the view.
            if (list != null) {
                if (list.size() > 0) {
                    NewsBean b = list.get(0);
                    news1Title.setText(b.getTitle());
                    news1.setTag(R.id.tag_id, pos);
                    news1.setOnClickListener(onChildClick);
                }
                if (list.size() > 1) {
                    NewsBean b = list.get(1);
                    news2Title.setText(b.getTitle());
                    news2.setTag(R.id.tag_id, pos);
                    news2.setOnClickListener(onChildClick);
                }
            }
            // top and infoMore get the listener only when one is set, while news1 and news2
            // receive it as is.
            if (onChildClick != null) {
                top.setTag(R.id.tag_id, pos);
                top.setOnClickListener(onChildClick);
                infoMore.setTag(R.id.tag_id, pos);
                infoMore.setOnClickListener(onChildClick);
            }
        }
    }

    /**
     * Three entries (read, watch, listen) plus llf, all sending clicks to onChildClick with the
     * row position.
     */
    class PaperHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.read)
        LinearLayout read;
        @BindView(R.id.watch)
        LinearLayout watch;
        @BindView(R.id.listen)
        LinearLayout listen;
        @BindView(R.id.llf)
        LinearLayout llf;

        PaperHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            String content = gson.toJson(bean.getData());
            List<PapeKindBean> list = gson.fromJson(
                    content,
                    new TypeToken<List<PapeKindBean>>() {
                    }.getType()
            );
            // The three entries are wired only if getData() parses to at least three PapeKindBean
            // items; llf is wired regardless.
            if (list != null && list.size() >= 3) {
                listen.setTag(R.id.tag_id, pos);
                listen.setOnClickListener(onChildClick);
                watch.setTag(R.id.tag_id, pos);
                watch.setOnClickListener(onChildClick);
                read.setTag(R.id.tag_id, pos);
                read.setOnClickListener(onChildClick);
            }
            llf.setTag(R.id.tag_id, pos);
            llf.setOnClickListener(onChildClick);
        }
    }

    /**
     * Held by the adapter. Each new NewsNotifyHolder replaces it, while onBind works on the
     * holder's own ticker.
     */
    VerticalTextView verticalTextView;

    /**
     * Notice block: a marquee for the first headline and a vertical ticker cycling through the
     * rest. The ticker is found by id, configured and started in the constructor, and also stored
     * on the adapter.
     */
    class NewsNotifyHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.ll_first)
        LinearLayout llFirst;
        @BindView(R.id.tv_first)
        MarqueTextView tvFirst;
        @BindView(R.id.ll_second)
        LinearLayout llSecond;
        private List<NewsBean> topNews;//不包含第一个新闻的其它新闻信息
        private ArrayList<String> scrollNews;//滚动显示的标题
        /**
         * The holder's own ticker. The adapter field of the same name points to the ticker of the
         * most recently created holder.
         */
        private VerticalTextView verticalTextView;

        public NewsNotifyHolder(View itemView) {
            super(itemView);
            verticalTextView = itemView.findViewById(R.id.verticalTextView);
            NewsAdapter.this.verticalTextView = verticalTextView;
            // Timing is set before startAutoScroll so the first cycle already uses it.
            verticalTextView.setAnimTime(500);
            verticalTextView.setTextStillTime(3000);
            verticalTextView.startAutoScroll();
        }

        @Override
        protected void onBind(int position, NewsBean bean) {
            topNews = new ArrayList<>();
            scrollNews = new ArrayList<>();
            topNews.clear();
            scrollNews.clear();
            // Scrolling is reset before the new titles are supplied.
            verticalTextView.resetScrolling();
            String content = gson.toJson(bean.getData());
            List<NewsBean> list = gson.fromJson(
                    content,
                    new TypeToken<List<NewsBean>>() {
                    }.getType()
            );
            // A null or empty list changes nothing, so a reused holder keeps its previous content.
            if (list != null && list.size() > 0) {
                llFirst.setVisibility(View.VISIBLE);
                final NewsBean newsBean = list.get(0); //获取第一个新闻的数据
                tvFirst.setText(newsBean.getTitle());
                // A TextView marquee scrolls only with a single line, MARQUEE ellipsize and focus
                // together; a repeat limit of Integer.MAX_VALUE keeps it running.
                tvFirst.setTextSize(17);
                tvFirst.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                tvFirst.setFocusable(true);
                tvFirst.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvFirst.setSingleLine();
                tvFirst.setFocusableInTouchMode(true);
                tvFirst.setHorizontallyScrolling(true);

                llFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // outType 1 opens WebActivity, 2 opens the bean's link through
                        // OpenFileUtils.openUrl, 4 opens VoteActivity, and other values open
                        // WebVoteActivity.
                        if (newsBean.getOutType() == 1) {
                            ((BaseActivity) mContext).startActivityWithData(newsBean, WebActivity.class);
                        } else if (newsBean.getOutType() == 2) {
                            OpenFileUtils.openUrl((BaseActivity) mContext, newsBean.getLinkUrl());
                        } else if (newsBean.getOutType() == 3) {
                            ((BaseActivity) mContext).startActivityWithData(newsBean, WebVoteActivity.class);
                        } else if (newsBean.getOutType() == 4) {
                            ((BaseActivity) mContext).startActivityWithData(newsBean, VoteActivity.class);
                        } else {
                            ((BaseActivity) mContext).startActivityWithData(newsBean, WebVoteActivity.class);
                        }
                    }
                });

                if (list.size() > 1) {
                    llSecond.setVisibility(View.VISIBLE);
                    // Entries from index 1 onward feed the ticker. topNews holds the beans and
                    // scrollNews their titles at the same indices, so a ticker position indexes
                    // topNews directly. Example: five entries give four ticker lines, with
                    // position 0 being entry 1.
                    for (int i = 1; i < list.size(); i++) {// 存放不包含第一个新闻的其它新闻信息
                        topNews.add(list.get(i));
                        scrollNews.add(list.get(i).getTitle());
                    }
                    verticalTextView.setTextList(scrollNews);
                    // With exactly one ticker title, scrolling stops; with more, scrolling
                    // restarts only when getOldNum() returns 1.
                    if (list.size() == 2) {//若只有两个新闻，第二个无需滚动
                        verticalTextView.stopAutoScroll();
                    } else if (verticalTextView.getOldNum() == 1) {
                        verticalTextView.startAutoScroll();
                    }

                    // 设置字号与颜色
                    verticalTextView.setTextStyle(17, 0, mContext.getResources().getColor(R.color.black_13));
                    // 设置点击监听
                    verticalTextView.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position is the ticker index, which lines up with topNews as built
                            // above.
                            NewsBean bean = topNews.get(position);
                            if (bean.getOutType() == 1) {
                                ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                            } else if (bean.getOutType() == 2) {  //广告
                                OpenFileUtils.openUrl((BaseActivity) mContext, bean.getLinkUrl());
                            } else if (bean.getOutType() == 3) {  //投票
                                ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                            } else if (bean.getOutType() == 4) {    //评选
                                ((BaseActivity) mContext).startActivityWithData(bean, VoteActivity.class);
                            } else {
                                ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                            }
                        }
                    });
                } else {
                    llSecond.setVisibility(View.GONE);
                }

            }


        }
    }

    /**
     * Large-image article row with title, date and listen button.
     */
    class NewsItemImageHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.type)
        TextImageView type;

        public NewsItemImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            title.setText(bean.getTitle());
            des.setText(bean.getDatetime());
            // The first ';'-part of picsrc is loaded with radius-5 rounded corners. picsrc must
            // not be null here, or split throws.
            String[] urls = bean.getPicsrc().split(";");
            if (urls.length > 0) {
                Glide.with(mContext).load(urls[0]).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).into(img);
            }
            // The listen button follows the same rule as NewsItemHolder: shown only when canListen
            // is true and outType is 1.
            if (canListen) {
                if (bean.getOutType() == 1) {
                    type.setVisibility(View.VISIBLE);
                    type.setTag(R.id.tag_id, pos);
                    type.setOnClickListener(selfHandler);
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                type.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Topic banner showing its first picture, with a button tagged with the row position; the
     * holder itself is the button's click listener.
     */
    class NewsItemTopicHolder extends BaseHolder<NewsBean> implements View.OnClickListener {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btn)
        TextView btn;

        public NewsItemTopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            // picsrc must not be null, or split throws.
            String[] urls = bean.getPicsrc().split(";");
            if (urls.length > 0) {
                Glide.with(mContext).load(urls[0]).apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5))).into(img);
            }
            btn.setTag(R.id.tag_id, pos);
            btn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag(R.id.tag_id);
        }
    }

    /**
     * Intro row showing the bean's picture, centre-cropped, and its title. width is cached from
     * UIUtils.getWidth and requires an Activity context.
     */
    class NewsIntroHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;
        public final int width;

        public NewsIntroHolder(View itemView) {
            super(itemView);
            this.width = UIUtils.getWidth((Activity) mContext);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            // picsrc is loaded whole, without splitting on ';'.
            Glide.with(mContext).load(bean.getPicsrc())
                    .apply(new RequestOptions().centerCrop())
                    .into(mIcon);
            mTitle.setText(bean.getTitle());
        }
    }

    /**
     * Two-person block parsed from getData() as a BossBean list.
     */
    class BossHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.boss_1)
        LinearLayout mBoss1;
        @BindView(R.id.boss_2)
        LinearLayout mBoss2;
        @BindView(R.id.boss_1_icon)
        ImageView boss1Icon;
        @BindView(R.id.boss_1_name)
        TextImageView boss1Name;
        @BindView(R.id.boss_1_des)
        TextView boss1Des;
        @BindView(R.id.boss_2_icon)
        ImageView boss2Icon;
        @BindView(R.id.boss_2_name)
        TextImageView boss2Name;
        @BindView(R.id.boss_2_des)
        TextView boss2Des;

        BossHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean bean) {
            String content = gson.toJson(bean.getData());
            List<BossBean> list = gson.fromJson(
                    content,
                    new TypeToken<List<BossBean>>() {
                    }.getType()
            );
            // Needs at least two entries; with fewer, nothing is bound and existing listeners
            // stay. Both blocks share the row position as their tag, so the listener tells them
            // apart by view. The name view gets getDesc() and the description view gets
            // getTitle().
            if (list != null && list.size() >= 2) {
                mBoss1.setTag(R.id.tag_id, pos);
                mBoss1.setOnClickListener(onChildClick);
                mBoss2.setTag(R.id.tag_id, pos);
                mBoss2.setOnClickListener(onChildClick);
                BossBean bossBean1 = list.get(0);
                boss1Name.setText(bossBean1.getDesc());
                boss1Des.setText(bossBean1.getTitle());
                Glide.with(mContext).load(bossBean1.getPhoto())
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 4)))
                        .into(boss1Icon);

                BossBean bossBean2 = list.get(1);
                boss2Name.setText(bossBean2.getDesc());
                boss2Des.setText(bossBean2.getTitle());
                Glide.with(mContext).load(bossBean2.getPhoto())
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 4)))
                        .into(boss2Icon);
            }
        }
    }


}
