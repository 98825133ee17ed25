/*
 * Collects a report with a title, content of at most 500 characters and an optional contact, and
 * posts it with up to five picked files as a multipart request carrying the logged-in user's id.
 * The list imgDatas always ends with an empty FileBean that the picker shows as the add tile;
 * tapping it checks storage permission and opens FileSelectActivity, and onActivityResult inserts
 * the returned file just before that placeholder. send() validates title and then content, uploads
 * every entry except the placeholder while a progress dialog shows, and closes the screen once the
 * server answers.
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

import butterknife.BindView;
import butterknife.OnClick;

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

public class BrokeActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.tips)
    LinearLayout tips;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.content_count)
    TextView contentCount;
    @BindView(R.id.picker)
    ImagePicView picker;
    @BindView(R.id.bottom)
    HorizontalScrollView bottom;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.send)
    TextView send;
    /**
     * Real files occupy indices 0..size-2; the final element is the placeholder tile.
     */
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    /**
     * Content length cap, enforced in the watcher and shown after the slash in contentCount.
     */
    public final int MAX = 500;
    private ProgressDialog progressDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop("我要爆料");

        //限制文本长度
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The delete and setText re-trigger this watcher, and that second pass finds
                    // exactly MAX characters, so it only updates the counter. Example: typing to
                    // 501 characters removes index 500 and shows 500/500.
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        //选择图片
        imgDatas = new ArrayList<>();
        FileBean emptyBean = new FileBean();
        imgDatas.add(emptyBean);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile carries its position as a tag; a tap counts only on the last tile, the
                // add placeholder.
                int position = (int) v.getTag();
                if (position == imgDatas.size() - 1) {
                    // Because the placeholder is counted, size 6 means five real files and blocks
                    // further picks, while size 5 (four files) still lets one more through.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    showPermissionDialog();
                }
            }
        });
        // The adapter is built from the picker instance because ImgAdapter is inner to
        // ImagePicView, and it receives imgDatas, which onActivityResult later extends.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;

    @OnClick(R.id.send)
    public void onViewClicked(View view) {
        // Sending happens only when UserManager.isLoginOr2login() returns true.
        switch (view.getId()) {
            case R.id.org:

                startActivityForResult(new Intent(mActivity, OrgListActivity.class), REQUEST_ORG);
                break;
            case R.id.send:
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
            case R.id.type:
                startActivityForResult(new Intent(mActivity, AskingListActivity.class), REQUEST_TYPE);
                break;
        }
    }

    public String titleStr;
    public String contentStr;
    public String numStr;

    /**
     * Title and content must be non-empty after trimming; the first empty one triggers a toast and
     * receives focus, and nothing is posted.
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

        // Contact is optional here: an empty field is sent as an empty phone value.
        numStr = number.getText().toString().trim();

        ArrayList<File> upFiles = new ArrayList<>();
        // The loop bound size()-1 leaves out the placeholder, e.g. two files plus placeholder give
        // size 3 and upload indices 0 and 1.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean b = imgDatas.get(i);
            upFiles.add(new File(b.getPath()));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("phone", "" + numStr);

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app.newsapp.example/portal/frontAPI/releaseQuestion", params, upFiles, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // Every response reaching onResponse is parsed as NetBean, its message toasted,
                // and the screen closed regardless of its content.
                NetBean bb = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(bb.getMessage());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Failure keeps the activity open with the form intact, showing the exception
                // message.
                super.onFailure(call, e);
                progressDialog.dismiss();
                MyApplication.show(e.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for request code 8000 with result code 200 and a non-null Intent.
        if (requestCode == 8000 && resultCode == 200 && data != null) {
            FileBean b = (FileBean) data.getSerializableExtra("data");
            // Equality of FileBean decides duplicates; a repeat or a missing extra leads to the
            // repeat-upload toast.
            if (b != null && !imgDatas.contains(b)) {
                // Adding at size()-1 places the new file before the placeholder so the add tile
                // stays last.
                imgDatas.add(imgDatas.size() - 1, b);
                adapter.notifyDataChanged();
                // Deferred with post so the scroll happens after layout and shows the newly added
                // tile.
                bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        bottom.fullScroll(View.FOCUS_RIGHT);
                    }
                });
            } else {
                MyApplication.show("请勿重复上传");
            }
        }
    }

    /**
     * On devices below API 23 no runtime check is made and the picker opens directly; otherwise an
     * explanation dialog is shown and its open button leads to the permission request.
     */
    private void showPermissionDialog() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean hasPermiss = true;
        for (String s : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED)) {
                hasPermiss = false;
            }
        }
        if (hasPermiss) {

            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
        } else {
            final PermssionDialog dialog = new PermssionDialog(BrokeActivity.this);
            TextView cancelBtn = dialog.findViewById(R.id.btn_cancel);
            TextView toOpenBtn = dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            toOpenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    //PERMISSION ---------------------------------------------------------------------------------------

    private void getPermssion() {
        // If either permission is missing, both are requested together; the outcome is handled in
        // onRequestPermissionsResult.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String s : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(BrokeActivity.this, permissions, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array, as on an interrupted request, does nothing. Otherwise the
        // picker opens only if every result is granted, whatever the requestCode.
        if (permissions.length > 0) {
            boolean isGet = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    isGet = false;
                    break;
                }
            }
            if (isGet) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke;
    }
}
