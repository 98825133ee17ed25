/*
 * Binds each Coupon into the score row layout: the value with a currency sign in one view, the
 * minimum-spend line in the other.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.Coupon;

import java.util.List;

/**
 * The user's coupons: value, minimum spend and whether it can still be used (state 0).
 */
public class CouponAdapter extends BaseRecAdapter<Coupon> {

    public CouponAdapter(List<Coupon> list, AdapterListener<Coupon> listener) {
        super(list, listener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.score_item;
    }

    @Override
    protected int getItemViewType(int position, Coupon data) {
        return 0;
    }

    @Override
    protected BaseHolder<Coupon> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<Coupon>(root) {
            TextView title = itemView.findViewById(R.id.title);
            TextView score = itemView.findViewById(R.id.score);

            @Override
            protected void onBind(int position, Coupon data) {
                // The sign follows the amount; a coupon of 10, for example, shows as 10 followed
                // by the sign.
                score.setText(data.getCoupon() + "\uffe5");
                // State 0 appends nothing; any other state appends the not-usable note.
                title.setText("满" + data.getUseCondition() + "元可用" + (data.getState() == 0 ? "" : "（不可用）"));
            }
        };
    }
}
