/*
 * Form for posting a message about the topic in mData: title, content capped at MAX characters
 * with a live counter, name, contact number, an optional description and up to five attached
 * files. Attachments sit in imgDatas ahead of one placeholder FileBean that acts as the add tile.
 * Tapping that tile opens single-file selection, and onActivityResult inserts the chosen file just
 * before the placeholder. send checks the fields in order, then posts the fields and files
 * together, shows a progress dialog and closes the screen when the server replies.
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
import cn.selnoza.rzrb.bean.BossBean;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ImagePicView;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BossMarkActivity extends BaseActivity<BossBean> {


    /**
     * Assigned by BossMarkActivity_ViewBinding from layout ids.
     */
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
    EditText number;
    TextView send;
    EditText name;
    EditText notify;
    /**
     * Content length limit, enforced by the text watcher and shown in the counter.
     */
    public final int MAX = 500;

    @Override
    protected void initData() {
        super.initData();
        initTop("我要留言");
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past MAX is cut. setText runs this watcher again, but the length is then
                // MAX, so nothing more is trimmed. For example, pasting up to 520 characters trims
                // the text to 500 and shows 500/500.
                if (s != null) {
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    // The counter updates on every edit, for example 12/500.
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });
        // The single empty FileBean is the add tile and must stay last; real files are inserted in
        // front of it.
        imgDatas = new ArrayList<>();
        FileBean e = new FileBean();
        imgDatas.add(e);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag holds the tile position, and only the last tile, the add tile,
                // reacts.
                if ((int) v.getTag() == imgDatas.size() - 1) {
                    // The size includes the placeholder, so 6 means five files are already
                    // attached.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    FileMutiSelectActivity.startSingle(mActivity);
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created on the picker instance
        // and uses the same imgDatas list.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    /**
     * Dispatches by view id. org and type open lists for a result under REQUEST_ORG and
     * REQUEST_TYPE; send submits only when UserManager.isLoginOr2login() returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.org:
                //选择单位
                startActivityForResult(new Intent(mActivity, OrgListActivity.class), REQUEST_ORG);
                break;
            case R.id.type:
                //选择种类
                startActivityForResult(new Intent(mActivity, AskingListActivity.class), REQUEST_TYPE);
                break;
            case R.id.send:
                //提交
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
        }
    }

    public String titleStr;
    public String contentStr;
    public String numStr;
    private String nameStr;
    private String notiStr;

    /**
     * Checks title, content, name and number in that order after trimming; the first empty one
     * gets a toast and focus, and the send stops there. The description may be empty.
     */
    private void send() {
        //主体
        titleStr = inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            MyApplication.show("请输入标题");
            inputTitle.requestFocus();
            return;
        }
        //内容
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容");
            inputContent.requestFocus();
            return;
        }
        //名字
        nameStr = name.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            MyApplication.show("请输入姓名");
            name.requestFocus();
            return;
        }
        //电话
        numStr = number.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            MyApplication.show("请输入联系方式");
            number.requestFocus();
            return;
        }
        //说明
        notiStr = notify.getText().toString().trim();
        //附件
        ArrayList<File> files = new ArrayList<>();
        // Stops before the last entry, so the placeholder tile is not uploaded.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            files.add(new File(imgDatas.get(i).getPath()));
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appuserId", UserManager.getUserId());
        paramsMap.put("title", titleStr);
        paramsMap.put("content", contentStr);
        paramsMap.put("phone", numStr + "");
        paramsMap.put("specialId", mData.getSpecialId() + "");
        paramsMap.put("name", nameStr);
        paramsMap.put("description", notiStr);
        // Kept in a field so that both callbacks can dismiss it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/releaseMessage", paramsMap, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // On a reply, the server's message is shown and the screen closes, whatever the
                // message says.
                NetBean bean = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(bean.getMessage());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the form stays open with its inputs intact, so it can be sent again.
                progressDialog.dismiss();
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Request codes used by onViewClicked for OrgListActivity and AskingListActivity.
     */
    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;
    private ProgressDialog progressDialog;
    private ImagePicView.ImgAdapter adapter;
    private ArrayList<FileBean> imgDatas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // file picker result
        if (requestCode == 8000 && resultCode == 200) {
            if (data != null) {
                FileBean file = (FileBean) data.getSerializableExtra("data");
                // A new file goes just before the placeholder; a file already in the list, as
                // judged by contains, shows the duplicate notice instead.
                if (file != null && !imgDatas.contains(file)) {
                    imgDatas.add(imgDatas.size() - 1, file);
                    adapter.notifyDataChanged();
                    // The scroll is posted so it runs after the strip lays out the new tile, then
                    // jumps to the right end, where the add tile is.
                    bottom.post(new Runnable() {
                        @Override
                        public void run() {
                            bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    });
                } else {
                    //重复
                    MyApplication.show("请勿重复上传");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_mark;
    }

}
