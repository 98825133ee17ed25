/*
 * Drives the order confirmation screen for one GoodsBean in mData. initData picks a delivery
 * address. A JSON string saved under "default_address" in SPUtils preferences is parsed into
 * mAddressBean; if none is saved, the address list is opened for a result. Any address that comes
 * back is shown and saved as the new default, and if none comes back the screen closes. The goods
 * title, prices and first picture are then displayed. Tapping buy posts the user id and goods id.
 * When the response carries an Order, it opens PayActivity with that Order and finishes this
 * screen.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.AddressBean;
import com.bradetro.rizhao.bean.GoodsBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.Order;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.SPUtils;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bradetro.rizhao.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class GoodsGenerateActivity extends BaseActivity<GoodsBean> {

    /**
     * Request codes for startActivityForResult, which must stay distinct. REQUEST_ADDRESS is used for the
     * address list.
     */
    public static final int SELECT_COUPON = 800;
    public static final int REQUEST_PAY = 801;
    public static final int REQUEST_ADDRESS = 1002;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    ImageView mTop;
    TextView mName;
    TextView mNum;
    TextImageView mModify;
    TextView mTag;
    TextView mAddress;
    ConstraintLayout mItem;
    TextView mBuy;
    ImageView mGoodsIcon;
    TextView mGoodsTitle;
    TextView mGoodsDess;
    TextView mGoodsPrice;
    TextView mGoodsCount;
    TextView mGoodsPriceMoney;
    TextView mGoodsPriceScore;
    TextView mGoodsSend;
    EditText mGoodsTips;
    LinearLayout mBuyCon;
    TextView mGoodsTotal;
    /**
     * The chosen delivery address. It stays null until one is parsed from preferences or returned
     * by the address list, and freshAddress does nothing while it is null.
     */
    private AddressBean mAddressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_generate;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.buy));

        // An empty stored value means no saved address, so the address list opens at once. The
        // goods fields below are still filled while that list is showing.
        String defaultAddress = SPUtils.getSP().getString("default_address", "");
        if (TextUtils.isEmpty(defaultAddress)) {
            startActivityForResult(new Intent(mActivity, AddressListActivity.class), REQUEST_ADDRESS);
        } else {
            mAddressBean = new Gson().fromJson(defaultAddress, AddressBean.class);
            freshAddress();
        }
        mGoodsTitle.setText(mData.getTitle());
        mGoodsDess.setText("规格");
        // The same format is used for the unit price and the total. For example, score 100 and
        // price 9.5 give "100积分 + 9.50元" in both places.
        mGoodsPrice.setText(String.format("%d积分 + %.2f元", mData.getScore(), mData.getPrice()));
        // Unlike the formatted lines, this uses string concatenation, so it shows the value's own
        // string form rather than two decimals.
        mGoodsPriceMoney.setText("￥ " + mData.getPrice());
        mGoodsPriceScore.setText("" + mData.getScore());
        mGoodsSend.setText("快递");
        mGoodsTotal.setText(String.format("%d积分 + %.2f元", mData.getScore(), mData.getPrice()));
        List<GoodsBean.PicsrcEntity> picsrc = mData.getPicsrc();
        // Only the first picture is used. A null or empty list leaves the icon as the layout set
        // it.
        if (picsrc != null && picsrc.size() > 0) {
            GoodsBean.PicsrcEntity picsrcEntity = picsrc.get(0);
            Glide.with(mActivity).load(picsrcEntity.getUrl())
                    .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                    .into(mGoodsIcon);
        }
        freshPrice();

    }

    private void freshAddress() {
        if (mAddressBean != null) {
            // Every address shown is also written back as the default, so the latest choice is
            // preselected next time. apply() saves in the background.
            String json = new Gson().toJson(mAddressBean);
            SPUtils.getSP().edit().putString("default_address", json).apply();
            mName.setText(mAddressBean.getReceiveName());
            mNum.setText(mAddressBean.getReceivePhone());
            // District and street address go on separate lines of the same view.
            mAddress.setText(mAddressBean.getDistrict() + "\n" + mAddressBean.getReceiveAddress());
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item:
                // Passes the current address, which may still be null, under "data" so the list
                // can mark it.
                Intent address = new Intent(mActivity, AddressListActivity.class);
                address.putExtra("data", mAddressBean);
                startActivityForResult(address, REQUEST_ADDRESS);
                break;
            case R.id.buy:
                buy();
                break;
        }
    }

    private void buy() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuserId", UserManager.getUserId());
        // The map holds only strings, so the numeric goods id is turned into text by
        // concatenation.
        hashMap.put("goodsId", mData.getGoodsId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.news.example/app/frontAPI/confirmOrderInfo", hashMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String str) {
                super.onResponse(call, str);
                Gson gson = new Gson();
                // The TypeToken keeps the generic NetBean<Order> type so Gson builds an Order for
                // info.
                NetBean<Order> bean = gson.fromJson(str, new TypeToken<NetBean<Order>>() {
                }.getType());
                if (bean.getInfo() != null) {
                    // Finishing after starting PayActivity removes this screen from the back
                    // stack.
                    startActivityWithData(bean.getInfo(), PayActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the user sees the exception's message and stays on this screen.
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the success code the pickers return here, not Activity.RESULT_OK.
        if (requestCode == SELECT_COUPON && resultCode == 200) {//优惠券
            freshPrice();
        } else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == 200) {
                //地址
                mAddressBean = (AddressBean) data.getSerializableExtra("data");
                freshAddress();
            } else {
                // Any other result for the address request, including backing out, closes this
                // screen.
                finish();
            }
        }
    }

    private void freshPrice() {

    }
}
