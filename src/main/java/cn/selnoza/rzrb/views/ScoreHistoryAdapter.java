/*
 * Recycler adapter for score history entries, built on BaseRecAdapter. Every item uses the single
 * score_history_item layout and a ViewHolder that fills in the title, the date and a signed score.
 */
package cn.selnoza.rzrb.views;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.ScoreHistory;

import java.util.List;

public class ScoreHistoryAdapter extends BaseRecAdapter<ScoreHistory> {
    public ScoreHistoryAdapter(List<ScoreHistory> data, AdapterListener<ScoreHistory> adapterListener) {
        super(data, adapterListener);
    }

    @Override
    protected BaseHolder<ScoreHistory> onCreatViewHolder(View view, int viewType) {
        return new ScoreHistoryAdapter.ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int pos, ScoreHistory item) {
        // There is only one view type, so the layout lookup below always returns the same row
        // layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int itemViewType) {
        return R.layout.score_history_item;
    }

    static class ViewHolder extends BaseHolder<ScoreHistory> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.count)
        TextView mCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, ScoreHistory item) {
            mTitle.setText(item.getDesc());
            mDate.setText(item.getDate());
            // Flag 1 shows the score after a full-width plus sign. Any other flag value, including
            // 0, shows a full-width minus. The score itself is printed unchanged after the sign.
            if (item.getFlag() == 1) {
                mCount.setText("＋" + item.getScore());
            } else {
                mCount.setText("－" + item.getScore());
            }
        }
    }
}
