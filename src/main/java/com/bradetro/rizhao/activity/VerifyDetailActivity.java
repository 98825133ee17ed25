/*
 * Collects identity-verification details for either a person or an organisation and uploads them
 * with front and back card images. The integer passed to the screen chooses between the two.
 * Tapping a card slot records the side being filled, checks storage permissions and opens the
 * single-image picker. onActivityResult then stores the returned path for that side and shows a
 * preview. The submit button checks the text fields and both paths before verify() posts the form
 * and the two files, with a progress dialog shown until a callback dismisses it.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dialog.PermssionDialog;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.RegexUtils;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * mData is the screen's Integer argument: 1 means personal verification, and any other value means
 * organisation verification.
 */
public class VerifyDetailActivity extends BaseActivity<Integer> {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.ver_name_text)
    EditText mVerNameText;
    @BindView(R.id.ver_name)
    LinearLayout mVerName;
    @BindView(R.id.ver_id_text)
    EditText mVerIdText;
    @BindView(R.id.ver_id)
    LinearLayout mVerId;
    @BindView(R.id.card_for)
    ImageView mCardFor;
    @BindView(R.id.card_bg)
    ImageView mCardBg;
    @BindView(R.id.reset_info)
    LinearLayout mResetInfo;
    @BindView(R.id.reset)
    TextView mReset;
    private static final int REQUEST_PHOTO = 800;
    /**
     * Names the card slot that the next picked image fills; the click handler sets it before the
     * picker opens, and onActivityResult reads it.
     */
    private boolean isFor = true;
    private String name;
    private String idStr;
    private ArrayList<File> mFiles;
    public ProgressDialog progressDialog;
    /**
     * Paths of the picked front and back images; both stay null until chosen, and the submit
     * button refuses to upload while either is empty.
     */
    private String forPath;
    private String backPath;
    public FileBean fileBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        mNumber.setText(MyApplication.cUser.getPhone());
        // Only 1 gets the personal hints; every other value gets the organisation hints and a
        // different front-card placeholder image.
        if (mData == 1) {
            initTop(getString(R.string.verify_personal));
            mVerNameText.setHint("请输入真实姓名");
            mVerIdText.setHint("请输入身份证号");
        } else {
            initTop(getString(R.string.verify_org));
            mVerNameText.setHint("请输入机构名称");
            mVerIdText.setHint("请输入机构代码");
            mCardFor.setImageResource(R.drawable.card_ins);
        }
    }

    /**
     * 上传用户认证信息接口
     */
    private void verify() {
        HashMap params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("bodyName", name);
        params.put("bodyCode", idStr);
        // bodyType sends the raw screen argument as text, so 1 becomes "1".
        params.put("bodyType", mData + "");
        // A new list is built on each call, front first and then back, so a repeated submission
        // never carries files from an earlier attempt.
        mFiles = new ArrayList<>();
        mFiles.add(new File(forPath));
        mFiles.add(new File(backPath));
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("数据上传中...");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app.news-portal.example/rizhao/frontAPI/mediaAuthentication",
                params, mFiles, new HttpUtls.RealCallback() {
            // The dialog is dismissed on both the success and the failure path, so the modal never
            // stays on screen after the request ends.
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                MyApplication.show(getString(R.string.upload_success));
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.card_for, R.id.card_bg, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_for:
                isFor = true;
                showPermissionDialog();
                break;
            case R.id.card_bg:
                isFor = false;
                showPermissionDialog();
                break;
            case R.id.reset:
                // Checks run in order and stop at the first failure with a toast: name, code, ID
                // format for personal mode only, then the front image, then the back image.
                name = mVerNameText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    MyApplication.show(getString(R.string.check_name));
                    return;
                }
                idStr = mVerIdText.getText().toString().trim();
                if (TextUtils.isEmpty(idStr)) {
                    MyApplication.show(getString(R.string.check_id));
                    return;
                }
                // Organisation codes are only checked for being non-empty; the ID-card format
                // check applies to personal verification alone.
                if (mData == 1) {
                    if (!RegexUtils.checkIdCard(idStr)) {
                        MyApplication.show("请检查身份证号码是否正确");
                        return;
                    }
                }
                if (TextUtils.isEmpty(forPath)) {
                    MyApplication.show("请检查证件照是否全部上上传");
                    return;
                }
                if (TextUtils.isEmpty(backPath)) {
                    MyApplication.show("请检查证件照是否全部上上传");
                    return;
                }
                verify();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both of these codes is used; any other result, including a
        // cancelled picker, leaves the stored paths and previews unchanged.
        if (requestCode == 8000 && resultCode == 200) {
            // The picker returns a FileBean under the "data" extra, and its path becomes the
            // stored path for the side that isFor names.
            fileBean = (FileBean) data.getSerializableExtra("data");
            if (isFor) {
                forPath = fileBean.getPath();
                Glide.with(mActivity).load(forPath)
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                        .into(mCardFor);
            } else {
                backPath = fileBean.getPath();
                Glide.with(mActivity).load(backPath)
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                        .into(mCardBg);
            }
        }
    }

    private void showPermissionDialog() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Below Android M the loop never checks, so hasPermission stays true and the picker opens
        // directly. From M onward, any missing permission shows the explanation dialog instead.
        boolean hasPermission = true;
        for (String s : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
            }
        }
        if (hasPermission) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
        } else {
            final PermssionDialog dialog = new PermssionDialog(this);
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView open = (TextView) dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Only the open button leads to the runtime request; cancel just closes the
                    // dialog and the picker is not opened.
                    getPermssion();
                }
            });
        }
    }

    /**
     * Asks for both permissions in one request with code 1, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void getPermssion() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String s : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array is ignored. Otherwise every result must be granted before the
        // picker opens, so denying either permission shows a toast instead.
        if (permissions.length > 0) {
            boolean isGranted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }

}
