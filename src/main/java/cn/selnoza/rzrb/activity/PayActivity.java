/*
 * Cashier screen for one Order (mData). It shows the amount, lets the user pick among the ali,
 * wechat and bank options, asks the server to prepare payment, and hands the response to the
 * matching SDK. curSelect holds the choice (2 ali, 1 wechat, 0 bank): it is sent as "flag" and
 * read again to dispatch the response. WeChat requests go through msgApi, which is registered in
 * initData. Alipay runs payV2 on a worker thread and posts its result map to AliHandler, which
 * shows a dialog and finishes the activity. Results from UPPayAssistEx arrive in onActivityResult,
 * which shows a dialog and finishes only on success.
 */
package cn.selnoza.rzrb.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.bean.PayResult;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.TextImageView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<Order> {

    /**
     * Message.what tag that AliHandler uses to recognise Alipay results posted from the payment
     * thread.
     */
    public static int SDK_PAY_FLAG = 100;
    public static final String WEIXID = "YOUR_WECHAT_APP_ID";
    /**
     * UPPayAssistEx.startPay return codes that lead to the install prompt in payYinl. Both
     * PLUGIN_NOT_INSTALLED and PLUGIN_NEED_UPGRADE are handled the same way.
     */
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    ImageView mTitleLeft;
    TextView mTitleName;
    ImageView mAli;
    ImageView mWechat;
    ImageView mBank;
    TextView mBuy;
    TextImageView mPrice;
    TextImageView mRecommend;
    View mBg;
    private String result;
    /**
     * The selected payment option: 2 for ali, 1 for wechat, 0 for bank. buy sends it as flag and
     * switches on it when the response arrives.
     */
    private int curSelect;
    private BroadcastReceiver receiver;
    private IWXAPI msgApi;
    /**
     * The Handler is created with the activity on the main thread, so messages posted from
     * payThread are handled there and may safely show dialogs.
     */
    private Handler mHandler = new AliHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleName.setText("日照收银台");
        // Registered before any payment, so msgApi is non-null by the time payWechat sends a
        // request.
        registerWXReciver();
        mPrice.setText(mData.getMoneySum() + "元");
        // Simulates a click on the ali option so it starts selected with curSelect at 2.
        mAli.performClick();
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    /**
     * Each option branch marks exactly one of the three icons as selected, so the highlighted icon
     * always matches curSelect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali:
                curSelect = 2;
                mAli.setSelected(true);
                mWechat.setSelected(false);
                mBank.setSelected(false);
                break;
            case R.id.wechat:
                curSelect = 1;
                mAli.setSelected(false);
                mWechat.setSelected(true);
                mBank.setSelected(false);
                break;
            case R.id.bank:
                curSelect = 0;
                mAli.setSelected(false);
                mWechat.setSelected(false);
                mBank.setSelected(true);
                break;
            case R.id.buy:
                buy();
                break;
        }
    }

    private void buy() {
        Map<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // Sends the current option as its number, for example "1" when wechat is selected.
        map.put("flag", "" + curSelect);
        map.put("orderNumber", mData.getOrderNumber());

        HttpUtls.getInstance(mActivity).post("https://app.example/frontAPI/pay",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        Gson gson = new Gson();
                        NetBean<PayResult> netBean = gson.fromJson(s, new TypeToken<NetBean<PayResult>>() {
                        }.getType());
                        PayResult info = netBean.getInfo();
                        if (info != null) {
                            // curSelect is read when the response arrives, not when the request
                            // was sent. Changing the option in between therefore changes which SDK
                            // receives info.
                            switch (curSelect) {
                                case 0:
                                    //银联
                                    break;
                                case 1:
                                    //微信
                                    payWechat(info);
                                    break;
                                case 2:
                                    //支付宝
                                    payAli(info);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                        super.onFailure(call, e);
                        MyApplication.show(getString(R.string.pay_faild));
                    }
                });
    }

    //银联支付
    private void payYinl(String s) {
        try {
            // The server string is URL-decoded as UTF-8 before it is passed to startPay with mode
            // "00".
            String decode = URLDecoder.decode(s, "utf-8");
            int ret = UPPayAssistEx.startPay(this, null, null, decode, "00");
            // For a missing or outdated plugin, the dialog's "确定" button calls installUPPayPlugin
            // and "取消" only dismisses it.
            if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                // 需要重新安装控件
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UPPayAssistEx.installUPPayPlugin(PayActivity.this);
                            }
                        });

                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result Intent means there is nothing to report, so no dialog is shown.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Compared case-insensitively. A value matching none of the three leaves msg empty and
        // result at its previous value.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
            result = "success";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
            result = "fail";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
            result = "cancel";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("银联支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Only a successful result closes the cashier. fail and cancel keep it open so the
                // user can pay again.
                if (result.equalsIgnoreCase("success")) {
                    finish();
                }
            }
        });
        builder.create().show();
    }

    private void registerWXReciver() {
        //微信支付
        msgApi = WXAPIFactory.createWXAPI(mActivity, null);
        // 将该app注册到微信
        msgApi.registerApp(WEIXID);
    }

    private void payWechat(PayResult result) {
        try {
            // getSign holds a JSON object whose keys fill the PayReq fields. A missing key throws
            // JSONException, which is printed, and no request is sent.
            JSONObject json = new JSONObject(result.getSign());
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void payAli(final PayResult info) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and only its
        // result map crosses back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(info.getSign(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static nested class, so it holds the activity only through the explicit mActivity reference
     * passed to its constructor.
     */
    public static class AliHandler extends Handler {
        private PayActivity mActivity;

        public AliHandler(PayActivity activity) {
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                // 获取返回数据
                String resultStatus = result.get("resultStatus");
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                String msgStr = "";
                // Only status 9000 finishes the activity right away. Every status still gets a
                // dialog whose button dismisses it and also calls finish.
                if (resultStatus.equalsIgnoreCase("9000")) {
                    msgStr = "支付成功！";
                    mActivity.finish();
                } else if (resultStatus.equalsIgnoreCase("8000")) {
                    msgStr = "支付处理中";
                } else if (resultStatus.equalsIgnoreCase("6001")) {
                    msgStr = "用户取消了支付";
                } else {
                    msgStr = "支付失败";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("支付宝支付结果通知");
                builder.setMessage(msgStr);
                builder.setInverseBackgroundForced(true);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mActivity.finish();
                    }
                });
                builder.create().show();
            }
        }
    }
}
