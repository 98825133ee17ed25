/*
 * Screen for one delivery address: create mode when mData is null, edit mode when it holds an
 * AddressBean. initData fills the four inputs from mData and labels the send button. onViewClicked
 * sends a click to update() or addAddress() depending on mData, and the title-bar icon calls
 * delete(). Every request posts a form with the current user id; any non-null parsed response
 * shows the server message and closes the screen. Failed requests show a generic prompt and leave
 * the screen open.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.AddressBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AddressDetailActivity extends BaseActivity<AddressBean> {

    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    EditText mName;
    EditText mNumber;
    EditText mDistrict;
    EditText mAddress;
    TextView mSend;
    private String nameStr;
    private String numStr;
    private String disStr;
    /**
     * Trimmed input values, read again from the inputs on every update or add.
     */
    private String contentStr;

    @Override
    protected void initData() {
        super.initData();
        //mData == null 创建
        //mData ！= null 修改/删除
        initTop("地址详情",R.drawable.delete_white);
        // mData comes from BaseActivity; when set, it is an existing address that can be edited or
        // deleted.
        if(mData != null){
            mSend.setText("修改地址");
            mName.setText(mData.getReceiveName());
            mNumber.setText(mData.getReceivePhone());
            mDistrict.setText(mData.getDistrict());
            mAddress.setText(mData.getReceiveAddress());
        }else{
            //新建
            mSend.setText("新建");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_icon:
                //删除地址
                delete();
                break;
            case R.id.send:
                //新建/修改地址
                if(mData != null){
                    //修改地址
                    update();
                }else{
                    //新建地址
                    addAddress();
                }
                break;
        }
    }

    /**
     * Does nothing without an existing address. Otherwise it posts the address's receiveId as
     * text, e.g. id 15 becomes "15" through string concatenation.
     */
    private void delete(){
        if(mData == null){
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("receiveId",mData.getReceiveId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/deleteReceiveInfo", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        NetBean bean = new Gson().fromJson(response, NetBean.class);
                        if(bean != null){
                            MyApplication.show(bean.getMessage());
                            // Closes after any non-null response, whatever its result code.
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
     * Validates in the order district, detail address, name, contact number; the first empty field
     * gets a prompt and focus, and the request stops. The form differs from addAddress only in
     * carrying receiveId.
     */
    private void update(){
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
        HashMap<String,String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        // mData is non-null here because onViewClicked calls update() only when it is set.
        map.put("receiveId",mData.getReceiveId() + "");
        map.put("receiveName",nameStr + "");
        map.put("receivePhone",numStr + "");
        map.put("district",disStr + "");
        map.put("receiveAddress",contentStr + "");

        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/updateReceiveInfo", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        NetBean bean = new Gson().fromJson(response, NetBean.class);
                        if(bean != null){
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
     * Same checks in the same order as update(), but the form carries no receiveId.
     */
    private void addAddress(){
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
        HashMap<String,String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("receiveName",nameStr + "");
        map.put("receivePhone",numStr + "");
        map.put("district",disStr + "");
        map.put("receiveAddress",contentStr + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/addReceiveInfo", map,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        // Gson returns null for an empty response body; in that case nothing is
                        // shown and the screen stays open.
                        NetBean bean = new Gson().fromJson(response, NetBean.class);
                        if(bean != null){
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
}
