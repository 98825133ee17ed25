/*
 * Shows orders in three tabs linked to a ViewPager. Each page is a new OrderFragment whose "type"
 * argument is the tab's title string. Page count and tab titles both come from the titles list.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.OrderAdapter;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity {


    ConstraintLayout mTitle;
    ImageView mTitleLeft;
    TextView mTitleName;
    TabLayout tab;
    ViewPager pager;
    private ArrayList<Order> mDataList;
    private OrderAdapter mAdapter;
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.order));

        // Linked before the adapter is set; TabLayout then listens for the pager's adapter changes
        // and builds its tabs once the adapter below is attached.
        tab.setupWithViewPager(pager);
        //全部-待收货--已完成
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待收货");
        titles.add("已完成");

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The Bundle carries the displayed title itself, so OrderFragment receives "全部",
                // "待收货" or "已完成" as its type.
                OrderFragment fragment = new OrderFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", titles.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int pos) {
                return titles.get(pos);
            }
        });
        // A limit equal to the page count (3) keeps every page's fragment alive once it has been
        // created.
        pager.setOffscreenPageLimit(titles.size());
    }

}
