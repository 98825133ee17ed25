/*
 * Sign-in screen: on start it shows the user's avatar cropped to a circle and requests the
 * personal score for the stored user id. A non-null score result is saved into the shared user and
 * shown in the score view. Only after that does the score view get this activity as its click
 * listener. A click posts a daily sign-in request and loads the score again on any response, while
 * the back row calls onViewClicked to leave.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.SignBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.SignView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 签到
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {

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
        Glide.with(mActivity).load(MyApplication.cUser.getHeadIcon()).apply(new RequestOptions().circleCrop()).into(mSignIcon);
        loadScore();
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    private void loadScore() {
        HashMap<String, String> map = new HashMap<>();

        // The score request carries only the user id from UserManager.
        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // The body is parsed as a NetBean that wraps a SignBean; the TypeToken keeps the
                // generic type for Gson.
                NetBean<SignBean> netBean = new Gson().fromJson(result, new TypeToken<NetBean<SignBean>>() {
                }.getType());

                SignBean bean = netBean.getInfo();

                // When info is null nothing changes and the score view gets no click listener, so
                // no sign-in request can be sent from it.
                if (bean != null) {
                    MyApplication.cUser.setScore(bean.getAllScore());
                    // The new total is stored on MyApplication.cUser and saved, so later reads of
                    // that user see the same score.
                    UserManager.saveUser(MyApplication.cUser);

                    mScore.setScore(bean.getAllScore());
                    mScore.setOnClickListener(SignActivity.this);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();

        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/signInByDay", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // The response body is not inspected; the score is reloaded in every case so the
                // view shows the total after sign-in.
                loadScore();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                // A failed request shows the exception message as a toast.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
