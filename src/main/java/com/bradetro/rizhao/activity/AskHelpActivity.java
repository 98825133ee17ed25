/*
 * Collects a help request: a title, content capped at MAX characters with a live counter, a
 * required district, an optional address, contact name and phone, and picked image or video files.
 * Picked files sit in imgDatas ahead of a trailing placeholder entry that acts as the add tile.
 * Tapping that tile checks storage permissions and opens FileSelectActivity, and its result is
 * inserted back just before the placeholder. The send button validates the three required fields
 * in order, then posts every field together with the files while a progress dialog is shown.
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

public class AskHelpActivity extends BaseActivity {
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
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    private ProgressDialog progressDialog;
    private String titleStr;
    private String contentStr;
    EditText street;
    ImageView streetMore;
    /**
     * Maximum content length in characters; the text watcher trims anything beyond it and shows
     * the count as current/MAX.
     */
    public final int MAX = 500;
    public String streetStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_help;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("请求帮助");
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Going past MAX, e.g. pasting up to 520 characters, deletes the tail back to 500,
                // writes the text back and moves the cursor to the end; the setText call fires
                // this watcher again, which then only refreshes the counter, here to 500/500.
                if (s != null) {
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        int t = s.length();
                        inputContent.setSelection(t);
                    }
                    int currentLeng = s.length();
                    contentCount.setText(currentLeng + "/" + MAX);
                }

            }
        });

        // The single empty FileBean added here must remain the last entry, because the click
        // check, the send loop and onActivityResult all treat index size()-1 as the add tile.
        imgDatas = new ArrayList<>();
        FileBean bean = new FileBean();
        imgDatas.add(bean);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Only a tap on the last tile acts; with five files picked the list holds six
                // entries, so size() > 5 shows the five-file limit, while with four it holds five
                // and the permission check runs.
                if (pos == imgDatas.size() - 1) {
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    } else {
                        showPermissionDialog();
                    }

                }
            }
        });
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    /**
     * The binding routes both street_more and send here, but only the send id is handled, and only
     * when UserManager.isLoginOr2login() returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
        }
    }

    public String addressStr;
    private String numStr;
    private String pStr;
    EditText address;
    EditText people;
    EditText number;
    TextView send;

    private void send() {
        // Title, content and district are required and checked in that order; the first empty one
        // shows a prompt, takes focus and stops the send, and trimming makes whitespace-only input
        // count as empty.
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

        // Address, contact name and phone are optional and go out as whatever trimmed text they
        // hold, possibly empty.
        addressStr = address.getText().toString().trim();
        pStr = people.getText().toString().trim();
        numStr = number.getText().toString().trim();
        // the last entry of imgDatas is the "add" placeholder
        ArrayList<File> imgfiles = new ArrayList<>();
        // Stops before index size()-1 so the trailing add entry is never turned into a File.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean item = imgDatas.get(i);
            File file = new File(item.getPath());
            imgfiles.add(file);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("title", titleStr);
        map.put("content", contentStr);
        map.put("type", "" + 2);
        map.put("name", "" + pStr);
        map.put("phone", "" + numStr);
        map.put("district", streetStr);
        map.put("address", addressStr);
        // The dialog is dismissed in both callbacks; a response shows the server message and
        // closes the screen whatever its result code, while a failure keeps the form open for
        // another try.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/releaseHelp", map, imgfiles, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean netBean = gson.fromJson(s, NetBean.class);
                MyApplication.show(netBean.getMessage());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 8000 with result code 200 is handled; the new FileBean goes in at
        // size()-1 so the add entry stays last, and a null extra or one imgDatas already contains,
        // by FileBean's equals, shows the duplicate message instead.
        if (requestCode == 8000 && resultCode == 200) {
            if (data != null) {
                FileBean result = (FileBean) data.getSerializableExtra("data");
                if (result != null && !imgDatas.contains(result)) {
                    imgDatas.add(imgDatas.size() - 1, result);
                    adapter.notifyDataChanged();
                    // The scroll is posted 100 ms later so it runs after the adapter change,
                    // bringing the newest tile into view at the right end.
                    bottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    }, 100);
                } else {
                    MyApplication.show("请勿重复上传");
                }
            }
        }
    }

    private void showPermissionDialog() {
        //判断是否已经赋予权限
        String[] permissions2 = new String[]{//多个权限，写这里。
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Below API level M the check is skipped, permission stays true and the picker opens
        // directly; otherwise any missing storage permission leads to an explanation dialog whose
        // confirm button calls getPermssion.
        boolean permission = true;
        for (String per : permissions2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                permission = false;
            }
        }
        if (permission) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
        } else {
            final PermssionDialog dialog = new PermssionDialog(this);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            TextView ok = dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }

    }

    private void getPermssion() {
        String[] permissions2 = new String[]{//多个权限，写这里。
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // The request always asks for the whole array, with request code 1.
        for (String per : permissions2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions2, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked; an empty permissions array does nothing, otherwise the
        // picker opens only if every grant result is PERMISSION_GRANTED and any denial shows the
        // request_permission message.
        if (permissions.length > 0) {
            boolean permission = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                    break;
                }
            }
            if (permission) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }
}
