/*
 * Shows the current user's avatar and score total and lets a tap on the score send a daily sign-in
 * request. initData loads the avatar from MyApplication.cUser with a circular crop, then loadScore
 * posts the user id and parses the reply as NetBean<SignBean>. When that reply carries info, the
 * total is written to cUser, saved through UserManager and shown in mScore. The click listener on
 * mScore is attached only at that point, so a sign-in cannot be sent before a score has loaded.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.SignBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.SignView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class SignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by SignActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView mSignIcon;
    LinearLayout mSignBack;
    SignView mScore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity)
                .load(MyApplication.cUser.getHeadIcon())
                .apply(new RequestOptions().circleCrop())
                .into(mSignIcon);
        loadScore();
    }

    private void loadScore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/app/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        NetBean<SignBean> dataBean = new Gson().fromJson(response, new TypeToken<NetBean<SignBean>>() {}.getType());
                        SignBean bean = dataBean.getInfo();
                        // A reply without info leaves the stored score, the display and the click
                        // listener unchanged.
                        if (bean != null) {
                            MyApplication.cUser.setScore(bean.getAllScore());
                            UserManager.saveUser(MyApplication.cUser);
                            mScore.setScore(bean.getAllScore());
                            // setOnClickListener replaces any earlier listener, so the reload
                            // after each sign-in keeps a single listener on the score view.
                            mScore.setOnClickListener(SignActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    /**
     * Wired to the sign_back row by the binding class.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    // Tapping the score signs the user in for the day, then reloads the score.
    @Override
    public void onClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/app/frontAPI/signInByDay", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        // The reply body is not read; any response that reaches this callback
                        // triggers a fresh score load.
                        loadScore();
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Only the failure path reports to the user, by showing the exception's
                        // message.
                        MyApplication.show(e.getMessage());
                    }
                });
    }
}
