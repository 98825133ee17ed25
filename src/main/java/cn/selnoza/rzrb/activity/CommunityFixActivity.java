/*
 * Form screen that posts a titled text entry with a district, optional address and contact fields,
 * and up to five picked files. initData wires the character counter, seeds the picker list with a
 * trailing add-slot and attaches the ImagePicView adapter. Picked files come back through
 * onActivityResult and are inserted ahead of that slot. A send tap from the generated binding
 * checks login, then send() validates the form and uploads the fields and files in one post behind
 * a progress dialog, closing the screen once the server answers.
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

public class CommunityFixActivity extends BaseActivity {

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

    @Override
    protected void initData() {
        super.initData();
        initTop("社区报修");
        // Trims anything past MAX characters and keeps the counter in step. For example, pasting
        // so the text reaches 520 characters deletes 500 to 520, puts the cursor at the end and
        // shows 500/500. Any nested callback caused by the trim sees exactly MAX characters, so
        // the trimming branch does not run again.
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
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });
        // The list is rebuilt on every initData, so picks from before are not kept.
        imgDatas = new ArrayList<>();
        // The last entry is the placeholder for adding a new image
        FileBean item = new FileBean();
        imgDatas.add(item);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to tag each item view with its Integer position. Only
                // the last slot, the add placeholder, reacts to taps here; taps on picked
                // thumbnails do nothing.
                int position = (int) v.getTag();
                if (position == imgDatas.size() - 1) {
                    // The size counts the placeholder, so 6 means five real files are already
                    // chosen. With four files the size is 5, and a fifth file may still be picked.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    FileMutiSelectActivity.startSingle(mActivity);
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance. It is given imgDatas, which onActivityResult later edits before calling
        // notifyDataChanged.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    /**
     * Upper bound on the body length, used by the text watcher and shown as the counter's
     * denominator.
     */
    public final int MAX = 500;
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;

    /**
     * Called by the generated binding's click listeners. Only a send tap that passes
     * UserManager.isLoginOr2login() goes on to send().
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

    public String streetStr, addressStr;
    private String titleStr, contentStr, pStr, numStr;
    private ProgressDialog progressDialog;

    /**
     * Checks title, content and district in that order, showing a message and focusing the first
     * empty one. Address and the two contact fields may be empty and are posted as they are.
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
        streetStr =street.getText().toString().trim();
        if (TextUtils.isEmpty(streetStr)){
            MyApplication.show("请输入区街");
            street.requestFocus();
            return;
        }

        addressStr = address.getText().toString().trim();

        pStr = people.getText().toString().trim();
        numStr = number.getText().toString().trim();

        ArrayList<File> files = new ArrayList<>();
        // Stops one short of the end to skip the placeholder. Each stored path is wrapped as a
        // File without checking that it exists.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            File file = new File(fileBean.getPath());
            files.add(file);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("title", titleStr);
        map.put("content", contentStr);
        map.put("type", "2");
        map.put("name", pStr + "");
        map.put("phone", numStr + "");
        map.put("district", streetStr);
        map.put("address", addressStr);
        // A new dialog is created for each send, and both callbacks dismiss it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/releaseHelp",
                map, files, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        // Any parsed response shows the server's message and closes the screen,
                        // whatever that message says. A failure keeps the form open with its
                        // contents.
                        NetBean netBean = new Gson().fromJson(s, NetBean.class);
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
    protected int getLayoutId() {
        return R.layout.activity_ask_help;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8000 && resultCode == 200) {
            if (data != null) {
                FileBean fileBean = (FileBean) data.getSerializableExtra("data");
                // A null FileBean, or one already in the list by FileBean equality, is rejected
                // with the same message. Accepted files are inserted at size()-1 so the
                // placeholder stays last.
                if (fileBean == null || imgDatas.contains(fileBean)) {
                    MyApplication.show("请勿重复上传");
                } else {
                    imgDatas.add(imgDatas.size() - 1, fileBean);
                    adapter.notifyDataChanged();
                    // The scroll is delayed by 100 ms so the strip can lay out the new thumbnail
                    // before jumping to its right edge.
                    bottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottom.fullScroll(View.FOCUS_RIGHT);
                        }
                    }, 100);
                }
            }
        }
    }
}
