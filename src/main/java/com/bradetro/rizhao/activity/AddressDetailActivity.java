/*
 * Edits one delivery address, or creates a new one, depending on whether the activity received an
 * AddressBean as data. initData fills the form from that bean or leaves it empty. The send button
 * then runs update or addAddress, and the title icon runs delete. Each request posts the user id
 * and form fields to the server, then shows the server's message and closes the screen when the
 * reply parses, or shows a failure toast on error. Create and update check the four fields in the
 * same order: district, address, name, phone.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.AddressBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 地址详情/修改
 */
public class AddressDetailActivity extends BaseActivity<AddressBean> {
    EditText mName;
    EditText mNumber;
    EditText mDistrict;
    EditText mAddress;
    TextView mSend;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }


    /**
     * Trimmed form values, filled during validation just before a request is built.
     */
    private String nameStr, numStr, disStr, contentStr;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;

    @Override
    protected void initData() {
        super.initData();
        initTop("地址详情", R.drawable.delete_white);
        // A null mData means the screen was opened to create an address, and the button label
        // reflects which request send will make.
        if (mData != null) {
            mSend.setText("修改地址");
            mName.setText(mData.getReceiveName());
            mNumber.setText(mData.getReceivePhone());
            mDistrict.setText(mData.getDistrict());
            mAddress.setText(mData.getReceiveAddress());
        } else {
            mSend.setText("新建");
        }
    }


    /**
     * Bound to both the title-bar delete icon and the send button. Any other id matches no case
     * and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_icon:
                delete();
                break;
            case R.id.send:
                if (mData != null) {
                    update();
                } else {
                    addAddress();
                }
                break;
        }
    }


    private void delete() {
        // There is nothing to delete when the screen is creating a new address.
        if (mData == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // Concatenating with an empty string turns the id into the String the map needs.
        map.put("receiveId", mData.getReceiveId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/deleteReceiveInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean bean = new Gson().fromJson(res, NetBean.class);
                // Any parsed reply, whether success or not, shows its message and closes the
                // screen. Only a null parse keeps the screen open.
                if (bean != null) {
                    MyApplication.show(bean.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("请求失败");
            }
        });
    }

    private void update() {
        disStr = mDistrict.getText().toString().trim();
        // Each check stops at the first empty field, shows a prompt and focuses that field, so
        // only one problem is reported per tap. For example, a blank district and a blank name
        // report only the district.
        if (TextUtils.isEmpty(disStr)) {
            MyApplication.show("请输入地区");
            mDistrict.requestFocus();
            return;
        }
        contentStr = mAddress.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入详细地址");
            mAddress.requestFocus();
            return;
        }


        nameStr = mName.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            MyApplication.show("请输入姓名");
            mName.requestFocus();
            return;
        }

        numStr = mNumber.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            MyApplication.show("请输入联系方式");
            mNumber.requestFocus();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // Sends the same fields as addAddress plus receiveId, which identifies the address being
        // changed.
        map.put("receiveId", mData.getReceiveId() + "");
        map.put("receiveName", nameStr + "");
        map.put("receivePhone", numStr + "");
        map.put("district", disStr + "");
        map.put("receiveAddress", contentStr + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/updateReceiveInfo", map, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean bean = new Gson().fromJson(res, NetBean.class);
                if (bean != null) {
                    MyApplication.show(bean.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("请求失败");
            }
        });
    }

    /**
     * Runs only when no AddressBean was passed in, so the request carries no receiveId.
     */
    private void addAddress() {
        disStr = mDistrict.getText().toString().trim();
        if (TextUtils.isEmpty(disStr)) {
            MyApplication.show("请输入地区");
            mDistrict.requestFocus();
            return;
        }
        contentStr = mAddress.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入详细地址");
            mAddress.requestFocus();
            return;
        }


        nameStr = mName.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            MyApplication.show("请输入姓名");
            mName.requestFocus();
            return;
        }

        numStr = mNumber.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            MyApplication.show("请输入联系方式");
            mNumber.requestFocus();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("receiveName", nameStr + "");
        map.put("receivePhone", numStr + "");
        map.put("district", disStr + "");
        map.put("receiveAddress", contentStr + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/addReceiveInfo", map, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean bean = new Gson().fromJson(res, NetBean.class);
                if (bean != null) {
                    MyApplication.show(bean.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                Log.w("666", e.getMessage());
                MyApplication.show("请求失败");
            }
        });
    }
}
