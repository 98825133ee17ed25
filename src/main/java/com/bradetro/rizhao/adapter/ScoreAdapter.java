/*
 * Lists coupon offers with one row type: every entry reports type 0 and gets the score item
 * layout. Its holder writes the coupon amount and its points price into two formatted lines.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.ScoreBean;

import java.util.List;

public class ScoreAdapter extends BaseRecAdapter<ScoreBean> {
    public ScoreAdapter(List<ScoreBean> data, AdapterListener<ScoreBean> listener) {
        super(data, listener);
    }

    @Override
    protected int getItemViewType(int position, ScoreBean scoreBean) {
        return 0;
    }

    @Override
    protected BaseHolder<ScoreBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.score_item;
    }

    /**
     * Declared static, so unlike the other holders it cannot reach an enclosing adapter instance;
     * it only needs the bound item.
     */
    static class ViewHolder extends BaseRecAdapter.BaseHolder<ScoreBean> {
        @BindView(R.id.divide)
        View mDivide;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.score)
        TextView mScore;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, ScoreBean item) {
            mTitle.setText(String.format("%s元优惠券",item.getCoupon()));
            // The %d conversion needs an integer-type score; for example, 500 fills in as 500. The
            // mDivide view is bound but left untouched here.
            mScore.setText(String.format("仅需%d积分",item.getScore()));
        }
    }
}
