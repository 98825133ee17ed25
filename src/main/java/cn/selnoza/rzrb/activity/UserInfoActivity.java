/*
 * Shows the signed-in user's avatar, nickname, mood text and VIP state, and lets the user change
 * the first three. freshUser reads MyApplication.cUser into the views and also runs again from
 * onUserChange. Nickname and mood edits share one input popup; each is checked on the device and
 * posted, and on a response the shared user is updated and saved with UserManager. An avatar
 * change checks storage permissions, opens the file picker, shows the chosen image at once,
 * uploads it, and stores the icon address the server returns.
 */
package cn.selnoza.rzrb.activity;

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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.dialog.PermssionDialog;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;
import cn.selnoza.rzrb.utils.RegexUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    ConstraintLayout mTitle;
    ImageView mTitleLeft;
    TextView mTitleName;
    LinearLayout mIcon;
    ImageView mIconImg;
    LinearLayout mNick;
    TextView mNickText;
    LinearLayout mDes;
    TextView mDesText;
    LinearLayout mVip;
    TextView mVipText;

    /**
     * Popup for the current edit; the cancel branch of onClick dismisses it.
     */
    private BasePopUpWindow mWindow;
    /**
     * Input field inside mWindow, set in change before the popup is shown and read by its sure
     * button.
     */
    private EditText mNewFileEdit;
    private User mCUser;
    /**
     * Image picked for the avatar, set in onActivityResult and read by uploadIcon.
     */
    public FileBean file;
    public ProgressDialog progressDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.user_info));
        freshUser();
    }

    private void freshUser() {
        mCUser = MyApplication.cUser;
        mNickText.setText(mCUser.getNickName());
        mDesText.setText(mCUser.getMood());
        Glide.with(mActivity).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).load(mCUser.getHeadIcon()).into(mIconImg);
        // An isVip value of 1 gets the orange VIP label; any other value shows the open-VIP prompt
        // in the normal text colour.
        if (mCUser.getIsVip() == 1) {
            mVipText.setTextColor(getResources().getColor(R.color.orange));
            mVipText.setText(getString(R.string.VIP));
        } else {
            mVipText.setTextColor(getResources().getColor(R.color.text_normal));
            mVipText.setText(getString(R.string.open_vip));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Type 1 edits the nickname and type 2 the mood; the icon row goes through the permission
     * check before an image can be picked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon:
                showPermissionDialog();
                break;
            case R.id.nick:
                change(1);
                break;
            case R.id.des:
                change(2);
                break;
        }
    }

    /**
     * Builds a new popup on every call. The sure handler dismisses the popup before checking the
     * input, so a rejected value means opening it again. A nickname must pass
     * RegexUtils.checkName; a mood must be non-empty and at most 30 bytes under the count below.
     */
    private void change(final int type) {
        mWindow = new BasePopUpWindow(mActivity, false);
        View v = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);
        v.findViewById(R.id.cancel).setOnClickListener(this);
        v.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = mNewFileEdit.getText().toString().trim();
                mWindow.dismiss();
                if (type == 1) {
                    if (!RegexUtils.checkName(info)) {
                        MyApplication.show(getString(R.string.check_content));
                        return;
                    }
                    changeName(info);
                } else {
                    if (TextUtils.isEmpty(info)) {
                        MyApplication.show(getString(R.string.check_content));
                        return;
                    }
                    // non-ASCII characters count as two bytes
                    int j = info.replaceAll("[^\\x00-\\xff]", "**").length();
                    if (j > 30) {
                        MyApplication.show("简介请限制在30个字节内");
                        return;
                    }
                    changeSign(info);
                }

            }
        });
        TextView title = v.findViewById(R.id.pop_title);
        title.setText(getString(R.string.change_info));
        // Assigned before the popup is shown, so it is set by the time the sure handler can read
        // it.
        mNewFileEdit = v.findViewById(R.id.info);
        mWindow.setContentView(v);
        mWindow.showAtLocation((ViewGroup) mTitle.getParent(), Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the new nickname. On a response the shared user takes the name and is saved through
     * UserManager; a failure goes only to the base callback.
     */
    private void changeName(final String nickName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("nickName", nickName);
        String url = "http://app.news.example/portal/frontAPI/updatePersonalNickName";
        HttpUtls.getInstance(mActivity).post(url, map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String  result) {
                super.onResponse(call, result);
                MyApplication.show(getString(R.string.change_success));
                MyApplication.cUser.setNickName(nickName);
                UserManager.saveUser(MyApplication.cUser);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });

    }

    /**
     * Same flow as changeName, but for the mood text.
     */
    private void changeSign(final String mood) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("mood", mood);
        String url = "http://app.news.example/portal/frontAPI/updatePersonalMood";
        HttpUtls.getInstance(mActivity).post(url, map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String  result) {
                super.onResponse(call, result);
                MyApplication.show(getString(R.string.change_success));
                MyApplication.cUser.setMood(mood);
                UserManager.saveUser(MyApplication.cUser);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Only the popup's cancel button sends its clicks here, through the listener attached in
     * change.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
        }
    }

    /**
     * Reads MyApplication.cUser back into the views when BaseActivity reports a user change.
     */
    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        freshUser();
    }


    /**
     * Handles only request code 8000 with result 200 and a non-null intent. The picked FileBean is
     * shown in the avatar right away and then uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8000 && resultCode == 200) {
            if (data != null) {
                file = (FileBean) data.getSerializableExtra("data");
                Glide.with(mActivity).load(file.getPath()).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(mIconImg);
                uploadIcon();
            }
        }
    }

    /**
     * Sends the picked image as the only file of a multipart post, together with the user id. On a
     * response the dialog closes, and the head icon address from the reply's info is set on mCUser
     * and saved. A reply without info leaves the stored icon unchanged, even though the view
     * already shows the local image.
     */
    private void uploadIcon() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        String url = "http://app.news.example/portal/frontAPI/updatePersonalHeadIcon";
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(file.getPath()));
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("头像上传中...");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post(url, map, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String  result) {
                super.onResponse(call, result);
                progressDialog.dismiss();
                MyApplication.show(getString(R.string.change_success));
                LogUtils.w(result);
                NetBean<User> user = new Gson().fromJson(result, new TypeToken<NetBean<User>>() {
                }.getType());
                User info = user.getInfo();
                if (info != null) {
                    mCUser.setHeadIcon(info.getHeadIcon());
                    UserManager.saveUser(mCUser);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Below API 23 the check is skipped, granted stays true and the picker opens directly. From
     * API 23 on, if either storage permission is missing, a dialog is shown, and its open button
     * starts the request.
     */
    private void showPermissionDialog() {
        final String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        boolean granted = true;
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermission = checkSelfPermission(permission);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
        } else {
            final PermssionDialog dialog = new PermssionDialog(this);
            final TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            final TextView btn_toopen = (TextView) dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_toopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    /**
     * Asks for both storage permissions with request code 1 when a check finds one missing; the
     * answer arrives in onRequestPermissionsResult.
     */
    private void getPermssion() {
        final String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermission = checkSelfPermission(permission);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        }
    }

    /**
     * The picker opens only when every entry in grantResults is granted; a single refusal shows
     * the request_permission message. An empty permissions array, which Android delivers when the
     * request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }

    }
}
