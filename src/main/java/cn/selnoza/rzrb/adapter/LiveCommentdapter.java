/*
 * Shows live comments in two row kinds chosen by each bean's actId. A value of 6 gives a gift row
 * with the gift image and a "sent" line; any other value gives a normal row with avatar, nickname,
 * time and text. Both holders skip null beans, and the gift row also skips beans that lack a user
 * or a gift.
 */
package cn.selnoza.rzrb.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.LiveCommentBean;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveCommentdapter extends BaseRecAdapter<LiveCommentBean> {
    public LiveCommentdapter(List<LiveCommentBean> mDataList, AdapterListener<LiveCommentBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<LiveCommentBean> onCreatViewHolder(View v, int viewType) {
        switch (viewType) {
            // Case 2 shares the default branch, so it behaves the same as any actId other than 6.
            case 6:
                return new GifHolder(v);
            case 2:
            default:
                return new ViewHolder(v);

        }
    }

    @Override
    protected int getItemViewType(int position, LiveCommentBean liveCommentBean) {
        // actId becomes the view type unchanged. For example, actId 6 maps to gif_com_item with
        // GifHolder, and actId 3 maps to normal_com_item with ViewHolder.
        return liveCommentBean.getActId();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 6:
                return R.layout.gif_com_item;
            case 2:
            default:
                return R.layout.normal_com_item;
        }
    }

    class ViewHolder extends BaseHolder<LiveCommentBean> {
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        public final ForegroundColorSpan colorSpan;

        public ViewHolder(View view) {
            super(view);
            colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_normal));
        }

        @Override
        protected void onBind(int position, LiveCommentBean liveCommentBean) {
            // A null bean returns before any view is touched, so the reused row keeps what it
            // showed last.
            if (liveCommentBean == null) {
                return;
            }

            LiveCommentBean.AppuserEntity appuser = liveCommentBean.getAppuser();
            comment.setText(liveCommentBean.getContent());
            // Without an app user, the name, time and avatar are not set, so a recycled row may
            // keep the previous comment's values for these.
            if (appuser != null) {

                name.setText(appuser.getNickname());
                info.setText(liveCommentBean.getDatetime());

                Glide.with(mContext).load(appuser.getHeadIcon())
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5)))
                        .into(icon);
            }
        }
    }

    class GifHolder extends BaseHolder<LiveCommentBean> {
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.gift)
        ImageView gift;
        @BindView(R.id.icon)
        ImageView icon;
        private final ForegroundColorSpan colorSpan;

        public GifHolder(View view) {
            super(view);
            //设置字体的颜色
            colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black));
        }

        @Override
        protected void onBind(int position, LiveCommentBean liveCommentBean) {
            if (liveCommentBean == null) {
                return;
            }

            LiveCommentBean.AppuserEntity appuser = liveCommentBean.getAppuser();
            LiveCommentBean.GiftEntity gift = liveCommentBean.getGift();

            // The line below needs both entities, so the row is left unchanged if either one is
            // missing.
            if (gift == null || appuser == null) {
                return;
            }

            // For example, nickname "abc", gift title "Rose" and count 3 give "abc:送出了Rose+3".
            String giftTitle = appuser.getNickname() + ":送出了" + gift.getTitle() + "+" + gift.getCount();
            SpannableString spannableString = new SpannableString(giftTitle);
            // The span runs from 0 to the nickname's length, so only the nickname is colored
            // (characters 0 to 3 for "abc"). The same span object is reused on every bind of this
            // holder.
            spannableString.setSpan(colorSpan, 0, appuser.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            comment.setText(spannableString);

            // The gift picture loads with no transform, while the avatar uses CornorCenterCrop
            // with radius 5.
            Glide.with(mContext).load(gift.getPicsrc()).into(this.gift);

            Glide.with(mContext).load(appuser.getHeadIcon())
                    .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5)))
                    .into(icon);
        }
    }
}
