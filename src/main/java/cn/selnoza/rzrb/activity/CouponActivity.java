/*
 * Coupon list that can also act as a picker. The user's coupons are fetched with a fixed state
 * value and shown in a padded RecyclerWrapView. When mData holds a MediaBean, tapping a usable
 * coupon whose condition the price meets returns that coupon through setResult(200) and closes the
 * screen; otherwise a tap only shows a message or does nothing. A refresh resets curPager to 0 and
 * reloads, and each response replaces the list on page 0 and advances curPager only when items
 * arrived.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.CouponAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Coupon;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CouponActivity extends BaseActivity {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.coupon));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 20));
        mDataList = new ArrayList<>();
        mAdapter = new CouponAdapter(mDataList, new BaseRecAdapter.AdapterListener<Coupon>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Coupon> holder, int position) {
                // Without a MediaBean in mData, taps are ignored, and state 0 is the only state
                // that can be chosen.
                if (mData != null && mData instanceof MediaBean) {
                    Coupon coupon = mDataList.get(position);
                    MediaBean mediaBean = (MediaBean) mData;
                    if (coupon.getState() == 0) {
                        // useCondition is parsed as a number and compared with the price. With a
                        // price of 30, a condition of "25" returns the coupon, while "50" shows
                        // the condition error.
                        if (mediaBean.getPrice() >= Double.valueOf(coupon.getUseCondition())) {
                            // The launch intent is reused as the result and carries the coupon
                            // under the "coupon" extra.
                            Intent moreintent = getIntent();
                            moreintent.putExtra("coupon", coupon);
                            setResult(200, moreintent);
                            finish();
                        } else {
                            MyApplication.show(getString(R.string.codition_error));
                        }
                    } else {
                        MyApplication.show("优惠券无法使用");
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Coupon> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting to 0 makes the next response clear the list instead of appending to
                // it.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private CouponAdapter mAdapter;
    private ArrayList<Coupon> mDataList;

    /**
     * No page parameter is posted, so curPager only controls the clearing and what stopRefresh is
     * told.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("state", "3");
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/getCouponInfoByAppuser",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        NetBean<List<Coupon>> netBean = new Gson().fromJson(
                                s, new TypeToken<NetBean<List<Coupon>>>() {
                                }.getType());
                        // On a first load, curPager 0 clears the list; if four coupons arrive they
                        // are added, stopRefresh(0, false) runs and curPager becomes 1. An empty
                        // list still reaches stopRefresh with true and leaves curPager unchanged.
                        if (curPager == 0) {
                            mDataList.clear();
                        }
                        List<Coupon> info = netBean.getInfo();
                        if (netBean.getInfo() != null) {
                            mDataList.addAll(netBean.getInfo());
                            mRec.notifyDataChange();
                            // stopRefresh receives the page number before it is advanced.
                            mRec.stopRefresh(curPager, netBean.getInfo().isEmpty());
                            if (!info.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // A null info is handled like an empty page.
                            mRec.stopRefresh(curPager, true);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failure ends the refresh with the end flag set and keeps the current
                        // list.
                        mRec.stopRefresh(curPager, true);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
