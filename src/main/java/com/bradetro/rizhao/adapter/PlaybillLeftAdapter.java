/*
 * Feeds playbill entries into a list whose rows take one of two looks, chosen by each entry's type
 * value. Type 1 gets the right-column layout and a holder showing start time, title and a
 * highlighted state. Any other type gets the left-column layout and a holder showing a weekday
 * with a selection marker. getLayoutByType and onCreatViewHolder must map each type to a matching
 * layout and holder, or the holder's view lookups would fail.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.PlaybillBean;

import java.util.List;

public class PlaybillLeftAdapter extends BaseRecAdapter<PlaybillBean> {
    public PlaybillLeftAdapter(List<PlaybillBean> data, AdapterListener<PlaybillBean> listener) {
        super(data, listener);
    }


    @Override
    protected BaseHolder<PlaybillBean> onCreatViewHolder(View root, int viewType) {
        // Type 1 maps to the right-column holder; every other value, including 0 or a negative,
        // falls back to the left-column holder, as in getLayoutByType.
        if (viewType == 1)
            return new ViewRightHolder(root);
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, PlaybillBean playbillBean) {
        return playbillBean.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        if (viewType == 1)
            return R.layout.playbill_right_item;
        return R.layout.playbill_left_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<PlaybillBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, PlaybillBean item) {
            mTitle.setText(item.getWeek());
            // Rows are recycled, so both branches set visibility and colour; otherwise a reused
            // row would keep the previous entry's selection look.
            if (item.isSelect()){
                icon.setVisibility(View.VISIBLE);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else {
                // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift
                // when the selection changes.
                icon.setVisibility(View.INVISIBLE);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
            }

        }
    }

    class ViewRightHolder extends BaseRecAdapter.BaseHolder<PlaybillBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.date)
        TextView date;

        public ViewRightHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, PlaybillBean item) {
            date.setText(item.getStart());
            mTitle.setText(item.getTitle());
            // Status 2 highlights the whole row with a tinted background, a visible type label and
            // primary-colour texts; any other status resets all four properties.
            if (item.getStatus() == 2){
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                type.setVisibility(View.VISIBLE);
                date.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                type.setVisibility(View.INVISIBLE);
                date.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
            }
        }
    }
}
