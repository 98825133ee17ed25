/*
 * Shows a list of orders, one row per order, and handles each row's two buttons according to the
 * order's status flag. onBind fills the texts, picks the status tag and button labels from the
 * flag, and loads the first goods picture. onViewClicked then uses the same flag either to open
 * the payment, logistics or goods-detail screens or to post cancel, confirm or delete requests.
 * The request callbacks change the clicked order in place, or remove it from mDataList, and then
 * redraw the list.
 */
package cn.selnoza.rzrb.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.GoodsDetailActivity;
import cn.selnoza.rzrb.activity.LogisticActivity;
import cn.selnoza.rzrb.activity.PayActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.TagView;
import cn.selnoza.rzrb.views.TextImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderAdapter extends BaseRecAdapter<Order> {

    public OrderAdapter(List<Order> mDataList, AdapterListener<Order> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<Order> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int pos, Order bean){
        // Each order flag becomes its own view type, although getLayoutByType returns the same
        // layout for all of them.
        return bean.getOrderFlag();
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.order_item;

    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<Order> {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.single_price)
        TextView mSinglePrice;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.order_number)
        TextView mOrderNumber;
        @BindView(R.id.total_price)
        TextView mTotalPrice;
        @BindView(R.id.more)
        TextImageView mMore;
        @BindView(R.id.delete)
        TextView mDelete;
        @BindView(R.id.go)
        TextView mGo;
        @BindView(R.id.tag)
        TagView mTag;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, Order bean) {
            // For an order whose sum is 25.5 the total reads 订单总额:25.5元; String.format with %s
            // prints a null value as "null".
            mOrderNumber.setText(String.format("订单号:%s",bean.getOrderNumber()));
            mTotalPrice.setText(String.format("订单总额:%s元",bean.getMoneySum()));
            mDate.setText(bean.getPayTime());

            // A flag outside 0 to 3 matches no case, so the tag and button texts keep whatever was
            // last set on these views.
            switch (bean.getOrderFlag()) { //0 待付款 1待收货 2已取消 3已完成
                case 0:
                    mTag.setBgColor(R.color.orange);
                    mTag.setText("待付款");
                    mDelete.setText(mContext.getString(R.string.cancel_order));
                    mGo.setText(mContext.getString(R.string.go_pay));
                    break;
                case 1:
                    mTag.setBgColor(R.color.vip_dark);
                    mTag.setText("待收货");
                    mDelete.setText(mContext.getString(R.string.sure_accept));
                    mGo.setText(mContext.getString(R.string.go_logistic));
                    break;
                case 2:
                    mTag.setBgColor(R.color.line_color);
                    mTag.setText("已取消");
                    mDelete.setText(mContext.getString(R.string.delete_order));
                    mGo.setText(mContext.getString(R.string.go_check));
                    break;
                case 3:
                    mTag.setBgColor(R.color.bg_green);
                    mTag.setText("已完成");
                    mDelete.setText(mContext.getString(R.string.go_logistic));
                    mGo.setText(mContext.getString(R.string.go_check));
                    break;
            }

            // This replaces the pay time written above, so the row shows getDatetime.
            mDate.setText(bean.getDatetime());

            // The cast throws ClassCastException if the goods info holds another type; when it is
            // null, the name, price and icon keep their earlier contents.
            GoodsBean info = (GoodsBean) bean.getGoodsInfo();
            if (info != null) {
                mName.setText(info.getTitle());
                // A price of 9.9 is shown as ￥9.9.
                mSinglePrice.setText(String.format("￥%s", String.valueOf(info.getPrice())));
                List<GoodsBean.PicsrcEntity> pics =info .getPicsrc();
                // Only the first picture is loaded, center-cropped. With no pictures, the icon
                // is cleared.
                if (pics != null && pics.size() > 0) {
                    Glide.with(mContext).load(pics.get(0).getUrl()).apply(new RequestOptions().centerCrop()).into(mIcon);
                } else {
                    Glide.with(mContext).clear(mIcon);
                }

            }
        }

        @OnClick({R.id.delete, R.id.go})
        public void onViewClicked(View view) {
            // Both buttons branch on the flag of mData. The go button pays for flag 0, opens
            // logistics for flag 1 and opens goods details for every other flag. The delete button
            // cancels for flag 0, confirms receipt for 1, opens logistics for 3, and deletes for 2
            // or any other value. These branches must match the labels chosen in onBind.
            switch (view.getId()) {
                case R.id.go:
                    if (mData.getOrderFlag() == 0) {
                        pay();
                    } else if (mData.getOrderFlag() == 1) {
                        Intent intent = new Intent(mContext, LogisticActivity.class);
                        intent.putExtra("data", mData);
                        mContext.startActivity(intent);
                    } else {
                        go(mData);
                    }
                    break;
                case R.id.delete:
                    if (mData.getOrderFlag() == 0) {
                        cancel();
                    } else if (mData.getOrderFlag() == 1) {
                        sureAccept(mData);
                    } else if(mData.getOrderFlag() == 3) {
                        Intent intent = new Intent(mContext, LogisticActivity.class);
                        intent.putExtra("data", mData);
                        mContext.startActivity(intent);
                    }else {
                        delete(mData);
                    }
                    break;
            }
        }

        /**
         * mContext must be a BaseActivity, otherwise the cast throws ClassCastException; the order
         * itself is handed to PayActivity.
         */
        private void pay() {
            ((BaseActivity)mContext).startActivityWithData(mData, PayActivity.class);
        }

        /**
         * Any response, whatever its body, marks the order cancelled (flag 2) locally. The list is
         * redrawn through refreshWrapAdapter.
         */
        private void cancel() {
            // The order is captured now, so the callback updates the order that was clicked even
            // if the holder shows another one by the time the response arrives.
            final Order order = mData;
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("orderNumber", order.getOrderNumber());
            // The request fields are the user id from UserManager and the order number. A failed
            // request only runs the base onFailure, so the order keeps flag 0.
            HttpUtls.getInstance(mContext).post("http://app.newsportal.example/portal/frontAPI/cancelOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                    order.setOrderFlag(2);
                    refreshWrapAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

        /**
         * On response, the given order is removed and the whole list is refreshed through
         * refreshWrapAdapter.
         */
        private void delete(Order data) {
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("orderNumber", data.getOrderNumber());
            HttpUtls.getInstance(mContext).post("http://app.newsportal.example/portal/frontAPI/deleteOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                    // This removes the data parameter, the order whose button was pressed.
                    int index = mDataList.indexOf(data);
                    // An index of -1, when the order is no longer in the list, skips both the
                    // removal and the refresh.
                    if (index >= 0) {
                        mDataList.remove(index);
                        refreshWrapAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

        /**
         * The goods info is passed as the data extra; the cast throws if it holds another type.
         */
        private void go(Order data) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("data", (GoodsBean) data.getGoodsInfo());
            mContext.startActivity(intent);
        }

        private void sureAccept(Order order) {
            HashMap<String, String> params = new HashMap<>();
            params.put("orderNumber", order.getOrderNumber());
            params.put("appuserId", UserManager.getUserId());
            HttpUtls.getInstance(mContext).post("http://app.newsportal.example/portal/frontAPI/confirmOrder", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                    // Only result 200 changes the order; any other result leaves the flag at 1,
                    // and the server's message is shown either way.
                    NetBean bean = new Gson().fromJson(json, NetBean.class);
                    if (bean.getResult() == 200) {
                        // The position is the order's index in the list when the response arrives.
                        int position = mDataList.indexOf(order);
                        // The flag is set even when the order has left the list, but only a found
                        // position is redrawn, and only that one row.
                        order.setOrderFlag(3);
                        if (position >= 0) {
                            notifyItemChanged(position);
                        }
                    }
                    MyApplication.show(bean.getMessage());
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                    // A failed request leaves the order unchanged and shows the exception message.
                    MyApplication.show(e.getMessage());
                }
            });
        }
    }

}
