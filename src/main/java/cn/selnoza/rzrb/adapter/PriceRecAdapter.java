/*
 * Lists PriceBean items in a single row layout, showing each price with a currency sign.
 * getItemViewType here always returns 0, so every row is created as an ItemHolder with price_item.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.PriceBean;

import java.util.List;

public class PriceRecAdapter extends BaseRecAdapter<PriceBean> {

    public PriceRecAdapter(List<PriceBean> list, AdapterListener<PriceBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<PriceBean> onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new ItemHolder(view);
        }
        // Only type 0 gets a holder, and this adapter never produces any other type.
        return null;
    }

    @Override
    protected int getItemViewType(int position, PriceBean bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.price_item;
        }
        return 0;
    }


    class ItemHolder extends BaseHolder<PriceBean> {

        @BindView(R.id.title)
        TextView mTitle;

        public ItemHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int i, PriceBean bean) {
            // The price is converted with String.valueOf and the sign goes after it, so a price of
            // 30 shows as 30¥.
            mTitle.setText(String.valueOf(bean.getPrice()) + "¥");
        }

    }

}
