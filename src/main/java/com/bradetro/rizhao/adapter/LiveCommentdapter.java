/*
 * Renders live comments as RecyclerView rows of two kinds: plain comments with avatar, nickname,
 * time and text, and gift messages with a gift picture and a coloured nickname. A comment's actId
 * is its view type. Both getLayoutByType and onCreatViewHolder map 6 to the gift row and every
 * other value to the plain row, so the two switches must stay matched. Views that a bind skips
 * because user or gift data is missing keep what the recycled row last showed.
 */
package com.bradetro.rizhao.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.LiveCommentBean;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveCommentdapter extends BaseRecAdapter<LiveCommentBean> {

    public LiveCommentdapter(
            List<LiveCommentBean> mDataList,
            AdapterListener<LiveCommentBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<LiveCommentBean> onCreatViewHolder(View view, int viewType) {
        // The default label shares case 2's body, so an actId of 0, 2 or 7 all yield ViewHolder;
        // only 6 yields GifHolder.
        switch (viewType) {
            default:
            case 2:
                return new ViewHolder(view);
            case 6:
                return new GifHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position,
            LiveCommentBean liveCommentBean) {
        // actId selects the row type directly, with no mapping in between.
        return liveCommentBean.getActId();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            default:
            case 2:
                return R.layout.normal_com_item;
            case 6:
                return R.layout.gif_com_item;
        }
    }

    class ViewHolder extends BaseHolder<LiveCommentBean> {
        TextView comment;
        ImageView icon;
        TextView name;
        TextView info;

        public final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.text_normal));

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The comment text is set whenever the bean exists; name, time and avatar are set only
         * when an app user is attached, and otherwise those views keep their earlier content.
         */
        @Override
        protected void onBind(int position, LiveCommentBean liveCommentBean) {
            if (liveCommentBean != null) {
                LiveCommentBean.AppuserEntity user = liveCommentBean.getAppuser();
                comment.setText(liveCommentBean.getContent());
                if (user != null) {
                    name.setText(user.getNickname());
                    info.setText(liveCommentBean.getDatetime());
                    // The avatar is centre-cropped with corner radius 5 by CornorCenterCrop.
                    Glide.with(mContext).load(user.getHeadIcon())
                            .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5)))
                            .into(icon);
                }
            }
        }
    }


    class GifHolder extends BaseHolder<LiveCommentBean> {
        public GifHolder(View itemView) {
            super(itemView);
        }

        TextView comment;
        ImageView gift;
        ImageView icon;

        /**
         * Created once per holder and reused on every bind, where it is applied to a fresh
         * SpannableString each time.
         */
        private final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.black));

        @Override
        protected void onBind(int position, LiveCommentBean liveCommentBean) {
            if (liveCommentBean != null) {
                LiveCommentBean.AppuserEntity user = liveCommentBean.getAppuser();
                LiveCommentBean.GiftEntity gift = liveCommentBean.getGift();
                // Both gift and user must be present; otherwise none of this row's views change.
                if (gift != null && user != null) {
                    // Example: nickname "Ann", gift title "Rose" and count 3 give "Ann:送出了Rose+3".
                    String name = user.getNickname() + ":送出了" + gift.getTitle() + "+" + gift.getCount();
                    SpannableString s = new SpannableString(name);
                    // The span covers only the nickname, from index 0 up to its length, so for
                    // "Ann" that is 0 to 3, and the colon and the rest stay uncoloured.
                    s.setSpan(colorSpan, 0, user.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    comment.setText(s);
                    // this.gift refers to the ImageView field, because the local gift variable
                    // shadows it.
                    Glide.with(mContext).load(gift.getPicsrc()).into(this.gift);
                    Glide.with(mContext).load(user.getHeadIcon())
                            .apply(new RequestOptions().transform(new CornorCenterCrop(mContext, 5)))
                            .into(icon);
                }
            }
        }
    }
}
