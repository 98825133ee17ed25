/*
 * Lists ScoreBean items as coupon offers, with one layout and one holder type for every row. Each
 * row shows the coupon amount and the points it costs, both built from Chinese format strings.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.ScoreBean;

import java.util.List;

public class ScoreAdapter extends BaseRecAdapter<ScoreBean> {

    public ScoreAdapter(List<ScoreBean> list, AdapterListener<ScoreBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<ScoreBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, ScoreBean bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.score_item;
    }

    /**
     * Being static, the holder keeps no reference to the adapter and can only use what is passed
     * to onBind.
     */
    static class ViewHolder extends BaseRecAdapter.BaseHolder<ScoreBean> {

        @BindView(R.id.divide)
        View mDivide;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.score)
        TextView mScore;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int i, ScoreBean bean) {
            // The coupon is placed through %s. For example, a coupon of 10 becomes 10元优惠券.
            mTitle.setText(String.format("%s元优惠券", bean.getCoupon()));
            // %d needs getScore to return an integral type, or String.format throws at bind time.
            // For example, 200 becomes 仅需200积分.
            mScore.setText(String.format("仅需%d积分", bean.getScore()));

        }
    }
}
