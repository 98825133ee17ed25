/*
 * Shows the purchase summary for one MediaBean (mData, supplied through BaseActivity) and creates
 * an order for it. initData fills in the title, the size and click line, and the icon, then calls
 * freshPrice to render the price. Tapping the coupon view opens CouponActivity for a result, and
 * onActivityResult stores the returned Coupon and renders the price again. Tapping buy posts the
 * user id, file id and coupon choice and, when the response carries an Order, starts PayActivity
 * with it. selectCoupon is the one piece of state that both the price line and the order request
 * read, so the two always reflect the same choice.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.Coupon;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OrderGenerateActivity extends BaseActivity<MediaBean> {

    /**
     * Request code passed to startActivityForResult when opening the coupon picker;
     * onActivityResult only reacts to results tagged with it.
     */
    public static final int SELECT_COUPON = 800;
    public static final int REQUEST_PAY = 801;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ImageView mIcon;
    TextView mName;
    TextView mInfo;
    TextView mBuy;
    TextView mPrice;
    TextView mCoupon;

    /**
     * Null until a coupon comes back from CouponActivity. freshPrice reads it for the discount
     * text, and buy reads it for the flag and dataId parameters.
     */
    private Coupon selectCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_generate;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.buy));
        mName.setText(mData.getTitle());
        // The size is formatted by FileUtils.getFormatSize. The click count uses %d, so
        // getClickNum must return an integer type or String.format throws.
        mInfo.setText(String.format("文件大小%s  点击量%d", FileUtils.getFormatSize(mData.getFileSize()), mData.getClickNum()));
        // The icon source depends on fileType. A value of 1 loads getFileUrl, 3 loads
        // getSnapshotUrl, and 4 picks a bundled drawable by getWenkuType. Any other value leaves
        // mIcon as the layout set it.
        int fileType = mData.getFileType();
        if (fileType == 1) {
            Glide.with(mActivity).load(mData.getFileUrl()).apply(new RequestOptions().centerCrop()).into(mIcon);
        } else if (fileType == 3) {
            Glide.with(mActivity).load(mData.getSnapshotUrl()).apply(new RequestOptions().centerCrop()).into(mIcon);
        } else if (fileType == 4) {
            switch (mData.getWenkuType()) {
                case 1:
                    mIcon.setImageResource(R.drawable.word);
                    break;
                case 2:
                    mIcon.setImageResource(R.drawable.ppt);
                    break;
                case 3:
                    mIcon.setImageResource(R.drawable.txt);
                    break;
                case 4:
                    mIcon.setImageResource(R.drawable.pdf);
                    break;
                case 5:
                    mIcon.setImageResource(R.drawable.excel);
                    break;
                default:
                    mIcon.setImageResource(R.drawable.other_file);
                    break;
            }
        }

        // Called last so the price line is filled on first display, while no coupon has been
        // chosen yet.
        freshPrice();
    }

    private void freshPrice() {
        if (selectCoupon != null) {
            // Shows the price, the discount and their difference in that order. For example, price
            // 10 and coupon 3 render 10, 3 and 7 joined by "-" and "=", each printed through %s
            // with its own number formatting.
            mPrice.setText(String.format("%s-%s=%s元", mData.getPrice(), selectCoupon.getCoupon(), mData.getPrice() - selectCoupon.getCoupon()));
            mCoupon.setText(String.format("优惠%s", selectCoupon.getCoupon()));
        } else {
            mPrice.setText(String.format("%s元", mData.getPrice()));
            mCoupon.setText(getString(R.string.unuser));
        }
    }

    /**
     * Attached as the click handler for the buy and coupon views by
     * OrderGenerateActivity_ViewBinding. Any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy:
                buy();
                break;
            case R.id.coupon:
                Intent intent = new Intent(mActivity, CouponActivity.class);
                // Hands the current media item to the coupon screen so it can judge which coupons
                // apply.
                intent.putExtra("data", mData);
                startActivityForResult(intent, SELECT_COUPON);
                break;
        }
    }

    /**
     * With a coupon selected, the request carries flag "1" and the coupon id as dataId. Without
     * one, it carries flag "0" and no dataId.
     */
    private void buy() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        if (selectCoupon != null) {
            map.put("flag", "1");
            map.put("dataId", "" + selectCoupon.getCouponId());
        } else {
            map.put("flag", "0");
        }
        map.put("fileId", "" + mData.getFileId());

        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/getOrderId",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        LogUtils.w(s);
                        Gson gson = new Gson();
                        // The body is parsed as NetBean<Order>. Only a non-null info moves on to
                        // PayActivity; otherwise the screen stays as it is.
                        NetBean<Order> netBean = gson.fromJson(s, new TypeToken<NetBean<Order>>() {
                        }.getType());
                        if (netBean.getInfo() != null) {
                            startActivityWithData(netBean.getInfo(), PayActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon screen must answer with result code 200. Any other code, such as a cancel,
        // keeps the previous selection and price.
        if (requestCode == SELECT_COUPON && resultCode == 200) {
            selectCoupon = (Coupon) data.getSerializableExtra("coupon");
            freshPrice();
        }
    }
}
