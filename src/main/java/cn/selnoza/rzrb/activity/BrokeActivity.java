/*
 * Lets a logged-in user send a report with a title, body text capped at MAX characters, an
 * optional phone number and up to five picked files, all in one HttpUtls post call. initData wires
 * the character counter, the file strip and the title-bar link to the user's earlier reports.
 * onActivityResult adds each file the picker returns to imgDatas, whose last entry is kept as the
 * strip's add button. A send click passes through onViewClicked and a login check into send, which
 * validates input, shows a progress dialog and calls upLoadingFile, whose callbacks dismiss it.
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
import android.widget.Toast;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ImagePicView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class BrokeActivity extends BaseActivity {
    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;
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

    /**
     * Used both as the hard length limit for the body text and as the denominator of the counter
     * shown under it.
     */
    public final int MAX = 500;
    /**
     * Real files sit before the last entry, which is a blank FileBean acting as the add button;
     * every insert goes before it, and send skips it.
     */
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    /**
     * Created in send just before the upload, so the upload callbacks rely on send having run
     * first.
     */
    private ProgressDialog progressDialog;
    public String titleStr;
    public String contentStr;
    public String numStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("我要爆料");
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, BrokeListActivity.class));
            }
        });
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting until the body holds 520 characters deletes positions 500 to
                // 519, leaving 500 and a counter of "500/500".
                if (s != null) {
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        // setText fires this watcher again, but the length is now MAX, so nothing
                        // more is trimmed; the cursor is moved to the end because setText resets
                        // it.
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        // the last entry is the placeholder used as the "add" button
        imgDatas = new ArrayList<>();
        FileBean bean = new FileBean();
        imgDatas.add(bean);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the tapped item's position, so only a tap on the last position,
                // the add button, opens the picker.
                int tag = (Integer) v.getTag();
                if (tag == imgDatas.size() - 1) {
                    // The size includes the add button: with 4 files the size is 5 and picking is
                    // allowed; with 5 files it is 6 and the limit message is shown.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                    } else {
                        FileMutiSelectActivity.startSingle(mActivity);
                    }

                }
            }
        });
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.org:
                Intent intent = new Intent(mActivity, OrgListActivity.class);
                startActivityForResult(intent, REQUEST_ORG);
                break;
            case R.id.send:
                // Sends only when the login check returns true.
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
            case R.id.type:
                Intent intent2 = new Intent(mActivity, AskingListActivity.class);
                startActivityForResult(intent2, REQUEST_TYPE);
                break;
        }
    }

    /**
     * Checks the title, then the body; the first empty one gets a message and the focus, and
     * nothing is sent.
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
        // The phone number is optional and goes out as an empty string when left blank.
        numStr = number.getText().toString().trim();

        ArrayList<File> fileArrayList = new ArrayList<>();
        int size = imgDatas.size();
        // Stops before the last index to skip the add button: with 3 files the size is 4 and
        // indices 0 to 2 are sent.
        for (int i = 0; i < size - 1; i++) {
            fileArrayList.add(new File(imgDatas.get(i).getPath()));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", "" + UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("phone", "" + numStr);

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();

        upLoadingFile(params, fileArrayList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 8000, result code 200 and a non-null Intent are handled;
        // others are ignored here.
        if (requestCode == 8000 && resultCode == 200 && data != null) {
            FileBean fileBean = (FileBean) data.getSerializableExtra("data");
            // contains relies on FileBean equality to reject the same file picked twice.
            if (fileBean != null && !imgDatas.contains(fileBean)) {
                // Inserting at size - 1 keeps the add button last: with [A, add] the new file
                // lands at index 1, giving [A, B, add].
                imgDatas.add(imgDatas.size() - 1, fileBean);
                adapter.notifyDataChanged();
                // Posted so the scroll runs after the strip has laid out the new item and can
                // reach its right edge.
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

    public void upLoadingFile(HashMap<String, String> params, ArrayList<File> fileArrayList) {
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/releaseBaoliao", params, fileArrayList, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                // On success the activity closes, which drops the entered text and files.
                Toast.makeText(mActivity, "爆料成功", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                finish();

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure only the dialog goes away, so the inputs stay in place for another
                // try.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Looks up a content type from the file name's extension and falls back to the generic binary
     * type when none is known.
     */
    private static String getMimeType(String path) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }
}
