/*
 * Shows the logged-in user's wallet: avatar, nickname, remaining points, and a two-column grid of
 * coupon offers that can be bought with points. initData fills the header from the cached user and
 * starts a refresh, which fetches offers from the server into mDataList. Tapping an offer asks for
 * confirmation and then posts an exchange. onResume re-reads the point total and, when it differs,
 * writes it into the shared user and updates the header. Title and row clicks arrive through
 * onViewClicked from the view binding.
 */
package cn.selnoza.rzrb.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.GridItemDecoration;
import cn.selnoza.rzrb.adapter.ScoreAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.ScoreBean;
import cn.selnoza.rzrb.bean.SignBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.TextImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WallectActivity extends BaseActivity {

    ImageView mBg;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    ImageView mIcon;
    TextImageView mName;
    TextView mVipDate;
    LinearLayout mWalletSocre;
    LinearLayout mCollect;
    LinearLayout mDownload;
    LinearLayout mMineHandle;
    RecyclerWrapView mRec;

    /**
     * Holds the same object as MyApplication.cUser once freshUser has run, so a score written by
     * loadCoin is visible through that shared reference.
     */
    private User mCUser;

    @Override
    protected void initData() {
        super.initData();
        initTop("我的钱包", "抽奖");
        // The loadCoin callback reads mCUser, and this call is the only place that sets it.
        freshUser();

        // Paging by scrolling is off, so upload is left empty and the list is filled only through
        // refresh.
        mRec.setLoadAble(false);
        mRec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRec.addItemDecoration(new GridItemDecoration(mActivity, 5, getResources().getColor(R.color.white)));
        mDataList = new ArrayList<>();
        // The adapter holds the same list that loadExchanges appends to, so mRec.notifyDataChange
        // is enough to show new rows.
        mRec.setAdapter(new ScoreAdapter(mDataList, new BaseRecAdapter.AdapterListener<ScoreBean>() {
            @Override
            public void onItemClick(final BaseRecAdapter.BaseHolder<ScoreBean> holder, int position) {
                final ScoreBean scoreBean = mDataList.get(position);
                mBuilder = new AlertDialog.Builder(mActivity);
                mBuilder.setTitle(getString(R.string.notify));
                // For an offer with score 100 and coupon 5, the prompt asks whether to use 100
                // points for a 5-yuan coupon. %d needs getScore to return an integer type.
                mBuilder.setMessage(String.format("使用%d积分兑换%s元优惠券？", scoreBean.getScore(), String.valueOf(scoreBean.getCoupon())));
                mBuilder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The bean is captured when the dialog opens, so a refresh while the
                        // dialog is showing does not change which coupon is exchanged.
                        exchange(scoreBean);
                    }
                });
                mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.show();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ScoreBean> holder, int position) {

            }
        }));
        //刷新
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                // Clearing the list and resetting curPager to 0 makes a pull-to-refresh start over
                // from the first page.
                mDataList.clear();
                curPager = 0;
                loadExchanges();
            }

            @Override
            public void upload() {

            }
        });
        mRec.startFresh();
    }

    private ArrayList<ScoreBean> mDataList;
    private AlertDialog.Builder mBuilder;
    /**
     * Posts the page from getLoadpager together with the user id, then appends the returned
     * offers. curPager advances only after a non-empty page, so an empty or failed load asks for
     * the same page next time. For example, a first page of 6 offers leaves 6 rows and curPager at
     * 1.
     */
    private void loadExchanges() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveCouponExchangeList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                Type type = new TypeToken<NetBean<List<ScoreBean>>>() {
                }.getType();
                NetBean<List<ScoreBean>> page = gson.fromJson(json, type);
                // A response for page 0 replaces the list rather than adding to it.
                if (curPager == 0) mDataList.clear();
                List<ScoreBean> scoreBeans = page.getInfo();
                // A missing info field is treated like an empty page: refresh stops and nothing is
                // added.
                if (scoreBeans == null) {
                    mRec.stopRefresh(curPager, true);
                    return;
                }
                mDataList.addAll(scoreBeans);
                mRec.notifyDataChange();
                // The second argument is true whenever nothing new was added, as it also is in the
                // null and failure paths.
                mRec.stopRefresh(curPager, scoreBeans.isEmpty());
                if(!scoreBeans.isEmpty()) curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCoin();
    }

    //更新积分
    private void loadCoin() {
        if (!UserManager.isLogin()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achievePersonalScore", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                Type type = new TypeToken<NetBean<SignBean>>() {
                }.getType();
                NetBean<SignBean> netBean = gson.fromJson(json, type);
                SignBean info = netBean.getInfo();
                // A response without info leaves the cached score and the header unchanged.
                if (info == null) return;
                long score = info.getAllScore();
                if(score != mCUser.getScore()){
                    mCUser.setScore(score);
                    UserManager.saveUser(mCUser);
                    mVipDate.setText("当前剩余" + mCUser.getScore() + "积分");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void freshUser() {
        // When the user is logged out, mCUser stays null and the header is not filled.
        if (!UserManager.isLogin()) return;
        mCUser = MyApplication.cUser;
        Glide.with(mActivity).asBitmap()
                .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                .load(mCUser.getHeadIcon()).into(mIcon);
        mName.setText(mCUser.getNickName());
        mVipDate.setText("当前剩余" + mCUser.getScore() + "积分");
    }

    /**
     * Sends the user id and the offer's couponId. Success shows a toast, and failure shows the
     * exception's message.
     */
    private void exchange(ScoreBean scoreBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("couponId", scoreBean.getCouponId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/exchangeCoupon", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                MyApplication.show("兑换成功");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallect;
    }

    /**
     * Called by the view binding for the title's right text and four rows. Only three of those ids
     * open a screen; clicks from collect or mine_handle match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                startActivity(new Intent(mActivity, LotteryActivity.class));
                break;
            case R.id.wallet_socre:
                startActivity(new Intent(mActivity, ScoreActivity.class));
                break;
            case R.id.download:
                startActivity(new Intent(mActivity, CouponActivity.class));
                break;
        }
    }
}
