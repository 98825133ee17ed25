/*
 * Lets a logged-in user pick one of the price packages loaded from the server and request an order
 * for it, then hands the returned Order to PayActivity. initData shows the cached user's avatar,
 * name and score, builds a single-selection ColumnViewAdapter over typesData and fetches the
 * packages. mVipPackageBean tracks the chosen package and stays null until a non-empty list
 * arrives. Each onResume reloads the user's score, and onUserChange redraws the header.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.Order;
import com.bradetro.rizhao.bean.SignBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.bean.VipPackageBean;
import com.bradetro.rizhao.manager.NetErrorException;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bradetro.rizhao.views.TextImageView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class VipActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextImageView mName;
    @BindView(R.id.vip_date)
    TextView mVipDate;
    @BindView(R.id.vip_package)
    ColumnView mVipPackage;
    @BindView(R.id.open)
    TextView mOpen;
    @BindView(R.id.history)
    TextView history;
    /**
     * Logged-in user taken from MyApplication.cUser in freshUser; loadCoin compares its score with
     * the server and updates it.
     */
    private User mCUser;
    private ColumnViewAdapter<VipPackageBean> colAdapter;
    private ArrayList<VipPackageBean> typesData;
    /**
     * Package that the open button orders; set to the first item when the list loads and to the
     * tapped item on each click.
     */
    private VipPackageBean mVipPackageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("购买金币");
        freshUser();
        typesData = new ArrayList<>();
        colAdapter = new ColumnViewAdapter<VipPackageBean>(typesData) {
            @Override
            public int getItemLayout() {
                return R.layout.vip_type_layout;
            }

            @Override
            public void onItemClick(int index) {
                mVipPackageBean = typesData.get(index);
                // Clearing every flag before setting the tapped one leaves only that package
                // selected.
                for (int i = 0; i < typesData.size(); i++) {
                    typesData.get(i).setSelect(false);
                }
                typesData.get(index).setSelect(true);
                colAdapter.notifyChange();
            }

            @Override
            public void handleItem(View view, int index) {
                VipPackageBean vipPackageBean = typesData.get(index);
                // The package's select flag becomes the item view's selected state, so the layout
                // can show which package is chosen.
                view.setSelected(vipPackageBean.isSelect());
                TextView vip_level = view.findViewById(R.id.vip_level);
                vip_level.setText(vipPackageBean.getDescription());
                TextView price = view.findViewById(R.id.price);
                // Shows the price with two decimals and the suffix; for example, a price of 6.5
                // shows as 6.50元.
                price.setText(String.format("%.2f元", vipPackageBean.getPrice()));
            }
        };
        loadVips();
    }

    private void loadVips() {

        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveScorePriceList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String rs) {
                super.onResponse(call, rs);
                NetBean<List<VipPackageBean>> netBean = new Gson().fromJson(rs, new TypeToken<NetBean<List<VipPackageBean>>>() {
                }.getType());
                List<VipPackageBean> list = netBean.getInfo();
                // A null or empty list leaves typesData and the current selection as they were.
                // Otherwise the first package is preselected, and only then is the adapter
                // attached, so the ColumnView is laid out once data exists.
                if (list != null && !list.isEmpty()) {
                    typesData.clear();
                    typesData.addAll(list);
                    typesData.get(0).setSelect(true);
                    mVipPackageBean = typesData.get(0);
                    mVipPackage.setAdapter(colAdapter);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Only NetErrorException messages are shown to the user; other failures pass
                // silently here.
                if (e instanceof NetErrorException)
                    MyApplication.show(e.getMessage());
            }
        });
    }

    private void freshUser() {
        // When no user is logged in nothing is filled in, and the header keeps its layout
        // defaults.
        if (UserManager.isLogin()) {
            mCUser = MyApplication.cUser;
            Glide.with(mActivity).asBitmap().apply(new RequestOptions()
                    .transform(new CornorCenterCrop(mActivity, 5)))
                    .load(mCUser.getHeadIcon()).into(mIcon);
            mName.setText(mCUser.getNickName());
            mVipDate.setText("当前剩余金币" + mCUser.getScore() + "金币");
        }
    }

    @OnClick({R.id.title_left, R.id.open, R.id.history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.open:
                // Nothing is ordered until the package list has loaded and set a selection.
                if (mVipPackageBean == null) return;
                HashMap<String, String> map = new HashMap<>();
                map.put("appuserId", UserManager.getUserId());
                // The order request carries the user id and the chosen package's priceId.
                map.put("priceId", mVipPackageBean.getPriceId() + "");
                HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/getScoreOrderInfo", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String rs) {
                        super.onResponse(call, rs);
                        NetBean<Order> netBean = new Gson().fromJson(rs, new TypeToken<NetBean<Order>>() {
                        }.getType());
                        // PayActivity opens only when the answer carries an Order, while a failure
                        // shows the exception's message.
                        if (netBean.getInfo() != null) {
                            startActivityWithData(netBean.getInfo(), PayActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }
                });
                break;
            case R.id.history:
                Intent intent = new Intent(mActivity, ScoreActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the score is checked again each time the screen returns to the
        // front.
        loadCoin();
    }

    private void loadCoin() {
        // Skipped when logged out, because the request needs a user id and its result is written
        // into mCUser.
        if (UserManager.isLogin()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("appuserId", UserManager.getUserId());
            HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String rs) {
                    super.onResponse(call, rs);
                    NetBean<SignBean> signbean = new Gson().fromJson(rs, new TypeToken<NetBean<SignBean>>() {
                    }.getType());
                    SignBean signBean = signbean.getInfo();
                    if (signBean != null) {
                        long score = signBean.getAllScore();
                        // The user is saved only when the server's allScore differs from the
                        // cached score. For example, a cached 20 and a server 50 sets 50 and
                        // saves, while equal values change nothing.
                        if (score != mCUser.getScore()) {
                            mCUser.setScore(score);
                            UserManager.saveUser(mCUser);
                            return;
                        }
                    }

                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }
    }

    @Override
    public void onUserChange(User cUser) {
        super.onUserChange(cUser);
        // A user change repaints the avatar, name and score from MyApplication.cUser.
        freshUser();
    }
}
