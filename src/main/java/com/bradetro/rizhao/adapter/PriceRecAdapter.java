/*
 * Shows prices in a single-type list: every entry reports type 0, which maps to the price row
 * layout and to a holder that prints the price followed by a yuan sign.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.PriceBean;

import java.util.List;

public class PriceRecAdapter extends BaseRecAdapter<PriceBean> {
    public PriceRecAdapter(List<PriceBean> data, AdapterListener<PriceBean> listener) {
        super(data, listener);
    }


    @Override
    protected BaseHolder<PriceBean> onCreatViewHolder(View root, int viewType) {
        // Type 0 is the only type getItemViewType produces, and the only one given a holder and a
        // layout here.
        switch (viewType){
            case 0:
                return new ItemHolder(root);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, PriceBean priceBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType){
            case 0:
                return R.layout.price_item;
        }
        return 0;
    }

    class ItemHolder extends BaseRecAdapter.BaseHolder<PriceBean> {
        @BindView(R.id.title)
        TextView mTitle;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, PriceBean item) {
            // The value is printed unformatted, followed by the sign, with no currency rounding
            // applied.
            mTitle.setText(String.valueOf(item.getPrice())+"¥");
        }
    }
}
