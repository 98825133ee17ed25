/*
 * Collects a message form and posts it, with up to five picked files, as a multipart request. The
 * form holds a title, content of at most 500 characters, a name, a contact and an optional
 * description, and the request also carries the logged-in user's id and a specialId read from
 * mData. The list imgDatas always ends with an empty FileBean that the picker shows as the add
 * tile; tapping it checks storage permission, then opens FileSelectActivity, and onActivityResult
 * inserts the returned file just before that placeholder. send() validates the fields, uploads
 * every entry but the placeholder behind a progress dialog, and closes the screen once the server
 * answers.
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
import com.bradetro.rizhao.bean.BossBean;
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

public class BossMarkActivity extends BaseActivity<BossBean> {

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
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.notify)
    EditText notify;
    /**
     * Picked files in display order; the last element is always the empty placeholder, so real
     * files sit at indices 0..size-2.
     */
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    /**
     * Character cap for inputContent, enforced by the watcher below and shown as the divisor in
     * contentCount.
     */
    public final int MAX = 500;
    /**
     * Created anew on each send() and dismissed from whichever HTTP callback runs.
     */
    private ProgressDialog progressDialog;
    private String nameStr;
    private String notiStr;

    @Override
    protected void initData() {
        super.initData();
        initTop("我要留言");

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
                    // Deleting and calling setText re-enter this watcher; the second pass sees
                    // exactly MAX characters, skips the trim and only refreshes the counter.
                    // Example: pasting up to 520 characters deletes 500..519, moves the cursor to
                    // the end and shows 500/500.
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
                // The adapter tags each tile with its position; only the last tile, the
                // placeholder, reacts here.
                int position = (int) v.getTag();
                if (position == imgDatas.size() - 1) {
                    // The size includes the placeholder, so with four files picked (size 5) a
                    // fifth is still allowed, while with five picked (size 6) the limit toast is
                    // shown instead.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    showPermissionDialog();
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance; it is given imgDatas, and later inserts change that list and then call
        // notifyDataChanged.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;

    @OnClick(R.id.send)
    public void onViewClicked(View view) {
        // The send case posts only when UserManager.isLoginOr2login() returns true; otherwise
        // nothing is sent from here.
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
     * Checks title, content, name and contact in that order, stopping at the first empty one with
     * a toast and focus on its field. Values are trimmed first, so whitespace-only input counts as
     * empty; the description may be empty.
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
        nameStr = name.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            MyApplication.show("请输入姓名");
            name.requestFocus();
            return;
        }
        numStr = number.getText().toString().trim();

        if (TextUtils.isEmpty(numStr)) {
            MyApplication.show("请输入联系方式");
            number.requestFocus();
            return;
        }

        notiStr = notify.getText().toString().trim();
        ArrayList<File> upFiles = new ArrayList<>();
        // Stops before the last index to skip the placeholder: with three picked files the size is
        // 4 and i runs 0..2.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean b = imgDatas.get(i);
            upFiles.add(new File(b.getPath()));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("phone", "" + numStr);
        // The "" + prefix turns the specialId into a String whatever its type.
        params.put("specialId", "" + mData.getSpecialId());

        params.put("name", nameStr);
        params.put("description", notiStr);
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app.newsapp.example/portal/frontAPI/releaseMessage", params, upFiles, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // Any response that reaches onResponse is parsed into NetBean, its message is
                // shown and the activity finishes, whatever that message says.
                NetBean bb = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(bb.getMessage());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the screen stays open with all input kept, so the user can send
                // again.
                super.onFailure(call, e);
                progressDialog.dismiss();
                MyApplication.show(e.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 8000, result code 200 and non-null data is treated as a
        // picked file.
        if (requestCode == 8000 && resultCode == 200 && data != null) {
            FileBean b = (FileBean) data.getSerializableExtra("data");
            // contains relies on FileBean equality; a file equal to one already listed, or a
            // missing extra, gets the repeat-upload toast instead.
            if (b != null && !imgDatas.contains(b)) {
                // Inserting at size()-1 keeps the placeholder last, e.g. [a, empty] becomes [a, b,
                // empty].
                imgDatas.add(imgDatas.size() - 1, b);
                adapter.notifyDataChanged();
                // Posted so the scroll runs after the new tile is laid out, bringing it into view
                // at the right edge.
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
     * Below API 23 the check is skipped and hasPermiss stays true, so the file picker opens at
     * once; otherwise an explanation dialog appears first and only its open button starts the
     * system request.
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
            final PermssionDialog dialog = new PermssionDialog(BossMarkActivity.this);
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
        // Requests the whole array whenever either permission is missing; the answer arrives in
        // onRequestPermissionsResult.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String s : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(BossMarkActivity.this, permissions, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array, as when the request is interrupted, leaves the screen
        // unchanged. Otherwise every grant must be PERMISSION_GRANTED before the picker opens;
        // requestCode is not checked.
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
        return R.layout.activity_boss_mark;
    }
}
