/*
 * Renders logistics tracking entries as a vertical timeline, with one layout and one holder type
 * for every entry. Each row shows the time split over lines, a status line with an optional
 * bracketed area name plus detail text, and a status-specific icon and text color. The connector
 * line above the first row and the one below the last row are hidden, so the timeline starts and
 * ends at its dots.
 */
package cn.selnoza.rzrb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.LogisticResult;

import java.util.List;

public class LogisticAdapter extends BaseRecAdapter<LogisticResult.DataEntity> {
    public LogisticAdapter(List<LogisticResult.DataEntity> mDataList, AdapterListener<LogisticResult.DataEntity> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<LogisticResult.DataEntity> onCreatViewHolder(View v, int viewType) {
        return new Holder(v);
    }

    @Override
    protected int getItemViewType(int position, LogisticResult.DataEntity dataEntity) {
        // There is only one view type, so every row uses logic_item and Holder.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.logic_item;
    }

    class Holder extends BaseHolder<LogisticResult.DataEntity> {
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.des)
        TextView mInfo;
        @BindView(R.id.line_top)
        View top;
        @BindView(R.id.line_btm)
        View btm;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(view);
        }

        @Override
        protected void onBind(int position, LogisticResult.DataEntity dataEntity) {
            // Every space in ftime becomes a line break, not just the first, so a day part and a
            // clock part separated by one space end up on two lines.
            mDate.setText(dataEntity.getFtime().replace(" ", "\n"));
            // For example, status "在途", area "X" and context "Y" give "在途\n【X】Y". An empty or null
            // area adds no brackets.
            String info = dataEntity.getStatus() + "\n";
            //拼接地区
            if (!TextUtils.isEmpty(dataEntity.getAreaName())) {
                info += String.format("【%s】", dataEntity.getAreaName());
            }

            info += dataEntity.getContext();
            mInfo.setText(info);

            // Switching on a null status throws NullPointerException. Any unlisted status,
            // including 疑难, gets the dot icon and light text, and only 签收 and 已下单 use dark text.
            switch (dataEntity.getStatus()) {
                case "在途":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    mIcon.setImageResource(R.drawable.log_state_0);
                    break;
                case "揽收":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    mIcon.setImageResource(R.drawable.log_state_2);
                    break;
                case "已出库":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    mIcon.setImageResource(R.drawable.log_state_3);
                    break;
                case "派件":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    mIcon.setImageResource(R.drawable.log_state_4);
                    break;
                case "已发货":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    // 已发货 shares the log_state_4 icon with 派件.
                    mIcon.setImageResource(R.drawable.log_state_4);
                    break;
                case "签收":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                    mIcon.setImageResource(R.drawable.log_state_finish);
                    break;
                case "已下单":
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                    mIcon.setImageResource(R.drawable.log_state_5);
                    break;
                case "疑难":
                default:
                    mInfo.setTextColor(mContext.getResources().getColor(R.color.text_light));
                    mIcon.setImageResource(R.drawable.log_state_dot);

            }

            // Row 0 hides the line above its icon and every other row shows it. Both branches set
            // visibility because holders are reused.
            if (position == 0) {
                top.setVisibility(View.INVISIBLE);
            } else {
                top.setVisibility(View.VISIBLE);
            }

            // With a single item, position 0 is also the last one, so both lines are hidden.
            if (position == mDataList.size() - 1) {
                btm.setVisibility(View.INVISIBLE);
            } else {
                btm.setVisibility(View.VISIBLE);
            }
        }
    }
}
