/*
 * Builds the purchase screen for one GoodsBean. It fills the goods name, price, points and
 * shipping from mData, and shows the shipping address stored as JSON under "default_address" in
 * shared preferences, opening AddressListActivity first when none is stored. After this local
 * fill, confirmOrderInfo asks the server for the current goods record and rewrites the shipping
 * line. Tapping the address row reopens the address list, and an address returned with result 200
 * is shown and saved back as the default. Tapping buy posts getGoodsOrderInfo, then opens
 * PayActivity with the returned Order, or OrderActivity when the server answers 202.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.AddressBean;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.bean.SureGoodsResult;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.TextImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * mData is the GoodsBean held by BaseActivity, and every request below sends its goodsId together
 * with the current user id.
 */
public class GoodsGenerateActivity extends BaseActivity<GoodsBean> {
    /**
     * Request code shared by the first-run address pick and the address-row tap, so
     * onActivityResult treats both alike.
     */
    public static final int REQUEST_ADDRESS = 1002;

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_right_icon)
    ImageView mTitleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.top)
    ImageView mTop;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.modify)
    TextImageView mModify;
    @BindView(R.id.tag)
    TextView mTag;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.item)
    ConstraintLayout mItem;
    @BindView(R.id.buy)
    TextView mBuy;


    //商品详情

    @BindView(R.id.goods_icon)
    ImageView mGoodsIcon;
    @BindView(R.id.goods_title)
    TextView mGoodsTitle;
    @BindView(R.id.goods_dess)
    TextView mGoodsDess;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_count)
    TextView mGoodsCount;
    @BindView(R.id.goods_price_money)
    TextView mGoodsPriceMoney;
    @BindView(R.id.goods_price_score)
    TextView mGoodsPriceScore;
    @BindView(R.id.goods_send)
    TextView mGoodsSend;
    @BindView(R.id.goods_tips)
    EditText mGoodsTips;
    @BindView(R.id.buy_con)
    LinearLayout mBuyCon;
    @BindView(R.id.goods_total)
    TextView mGoodsTotal;
    /**
     * Current shipping address; it stays null until it is read from preferences or returned by the
     * address list.
     */
    private AddressBean mAddressBean;

    @Override
    protected void initData() {
        super.initData();

        initTop(getString(R.string.buy));

        // An empty value means no address was ever saved, so the user must pick one first; backing
        // out of that pick finishes this activity in onActivityResult.
        String json = SPUtils.getSP().getString("default_address", "");
        if (TextUtils.isEmpty(json)) {
            startActivityForResult(new Intent(mActivity, AddressListActivity.class), REQUEST_ADDRESS);
        } else {
            mAddressBean = new Gson().fromJson(json, AddressBean.class);
            // Writes the same JSON back under the key and fills the address views.
            freshAddress();
        }
        mGoodsTitle.setText(mData.getTitle());
        mGoodsDess.setText("规格");
        // Example: score 120 and price 9.5 give "120积分 + 9.50元"; %d needs an integral score.
        mGoodsPrice.setText(String.format("%d积分 + %.2f元", mData.getScore(), mData.getPrice()));
        // The price is concatenated without formatting, so 9.5 shows as "￥ 9.5" here while the
        // line above shows 9.50.
        mGoodsPriceMoney.setText("￥ " + mData.getPrice());
        mGoodsPriceScore.setText(mData.getScore() + "");
        // An isPost of 1 means free shipping; any other value shows the freight. confirmOrderInfo
        // later rewrites this text with the server's values.
        if (mData.getIsPost() == 1) {
            mGoodsSend.setText("包邮");
        } else {
            mGoodsSend.setText("运费-" + mData.getFreight());
        }

        mGoodsTotal.setText(String.format("%d积分 + %.2f元", mData.getScore(), mData.getPrice()));

        // Only the first picture is shown, with corners rounded by CornorCenterCrop; a null or
        // empty list leaves the icon as in the layout.
        List<GoodsBean.PicsrcEntity> picsRc = mData.getPicsrc();
        if (picsRc != null && picsRc.size() > 0) {
            GoodsBean.PicsrcEntity picsrcEntity = picsRc.get(0);
            Glide.with(mActivity)
                    .load(picsrcEntity.getUrl())
                    .apply(new RequestOptions()
                            .transform(new CornorCenterCrop(mActivity, 5)))
                    .into(mGoodsIcon);
        }

        freshPrice();
        // The request is asynchronous, so the values set above stay on screen until its reply
        // arrives, and stay for good if it fails.
        confirmOrderInfo();
    }

    /**
     * Saving on every refresh makes the last address picked here the default the next time the
     * screen opens; apply() writes in the background.
     */
    private void freshAddress() {
        if (mAddressBean != null) {
            String json = new Gson().toJson(mAddressBean);
            SPUtils.getSP().edit().putString("default_address", json).apply();

            mName.setText(mAddressBean.getReceiveName());
            mNum.setText(mAddressBean.getReceivePhone());
            // The district goes on the first line and the street address on the second.
            mAddress.setText(mAddressBean.getDistrict() + "\n" + mAddressBean.getReceiveAddress());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_generate;
    }

    /**
     * Request code that onActivityResult matches, together with result 200, to call freshPrice.
     */
    public static final int SELECT_COUPON = 800;//选择优惠券
    public static final int REQUEST_PAY = 801;//支付

    /**
     * One handler for all the bound clicks; it switches on the view id, and only the address row
     * and the buy button have cases.
     */
    @OnClick({R.id.modify, R.id.item, R.id.buy, R.id.goods_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.item:
                Intent intent = new Intent(mActivity, AddressListActivity.class);
                // The current address, possibly null, is sent under "data", the same key the
                // result is read from.
                intent.putExtra("data", mAddressBean);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.buy:
                generateOrder();
                break;

        }
    }

    /**
     * Creates the order on the server. Result 200 opens PayActivity with the returned Order, 202
     * closes this screen and opens OrderActivity with no data, and any other code only shows the
     * server message.
     */
    private void generateOrder() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("appuserId", UserManager.getUserId());
        mMap.put("goodsId", mData.getGoodsId() + "");
        HttpUtls.getInstance(false, mActivity).post("https://app.newsportal.example/portal/frontAPI/getGoodsOrderInfo", mMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<Order> netBean = new Gson().fromJson(json, new TypeToken<NetBean<Order>>() {
                }.getType());
                // The message is shown for every result code, before the branch.
                MyApplication.show(netBean.getMessage());
                if (netBean.getResult() == 200) {//创建成功
                    startActivityWithData(netBean.getInfo(), PayActivity.class);
                } else if (netBean.getResult() == 202) {
                    // Backs out of this screen before the order list opens.
                    mActivity.onBackPressed();
                    startActivityWithData(null, OrderActivity.class);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Posts confirmOrderInfo and parses the reply as an Order; a non-null order opens PayActivity
     * and finishes this screen, while a null one leaves it open with no message.
     */
    private void buy() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("appuserId", UserManager.getUserId());
        mMap.put("goodsId", mData.getGoodsId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.newsportal.example/portal/frontAPI/confirmOrderInfo", mMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<Order> netBean = new Gson().fromJson(json, new TypeToken<NetBean<Order>>() {
                }.getType());
                Order info = netBean.getInfo();
                if (info != null) {
                    startActivityWithData(info, PayActivity.class);
                    finish();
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
        // A coupon result counts only with result code 200.
        if (requestCode == SELECT_COUPON && resultCode == 200) {//选择优惠券
            freshPrice();
        } else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == 200) {
                // With result 200 the intent must carry a Serializable AddressBean under "data"; a
                // null intent would throw here.
                mAddressBean = ((AddressBean) data.getSerializableExtra("data"));
                freshAddress();
            } else {
                // Any other result code, including backing out of the address list, closes this
                // purchase screen, even when an address was already shown.
                finish();
            }
        }

    }

    private void freshPrice() {

    }

    /**
     * 确认订单信息，并刷新商品的运费显示
     */
    private void confirmOrderInfo() {
        // Fetches the server's copy of the goods, so the shipping line reflects current data
        // rather than what the previous screen passed in.
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("goodsId", mData.getGoodsId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.newsportal.example/portal/frontAPI/confirmOrderInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<SureGoodsResult> netBean = new Gson().fromJson(json, new TypeToken<NetBean<SureGoodsResult>>() {
                }.getType());
                // On result 200, mData is replaced by the returned goods, so later requests use
                // the server's goods id; getInfo() must then be non-null.
                if (netBean != null && netBean.getResult() == 200) {
                    mData = netBean.getInfo().getGoods();
                    if (mData.getIsPost() == 1) {
                        mGoodsSend.setText("包邮");
                    } else {
                        // Uses "运费￥" where initData uses "运费-", so the text changes once the reply
                        // arrives.
                        mGoodsSend.setText("运费￥" + mData.getFreight());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Failures are silent, and the locally built shipping text remains.
                super.onFailure(call, e);
            }
        });
    }
}
