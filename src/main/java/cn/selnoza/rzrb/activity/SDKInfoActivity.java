/*
 * Shows a detail page for one third-party SDK, chosen by the integer extra "SDKNum" that
 * SDKListActivity puts on its launch intent. initData reads that number and writes a fixed group
 * of six strings into the six TextViews: company, SDK name, device data collected, purpose,
 * integration type and policy URL. SDKInfoActivity_ViewBinding assigns those view fields. The
 * numbers 1 to 6 must stay in step with the values SDKListActivity sends.
 */
package cn.selnoza.rzrb.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

public class SDKInfoActivity extends BaseActivity {

    /**
     * Each bound field must be non-null by the time initData runs, because every switch branch
     * calls setText on all six.
     */
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_sdk_name)
    TextView tv_sdk_name;
    @BindView(R.id.tv_mochine_name)
    TextView tv_mochine_name;
    @BindView(R.id.tv_orical)
    TextView tv_orical;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_url)
    TextView tv_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sdk_info;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.sdk_info));
        // The value is 0 when the extra is absent. 0, or any value outside 1 to 6, matches no
        // case, so the page keeps whatever text the layout defines.
        int sdkNum = getIntent().getIntExtra("SDKNum", 0);
        switch (sdkNum) {
            case 1:
                // Every case sets all six views, so a new case must do the same or layout text
                // will stay visible next to the new values.
                tv_company_name.setText("腾讯科技 (深圳)有限公司");
                tv_sdk_name.setText("X5网页引擎SDK");
                tv_mochine_name.setText("设备信息(Android ID,MAC地址等)");
                tv_orical.setText("持续致力于安全防劫持、启动速度、加载速度、流畅度、内存占用、稳定性、兼容性等方面的基础能力建设与优化，提供安全、稳定、性能优良的网页引擎服务");
                tv_style.setText("内嵌SDK");
                // The URL is set as plain text with setText; nothing in this class opens it.
                tv_url.setText("https://rule.tencent.com/rule/1c4e2b4b-d0f6-4a75-a5c6-1cfce00a390d");
                break;
            case 2:
                tv_company_name.setText("科大讯飞股份有限公司");
                tv_sdk_name.setText("迅飞msc SDK");
                tv_mochine_name.setText("设备信息(Android ID,MAC地址等)");
                tv_orical.setText("将短音频（≤60秒）精准识别成文字");
                tv_style.setText("内嵌SDK");
                tv_url.setText("https://www.xfyun.cn/doc/policy/privacy.html");
                break;
            case 3:
                tv_company_name.setText("上海游昶信息技术有限公司");
                tv_sdk_name.setText("mob SDK");
                tv_mochine_name.setText("设备信息(Android ID,MAC地址等)");
                tv_orical.setText("ShareSDK是一种社会化分享组件，为iOS、Android、WP8 的APP提供社会化功能，集成了一些常用的类库和接口，缩短开发者的开发时间，还有社会化统计分析管理后台。");
                tv_style.setText("内嵌SDK");
                tv_url.setText("https://www.mob.com/about/policy");
                break;
            case 4:
                tv_company_name.setText("深圳市和讯华谷信息技术有限公司");
                tv_sdk_name.setText("jpush SDK");
                tv_mochine_name.setText("设备信息(Android ID,MAC地址等)");
                tv_orical.setText("实现智能化精准推送，有效提升用户活跃度和留存率。");
                tv_style.setText("内嵌SDK");
                tv_url.setText("https://www.jiguang.cn/license/privacy");
                break;
            case 5:
                tv_company_name.setText("小米科技有限责任公司");
                tv_sdk_name.setText("MIpush SDK");
                tv_mochine_name.setText("设备信息(Android ID,MAC地址等)");
                tv_orical.setText("小米推送为开发者提供及时、高效、稳定的消息推送服务，精准触发目标用户，有效提升应用的活跃与留存指标。");
                tv_style.setText("内嵌SDK");
                tv_url.setText("https://privacy.mi.com/all/zh_CN");
                break;
            case 6:
                tv_company_name.setText("支付宝（杭州）信息技术有限公司");
                tv_sdk_name.setText("alipay SDK");
                tv_mochine_name.setText("设备信息(Android ID,MAC地址等)");
                tv_orical.setText("alipay SDK是指商家在商家移动端 App 中集成支付宝 SDK，调起支付宝来完成付款的一种支付产品。适用于在商家移动端 App 内使用支付宝支付功能的场景。");
                tv_style.setText("内嵌SDK");
                tv_url.setText("http://doc.kanglvyigou.com/");
                break;
        }
    }
}
