/*
 * Lets the user confirm a purchase of one media file passed in as mData. It shows the file's name,
 * size, click count and a thumbnail or document icon, then the price. The coupon button opens
 * CouponActivity for a result. A returned coupon is stored in selectCoupon, and freshPrice redraws
 * the price. The buy button asks the server for an order id, with or without that coupon, and
 * opens PayActivity with the returned order.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.Coupon;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.Order;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.FileUtils;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 创建订单
 */
public class OrderGenerateActivity extends BaseActivity<MediaBean> {

    /**
     * The request code that onActivityResult matches when CouponActivity returns.
     */
    public static final int SELECT_COUPON = 800;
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
     * Null until a coupon is returned. Both freshPrice and buy check it.
     */
    private Coupon selectCoupon;
    public static final int REQUEST_PAY = 801;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.buy));
        mName.setText(mData.getTitle());
        // The file size is formatted by FileUtils. The click count is printed as a whole number.
        mInfo.setText(String.format("文件大小%s  点击量%d", FileUtils.getFormatSize(mData.getFileSize()), mData.getClickNum()));
        int type = mData.getFileType();
        // types 1 and 3 show a picture, type 4 shows an icon for the document kind
        switch (type) {
            // Type 1 loads the file URL itself as the picture, and type 3 loads its snapshot URL.
            // Any other type leaves the icon as the layout sets it.
            case 1:
                Glide.with(mActivity).load(mData.getFileUrl()).apply(new RequestOptions().centerCrop()).into(mIcon);
                break;
            case 3:
                Glide.with(mActivity).load(mData.getSnapshotUrl()).apply(new RequestOptions().centerCrop()).into(mIcon);
                break;
            case 4:
                // The document kind picks a bundled icon. Kinds outside 1–5 fall back to the
                // generic file icon.
                switch (mData.getWenkuType()) {
                    case 4:
                        mIcon.setImageResource(R.drawable.pdf);
                        break;
                    case 2:
                        mIcon.setImageResource(R.drawable.ppt);
                        break;
                    case 3:
                        mIcon.setImageResource(R.drawable.txt);
                        break;
                    case 5:
                        mIcon.setImageResource(R.drawable.excel);
                        break;
                    case 1:
                        mIcon.setImageResource(R.drawable.word);
                        break;
                    default:
                        mIcon.setImageResource(R.drawable.other_file);
                        break;
                }
                break;
        }
        // Called here so the price and coupon labels are filled before any coupon is chosen.
        freshPrice();
    }

    /**
     * With a coupon, the price label shows the subtraction. For example, if price and coupon are
     * ints 10 and 3, it reads "10-3=7元".
     */
    private void freshPrice() {
        if (selectCoupon != null) {
            mPrice.setText(String.format("%s-%s=%s元", mData.getPrice(), selectCoupon.getCoupon(), mData.getPrice() - selectCoupon.getCoupon()));
            mCoupon.setText(String.format("优惠%s", selectCoupon.getCoupon()));
        } else {
            mPrice.setText(String.format("%s元", mData.getPrice()));
            mCoupon.setText(getString(R.string.unuser));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_generate;
    }

    /**
     * Wired to the buy and coupon views by the generated binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy:
                buy();
                break;
            case R.id.coupon:
                Intent i = new Intent(mActivity, CouponActivity.class);
                // Passes the same media item so the coupon screen can work with this file.
                i.putExtra("data", mData);
                startActivityForResult(i, SELECT_COUPON);
                break;
        }
    }

    /**
     * The request sends the user id and file id. Flag "1" adds the chosen coupon's id as dataId,
     * and flag "0" means no coupon.
     */
    private void buy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        if (selectCoupon != null) {
            map.put("flag", 1 + "");
            map.put("dataId", selectCoupon.getCouponId() + "");
        } else {
            map.put("flag", "0");
        }
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/rizhao/frontAPI/getOrderId", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                LogUtils.w(result);
                NetBean<Order> bean = new Gson().fromJson(result, new TypeToken<NetBean<Order>>() {
                }.getType());
                // PayActivity opens only when the response carries an order. Otherwise nothing
                // visible happens.
                if (bean.getInfo() != null) {
                    startActivityWithData(bean.getInfo(), PayActivity.class);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request shows the exception message to the user.
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the coupon request changes the coupon. Any other result keeps
        // the previous choice.
        if (requestCode == SELECT_COUPON && resultCode == 200) {
            selectCoupon = (Coupon) data.getSerializableExtra("coupon");
            freshPrice();
        }
    }
}
