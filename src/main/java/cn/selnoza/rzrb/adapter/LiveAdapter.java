/*
 * Feeds a list of LiveBean items to the base adapter, choosing one of three row kinds from each
 * bean's status. Status 0 gets a pre-start row, 10 an intro row, and any other value the large
 * video row. onCreatViewHolder and getLayoutByType must agree on this mapping so each holder finds
 * the views its layout declares. Every holder loads the bean's snapshot URL with Glide and fills
 * text from the bean.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.CornerTransform;
import cn.selnoza.rzrb.views.TagView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 直播列表适配器
 *
 */
public class LiveAdapter extends BaseRecAdapter<LiveBean> {


    public LiveAdapter(List<LiveBean> mDataList, AdapterListener<LiveBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<LiveBean> onCreatViewHolder(View v, int viewType) {
        // These cases must match getLayoutByType below. For example, status 5 falls to default and
        // gets LiveVideoHolder with live_large_video_item.
        switch (viewType) {
            case 0:
                return new LivePreHolder(v);
            case 10:
                return new IntroHolder(v);
            default:
                return new LiveVideoHolder(v);

        }
    }

    @Override
    protected int getItemViewType(int position, LiveBean liveBean) {
       // The status is returned unchanged as the view type, so unknown statuses reach the default
       // branch of both switches.
       return liveBean.getStatus();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.live_pre_item;
            case 10:
                return R.layout.news_introdution;
            default:
                return R.layout.live_large_video_item;

        }
    }




    class IntroHolder extends BaseHolder<LiveBean> {

        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.icon)
        ImageView mIcon;
        public final int width;

        public IntroHolder(View view) {
            super(view);
            // This cast throws ClassCastException if the holder's context is not an Activity.
            width = UIUtils.getWidth((Activity) mContext);
        }

        @Override
        protected void onBind(int position, LiveBean bean) {
            // The snapshot is center-cropped with no corner rounding, unlike the other two
            // holders.
            Glide.with(mContext).load(bean.getSnapshotUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(mIcon);



            mTitle.setText(bean.getTitle());
        }
    }


    class LiveVideoHolder extends BaseHolder<LiveBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.tag)
        TagView mTag;

        LiveVideoHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, LiveBean liveBean) {
            title.setText(liveBean.getTitle());
            // The description is a fixed label, two tabs, then the creation time.
            des.setText("主流日照" + "\t\t" + liveBean.getCreateTime());
            Glide.with(mContext).load(liveBean.getSnapshotUrl())
                    .apply(new RequestOptions().transform(new CornerTransform(mContext, 10.0F)))
                    .into(icon);

            int flag = liveBean.getFlag();
            // Visibility, text size and background are reset on every bind because holders are
            // reused. The default branch hides the tag for any flag other than 1, 2 or 3.
            mTag.setVisibility(View.VISIBLE);
            mTag.setTextSize(10);
            mTag.setBgColor(R.color.trans_50p);
            switch (flag){
                case 1:
                    mTag.setText("推流直播");
                    break;
                case 2:
                    mTag.setText("图文直播");
                    break;
                case 3:
                    mTag.setText("网页直播");
                    break;
                default:
                    mTag.setVisibility(View.GONE);
            }
        }
    }

    class LivePreHolder extends BaseHolder<LiveBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.type)
        ImageView type;
        @BindView(R.id.des)
        TextView des;

        LivePreHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, LiveBean liveBean) {
            title.setText(liveBean.getTitle());
            // The start time is followed by two tabs and a fixed "starting soon" label. Corners
            // are rounded by 5 here, against 10 for video rows.
            des.setText(liveBean.getStartTime() + "\t\t" + "即将开始");
            Glide.with(mContext).load(liveBean.getSnapshotUrl())
                    .apply(new RequestOptions().transform(new CornerTransform(mContext, 5.0F)))
                    .into(icon);
        }
    }
}
