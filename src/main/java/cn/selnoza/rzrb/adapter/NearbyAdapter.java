/*
 * Feeds a RecyclerView list of NewsBean rows, where each bean's type chooses both the layout and
 * the holder that binds it. getItemViewType returns the type, getLayoutByType picks the layout and
 * onCreatViewHolder builds the holder, so the three must stay in step; any type they do not list
 * becomes a multi-image news row. Holders read two adapter fields at bind time:
 * childClickListener, given to clickable children tagged with their row position, and canListen,
 * which decides whether news rows show the control that fetches an item's text. That fetch posts
 * the content id, stores the returned text on the bean and hands it to MainActivity for playback.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.content.Intent;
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
import cn.selnoza.rzrb.activity.ForumActivity;
import cn.selnoza.rzrb.activity.NewsListActivity;
import cn.selnoza.rzrb.activity.NotifyDetailActivity;
import cn.selnoza.rzrb.activity.UploadActivity;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.MenuType;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NotifyBean;
import cn.selnoza.rzrb.bean.TitleBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.CornerTransform;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NearbyAdapter extends BaseRecAdapter<NewsBean> {
    /**
     * Set through setChildClickListener and read only in onBind of HandleHolder and TopHolder;
     * rows bound while it is null get no listener and are not rewired until they are bound again.
     */
    private View.OnClickListener childClickListener;
    /**
     * When false, every news row hides its type control; a change only shows on rows bound
     * afterwards.
     */
    private boolean canListen;

    public void setCanListen(boolean canListen) {
        this.canListen = canListen;
    }

    /**
     * Shared by all news rows: reads the position that NewsItemHolder or NewsMutiHolder stored
     * under tag_id at bind time and fetches that item's text. The tag is only set on outType 1
     * rows while canListen is on.
     */
    private View.OnClickListener selfHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag(R.id.tag_id);
            getNewsPureContent(pos);
        }
    };

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }


    public NearbyAdapter(List<NewsBean> dataList, AdapterListener<NewsBean> listener) {
        super(dataList, listener);
    }

    /**
     * Builds the holder for a view type; the cases must match getLayoutByType, e.g. type 7 gets
     * ad_auto_item and NotifyHolder, and an unlisted type such as 1 or 3 gets news_muti_item and
     * NewsMutiHolder.
     */
    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new NewsHeadHolder(view);
            case 2:
                return new NewsItemHolder(view);
            case 7:
                return new NotifyHolder(view);
            case 8:
                return new ActivitiesHolder(view);
            case 9:
                return new NewsNotifyHolder(view);
            case 10:
                return new TopHolder(view);
            case 11:
                return new TitleHolder(view);
            case 12:
                return new HandleHolder(view);
            default:
                return new NewsMutiHolder(view);
        }
    }

    /**
     * The bean's own type field is the view type, so the list's data decides the row kinds
     * directly.
     */
    @Override
    protected int getItemViewType(int pos, NewsBean newsBean) {
        return newsBean.getType();
    }

    /**
     * Row for view type 7: a title plus the first image of picsrc, center-cropped into pre.
     */
    class NotifyHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView pre;

        public NotifyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            mTitle.setText(msg.getTitle());
            String src = msg.getPicsrc();
            // A null or empty picsrc skips the load and leaves whatever image pre already shows.
            if (!TextUtils.isEmpty(src)) {
                String[] srcs = src.split(";");
                // The guard matters for a picsrc made only of separators: ";;".split(";") drops
                // trailing empty strings and returns an empty array, so srcs[0] would throw.
                if (srcs.length > 0) {
                    Glide.with(mContext)
                            .load(srcs[0])
                            .apply(new RequestOptions().centerCrop())
                            .into(pre);
                }
            }
        }
    }

    /**
     * Must list the same types as onCreatViewHolder; a type added to one switch and not the other
     * pairs a holder with a layout lacking its views, and the binding lookups then fail.
     */
    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.head_item;
            case 2:
                return R.layout.news_item;
            case 7:
                return R.layout.ad_auto_item;
            case 8:
                return R.layout.nearby_activities;
            case 9:
                return R.layout.news_notify;
            case 10:
                return R.layout.nearby_top;
            case 11:
                return R.layout.nearby_title;
            case 12:
                return R.layout.nearby_handle;
            default:
                return R.layout.news_muti_item;
        }
    }

    /**
     * Stores the width from UIUtils.getWidth at construction; the cast throws ClassCastException
     * if mContext is not an Activity.
     */
    class NewsIntroHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        public final int width;

        public NewsIntroHolder(View view) {
            super(view);
            width = UIUtils.getWidth((Activity) mContext);
        }


        @Override
        protected void onBind(int pos, NewsBean msg) {


        }
    }

    /**
     * Row for view type 12 with two clickable children.
     */
    class HandleHolder extends BaseRecAdapter.BaseHolder<NewsBean> {
        @BindView(R.id.send_service)
        LinearLayout sendService;
        @BindView(R.id.ask_help)
        LinearLayout askHelp;

        HandleHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            // Both children get the row position under tag_id so the shared childClickListener can
            // tell which row was tapped; without a listener nothing is wired.
            if (childClickListener != null) {
                sendService.setTag(R.id.tag_id, pos);
                sendService.setOnClickListener(childClickListener);
                askHelp.setTag(R.id.tag_id, pos);
                askHelp.setOnClickListener(childClickListener);
            }

        }
    }

    /**
     * Row for view type 11; its text and icon come from a TitleBean stored as the bean's extra
     * data.
     */
    class TitleHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        @BindView(R.id.name)
        TextImageView name;
        @BindView(R.id.more)
        TextImageView more;

        TitleHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            // The cast throws ClassCastException if the extra data is another type; null extra
            // data leaves the previous name and icon on a recycled row.
            TitleBean data = (TitleBean) msg.getExtraData();
            if (data != null) {
                name.setText(data.getName());
                name.setSrc(data.getIcon());
            }
        }
    }

    /**
     * Row for view type 9: a pager of notices whose titles come from a List of NotifyBean in the
     * bean's extra data.
     */
    class NewsNotifyHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        /**
         * Must stay declared above adapter: field initializers run in textual order, and adapter's
         * initializer passes this list, which would still be null if declared later.
         */
        private List<NotifyBean> topNews = new ArrayList<>();
        @BindView(R.id.auto)
        AutoViewPager pager;

        /**
         * One adapter per holder, built once and reused across binds; it reads topNews directly,
         * so onBind refills that list in place instead of replacing it.
         */
        private AutoViewPager.AutoAdapter<NotifyBean> adapter = new AutoViewPager.AutoAdapter<NotifyBean>(mContext, topNews) {
            @Override
            public String getImageUrl(NotifyBean data) {
                // No image is supplied; each page shows only the notice title set in handleItem.
                return "";
            }

            @Override
            public void handleItem(View view, int pos) {
                NotifyBean data = topNews.get(pos);
                TextView textView = (TextView) view.findViewById(R.id.title);
                textView.setText(data.getTitle());
            }

            @Override
            public void onItemClick(View view, int pos) {
                // Needs mContext to be a BaseActivity; the cast throws otherwise.
                super.onItemClick(view, pos);
                ((BaseActivity) mContext).startActivityWithData(topNews.get(pos), NotifyDetailActivity.class);
            }


            @Override
            public int getLayout() {
                return R.layout.ad_auto_item;
            }
        };

        public NewsNotifyHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int pos, NewsBean newsBean) {
            // Cleared first so a bean without extra data shows an empty pager rather than the
            // previous row's notices.
            topNews.clear();
            if (newsBean.getExtraData() != null) {
                List<NotifyBean> notifies = (List<NotifyBean>) newsBean.getExtraData();
                topNews.addAll(notifies);
            }
            pager.setCanAuto(false);
            pager.setAdapter(adapter);
            // The same adapter instance is attached on every bind, so the in-place refill of
            // topNews is announced here.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Row for view type 0: a pager of featured news and a four-entry menu grid.
     */
    class NewsHeadHolder extends BaseRecAdapter.BaseHolder<NewsBean> {
        /**
         * Kept across binds; onBind replaces its contents only when the bean carries a list,
         * otherwise the last list stays.
         */
        private List<NewsBean> topNews = new ArrayList<>();
        /**
         * Order matters: onItemClick below maps positions 0 to 3 to these entries, so reordering
         * them needs the switch changed too.
         */
        List<MenuType> items = new ArrayList<>();
        @BindView(R.id.auto)
        AutoViewPager autoViewPager;
        @BindView(R.id.col)
        ColumnView columnView;

        public ColumnViewAdapter colAdapter;

        public int width;

        private AutoViewPager.AutoAdapter<NewsBean> adapter;

        public NewsHeadHolder(View view) {
            super(view);
            items.add(new MenuType(R.drawable.lutan, "渠县城事"));
            items.add(new MenuType(R.drawable.baoliao, "我有话说"));
            items.add(new MenuType(R.drawable.dianshi, "市场信息"));
            items.add(new MenuType(R.drawable.shangcheng, "同城商圈"));
            // The cast throws ClassCastException unless mContext is an Activity.
            width = UIUtils.getWidth((Activity) mContext);
            /**
             * 默认只显示4个
             */
            colAdapter = new ColumnViewAdapter(items) {
                @Override
                public void handleItem(View view, int pos) {
                    MenuType data = items.get(pos);
                    ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // Icons are square at one ninth of width; with a width of 1080 each icon is
                    // 120 by 120.
                    lp.width = width / 9;
                    lp.height = width / 9;
                    imageView.setLayoutParams(lp);
                    TextView name = (TextView) view.findViewById(R.id.name);
                    name.setText(data.getName());
                    Glide.with(mContext)
                            .load(data.getIcon())
                            .apply(new RequestOptions().centerCrop())
                            .into(imageView);
                }

                @Override
                public void onItemClick(int pos) {
                    // Position 1 opens UploadActivity only when UserManager.isLoginOr2login()
                    // returns true, and position 3 only shows a message; any other position does
                    // nothing.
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

                @Override
                public int getItemLayout() {
                    return R.layout.news_menu_item;
                }
            };
        }

        @Override
        protected void onBind(int pos, NewsBean data) {
            // The cast checks only that the extra data is a List; elements of another type fail
            // later when handleItem reads them as NewsBean.
            List<NewsBean> newses = (List<NewsBean>) data.getExtraData();
            if (newses != null) {
                topNews.clear();
                topNews.addAll(newses);
            }
            // A new pager adapter is built on every bind, over the same topNews list.
            adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext, topNews) {
                @Override
                public String getImageUrl(NewsBean data) {
                    return data.getPicsrc();
                }

                @Override
                public void handleItem(View view, int pos) {
                    NewsBean data = topNews.get(pos);
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    Glide.with(mContext)
                            .load(data.getPicsrc())
                            .apply(new RequestOptions().centerCrop())
                            .into(icon);
                    TextView tag = (TextView) view.findViewById(R.id.tag);
                    // Only outType 3 and 4 show the tag, both with the same text; type 2 and all
                    // other values hide it.
                    if (data.getOutType() == 2) {
                        tag.setVisibility(View.GONE);
                        tag.setText("广告");
                    } else if (data.getOutType() == 3) {
                        tag.setText("投票");
                        tag.setVisibility(View.VISIBLE);
                    } else if (data.getOutType() == 4) {
                        tag.setText("投票");
                        tag.setVisibility(View.VISIBLE);
                    } else {
                        tag.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onItemClick(View view, int pos) {
                    super.onItemClick(view, pos);
                    NewsBean data = topNews.get(pos);
                    // outType picks the target: 1 WebActivity, 2 the bean's link URL through
                    // OpenFileUtils, 3 WebVoteActivity, 4 VoteActivity; any other value only runs
                    // the base click handling. Each branch casts mContext to BaseActivity and
                    // throws if it is not one.
                    if (data.getOutType() == 1) {
                        ((BaseActivity) mContext).startActivityWithData(data, WebActivity.class);
                    } else if (data.getOutType() == 2) {
                        OpenFileUtils.openUrl((BaseActivity) mContext, data.getLinkUrl());
                    } else if (data.getOutType() == 3) {
                        ((BaseActivity) mContext).startActivityWithData(data, WebVoteActivity.class);
                    } else if (data.getOutType() == 4) {
                        ((BaseActivity) mContext).startActivityWithData(data, VoteActivity.class);
                    }
                }

                @Override
                public int getLayout() {
                    return R.layout.auto_item;
                }
            };
            autoViewPager.setAdapter(adapter);
            // Four columns match the four menu entries built in the constructor; colAdapter itself
            // is reused across binds.
            columnView.setColCount(4);
            columnView.setAdapter(colAdapter);
        }
    }

    /**
     * Row for view type 2: title, author nickname, read count with date, one image and the type
     * controls.
     */
    class NewsItemHolder extends BaseRecAdapter.BaseHolder<NewsBean>
            implements View.OnClickListener {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.type)
        View type;
        @BindView(R.id.newstype)
        TextView newsType;

        public NewsItemHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            mTitle.setText(msg.getTitle());
            // When the author is null the text is not cleared, so a recycled row keeps the earlier
            // nickname.
            Follower follower = mData.getAuthor();
            if (follower != null) {
                author.setText(follower.getNickname());
            }
            // The read count goes through getFormateString, e.g. 123456 clicks give "12.35万阅读  "
            // followed by the date.
            mDes.setText(String.format("%s阅读  %s", getFormateString(msg.getClickCount()), msg.getDatetime()));
            String src = msg.getPicsrc();
            // When picsrc holds several ';'-separated URLs, only the first is loaded.
            if (src != null && src.contains(";")) {
                String[] srcs = src.split(";");
                Glide.with(mContext)
                        .asBitmap()
                        .apply(new RequestOptions().centerCrop())
                        .load(srcs[0])
                        .into(mIcon);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .apply(new RequestOptions().centerCrop())
                        .load(msg.getPicsrc())
                        .into(mIcon);
            }
            // The type control appears only when canListen is on and outType is 1, and then
            // carries its position for selfHandler; every other case hides it, so a recycled row
            // never keeps a stale control.
            int t = msg.getOutType();
            if (canListen) {
                if (t == 1) {
                    type.setVisibility(View.VISIBLE);
                    type.setTag(R.id.tag_id, pos);
                    type.setOnClickListener(selfHandler);
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                type.setVisibility(View.GONE);
            }


            // Must match the label mapping in NewsMutiHolder: 3, 4, 5 and 6 show a label, while 2
            // and any other value hide it.
            if (t == 3) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("投票");
            } else if (t == 2) {
                newsType.setVisibility(View.GONE);
                newsType.setText("广告");
            } else if (t == 4) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("评选");
            } else if (t == 5) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("问卷");
            } else if (t == 6) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("活动");
            } else {
                newsType.setVisibility(View.GONE);
            }
        }

        /**
         * Reads a position stored under R.id.tag and removes that item through the base adapter's
         * remove.
         */
        @Override
        public void onClick(View view) {
            int i = (int) view.getTag(R.id.tag);
            remove(i);
        }
    }

    /**
     * Default row for every type the switches do not list: title, read count, type controls and a
     * grid of picsrc images shaped by the display type.
     */
    class NewsMutiHolder extends BaseRecAdapter.BaseHolder<NewsBean>
            implements View.OnClickListener {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.col)
        ColumnView col;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.type)
        View type;
        @BindView(R.id.newstype)
        TextView newsType;
        /**
         * Backs adapter below and, like topNews in NewsNotifyHolder, must be declared before it;
         * onBind refills it in place.
         */
        private List<String> imgs = new ArrayList<>();

        public ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public void handleItem(View view, int pos) {
                ImageView image = (ImageView) view.findViewById(R.id.img);
                Glide.with(mContext)
                        .load(imgs.get(pos))
                        .apply(new RequestOptions().centerCrop())
                        .into(image);
            }

            @Override
            public void onItemClick(int pos) {
                // A tap on any image is reported as a tap on the whole row, using the holder's
                // current adapter position rather than the position at bind time.
                if (mListener != null) {
                    mListener.onItemClick(NewsMutiHolder.this, NewsMutiHolder.this.getAdapterPosition());
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }
        };

        public NewsMutiHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            mTitle.setText(msg.getTitle());
            msg.getAuthor();
            mDes.setText(String.format("%s阅读  %s", getFormateString(msg.getClickCount()), msg.getDatetime()));
            int t = msg.getOutType();
            if (canListen) {
                if (t == 1) {
                    type.setVisibility(View.VISIBLE);
                    type.setTag(R.id.tag_id, pos);
                    type.setOnClickListener(selfHandler);
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                type.setVisibility(View.GONE);
            }


            if (t == 3) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("投票");
            } else if (t == 2) {
                newsType.setVisibility(View.GONE);
                newsType.setText("广告");
            } else if (t == 4) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("评选");
            } else if (t == 5) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("问卷");
            } else if (t == 6) {
                newsType.setVisibility(View.VISIBLE);
                newsType.setText("活动");
            } else {
                newsType.setVisibility(View.GONE);
            }

            // This local int shadows the type View field for the rest of the method, so type below
            // means the display type.
            int type = msg.getDisplayType();
            // Height is reset to WRAP_CONTENT first because a recycled holder may still carry the
            // zero height set by the last branch.
            col.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Display type 5 gives two columns, 6 gives three and 3 gives one, all with the same
            // rate; any other value collapses the grid to zero height.
            if (type == 5) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String src = msg.getPicsrc();
                String[] srcs = src.split(";");
                if (srcs != null) {
                    for (int i = 0; i < srcs.length; i++) {
                        if (!TextUtils.isEmpty(srcs[i])) {
                            imgs.add(srcs[i]);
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
                String src = msg.getPicsrc();
                String[] srcs = src.split(";");
                if (srcs != null) {
                    // Only the first three split entries are examined, so empty ones among them
                    // shrink the grid: "a;;b;c" yields a and b only.
                    for (int i = 0; i < Math.min(srcs.length, 3); i++) {
                        if (!TextUtils.isEmpty(srcs[i])) {
                            imgs.add(srcs[i]);
                        }
                    }
                }
                col.setColCount(3);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                // The same adapter instance may already be attached, so the refilled list is
                // announced explicitly.
                adapter.notifyChange();
            } else if (type == 3) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String src = msg.getPicsrc();
                String[] srcs = src.split(";");
                if (srcs != null) {
                    for (int i = 0; i < srcs.length; i++) {
                        if (!TextUtils.isEmpty(srcs[i])) {
                            imgs.add(srcs[i]);
                        }
                    }
                }
                col.setColCount(1);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else {
                // The grid stays in layout with zero height instead of changing its visibility.
                col.getLayoutParams().height = 0;
            }
        }

        @Override
        public void onClick(View view) {
            int i = (int) view.getTag(R.id.tag);
            remove(i);
        }
    }

    /**
     * Row for view type 8: title, a fixed prefix with the date, and the first picsrc image with
     * rounded corners.
     */
    class ActivitiesHolder extends BaseRecAdapter.BaseHolder<NewsBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;

        public ActivitiesHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            title.setText(msg.getTitle());
            String src = msg.getPicsrc();
            des.setText("示例资讯\t\t" + msg.getDatetime());
            if (!TextUtils.isEmpty(src)) {
                String[] srcs = src.split(";");
                // Guards against a picsrc of only separators, which splits to an empty array.
                if (srcs.length > 0) {
                    Glide.with(mContext)
                            .load(srcs[0])
                            .apply(new RequestOptions().transform(new CornerTransform(mContext, mContext.getResources().getDimension(R.dimen.dp5))))
                            .into(icon);
                }
            }
        }
    }

    /**
     * Row for view type 10 with four clickable entries.
     */
    class TopHolder extends BaseRecAdapter.BaseHolder<NewsBean> {
        @BindView(R.id.mine_setting)
        LinearLayout mineSetting;
        @BindView(R.id.mine_broke)
        LinearLayout mineBroke;
        @BindView(R.id.mine_feedback)
        LinearLayout mineFeedback;
        @BindView(R.id.mine_open)
        LinearLayout mineOpen;

        public TopHolder(View view) {
            super(view);

        }

        @Override
        protected void onBind(int pos, NewsBean msg) {
            // Each entry gets the row position under tag_id and the same childClickListener, so
            // the listener must tell the four entries apart by the clicked view.
            if (childClickListener != null) {
                mineSetting.setTag(R.id.tag_id, pos);
                mineSetting.setOnClickListener(childClickListener);
                mineBroke.setTag(R.id.tag_id, pos);
                mineBroke.setOnClickListener(childClickListener);
                mineFeedback.setTag(R.id.tag_id, pos);
                mineFeedback.setOnClickListener(childClickListener);
                mineOpen.setTag(R.id.tag_id, pos);
                mineOpen.setOnClickListener(childClickListener);
            }
        }


    }

    /**
     * Formats a click count: above 100000000 as hundred-millions with two decimals and 亿, above
     * 10000 as ten-thousands with 万, else the plain number. E.g. 250000000 gives 2.50亿, 123456
     * gives 12.35万, and exactly 10000 stays 10000 since both tests are strict.
     */
    private String getFormateString(int k) {
        String clickCnt = "";
        if (k > 100000000) {
            double value = k * 1.0 / 100000000;
            clickCnt = String.format("%.2f亿", value);
        } else if (k > 10000) {
            double value = k * 1.0 / 10000;
            clickCnt = String.format("%.2f万", value);
        } else {
            clickCnt = "" + k;
        }
        return clickCnt;
    }


    /**
     * Fetches the text for the item at pos, stores it on that bean, and starts playback through
     * MainActivity when an instance exists. The callback uses the bean taken when the request was
     * made, so changes to the list in the meantime do not affect it.
     */
    private void getNewsPureContent(int pos) {
        NewsBean news = mDataList.get(pos);
        HashMap<String, String> params = new HashMap<>();
        // The content id is sent as a string value under the key contentId.
        params.put("contentId", "" + news.getContentId());
        HttpUtls.getInstance(mContext).post("http://app.news.example/rizhao/frontAPI/achieveNewsContent", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gs = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson parses info
                // as a String inside NetBean.
                TypeToken<NetBean<String>> typeToken = new TypeToken<NetBean<String>>() {
                };
                NetBean<String> bean = gs.fromJson(s, typeToken.getType());
                // Only result 200 counts as success; another result shows the server message, and
                // a null bean, as Gson returns for an empty body, is ignored.
                if (bean != null && bean.getResult() == 200) {
                    news.setAudioContent(bean.getInfo());
                    // Without an instance from MainActivity.getInstance() the text is stored on
                    // the bean but nothing plays.
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().startPlay(news);
                    }
                } else if (bean != null) {
                    MyApplication.show(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request only shows the exception message; the bean is left unchanged.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
