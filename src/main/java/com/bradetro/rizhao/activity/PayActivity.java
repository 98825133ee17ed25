/*
 * Drives checkout for one Order: the user picks a payment channel, and the choice is posted with
 * the order number to the server's pay endpoint. The server's PayResult sign field is then handed
 * to the matching client SDK: the WeChat PayReq path or the Alipay PayTask path. Shared state ties
 * the steps together. curSelect decides both the server "flag" and which SDK branch runs. msgApi
 * must be registered in initData before payWechat uses it. The UnionPay result arrives through
 * onActivityResult, and the Alipay result comes back through AliHandler on the main thread.
 */
package com.bradetro.rizhao.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.alipay.sdk.app.PayTask;
import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.Order;
import com.bradetro.rizhao.bean.PayResult;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.TextImageView;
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

    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.price)
    TextImageView mPrice;
    @BindView(R.id.recommend)
    TextImageView mRecommend;
    @BindView(R.id.ali)
    ImageView mAli;
    @BindView(R.id.wechat)
    ImageView mWechat;
    @BindView(R.id.bank)
    ImageView mBank;
    @BindView(R.id.buy)
    TextView mBuy;

    /**
     * Selected channel code, kept in step with the highlighted icon: 0 bank, 1 WeChat, 2 Alipay;
     * it is sent as the "flag" parameter and read again when the server answers.
     */
    private int curSelect;

    /**
     * The WeChat API is registered here so that msgApi is non-null before any pay response can
     * reach payWechat.
     */
    @Override
    protected void initData() {
        super.initData();
        mTitleName.setText("日照收银台");
        registerWXReciver();
        mPrice.setText(mData.getMoneySum()+"元");
        // Simulates a tap on the WeChat icon, so the screen opens with curSelect = 1 and that icon
        // selected; a purchase without any tap therefore goes through WeChat.
        mWechat.performClick();
    }

    /**
     * Icon taps keep exactly one of the three icons selected and set curSelect to match; only the
     * buy button starts network work.
     */
    @OnClick({R.id.ali, R.id.wechat, R.id.bank, R.id.buy})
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

    /**
     * Posts user id, channel flag and order number; dispatch happens in the callback by reading
     * curSelect at response time, not at request time.
     */
    private void buy() {

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // Example: after a tap on the Alipay icon, curSelect is 2, so "flag" is sent as "2" and
        // the response is routed to payAli.
        params.put("flag", curSelect + "");
        params.put("orderNumber", mData.getOrderNumber());

        HttpUtls.getInstance(mActivity).post("https://app.citynews.example/city/frontAPI/pay", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<PayResult> netBean = new Gson().fromJson(s, new TypeToken<NetBean<PayResult>>() {
                }.getType());
                PayResult info = netBean.getInfo();
                // A missing info object means no payment is started and no message is shown.
                if (info != null) {
                    switch (curSelect) {
                        case 0:

                            break;
                        case 1:
                            payWechat(info);
                            break;
                        case 2:
                            payAli(info);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Network or callback failures only show the pay-failed string; the screen stays
                // open so the user can tap buy again.
                MyApplication.show(getString(R.string.pay_faild));
            }
        });
    }

    /**
     * Launches the UnionPay control with a URL-decoded payment string; when the return code says
     * the plugin is missing or outdated, a dialog offers to install it.
     */
    private void payYinl(String name) {
        int ret = 0;
        try {
            ret = UPPayAssistEx.startPay(this, null, null, URLDecoder.decode(name, "utf-8"), "00");
            // Compared against the PLUGIN_ constants declared at the bottom of this class.
            if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
                // The negative-slot button carries the confirm label and starts the plugin
                // install; the positive slot only dismisses.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UPPayAssistEx.installUPPayPlugin(PayActivity.this);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } catch (UnsupportedEncodingException e) {
            // Decoding with the named charset can only throw for an unknown encoding; in that case
            // nothing is launched and the trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Reads the "pay_result" extra returned by the UnionPay control, shows a result dialog, and
     * leaves the screen only after the user confirms a success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */

        if (data == null) {
            // A null Intent means no result was delivered, so no dialog is shown.
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
            // Stored in a field because the dialog's button callback runs later and must check the
            // outcome then.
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

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only a success closes the activity; fail or cancel keep it open for another
                // attempt.
                if (result.equalsIgnoreCase("success")) {
                    finish();
                }
            }
        });
        builder.create().show();

    }

    private IWXAPI msgApi;
    private BroadcastReceiver receiver;

    /**
     * Creates the WeChat API bound to this activity and registers the WEIXID app id with it;
     * payWechat depends on this having run.
     */
    private void registerWXReciver() {

        msgApi = WXAPIFactory.createWXAPI(mActivity, null);

        // 将该app注册到微信
        msgApi.registerApp(WEIXID);
    }

    /**
     * The server's sign value is a JSON object holding the seven WeChat request fields; they are
     * copied one to one into a PayReq and sent through msgApi.
     */
    private void payWechat(PayResult result) {

        try {

            // If any key is missing, getString throws JSONException, which is caught below, so no
            // request is sent and the user gets no message.
            JSONObject jsonObject = new JSONObject(result.getSign());
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.packageValue = jsonObject.getString("package");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("sign");

            msgApi.sendReq(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message code that AliHandler matches to tell Alipay results from other messages.
     */
    public static int SDK_PAY_FLAG = 100;
    public static final String WEIXID = "YOUR_WECHAT_APP_ID";
    /**
     * Last UnionPay outcome, set in onActivityResult and read by its dialog button.
     */
    private String result;

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
     * result map back through mHandler.
     */
    private void payAli(PayResult info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // The local map shadows the result field; it holds Alipay's status keys, including
                // "resultStatus".
                Map<String, String> result = alipay.payV2(info.getSign(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();
    }

    /**
     * Created when the activity is constructed on the main thread, so messages posted from the pay
     * thread are handled on the UI thread.
     */
    private Handler mHandler = new AliHandler(this);

    /**
     * Static nested handler that turns the Alipay result map into a dialog on the activity it was
     * given.
     */
    public static class AliHandler extends Handler {

        private PayActivity mActivity;

        public AliHandler(PayActivity activity) {
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            String msgr = "";
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.get("resultStatus");

                // Status strings map as coded here: "9000" gives success, "8000" processing,
                // "6001" cancelled, and anything else failure.
                if (resultStatus.equalsIgnoreCase("9000")) {
                    // On success, finish is requested before the dialog is built; on the other
                    // branches, the activity closes only through the dialog button.
                    mActivity.finish();
                    msgr = "支付成功！";
                } else if (resultStatus.equalsIgnoreCase("8000")) {

                    msgr = "支付处理中";
                } else if (resultStatus.equalsIgnoreCase("6001")) {
                    msgr = "用户取消了支付";
                } else {
                    msgr = "支付失败";
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("支付宝支付结果通知");
                builder.setMessage(msgr);
                builder.setInverseBackgroundForced(true);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Every outcome ends the screen once the user confirms, unlike the
                        // UnionPay dialog, which closes the screen only after a success.
                        mActivity.finish();
                    }
                });
                builder.create().show();

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    /**
     * Return codes from UPPayAssistEx.startPay that payYinl checks to offer the plugin install.
     */
    public static final int PLUGIN_NOT_INSTALLED = -1;        // 未安装支付控件

    /**
     * 插件需要更新
     */
    public static final int PLUGIN_NEED_UPGRADE = 2;
}
