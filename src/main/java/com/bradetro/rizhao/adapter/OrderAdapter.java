/*
 * Lists the user's orders, each with a status tag and two buttons whose actions depend on the
 * order flag. Every order uses the same layout and ViewHolder, and onBind fills the text from the
 * Order and its goods info. Clicks on delete or go reach onViewClicked. For an unpaid order (flag
 * 0) it either cancels the order with a POST or opens the pay screen; for other flags it either
 * deletes the order with a POST or opens the VIP screen. After a request succeeds, the holder
 * changes the order or the shared data list, then redraws through refreshWrapAdapter.
 */
package com.bradetro.rizhao.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.PayActivity;
import com.bradetro.rizhao.activity.VipActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.Order;
import com.bradetro.rizhao.bean.VipPackageBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.TagView;
import com.bradetro.rizhao.views.TextImageView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderAdapter extends BaseRecAdapter<Order> {
    public OrderAdapter(List<Order> list, AdapterListener<Order> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<Order> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, Order order) {
        // The flag is returned as the view type, but getLayoutByType and onCreatViewHolder ignore
        // it, so all flags share one row form.
        return order.getOrderFlag();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.order_item;
    }

    class ViewHolder extends BaseHolder<Order> {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView  mName;
        @BindView(R.id.date)
        TextView  mDate;
        @BindView(R.id.single_price)
        TextView  mSinglePrice;
        @BindView(R.id.line)
        View      mLine;
        @BindView(R.id.order_number)
        TextView  mOrderNumber;
        @BindView(R.id.total_price)
        TextView  mTotalPrice;
        @BindView(R.id.more)
        TextImageView  mMore;
        @BindView(R.id.delete)
        TextView  mDelete;
        @BindView(R.id.go)
        TextView  mGo;
        @BindView(R.id.tag)
        TagView  mTag;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, Order data) {
            // The order number and total get their labels, and the total is followed by the yuan
            // unit.
            mOrderNumber.setText(String.format("订单号:%s", data.getOrderNumber()));
            mTotalPrice.setText(String.format("订单总额:%s元", data.getMoneySum()));
            mDate.setText(data.getPayTime());
            // 2-已取消，0-未付款，1-完成
            switch (data.getOrderFlag()) {
                case 0:
                    mTag.setBgColor(R.color.orange);
                    mTag.setText("待支付");
                    mDelete.setText(mContext.getString(R.string.cancel_order));
                    mGo.setText(mContext.getString(R.string.go_pay));
                    break;
                case 1:
                    mTag.setBgColor(R.color.vip_dark);
                    mTag.setText("已完成");
                    mDelete.setText(mContext.getString(R.string.delete_order));
                    mGo.setText(mContext.getString(R.string.go_check));
                    break;
                case 2:
                    mTag.setBgColor(R.color.bg_dark);
                    mTag.setText("已取消");
                    mDelete.setText(mContext.getString(R.string.delete_order));
                    mGo.setText(mContext.getString(R.string.go_check));
                    break;
            }
            mDate.setText(data.getDatetime());
            // The cast requires each order's goods info to be a VipPackageBean; any other type
            // throws ClassCastException here.
            VipPackageBean goodsInfo = (VipPackageBean) data.getGoodsInfo();
            mName.setText(goodsInfo.getDescription());
            // The price gets a leading yuan sign, e.g. a price of 30 becomes "￥30".
            mSinglePrice.setText(String.format("￥%s", goodsInfo.getPrice()));

        }

        /**
         * Both buttons share this handler, and the action depends on the bound order's flag when
         * the click happens. After a cancel sets flag 2 and the list redraws, the same buttons
         * delete the order and open the VIP screen.
         */
        @OnClick({R.id.delete, R.id.go})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.delete:
                    if (mData.getOrderFlag() == 0) {
                        cancel();
                    } else {
                        delete(mData);
                    }
                    break;
                case R.id.go:
                    if(mData.getOrderFlag() == 0){
                        pay();
                    }else {
                        go(mData);
                    }
                    break;
            }
        }

        /**
         * Passes the bound order to PayActivity; mContext must be a BaseActivity or this cast
         * fails.
         */
        private void pay() {
            ((BaseActivity) mContext).startActivityWithData(mData, PayActivity.class);
        }

        private void cancel() {

            // The request identifies the order by the current user's id and the order number.
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            // The order is captured now, so the callback updates the order that was clicked even
            // if this holder is bound to another row before the response arrives.
            final Order order = mData;
            params.put("orderNumber", order.getOrderNumber());
            HttpUtls.getInstance(mContext).post("http://app.newsportal.example/city/frontAPI/cancelOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    // The order is marked cancelled (flag 2) locally and the whole list is
                    // redrawn, so the row shows the cancelled tag and the delete labels without
                    // reloading.
                    order.setOrderFlag(2);
                    refreshWrapAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // A failure only runs the base callback, and the order keeps its flag.
                    super.onFailure(call, e);
                }
            });
        }

        private void delete(final Order order) {
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("orderNumber", order.getOrderNumber());
            // The order leaves the shared list only after the server responds; on failure the list
            // is unchanged.
            HttpUtls.getInstance(mContext).post("http://app.newsportal.example/city/frontAPI/deleteOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    // The item is removed before notifying, so the count has already dropped when
                    // notifyDataSetChanged runs.
                    mDataList.remove(order);
                    refreshWrapAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

        private void go(Order order) {
            // Opens the VIP screen for a completed or cancelled order without passing any order
            // data.
            mContext.startActivity(new Intent(mContext, VipActivity.class));
        }
    }
}
