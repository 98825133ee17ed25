/*
 * Runs the form for publishing a 问政 post and uploads it. The type and the receiving unit are
 * picked on other screens; their results, and any picked attachment, come back through
 * onActivityResult. The content field is capped at MAX characters. The attachment list always
 * keeps a placeholder entry in last place, and tapping it opens file selection once storage
 * permissions are granted. send checks the inputs, builds the form parameters and posts them with
 * the files through HttpUtls, showing a progress dialog until the request succeeds or fails.
 */
package cn.selnoza.rzrb.activity;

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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.AskingBean;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.OrgBean;
import cn.selnoza.rzrb.dialog.PermssionDialog;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ImagePicView;
import cn.selnoza.rzrb.views.RadioView;
import cn.selnoza.rzrb.views.TextImageView;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 发布问政
 */
public class BrokePoliticActivity extends BaseActivity<OrgBean> {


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
    @BindView(R.id.type)
    TextImageView type;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.content_count)
    TextView contentCount;
    @BindView(R.id.picker)
    ImagePicView picker;
    @BindView(R.id.bottom)
    HorizontalScrollView bottom;
    @BindView(R.id.org)
    TextImageView org;
    @BindView(R.id.people)
    EditText people;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.open)
    RadioView open;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.direct)
    View direct;
    @BindView(R.id.branch)
    TextView branch;
    @BindView(R.id.branch_edit)
    View branchEdit;

    /**
     * Request code for the org list screen; onActivityResult tells the org result apart by it.
     */
    private static final int REQUEST_ORG = 500;

    /**
     * Request code for the type list screen; it is kept distinct from REQUEST_ORG and from 8000 so
     * onActivityResult can pick the right branch.
     */
    private static final int REQUEST_TYPE = 600;


    /**
     * Built over the same list object as imgDatas, so after an insert notifyDataChanged is enough
     * to refresh the picker.
     */
    private ImagePicView.ImgAdapter adapter;
    /**
     * Holds the chosen files followed by one placeholder FileBean that stays last; send uploads
     * every entry except that last one.
     */
    private ArrayList<FileBean> imgDatas;

    /**
     * Set only by a result from the type list, and send refuses to post while it is null.
     */
    private AskingBean askingBean;
    //给信箱给的主管单位
    public OrgBean orgBean;
    /**
     * Character limit for the content field, also shown as the denominator of the counter.
     */
    public final int MAX = 500;
    /**
     * Trimmed form values, captured by send just before posting.
     */
    public String titleStr, contentStr, pStr, numStr;
    /**
     * Created on each send and dismissed in both the success and the failure callback.
     */
    private ProgressDialog progressDialog;


    /**
     * When mData arrives non-null, the post is aimed straight at that unit: its name is shown and
     * the tips row is hidden. Either way branchEdit ends up hidden.
     */
    @Override
    protected void initData() {
        super.initData();
        initTop("发布问政");

        //接受主管信箱的信息
        if (mData != null) {

            // Presetting orgBean here makes send include acceptId even if the user never opens the
            // org list.
            orgBean = mData;
            direct.setVisibility(View.VISIBLE);
            branch.setText(orgBean.getName());
            org.setText(orgBean.getName());
            branchEdit.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);

        } else {
            // 隐藏
            direct.setVisibility(View.GONE);
            branchEdit.setVisibility(View.GONE);
        }

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting text that makes 520 characters deletes 500..520. setText fires
                // this watcher again, but the length is now 500, so only the counter updates, to
                // "500/500".
                if (s != null) {
                    int length = s.length();
                    if (length > MAX) {//对长度进行截取
                        s.delete(MAX, length);
                        inputContent.setText(s);
                        // setText leaves the cursor at the start; this moves it back to the end of
                        // the cut text.
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }

            }
        });
        imgDatas = new ArrayList<>();
        // Placeholder entry that stands for the add button; it must stay the last element of
        // imgDatas.
        FileBean defaultBean = new FileBean();
        imgDatas.add(defaultBean);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the tapped view's tag to be an Integer adapter position.
                int position = (int) v.getTag();
                // Only a tap on the last position, the placeholder, opens selection; taps on other
                // positions do nothing here.
                boolean b = position == imgDatas.size() - 1;
                if (b) {
                    //最后一个
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    showPermissionDialog();
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);

    }

    /**
     * Opens file selection only if both storage permissions are granted. Below API 23 the check is
     * skipped, so flag stays true.
     */
    private void showPermissionDialog() {
        String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        boolean flag = true;
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                //未获得权限
                flag = false;
            }
        }
        if (flag) {
            // Opens single-file selection limited to images and videos.
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
        } else {
            // Cancel only closes the dialog; the other button closes it and asks the system for
            // the permissions.
            PermssionDialog dialog = new PermssionDialog(this);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            TextView setting = dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancel.setOnClickListener(v -> dialog.dismiss());
            setting.setOnClickListener(v -> {
                dialog.dismiss();
                getPermssion();


            });

        }
    }

    /**
     * Asks for both storage permissions with request code 1 when one of them is missing; the
     * user's answer arrives in onRequestPermissionsResult.
     */
    private void getPermssion() {
        String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        int REQUEST_CODE = 1;
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                //未获得权限
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);

            }
        }

    }

    /**
     * Every request code is handled the same way. An empty permissions array, as for an
     * interrupted request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            boolean flag = true;
            for (int i = 0; i < grantResults.length; i++) {
                // A single denied permission is enough to show the toast instead of opening
                // selection.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //存在拒绝权限
                    flag = false;
                    break;
                }
            }
            if (flag) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }//permissions.length >0

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke_politic;
    }


    /**
     * Sending is skipped when UserManager.isLoginOr2login returns false. Type and org open list
     * screens whose results return with their own request codes.
     */
    @OnClick({R.id.send, R.id.type, R.id.org, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
            case R.id.type:
                startActivityForResult(new Intent(mActivity, AskingListActivity.class), REQUEST_TYPE);
                break;
            case R.id.org:
                startActivityForResult(new Intent(mActivity, OrgListActivity.class), REQUEST_ORG);

                break;

        }
    }

    /**
     * Checks the title, then the type, then the content, and stops at the first one that fails
     * with a toast. The name, the phone and the attachments are optional.
     */
    private void send() {

        titleStr = inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            MyApplication.show("请输入标题");
            inputTitle.requestFocus();
            return;
        }
        if (askingBean == null) {
            MyApplication.show("请选择问政类型");
            return;
        }
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容");
            inputContent.requestFocus();
            return;
        }
        pStr = people.getText().toString().trim();
        numStr = number.getText().toString().trim();
        int radio = open.getCurRadio();

        ArrayList<File> list = new ArrayList<>();
        // Stops before the last index to leave out the placeholder. For example, [A, B,
        // placeholder] uploads A and B.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            File file = new File(fileBean.getPath());
            list.add(file);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("type", "" + askingBean.getType());
        // acceptId is sent only when a unit is known, either from mData or from the org list.
        if (orgBean != null) {
            params.put("acceptId", "" + orgBean.getAcceptId());
        }
        params.put("name", "" + pStr);
        params.put("phone", "" + numStr);
        // Radio index 0 maps to isOpen "2", and any other index maps to "1".
        if (radio == 0) {
            params.put("isOpen", "2");
        } else {
            params.put("isOpen", "1");
        }

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));//设置标题
        progressDialog.setMessage("保存中，请耐心等待");//设置内容
        progressDialog.show();

        // Posts the form parameters together with the file list in one request.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/releaseQuestion", params, list, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Gson gson = new Gson();
                // The reply is parsed as a NetBean and its message is shown. The screen then
                // closes whatever that message says.
                NetBean bean = gson.fromJson(data, NetBean.class);
                MyApplication.show(bean.getMessage());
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

    /**
     * Each branch acts only when the result code is 200 and the intent is non-null; any other
     * result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 8000) {
            if (resultCode == 200 && intent != null) {
                FileBean bean = (FileBean) intent.getSerializableExtra("data");

                // contains relies on FileBean.equals, so a pick equal to one already in the list
                // is rejected.
                if (bean != null && !imgDatas.contains(bean)) {
                    // Inserts before the placeholder so it stays last. For example, [A,
                    // placeholder] becomes [A, B, placeholder].
                    imgDatas.add(imgDatas.size() - 1, bean);
                    adapter.notifyDataChanged();
                    // Posted so the scroll runs after the new item is laid out; scrolling right
                    // away would stop short of it.
                    bottom.post(new Runnable() {
                        @Override
                        public void run() {
                            bottom.fullScroll(View.FOCUS_RIGHT);
                        }
                    });
                } else {

                    // This toast is also shown when the returned FileBean is null.
                    MyApplication.show("请勿重复上传");

                }

            }
        } else if (requestCode == REQUEST_ORG) {
            if (resultCode == 200 && intent != null) {
                // Replaces any unit preset from mData with the one picked in the list.
                orgBean = (OrgBean) intent.getSerializableExtra("org");
                if (orgBean != null)
                    org.setText(orgBean.getName());
            }
        } else if (requestCode == REQUEST_TYPE) {
            if (resultCode == 200 && intent != null) {
                // Reads the "org" extra and casts it to AskingBean.
                askingBean = (AskingBean) intent.getSerializableExtra("org");
                if (askingBean != null)
                    type.setText(askingBean.getName());
            }
        }

    }
}
