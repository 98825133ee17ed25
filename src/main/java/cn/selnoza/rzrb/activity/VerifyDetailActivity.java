/*
 * Collects a name, an identification code, and front and back card photos, then posts them with
 * the user id to the verification endpoint. The mode number in mData (1 for personal, otherwise
 * organization) sets the title, the field hints and the front placeholder, and decides whether the
 * ID-card format is checked. Tapping a card image records the side in isFor, checks the storage
 * permissions and opens the single-image picker. It opens either directly or after the permission
 * dialog and the system request. onActivityResult stores the returned path in forPath or backPath
 * and shows a rounded preview. Submitting validates the fields in a fixed order and only calls
 * verify() once both paths are set.
 */
package cn.selnoza.rzrb.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.dialog.PermssionDialog;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.RegexUtils;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VerifyDetailActivity extends BaseActivity<Integer> {


    private static final int REQUEST_PHOTO = 800;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.ver_name_text)
    EditText mVerNameText;
    @BindView(R.id.ver_name)
    LinearLayout mVerName;
    @BindView(R.id.ver_id_text)
    EditText mVerIdText;
    @BindView(R.id.ver_id)
    LinearLayout mVerId;
    @BindView(R.id.card_for)
    ImageView mCardFor;
    @BindView(R.id.card_bg)
    ImageView mCardBg;
    @BindView(R.id.reset_info)
    LinearLayout mResetInfo;
    @BindView(R.id.reset)
    TextView mReset;
    /**
     * Rebuilt on each verify() call as [front file, back file].
     */
    private ArrayList<File> mFiles;
    /**
     * Tells onActivityResult which card the next picked image belongs to. It is set on tap before
     * the picker opens and starts as true (front).
     */
    private boolean isFor = true;
    public ProgressDialog progressDialog;
    /**
     * Trimmed input captured by the submit branch of onViewClicked and read by verify().
     */
    private String name, idStr;
    /**
     * Picked image paths; null until chosen, and both must be non-empty before submission.
     */
    private String forPath, backPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_detail;
    }

    public FileBean fileBean;

    @Override
    protected void initData() {
        super.initData();
        mNumber.setText(MyApplication.cUser.getPhone());
        // Mode 1 is personal; any other value, such as 2, takes the organization branch.
        if (mData == 1) {
            initTop(getString(R.string.verify_personal));
            mVerNameText.setHint("请输入真实姓名");
            mVerIdText.setHint("请输入身份证号");
        } else {
            initTop(getString(R.string.verify_org));
            mVerNameText.setHint("请输入机构名称");
            mVerIdText.setHint("请输入机构代码");
            // Only organization mode swaps the front placeholder; the back image stays as laid
            // out.
            mCardFor.setImageResource(R.drawable.card_ins);
        }
    }

    private void verify() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("bodyName", name);
        params.put("bodyCode", idStr);
        // The mode number goes out as text, e.g. 2 becomes "2".
        params.put("bodyType", mData + "");

        mFiles = new ArrayList<>();
        // Both paths are non-empty here because onViewClicked checks them before calling verify().
        File file1 = new File(forPath);
        File file2 = new File(backPath);
        mFiles.add(file1);
        mFiles.add(file2);

        // The dialog stays up until the request completes; both the success and the failure
        // callbacks dismiss it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("数据上传中...");
        progressDialog.show();

        HttpUtls.getInstance(mActivity).post("https://app.news-portal.example/portal/frontAPI/mediaAuthentication", params, mFiles, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                MyApplication.show(getString(R.string.upload_success));
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Exception mException) {
                super.onFailure(call, mException);
                // The exception's own message is shown, so the text depends on what failed.
                MyApplication.show(mException.getMessage());
                progressDialog.dismiss();

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_for:
                isFor = true;
                showPermissionDialog();
                break;
            case R.id.card_bg:
                isFor = false;
                showPermissionDialog();
                break;
            case R.id.reset:
                // Checks run in order: name, code, ID-card format (personal mode only), front
                // path, back path. The first failure shows a toast and returns, so verify() only
                // runs with every value present.
                name = mVerNameText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    MyApplication.show(getString(R.string.check_name));
                    return;
                }
                idStr = mVerIdText.getText().toString().trim();
                if (TextUtils.isEmpty(idStr)) {
                    MyApplication.show(getString(R.string.check_id));
                    return;
                }
                if (mData == 1 && !RegexUtils.checkIdCard(idStr)) {
                    MyApplication.show("请检查身份证号码是否正确");
                    return;
                }
                if (TextUtils.isEmpty(forPath)) {
                    MyApplication.show("请检查证件照是否全部上上传");
                    return;
                }
                if (TextUtils.isEmpty(backPath)) {
                    MyApplication.show("请检查证件照是否全部上上传");
                    return;
                }
                verify();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 8000 and result code 200 is handled. Any other result,
        // including a cancelled pick, leaves both paths and previews unchanged.
        if (requestCode == 8000 && resultCode == 200) {
            fileBean = (FileBean) data.getSerializableExtra("data");
            if (isFor) {
                // 正面
                forPath = fileBean.getPath();
                // CornorCenterCrop with 5 shapes only the on-screen preview; the raw path is what
                // verify() uploads.
                RequestOptions options = new RequestOptions().transform(new CornorCenterCrop(mActivity, 5));
                Glide.with(mActivity).load(forPath).apply(options).into(mCardFor);
            } else {
                backPath = fileBean.getPath();
                RequestOptions options = new RequestOptions().transform(new CornorCenterCrop(mActivity, 5));
                Glide.with(mActivity).load(backPath).apply(options).into(mCardBg);
            }


        }
    }

    private void showPermissionDialog() {
        // Both storage permissions must be held. Below API 23 the check is skipped and isGranted
        // stays true, because runtime permissions do not exist there.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
        boolean isGranted = true;
        for (String per : permissions) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (this.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            }
        }
        if (isGranted) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);

        } else {
            // 自定义dialog
            final PermssionDialog dialog = new PermssionDialog(this);
            TextView cancelbtn = dialog.findViewById(R.id.btn_cancel);
            TextView toOpenbtn = dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            // Cancel only closes the dialog; the open button closes it and goes on to the system
            // permission request.
            cancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            toOpenbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    getPermssion();

                }
            });
        }
    }

    private void getPermssion() {
        // Asks for both permissions with request code 1 when one is missing; the answer comes back
        // in onRequestPermissionsResult.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
        for (String per : permissions) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (this.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否授权成功
        if (permissions.length > 0) {
            boolean isGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }

}
