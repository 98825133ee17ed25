/*
 * Form for publishing a service request: title, content, district, optional address, name and
 * phone, plus up to five attached files. Content is capped at MAX characters with a live counter.
 * Files come back from FileMutiSelectActivity through onActivityResult and are kept in imgDatas,
 * whose last entry is always an empty FileBean acting as the add button. send validates the
 * required fields in order, then posts fields and files together, shows a progress dialog while
 * waiting, and closes the screen once a reply is parsed.
 */
package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ImagePicView;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class SendServiceActivity extends BaseActivity {

    /**
     * Upper limit on content length, used both to truncate input and in the counter text.
     */
    public final int MAX = 500;
    LinearLayout tips;
    EditText inputTitle;
    EditText inputContent;
    TextView contentCount;
    ImagePicView picker;
    HorizontalScrollView bottom;
    EditText street;
    ImageView streetMore;
    // 详细地址
    public String addressStr;
    EditText address;
    EditText people;
    EditText number;
    TextView send;
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    // 标题
    private String titleStr;
    // 内容
    private String contentStr;
    // 所属区街道
    public String streetStr;
    // 姓名
    private String pStr;
    private String numStr;
    private ProgressDialog progressDialog;
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_service;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("发布服务");


        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text beyond MAX is cut: pasting to 510 characters deletes indexes 500 to 509,
                // moves the cursor to the end and shows "500/500"; setText fires this watcher
                // again, which then only refreshes the counter.
                if (s != null) {
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        // The empty FileBean is the add-file tile; picked files are inserted before it, so it
        // stays last.
        imgDatas = new ArrayList<>();
        imgDatas.add(new FileBean());
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                // Only a tap on the last tile, the add tile, opens the picker; with five files
                // plus the add tile the size is 6, so a sixth file is refused.
                if (tag == imgDatas.size() - 1) {
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                    } else {
                        FileMutiSelectActivity.startSingle(mActivity);
                    }
                }
            }
        });

        // ImgAdapter is an inner class of ImagePicView, so it is created on this picker instance.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                // send runs only when UserManager.isLoginOr2login() returns true.
                if (UserManager.isLoginOr2login()) send();
                break;
        }
    }

    private void send() {
        // Title, content and district are checked in that order; the first empty one shows a
        // message, takes focus and stops the send.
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

        // 最后一项为添加按钮占位，不上传
        ArrayList<File> fileList = new ArrayList<>();
        // With three files the list holds four entries, so the loop reads indexes 0 to 2 and
        // leaves out the add tile.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            fileList.add(new File(fileBean.getPath()));
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("type", "1");
        params.put("name", "" + pStr);
        params.put("phone", "" + numStr);
        params.put("district", "" + streetStr);
        params.put("address", "" + addressStr);
        // The dialog is dismissed in both callbacks so it cannot stay up after the request ends.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/releaseHelp", params, fileList, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                // The server's message is shown and the screen closes whatever that message says,
                // as long as the reply parses.
                NetBean resultBean = new Gson().fromJson(data, NetBean.class);
                MyApplication.show(resultBean.getMessage());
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
        // 8000 is the request code used for the file picker, and a result of 200 carries the
        // chosen FileBean under "data".
        if (requestCode == 8000) {
            if (resultCode == 200 && data != null) {
                FileBean bean = (FileBean) data.getSerializableExtra("data");
                if (bean != null && !imgDatas.contains(bean)) {
                    // Inserting at size - 1 keeps the add tile last: [A, add] becomes [A, B, add].
                    imgDatas.add(imgDatas.size() - 1, bean);
                    adapter.notifyDataChanged();
                    // Scrolling is posted so it runs after the new tile is laid out, bringing the
                    // add tile back into view.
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
    }
}
