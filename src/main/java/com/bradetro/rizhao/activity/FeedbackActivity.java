/*
 * Feedback screen where the user enters text and a contact, attaches images, and submits them in
 * one POST through HttpUtls. initData seeds imgDatas with one empty FileBean that serves as the
 * trailing add-image slot, and upload sends every entry except that last one. Tapping the slot
 * checks the storage permissions. If they are granted it opens FileSelectActivity for a single
 * image; otherwise a permission dialog leads to a system request, and onRequestPermissionsResult
 * opens the picker once everything is granted. onViewClicked is wired to the title's right button
 * by the binding class, and it validates both fields before calling upload.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.app.ProgressDialog;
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

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dialog.PermssionDialog;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.ImagePicView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {

    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    LinearLayout tips;
    EditText inputContent;
    ImagePicView picker;
    /**
     * Picked images followed by one empty placeholder bean; the placeholder must stay last,
     * because both the click check and upload rely on its index.
     */
    public List<FileBean> imgDatas;
    EditText contact;
    public String contactStr;
    private ImagePicView.ImgAdapter adapter;
    private String contentStr;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("反馈", "发布");
        imgDatas = new ArrayList<>();
        FileBean bean = new FileBean();
        // The empty bean is the add-image slot, not a real file; it is never uploaded.
        imgDatas.add(bean);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a view whose tag equals the last index reacts. With two images plus the
                // slot (size 3), only tag 2 opens the permission check and picker.
                int tag = (int) v.getTag();
                if (tag == imgDatas.size() - 1) {
                    showPermissionDialog();
                }
            }
        });

        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance and is handed the same imgDatas list.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    /**
     * Checks are made in order: empty trimmed content stops first, then empty trimmed contact.
     * Only when both hold does upload run, and its callbacks read the stored contentStr and
     * contactStr.
     */
    public void onViewClicked() {

        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show(getString(R.string.check_content));
            return;
        }

        contactStr = contact.getText().toString().trim();
        if (TextUtils.isEmpty(contactStr)) {
            MyApplication.show("请输入联系方式");
            return;
        }

        upload();

    }

    private void upload() {

        ArrayList<File> files = new ArrayList<>();
        // The loop stops one short of the end to skip the placeholder. For example, imgDatas of
        // size 3 yields files for indexes 0 and 1 only, and a list holding only the slot sends no
        // files.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean bean = imgDatas.get(i);
            files.add(new File(bean.getPath()));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("content", contentStr);
        map.put("phone", contactStr);

        // The dialog is shown before the request starts and is dismissed in both callbacks, so
        // every outcome removes it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/feedBack", map, files,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        MyApplication.show(getString(R.string.upload_success));
                        progressDialog.dismiss();
                        // The screen closes only after a successful response; on failure the error
                        // message is shown and the typed input stays for another try.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }


    private void showPermissionDialog() {
        String[] permis = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // all starts true and can only turn false on API 23 or later. Below that there is no
        // runtime check, so the picker opens directly.
        boolean all = true;
        for (String p : permis) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
        }
        if (all) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
        } else {
            // The dialog's buttons are looked up and wired here. Cancel only dismisses it, while
            // the open button dismisses it and asks the system for the permissions.
            PermssionDialog dialog = new PermssionDialog(FeedbackActivity.this);
            TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView btnOpen = (TextView) dialog.findViewById(R.id.btn_toopen);
            dialog.show();

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    private void getPermssion() {
        String[] permis = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        //是否全同意
        for (String p : permis) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (FeedbackActivity.this.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permis, 1);
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty permissions array means the request was interrupted, and in that case nothing
        // is shown or opened.
        if (permissions.length > 0) {
            boolean per = true;
            // Every result must be granted. For example, {GRANTED, DENIED} sets per to false and
            // shows the request-permission message instead of opening the picker.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    per = false;
                    break;
                }
            }

            if (per) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }

}
