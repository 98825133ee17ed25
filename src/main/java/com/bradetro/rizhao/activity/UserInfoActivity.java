/*
 * Shows the signed-in user's profile and lets them edit it. The screen reads MyApplication.cUser
 * and displays the avatar, nickname, mood and VIP label. Nickname and mood are edited through a
 * popup and sent to the server. The avatar goes through a storage-permission check, then
 * FileSelectActivity, then onActivityResult, and is finally uploaded with uploadIcon. Each
 * successful request writes the new value into the shared user and saves it through UserManager,
 * and freshUser redraws the screen from that user on start and on onUserChange. change() sets
 * mWindow and mNewFileEdit, which its listeners then use, and uploadIcon reads the file field set
 * just before it.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.LogUtils;
import com.bradetro.rizhao.utils.RegexUtils;
import com.bradetro.rizhao.views.BasePopUpWindow;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;        //返回按钮
    @BindView(R.id.title_name)
    TextView mTitleName;  //标题文字
    @BindView(R.id.title)
    ConstraintLayout mTitle;     //标题栏
    @BindView(R.id.icon_img)
    ImageView mIconImg;
    @BindView(R.id.icon)
    LinearLayout mIcon;
    @BindView(R.id.vip_text)
    TextView mVipText;
    @BindView(R.id.vip)
    LinearLayout mVip;
    @BindView(R.id.nick_text)
    TextView mNickText;
    @BindView(R.id.nick)
    LinearLayout mNick;
    @BindView(R.id.des_text)
    TextView mDesText;
    @BindView(R.id.des)
    LinearLayout mDes;
    /**
     * Reference taken from MyApplication.cUser by freshUser; uploadIcon writes the new head icon
     * into this object, so freshUser must have run before any upload.
     */
    private User mCUser;

    /**
     * Popup shared by change() and the cancel case in onClick; each call to change() replaces it
     * with a new window.
     */
    private BasePopUpWindow mWindow;
    /**
     * Input field of the most recent popup; the OK listener reads it only when tapped.
     */
    private EditText mNewFileEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.user_info));
        freshUser();

    }

    /**
     * Head icon is loaded through Glide with a CornorCenterCrop transform (argument 5). VIP shows
     * orange VIP text only when getIsVip() returns 1; any other value, such as 0, shows the
     * open-VIP prompt in the normal text color.
     */
    private void freshUser() {
        mCUser = MyApplication.cUser;
        mNickText.setText(mCUser.getNickName());
        mDesText.setText(mCUser.getMood());
        Glide.with(mActivity).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                .load(mCUser.getHeadIcon())
                .into(mIconImg);

        //加载VIP信息
        if (mCUser.getIsVip() == 1) {
            mVipText.setTextColor(getResources().getColor(R.color.orange));
            mVipText.setText(getString(R.string.VIP));
        } else {
            mVipText.setTextColor(getResources().getColor(R.color.text_normal));
            mVipText.setText(getString(R.string.open_vip));
        }

    }

    /**
     * Mood row opens the popup with type 2, nickname row with type 1, and the icon row starts the
     * permission check that leads to picking an image.
     */
    @OnClick({R.id.des, R.id.icon, R.id.nick, R.id.vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.des:
                change(2);
                break;
            case R.id.icon:
                showPermissionDialog();
                break;
            case R.id.nick:
                change(1);
                break;
        }

    }

    /**
     * Builds a new input popup and shows it centered; type 1 edits the nickname and any other
     * value edits the mood. Cancel is handled by this activity's onClick, and OK by the listener
     * below.
     */
    private void change(final int type) {
        mWindow = new BasePopUpWindow(mActivity, false);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and the popup closed first; on a failed check only a toast
                // is shown and no request is sent.
                final String s = mNewFileEdit.getText().toString().trim();
                mWindow.dismiss();
                if (type == 1) {  //修改昵称
                    // A nickname is accepted only if RegexUtils.checkName returns true.
                    if (!RegexUtils.checkName(s)) {
                        MyApplication.show(getString(R.string.check_content));
                        return;
                    }
                    changeName(s);
                } else {
                    if (TextUtils.isEmpty(s)) {
                        MyApplication.show(getString(R.string.check_content));
                        return;
                    }
                    // Each character outside 0x00-0xff is replaced by two asterisks, so it counts
                    // as two bytes. For example, 12 Chinese characters plus 7 letters give 24 + 7
                    // = 31 and are rejected, while 15 Chinese characters give exactly 30 and pass.
                    if (s.replaceAll("[^\\x00-\\xff]", "**").length() > 30) {
                        MyApplication.show("简介请限制在30个字节内");
                        return;
                    }

                    changeSign(s);
                }
            }
        });

        ((TextView) view.findViewById(R.id.pop_title)).setText(getString(R.string.change_info));
        // Assigned after the OK listener is registered, which works because the listener reads the
        // field only when clicked.
        mNewFileEdit = (EditText) view.findViewById(R.id.info);

        mWindow.setContentView(view);
        // The title bar's parent serves as the anchor view for the centered popup.
        mWindow.showAtLocation((ViewGroup) mTitle.getParent(), Gravity.CENTER, 0, 0);
    }

    //修改昵称
    private void changeName(final String nickName) {
        // Sends the user id and the new nickname as form fields. The local user changes only after
        // a successful response, and the on-screen text is redrawn by freshUser, not here.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("nickName", nickName);
        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/frontAPI/updatePersonalNickName", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String a) {
                        super.onResponse(call, a);
                        MyApplication.show(getString(R.string.change_success));
                        // 更改名字
                        MyApplication.cUser.setNickName(nickName);
                        UserManager.saveUser(MyApplication.cUser);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    //修改简介
    private void changeSign(final String mood) {
        // Same request shape as changeName but with the mood field; on success the shared user's
        // mood is updated and saved.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("mood", mood);
        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/frontAPI/updatePersonalMood", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String a) {
                        super.onResponse(call, a);
                        MyApplication.show(getString(R.string.change_success));
                        // 更改简介
                        MyApplication.cUser.setMood(mood);
                        UserManager.saveUser(MyApplication.cUser);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Only the popup's cancel button uses this listener.
        switch (view.getId()) {
            case R.id.cancel:  //关闭pop
                mWindow.dismiss();
                break;
        }
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        freshUser();
    }

    /*图片选择结果返回*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 8000 with result code 200 and non-null data. The chosen image
        // is previewed at once, before the upload finishes.
        if (requestCode == 8000 && resultCode == 200 && data != null) {

            // Kept in a field because uploadIcon reads the path from it rather than taking a
            // parameter.
            file = (FileBean) data.getSerializableExtra("data");

            Glide.with(mActivity).load(file.getPath()).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                    .into(mIconImg);
            uploadIcon();

        }
    }

    /*上传头像*/
    public FileBean file;
    /**
     * A new dialog is created for every upload and dismissed in either callback.
     */
    public ProgressDialog progressDialog;

    /**
     * Posts the user id as a form field plus a one-element list holding the chosen image file.
     */
    private void uploadIcon() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        ArrayList<File> mToUpFiles = new ArrayList<>();
        mToUpFiles.add(new File(file.getPath()));

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("头像上传中...");
        progressDialog.show();

        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/frontAPI/updatePersonalHeadIcon", map, mToUpFiles, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String a) {
                        super.onResponse(call, a);
                        progressDialog.dismiss();
                        MyApplication.show(getString(R.string.change_success));
                        LogUtils.w(a);
                        // Parses the reply as NetBean<User> and copies only the head icon into
                        // mCUser, then saves it. A null info leaves the local user unchanged.
                        NetBean<User> bean = new Gson().fromJson(a, new TypeToken<NetBean<User>>() {
                        }.getType());
                        User user = bean.getInfo();
                        if (user != null) {  //复制已经获取到的信息
                            mCUser.setHeadIcon(user.getHeadIcon());
                            UserManager.saveUser(mCUser);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // The exception's message is shown directly as the toast.
                        MyApplication.show(e.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }

    /*显示对话框*/
    private void showPermissionDialog() {
        // granted stays true only when both permissions are already granted. Below API 23
        // no check is made, so it is always true.
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//需要用户授予的权限
        boolean granted = true;//标记是否已获得全部权限
        //判断是否需要询问用户授予权限
        for (String s : permission) {
            if (android.os.Build.VERSION.SDK_INT >= 23 && checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted) {//如果有读取手机的权限就直接启动选择文件，没有就加载dialog
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
        } else {
            // Two-button dialog: cancel only closes it, while the open button closes it and asks
            // the system for the permissions.
            final PermssionDialog dialog = new PermssionDialog(UserInfoActivity.this);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            TextView toOpen = dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            toOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    //获取权限
    private void getPermssion() {
        // Requests the whole pair with request code 1 whenever one of them is missing; the answer
        // arrives in onRequestPermissionsResult.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (final String s : permissions) {
            if (android.os.Build.VERSION.SDK_INT >= 23 && checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                //权限窗口的回调在onRequestPermissionsResult里。
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            boolean bool = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) bool = false;
            }
            if (bool) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }
}
