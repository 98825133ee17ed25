/*
 * Lists six SDK rows and opens SDKInfoActivity for whichever row is tapped, passing its position 1
 * to 6 as the "SDKNum" extra. SDKListActivity_ViewBinding wires the clicks and sends all six rows
 * to onViewClicked.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.selnoza.rzrb.R;

public class SDKListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sdk_mlist;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.sdk_list));
    }

    /**
     * Only these six ids reach this method. The switch maps them in order to the numbers 1 to 6,
     * and SDKInfoActivity's switch reads the same numbers, so reordering or adding a row means
     * changing both switches.
     */
    @OnClick({R.id.ll_x5, R.id.ll_xunfei, R.id.ll_mob, R.id.ll_jpush, R.id.ll_mipush, R.id.ll_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_x5:
                // mActivity comes from BaseActivity and serves as the context that starts the
                // detail page.
                Intent intent1 = new Intent(mActivity, SDKInfoActivity.class);
                intent1.putExtra("SDKNum", 1);
                startActivity(intent1);
                break;
            case R.id.ll_xunfei:
                Intent intent2 = new Intent(mActivity, SDKInfoActivity.class);
                intent2.putExtra("SDKNum", 2);
                startActivity(intent2);
                break;
            case R.id.ll_mob:
                Intent intent3 = new Intent(mActivity, SDKInfoActivity.class);
                intent3.putExtra("SDKNum", 3);
                startActivity(intent3);
                break;
            case R.id.ll_jpush:
                Intent intent4 = new Intent(mActivity, SDKInfoActivity.class);
                intent4.putExtra("SDKNum", 4);
                startActivity(intent4);
                break;
            case R.id.ll_mipush:
                Intent intent5 = new Intent(mActivity, SDKInfoActivity.class);
                intent5.putExtra("SDKNum", 5);
                startActivity(intent5);
                break;
            case R.id.ll_alipay:
                Intent intent6 = new Intent(mActivity, SDKInfoActivity.class);
                intent6.putExtra("SDKNum", 6);
                startActivity(intent6);
                break;
        }
    }
}
