/*
 * Shows the user's own invite code and invite count, lets the user share a link carrying that
 * code, and lets the user submit another person's code. initData sets the title and calls
 * loadData, which posts the user id and fills invite_code and invite_count from the response. It
 * also shows the bottom entry panel only when the server says the user may still enter a code.
 * share reads the code back from the TextView that loadData filled, so it reports failure until a
 * load has succeeded. addInciteCode posts the entered code and, on success, hides the panel and
 * rewrites the count from num.
 */
package cn.selnoza.rzrb.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class InviteCodeActivity extends BaseActivity {


    ImageView mTitleLeft;
    TextView mTitleName;
    TextView invite_code;
    TextView invite_count;
    EditText code_ed;
    ConstraintLayout bottom;
    /**
     * The invite count from the last successful load; addInciteCode reads it and raises it after a
     * successful submission.
     */
    private int num = 0;

    @Override
    protected void initData() {
        super.initData();
        mTitleName.setText("邀请码");
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData();

    }

    /**
     * 获取数据并显示邀请码和成功邀请人数
     */

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/achieveUserData", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                // The bean is parsed as NetBean of User but held as a raw NetBean, so each getInfo
                // result below needs a cast to User.
                NetBean bean = gson.fromJson(string, new TypeToken<NetBean<User>>() {
                }.getType());
                // Any result other than 200 leaves every view as it was, with no message to the
                // user.
                if (bean.getResult() == 200) {
                    // An empty value or the literal text "null" is not shown, so invite_code stays
                    // empty and share refuses to run.
                    if (!TextUtils.isEmpty(((User) bean.getInfo()).getInvite()) && !"null".equals(((User) bean.getInfo()).getInvite())) {
                        invite_code.setText(((User) bean.getInfo()).getInvite() + "");
                    }
                    num = ((User) bean.getInfo()).getInviteNum();
                    invite_count.setText("成功邀请好友的历史总数：" + num);
                    // An isInvite of 1 shows the code entry panel; any other value hides it.
                    if (((User) bean.getInfo()).getIsInvite() == 1)
                        bottom.setVisibility(View.VISIBLE);
                    else
                        bottom.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("加载失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code2;
    }

    /**
     * Dispatches taps from the title back icon, the share button and the confirm button by view
     * id; other ids fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.confirm:
                addInciteCode();
                break;
        }
    }

    /**
     * 分享页面
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        String code = invite_code.getText().toString();
        // Fires when loadData has not yet set a code, for example after a failed load or before
        // its response arrives.
        if (TextUtils.isEmpty(code)) {
            MyApplication.show("邀请码获取失败，请重试");
            return;
        }
        // The code is appended to the query string as typed, with no URL encoding.
        String url = "http://app.dailynews.example/web/InvitationCode?yqm=" + code;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.label_logo);
        oks.setImageData(bitmap);//分享的图标

        oks.setTitle(getResources().getString(R.string.app_name) + "|" + "邀请码");//标题
        oks.setTitleUrl(url);
        oks.setText("邀请好友");   //文本内容
        oks.setUrl(url);   //网站的网址
        oks.setComment("邀请好友");   //我对此分享的评论
        oks.setSite(getResources().getString(R.string.app_name)+" | 邀请码");  ///分享网站名
        oks.setSiteUrl(url);   //网站的网址

        //启动分享
        oks.show(this);
    }

    /**
     * 保存邀请码
     */
    private void addInciteCode() {
        // Trimming means input made only of spaces counts as empty and is rejected before any
        // request is sent.
        String code = code_ed.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(mActivity, "请填写邀请码", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("invite", code);
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/updateUserInviteNum", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                // Only the result field is read here, so the response is parsed without a type for
                // info.
                NetBean bean = gson.fromJson(string, new TypeToken<NetBean>() {
                }.getType());
                if (bean.getResult() == 200) {
                    MyApplication.show("邀请成功");
                    bottom.setVisibility(View.GONE);
                    // The post-increment writes the current value into the label and only then
                    // raises num: with num at 3 the label shows 3 and num becomes 4.
                    invite_count.setText("成功邀请好友的历史总数：" + (num++));
                } else
                    MyApplication.show("邀请失败");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("邀请失败");
            }
        });
    }
}
