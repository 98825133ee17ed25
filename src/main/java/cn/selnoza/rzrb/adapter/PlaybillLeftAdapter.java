/*
 * Shows playbill items in two row styles chosen by each item's type: type 1 uses the right-hand
 * layout and ViewRightHolder, and every other type uses the left-hand layout and ViewHolder. Left
 * rows show a week label that is marked when the item is selected. Right rows show a title and
 * start time, highlighted when the status is 2.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.PlaybillBean;

import java.util.List;

public class PlaybillLeftAdapter extends BaseRecAdapter<PlaybillBean> {

    public PlaybillLeftAdapter(List<PlaybillBean> mDataList, AdapterListener<PlaybillBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<PlaybillBean> onCreatViewHolder(View itemView, int viewType) {
        // This test must stay the same as the one in getLayoutByType. A type 1 row needs the type
        // and date views that ViewRightHolder binds, while a type of 0 or 2 falls to ViewHolder
        // and playbill_left_item.
        if (viewType == 1) {
            return new ViewRightHolder(itemView);
        } else {
            return new ViewHolder(itemView);
        }
    }

    @Override
    protected int getItemViewType(int pos, PlaybillBean bean) {
        return bean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        if (type == 1) {
            return R.layout.playbill_right_item;
        } else {
            return R.layout.playbill_left_item;
        }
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
        protected void onBind(int pos, PlaybillBean bean) {
            mTitle.setText(bean.getWeek());
            // Both branches set visibility and colour, so each bind overwrites the styling left by
            // the previous item. INVISIBLE keeps the icon's space, so the title does not shift.
            if (bean.isSelect()) {
                icon.setVisibility(View.VISIBLE);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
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
        protected void onBind(int pos, PlaybillBean bean) {
            date.setText(bean.getStart());

            mTitle.setText(bean.getTitle());
            // status 2 gets the highlighted style
            if (bean.getStatus() == 2) {

                // The tint is set on the whole row, and the else branch resets it to white for any
                // status other than 2.
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                type.setVisibility(View.VISIBLE);
                date.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

            } else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                type.setVisibility(View.INVISIBLE);
                date.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
            }
        }
    }
}
