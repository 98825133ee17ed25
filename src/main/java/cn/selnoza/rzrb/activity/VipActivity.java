/*
 * Shows the logged-in user's avatar, nickname and coin balance, lists coin price packages, and
 * starts an order for the chosen package. initData fills the user header, builds the column
 * adapter over typesData and requests the packages. The adapter is attached only once a non-empty
 * list arrives, with the first package preselected. mVipPackageBean holds the current choice and
 * is read when the open button is tapped, which asks the server for an order and passes it to
 * PayActivity. On each resume the balance is fetched again and saved through UserManager when it
 * differs from the cached user.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.bean.SignBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.bean.VipPackageBean;
import cn.selnoza.rzrb.manager.NetErrorException;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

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
     * Shared by the adapter and the click handler; the selection lives in each item's isSelect
     * flag rather than in an index.
     */
    private ArrayList<VipPackageBean> typesData;
    private ColumnViewAdapter<VipPackageBean> colAdapter;
    /**
     * Set only by freshUser when logged in; stays null otherwise.
     */
    private User mCUser;
    /**
     * The current choice; it stays null until the package list loads, and the open button does
     * nothing while it is null.
     */
    private VipPackageBean mVipPackageBean;

    @Override
    protected void initData() {
        super.initData();
        initTop("购买金币");
        freshUser();
        typesData = new ArrayList<>();
        colAdapter = new ColumnViewAdapter<VipPackageBean>(typesData) {
            @Override
            public void handleItem(View view, int position) {
                VipPackageBean type = typesData.get(position);
                view.setSelected(type.isSelect());
                TextView title = view.findViewById(R.id.vip_level);
                title.setText(type.getDescription());
                TextView price = view.findViewById(R.id.price);
                // Price shown with two decimals plus the unit text; for example, 6.5 is shown as
                // 6.50 followed by the unit.
                price.setText(String.format("%.2f元", type.getPrice()));
            }

            @Override
            public void onItemClick(int position) {
                mVipPackageBean = typesData.get(position);
                // Every flag is cleared before the clicked one is set, so only one row is drawn
                // selected after the redraw.
                for (int i = 0; i < typesData.size(); i++) {
                    typesData.get(i).setSelect(false);
                }
                typesData.get(position).setSelect(true);
                colAdapter.notifyChange();
            }

            @Override
            public int getItemLayout() {
                return R.layout.vip_type_layout;
            }
        };
        loadVips();
    }

    private void loadVips() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/city/frontAPI/achieveScorePriceList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                NetBean<List<VipPackageBean>> netBean = new Gson().fromJson(data, new TypeToken<NetBean<List<VipPackageBean>>>() {
                }.getType());
                List<VipPackageBean> bean = netBean.getInfo();
                // A missing or empty list leaves typesData and the column view untouched, so no
                // adapter is attached and nothing can be chosen.
                if (bean != null && !bean.isEmpty()) {
                    typesData.clear();
                    typesData.addAll(bean);
                    // The first package is preselected so that tapping open works without the user
                    // choosing one.
                    typesData.get(0).setSelect(true);
                    mVipPackageBean = typesData.get(0);
                    mVipPackage.setAdapter(colAdapter);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Only NetErrorException messages are shown; other failures pass silently.
                if (e instanceof NetErrorException) {
                    MyApplication.show(e.getMessage());
                }
            }
        });
    }

    private void freshUser() {
        // When not logged in, the header keeps its layout defaults and mCUser is not set.
        if (UserManager.isLogin()) {
            mCUser = MyApplication.cUser;
            // The avatar is loaded as a bitmap and transformed by CornorCenterCrop with argument 5
            // before going into mIcon.
            Glide.with(mActivity).asBitmap().apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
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
                if (mVipPackageBean == null) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("appuserId", UserManager.getUserId());
                // The request map holds strings only, so priceId is concatenated with an empty
                // string.
                map.put("priceId", mVipPackageBean.getPriceId()+"");
                HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/city/frontAPI/getScoreOrderInfo", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String data) {
                        super.onResponse(call, data);
                        NetBean<Order> netBean = new Gson().fromJson(data,new TypeToken<NetBean<Order>>(){}.getType());
                        // A reply with no order opens nothing.
                        if(netBean.getInfo()!=null){
                            startActivityWithData(netBean.getInfo(),PayActivity.class);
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
                startActivity(new Intent(mActivity,ScoreActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // Re-reads the cached user so that the header shows the new user's name, avatar and
        // balance.
        freshUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched on every resume, so it is checked again, for example, after
        // returning from PayActivity.
        loadCoin();
    }

    private void loadCoin() {
        if (UserManager.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/city/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {

                @Override
                public void onResponse(Call call, String data) {
                    super.onResponse(call, data);
                    NetBean<SignBean> netBean = new Gson().fromJson(data, new TypeToken<NetBean<SignBean>>() {
                    }.getType());
                    SignBean info = netBean.getInfo();
                    if (info != null) {
                        long score = info.getAllScore();
                        // Saves only on a change; for example, a cached 100 and a server value of
                        // 120 stores 120, while equal values skip the save.
                        if (score != mCUser.getScore()) {
                            mCUser.setScore(score);
                            UserManager.saveUser(mCUser);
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
}
