/*
 * Feeds a list of NewsBean rows, where each bean's type picks both the row layout and the holder
 * that fills it. getLayoutByType and onCreatViewHolder map the same type numbers (0, 2, 7, 8, 9,
 * 10, 11, 12), and every other number falls back to the multi-image news row. Holders read title,
 * picture, date and count fields from the bean, and several also cast its extra data to a class
 * that depends on the row type. Button rows tag their views with the position and forward clicks
 * to one shared childClickListener, while carousel and grid items start activities through the
 * context.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.ForumActivity;
import com.bradetro.rizhao.activity.NewsListActivity;
import com.bradetro.rizhao.activity.NotifyDetailActivity;
import com.bradetro.rizhao.activity.UploadActivity;
import com.bradetro.rizhao.activity.VoteActivity;
import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.WebVoteActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MenuType;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.NotifyBean;
import com.bradetro.rizhao.bean.TitleBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.CornerTransform;
import com.bradetro.rizhao.views.TextImageView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are non-static inner classes, so each one reads childClickListener and getFormateString
 * from the adapter that created it.
 */
public class NearbyAdapter extends BaseRecAdapter<NewsBean> {

    /**
     * Used by TopHolder and HandleHolder rows; a row bound while this is still null gets no click
     * handler until it is bound again.
     */
    private View.OnClickListener childClickListener;

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public NearbyAdapter(List<NewsBean> mData, AdapterListener<NewsBean> mListener) {
        super(mData, mListener);
    }

    /**
     * Must stay in step with getLayoutByType: each type number has to pick a holder whose bound
     * fields exist in the layout chosen there. Example: type 7 inflates ad_auto_item and builds a
     * NotifyHolder, while an unlisted type such as 5 gets news_muti_item and a NewsMutiHolder.
     */
    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        switch (viewType){
            case 0:
                return new NewsHeadHolder(view);
            case 10:
                return new TopHolder(view);
            case 11:
                return new TitleHolder(view);
            case 2:
                    return new NewsItemHolder(view);
            case 7:
                return new NotifyHolder(view);
            case 8:
                return new ActivitiesHolder(view);
            case 9:
                return new NewsNotifyHolder(view);
            case 12:
                return new HandleHolder(view);
            default:
                return new NewsMutiHolder(view);
        }
    }

    /**
     * The row type is read straight from the bean, so whoever builds the list decides layout and
     * holder; a bean with an unexpected type becomes a multi-image row.
     */
    @Override
    protected int getItemViewType(int position, NewsBean t) {
        return t.getType();
    }

    /**
     * Shortens a count for display: above 100000000 it divides by 100000000 with two decimals and
     * the 亿 suffix, above 10000 it divides by 10000 with the 万 suffix, and otherwise it prints the
     * plain number. Example: 123456 gives 12.35万, while exactly 10000 stays 10000 because the
     * tests are strict. String.format uses the default locale, so the decimal mark can vary.
     */
    private String getFormateString(int n){
        if(n>100000000){
            return String.format("%.2f亿",n*1.0/100000000);
        }else if(n>10000){
            return String.format("%.2f万",n*1.0/10000);
        }else{
           return n+"";
        }
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType){
            case 0:
                return R.layout.head_item;
            case 10:
                return R.layout.nearby_top;
            case 11:
                return R.layout.nearby_title;
            case 7:
                return R.layout.ad_auto_item;
            case 8:
                return R.layout.nearby_activities;
            case 9:
                return R.layout.news_notify;
            case 12:
                return R.layout.nearby_handle;
            case 2:
                return R.layout.news_item;
        }
        // Every type without a case lands here, matching the default branch of onCreatViewHolder.
        return R.layout.news_muti_item;
    }


    /**
     * Type 10 row of four LinearLayout entries with no behaviour of their own: clicks go to
     * childClickListener, which receives the clicked view and can read the row position from tag
     * R.id.tag_id.
     */
    class TopHolder extends BaseHolder<NewsBean>{
        LinearLayout mineSetting;
        LinearLayout mineBroke;
        LinearLayout mineFeedback;
        LinearLayout mineOpen;

        public TopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // Tags are set only together with the listener; without a listener the entries keep
            // whatever tag and listener an earlier bind of this holder gave them.
            if(childClickListener!=null){
                mineSetting.setTag(R.id.tag_id,position);
                mineSetting.setOnClickListener(childClickListener);
                mineBroke.setTag(R.id.tag_id,position);
                mineBroke.setOnClickListener(childClickListener);
                mineFeedback.setTag(R.id.tag_id,position);
                mineFeedback.setOnClickListener(childClickListener);
                mineOpen.setTag(R.id.tag_id,position);
                mineOpen.setOnClickListener(childClickListener);
            }
        }
    }

    /**
     * Type 11 section header: expects the bean's extra data to be a TitleBean, and any other class
     * there throws ClassCastException at the cast.
     */
    class TitleHolder extends BaseHolder<NewsBean>{
        TextImageView more;
        TextImageView name;

        TitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            TitleBean data = (TitleBean) newsBean.getExtraData();
            // With no TitleBean the name view keeps the text and icon it had before; more is not
            // written here.
            if(data!=null){
                name.setText(data.getName());
                name.setSrc(data.getIcon());
            }
        }
    }


    /**
     * Type 12 two-button row that, like TopHolder, tags its buttons with the position under
     * R.id.tag_id and routes clicks to childClickListener when one is set.
     */
    class HandleHolder extends BaseHolder<NewsBean>{
        LinearLayout sendService;
        LinearLayout askHelp;

        HandleHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            if(childClickListener!=null){
                sendService.setTag(R.id.tag_id,position);
                sendService.setOnClickListener(childClickListener);
                askHelp.setTag(R.id.tag_id,position);
                askHelp.setOnClickListener(childClickListener);
            }
        }
    }

    /**
     * Type 7 row showing the bean's title and the first of its pictures.
     */
    class NotifyHolder extends BaseHolder<NewsBean>{
        TextView mTitle;
        ImageView pre;

        public NotifyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            mTitle.setText(newsBean.getTitle());
            // picsrc may hold several URLs joined by ';' and only the first is loaded,
            // center-cropped; for example 'a.jpg;b.jpg' loads a.jpg. A null or empty value leaves
            // the image view as it was.
            String img = newsBean.getPicsrc();
            if(!TextUtils.isEmpty(img)){
                String[] tmp = img.split(";");
                // The length check matters for a value made only of separators, such as ';;',
                // which split turns into an empty array.
                if(tmp.length>0){
                    Glide.with(mContext)
                            .load(tmp[0])
                            .apply(new RequestOptions().centerCrop())
                            .into(pre);
                }
            }
        }
    }

    /**
     * Type 8 row: title, a description built from a fixed label plus the bean's datetime, and the
     * first picture with rounded corners.
     */
    class ActivitiesHolder extends BaseHolder<NewsBean>{
        ImageView icon;
        TextView title;
        TextView des;

        public ActivitiesHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            title.setText(newsBean.getTitle());
            String img = newsBean.getPicsrc();
            // The two tab characters separate the label from the date; datetime is appended as
            // returned, so a null value shows as the text null.
            des.setText("主流日照\t\t"+newsBean.getDatetime());
            if(!TextUtils.isEmpty(img)){
                String[] tmp = img.split(";");
                if(tmp.length>0){
                    // CornerTransform gets the dp5 dimension already converted to pixels by
                    // getDimension, so the corner radius scales with screen density.
                    Glide.with(mContext)
                            .load(tmp[0])
                            .apply(new RequestOptions().transform(new CornerTransform(mContext, mContext.getResources().getDimension(R.dimen.dp5))))
                            .into(icon);
                }
            }
        }
    }

    /**
     * Type 9 row: a pager of NotifyBean titles taken from the bean's extra data, each opening
     * NotifyDetailActivity when tapped.
     */
    class NewsNotifyHolder extends BaseHolder<NewsBean>{
        /**
         * Owned by this holder and shared with the adapter below by reference, so onBind refills
         * this same list instead of replacing it.
         */
        private List<NotifyBean> topNews = new ArrayList<>();

        AutoViewPager pager;

        /**
         * Built once per holder as its fields initialise, which happens after the BaseHolder
         * constructor has run, and reused on every bind.
         */
        private AutoViewPager.AutoAdapter<NotifyBean> adapter = new AutoViewPager.AutoAdapter<NotifyBean>(mContext,topNews) {
            @Override
            public void handleItem(View v, int pos) {
                // pos indexes topNews directly, so it must be below the list size the pager was
                // last notified of.
                NotifyBean newsBean = topNews.get(pos);
                TextView title = v.findViewById(R.id.title);
                title.setText(newsBean.getTitle());
            }

            @Override
            public void onItemClick(View view, int position) {
                // Opening the detail needs mContext to be a BaseActivity, or the cast throws
                // ClassCastException.
                super.onItemClick(view, position);
                ((BaseActivity) mContext).startActivityWithData(topNews.get(position), NotifyDetailActivity.class);
            }

            // These items use no picture; handleItem fills only the title text.
            @Override
            public String getImageUrl(NotifyBean newsBean) {
                return "";
            }

            @Override
            public int getLayout() {
                return R.layout.ad_auto_item;
            }
        };
        public NewsNotifyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            // Clearing first means a bean with null extra data empties the pager instead of
            // showing the previous row's notices.
            topNews.clear();
            // The extra data must be a List of NotifyBean; the unchecked cast lets other element
            // types through until handleItem reads them.
            if(newsBean.getExtraData()!=null)
                topNews.addAll((List<NotifyBean>) newsBean.getExtraData());
            // Auto-scrolling is turned off for this row, the same adapter is set again on each
            // bind, and the change notice makes it redraw from the refilled list.
            pager.setCanAuto(false);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }



    /**
     * Keeps the width from UIUtils.getWidth, which needs mContext to be an Activity; binding
     * changes nothing in the row.
     */
    class NewsIntroHolder extends BaseHolder<NewsBean> {
        public final int width;

        public NewsIntroHolder(View itemView) {
            super(itemView);
            width = UIUtils.getWidth((Activity) mContext);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
        }
    }

    /**
     * Type 0 header row: a carousel of top stories from the bean's extra data and a four-entry
     * menu grid whose adapter is built once per holder.
     */
    class NewsHeadHolder extends BaseHolder<NewsBean> {
        public int width;

        AutoViewPager autoViewPager;
        ColumnView columnView;
        private List<NewsBean> topNews = new ArrayList<>();
        List<MenuType> items = new ArrayList<>();
        private AutoViewPager.AutoAdapter<NewsBean> adapter;
        public ColumnViewAdapter colAdapter;

        public NewsHeadHolder(View itemView) {
            // The four menu entries are added in a fixed order that onItemClick relies on:
            // positions 0 to 3 open the forum, the upload screen after a login check, the news
            // list, and a short message via MyApplication.show.
            super(itemView);
            //頭部
            items.add(new MenuType(R.drawable.lutan, "渠县城事"));
            items.add(new MenuType(R.drawable.baoliao, "我有话说"));
            items.add(new MenuType(R.drawable.dianshi, "市场信息"));
            items.add(new MenuType(R.drawable.shangcheng, "同城商圈"));
            // Read once here and reused to size each menu icon; the cast requires the context to
            // be an Activity.
            width = UIUtils.getWidth((Activity) mContext);
            colAdapter = new ColumnViewAdapter(items) {
                @Override
                public void handleItem(View v, int pos) {
                    MenuType menuType = items.get(pos);
                    ImageView icon = v.findViewById(R.id.icon);

                    ViewGroup.LayoutParams para1;
                    para1 = icon.getLayoutParams();
                    // Icons are square at a ninth of the screen width. Example: width 1080 gives
                    // 120 by 120 pixels, and integer division drops any remainder.
                    para1.width = width/9;
                    para1.height = width/9;
                    icon.setLayoutParams(para1);


                    TextView name = v.findViewById(R.id.name);
                    name.setText(menuType.getName());
                    Glide.with(mContext)
                            .load(menuType.getIcon())
                            .apply(new RequestOptions().centerCrop())
                            .into(icon);
                }

                @Override
                public void onItemClick(int position) {
                    // Positions follow the order items were added in the constructor, so adding or
                    // reordering an entry means changing these cases too.
                    switch (position){
                        case 0:
                            Intent intent1 = new Intent(mContext,ForumActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        case 1:
                            // Upload opens only when UserManager.isLoginOr2login returns true;
                            // otherwise the tap does nothing here.
                            if(UserManager.isLoginOr2login()){
                                Intent intent = new Intent(mContext, UploadActivity.class);
                                mContext.startActivity(intent);
                            }
                            break;
                        case 2:
                            Intent intent2 = new Intent(mContext,NewsListActivity.class);
                            mContext.startActivity(intent2);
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
        protected void onBind(int position, NewsBean newsBean) {
            List<NewsBean> top = (List<NewsBean>) newsBean.getExtraData();
            // When extra data is null the previous top stories stay in place, unlike the notify
            // row, which clears its list.
            if(top!=null){
                topNews.clear();
                topNews.addAll(top);
            }
                // A new AutoAdapter is built on every bind over the same topNews list and set on
                // the pager, so the adapter field always holds the one from the latest bind.
                adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext,topNews) {
                    @Override
                    public String getImageUrl(NewsBean newsBean) {
                        return newsBean.getPicsrc();
                    }

                    @Override
                    public void handleItem(View v, int pos) {
                        NewsBean newsBean = topNews.get(pos);
                        ImageView icon = v.findViewById(R.id.icon);

                        Glide.with(mContext)
                                .load(newsBean.getPicsrc())
                                .apply(new RequestOptions().centerCrop())
                                .into(icon);

                        TextView textView = v.findViewById(R.id.tag);
                        // The badge follows outType: 2 shows 广告, 3 and 4 both show 投票, and any
                        // other value hides the view so a reused item loses a badge from an
                        // earlier story.
                        if(newsBean.getOutType()== 2){
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("广告");
                        }else if(newsBean.getOutType()== 3){
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("投票");
                        }else if(newsBean.getOutType()== 4){
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("投票");
                        }else{
                            textView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onItemClick(View view, int position) {
                        super.onItemClick(view, position);
                        NewsBean data =  topNews.get(position);
                        // outType picks the destination: 1 opens WebActivity, 2 opens the link URL
                        // through OpenFileUtils, 3 WebVoteActivity and 4 VoteActivity, each with
                        // the tapped bean; other values do only what AutoAdapter's own onItemClick
                        // does. Every branch casts mContext to BaseActivity.
                        if(data.getOutType()==1){
                            //跟Web视图
                            ((BaseActivity) mContext).startActivityWithData(data, WebActivity.class);
                        }else if(data.getOutType()==2){
                            OpenFileUtils.openUrl((BaseActivity)mContext,data.getLinkUrl());
                        }else if(data.getOutType()==3){
                            ((BaseActivity) mContext).startActivityWithData(data, WebVoteActivity.class);
                        }else if(data.getOutType()==4){
                            ((BaseActivity) mContext).startActivityWithData(data, VoteActivity.class);
                        }
                    }

                    @Override
                    public int getLayout() {
                        return R.layout.auto_item;
                    }
                };
                autoViewPager.setAdapter(adapter);
            // Four columns match the four fixed menu entries; the same colAdapter is reattached on
            // each bind.
            columnView.setColCount(4);
            columnView.setAdapter(colAdapter);
        }
    }

    /**
     * Type 2 row: title, author nickname, read count with date, and a single picture.
     */
    class NewsItemHolder extends BaseHolder<NewsBean> implements View.OnClickListener {

        TextView mTitle;
        ImageView mIcon;
        TextView mDes;
        TextView author;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            mTitle.setText(newsBean.getTitle());
            // The author comes from mData rather than from newsBean; when getAuthor returns null
            // the author view keeps its previous text.
            Follower follower = mData.getAuthor();
            if(follower!=null){
                author.setText(follower.getNickname());
            }
            // Example: clickCount 23456 with datetime d gives '2.35万阅读  d'.
            mDes.setText(String.format("%s阅读  %s", getFormateString(newsBean.getClickCount()), newsBean.getDatetime()));
            String img = newsBean.getPicsrc();
            // When several URLs are joined by ';' only the part before the first one is loaded,
            // otherwise the whole value is used as one URL; img must be non-null, since contains
            // is called on it.
            if (img.contains(";")) {
                String[] tmp = img.split(";");
                Glide.with(mContext)
                        .asBitmap()
                        .apply(new RequestOptions().centerCrop())
                        .load(tmp[0]).into(mIcon);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .apply(new RequestOptions().centerCrop())
                        .load(newsBean.getPicsrc()).into(mIcon);
            }

        }

        /**
         * Reads the position from tag R.id.tag, which must hold an Integer for the unboxing cast
         * to work, and passes it to remove.
         */
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag);

            remove(position);

        }
    }

    /**
     * Row for every type without its own case: title, read count and date, plus an image grid
     * whose column count depends on the bean's display type.
     */
    class NewsMutiHolder extends BaseHolder<NewsBean> implements View.OnClickListener {
        TextView mTitle;
        ColumnView col;
        TextView mDes;


        /**
         * Image URLs for the grid; the adapter below reads this same list, so onBind refills it in
         * place.
         */
        private List<String> imgs = new ArrayList<>();

        public ColumnViewAdapter adapter= new ColumnViewAdapter(imgs) {
            @Override
            public void handleItem(View view, int pos) {
                ImageView imageView = view.findViewById(R.id.img);
                Glide.with(mContext)
                        .load(imgs.get(pos))
                        .apply(new RequestOptions().centerCrop())
                        .into(imageView);
            }

            @Override
            public void onItemClick(int position) {
                // A tap on any grid image reports the whole row to mListener, using
                // getAdapterPosition rather than the image index; nothing happens when no listener
                // was given.
                if(mListener!=null){
                    mListener.onItemClick(NewsMutiHolder.this,getAdapterPosition());
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }
        };


        public NewsMutiHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean newsBean) {
            mTitle.setText(newsBean.getTitle());
            newsBean.getAuthor();
            mDes.setText(String.format("%s阅读  %s", getFormateString(newsBean.getClickCount()), newsBean.getDatetime()));
            // Display type 5 gives two columns of all pictures, 6 three columns from at most the
            // first three pieces, and 3 one column of all, each with rate 0.64. Example: type 6
            // with 'a;b;c;d' shows a, b and c.
            int type = newsBean.getDisplayType();
            if (type == 5) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] tmp = newsBean.getPicsrc().split(";");
                if (tmp != null) {
                    // Empty pieces between separators are skipped, so 'a;;b' yields two images.
                    for (int i = 0; i < tmp.length; i++) {
                        if (!TextUtils.isEmpty(tmp[i]))
                            imgs.add(tmp[i]);
                    }
                }
                col.setColCount(2);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (type == 6) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] tmp = newsBean.getPicsrc().split(";");
                if (tmp != null) {
                    // The limit counts raw pieces, empty ones included, so 'a;;b;c' shows only a
                    // and b.
                    for (int i = 0; i < Math.min(tmp.length,3); i++) {
                        if (!TextUtils.isEmpty(tmp[i]))
                            imgs.add(tmp[i]);
                    }
                }
                col.setColCount(3);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            }else if (type == 3) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String[] tmp = newsBean.getPicsrc().split(";");
                if (tmp != null) {
                    for (int i = 0; i < tmp.length; i++) {
                        if (!TextUtils.isEmpty(tmp[i]))
                            imgs.add(tmp[i]);
                    }
                }
                col.setColCount(1);
                col.setRate(0.64f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else{
                // For any other display type only the grid's visibility changes; imgs and the
                // adapter keep what an earlier bind left in them.
                col.setVisibility(View.GONE);
            }

        }

        /**
         * Same tag-driven removal as NewsItemHolder: the position comes from tag R.id.tag and is
         * passed to remove.
         */
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag);
            remove(position);
        }
    }

}
