/*
 * Publishes a service post from a form. The form holds a title, body text capped at MAX
 * characters, a required district, and an optional address, contact name and phone, plus up to
 * five picked files. initData wires the character counter and the picker. The picker's last slot
 * is an empty FileBean placeholder: tapping it checks storage permissions and opens
 * FileSelectActivity, and each picked file comes back through onActivityResult and is inserted
 * before the placeholder. onViewClicked only calls send when UserManager.isLoginOr2login() returns
 * true. send validates the form, posts the fields and files through HttpUtls, and closes the
 * screen once a response arrives.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dialog.PermssionDialog;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.ImagePicView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class SendServiceActivity extends BaseActivity {
    /**
     * Length cap for the body text. afterTextChanged enforces it and the counter label displays
     * it.
     */
    public final int MAX = 500;
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;
    LinearLayout tips;
    EditText inputTitle;
    EditText inputContent;
    TextView contentCount;
    ImagePicView picker;
    HorizontalScrollView bottom;
    EditText street;
    ImageView streetMore;
    EditText address;
    EditText people;
    EditText number;
    TextView send;
    /**
     * Filled in by send from the district and address inputs just before the request is built.
     */
    public String addressStr,streetStr;
    /**
     * Backing list for the picker. The last entry is the placeholder FileBean added in initData,
     * and picked files are inserted in front of it.
     */
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    private String titleStr,contentStr,pStr,numStr;
    private ProgressDialog progressDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop("发布服务");
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // If a paste brings the text to 520 characters, characters 500 to 519 are
                    // deleted and the text is set back. setText fires this watcher again, but then
                    // the length is 500, so there is no further trimming.
                    if (editable.length() > MAX) {
                        editable.delete(MAX, editable.length());
                        inputContent.setText(editable);
                        inputContent.setSelection(editable.length());
                    }
                    // Shows the current length against the cap, e.g. "37/500".
                    contentCount.setText(editable.length() + "/" + MAX);
                }

            }
        });
        imgDatas = new ArrayList<>();
        imgDatas.add(new FileBean());
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view's tag is read as an int index. Only a tap on the last position,
                // the placeholder, does anything.
                int tag = (int) view.getTag();
                if (tag == imgDatas.size() - 1) {
                    // The size includes the placeholder. With 4 real files the size is 5, which
                    // passes and allows a fifth file; with 5 real files the size is 6 and the tap
                    // is refused.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    showPermissionDialog();
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance and shares imgDatas with this activity.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.send) {
            if (UserManager.isLoginOr2login()) {
                send();
            }

        }
    }

    /**
     * Title, content and district are required and are checked in that order. The first empty one
     * shows a prompt, takes focus and stops the send. Address, name and phone may be empty.
     */
    private void send() {
        titleStr = inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            MyApplication.show("请输入标题");
            inputTitle.requestFocus();
            return;
        }
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容");
            inputContent.requestFocus();
            return;
        }
        streetStr = street.getText().toString().trim();
        if (TextUtils.isEmpty(streetStr)) {
            MyApplication.show("请输入区街");
            street.requestFocus();
            return;
        }
        addressStr = address.getText().toString().trim();
        pStr = people.getText().toString().trim();
        numStr = number.getText().toString().trim();
        ArrayList<File> files = new ArrayList<>();
        // Stops one short of the end to skip the placeholder. For [a, b, placeholder], only a and
        // b are sent.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            files.add(new File(fileBean.getPath()));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("type", "1");
        // The optional fields are sent even when empty, as trimmed strings.
        params.put("name", ""+pStr);
        params.put("phone", ""+numStr);
        params.put("district", ""+streetStr);
        params.put("address", ""+addressStr);
        // The dialog is kept in a field so that both callbacks can dismiss it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app.news.example/rizhao/frontAPI/releaseHelp", params, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The response is parsed as a NetBean and its message is shown. The screen then
                // closes on any response, whatever the message says.
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(netBean.getMessage());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the dialog closes and the exception message is shown. The form stays
                // open with its input, so the user can send again.
                super.onFailure(call, e);
                progressDialog.dismiss();
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 8000, result code 200 and a non-null Intent are handled.
        if (requestCode == 8000 && resultCode == 200 && data != null) {
            FileBean fileBean = (FileBean) data.getSerializableExtra("data");
            // Duplicates are detected with contains, which relies on FileBean equality. A null
            // FileBean also reaches the duplicate message in the else branch.
            if (fileBean != null && !imgDatas.contains(fileBean)) {
                // Inserting at size - 1 keeps the placeholder as the last entry.
                imgDatas.add(imgDatas.size() - 1, fileBean);
                adapter.notifyDataChanged();
                // The scroll is posted so it runs after the new item is laid out. Scrolling right
                // away could stop short of the new child.
                bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                });
            } else {
                MyApplication.show("请勿重复上传");
            }
        }
    }

    /**
     * Requires both storage permissions. Below API 23 the check always passes. When both are
     * granted the file selector opens directly; otherwise an explanation dialog offers cancel or a
     * button that goes on to getPermssion.
     */
    private void showPermissionDialog() {
        String[] strings = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean isok = true;
        for (String p : strings) {
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                isok = false;
            }
        }
        if (isok) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
        } else {
            final PermssionDialog dialog = new PermssionDialog(this);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView btn_tiaozhuan = (TextView) dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btn_tiaozhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    private void getPermssion() {
        String[] strings = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String p : strings) {
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both storage permissions together with request code 1. The result
                // arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, strings, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array, which Android delivers when the request is interrupted, is
        // ignored. A single denied entry shows the request_permission message instead of opening
        // the selector.
        if (permissions.length > 0) {
            boolean isok = true;
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    isok = false;
                    break;
                }
            }
            if (isok) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_service;
    }
}
