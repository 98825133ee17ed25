/*
 * Runs the password change form for the current user and shows their phone number. A tap on reset
 * checks the old password and the new one with RegexUtils and requires the confirmation to match.
 * It then posts the phone, the MD5 digests of the old and new passwords, and the user id.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.MD5Utils;
import cn.selnoza.rzrb.utils.RegexUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 修改密碼
 */
public class ChangePassActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.old_pass_text)
    EditText mOldPassText;
    @BindView(R.id.old_pass)
    LinearLayout mOldPass;
    @BindView(R.id.reset_pass_text)
    EditText mResetPassText;
    @BindView(R.id.reset_pass)
    LinearLayout mResetPass;
    @BindView(R.id.reset_pass1_text)
    EditText mResetPass1Text;
    @BindView(R.id.reset_pass1)
    LinearLayout mResetPass1;
    @BindView(R.id.reset_info)
    LinearLayout mResetInfo;
    @BindView(R.id.reset)
    TextView mReset;
    /**
     * Trimmed inputs, held between onViewClicked and change.
     */
    private String oldPass;
    private String pass, pass1;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.modify_pass));
        // Requires MyApplication.cUser to be non-null when the screen opens.
        mPhone.setText(MyApplication.cUser.getPhone());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass;
    }


    /**
     * Stops at the first failed check and shows its toast; change runs only when all three checks
     * pass.
     */
    @OnClick(R.id.reset)
    public void onViewClicked() {
        oldPass = mOldPassText.getText().toString().trim();
        if (!RegexUtils.checkPassWord(oldPass)) {
            MyApplication.show(getString(R.string.check_pass));
            return;
        }
        pass = mResetPassText.getText().toString().trim();
        if (!RegexUtils.checkPassWord(pass)) {
            MyApplication.show(getString(R.string.check_new_pass));
            return;
        }
        pass1 = mResetPass1Text.getText().toString().trim();
        // The match is compared after trimming, so "abc123 " and "abc123" count as equal.
        if (!pass.equals(pass1)) {
            MyApplication.show(getString(R.string.check_pass_unity));
            return;
        }
        change();
    }

    private void change() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", MyApplication.cUser.getPhone());
        // The passwords are sent only as MD5 digests, under the keys arg1 and arg2.
        params.put("arg1", MD5Utils.getMD5(oldPass));
        params.put("arg2", MD5Utils.getMD5(pass));
        params.put("appuserId", UserManager.getUserId());


        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/updatePassword", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                MyApplication.show(getString(R.string.change_success));
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.change_faild));
            }
        });
    }

}
