/*
 * Community-help screen with three swipeable pages under a tab strip: one CommunityAllFragment and
 * two CommunityFragment instances with types 1 and 2. initData builds titles and fragments as
 * parallel lists, hands them to the pager adapter, lets the TabLayout create one tab per page,
 * then swaps each tab for a custom view whose icon marks the selected tab. The back button closes
 * the screen and the send button opens AskHelpActivity.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.CommunityPagerAdapter;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.fragment.BaseFragment;
import com.bradetro.rizhao.fragment.CommunityAllFragment;
import com.bradetro.rizhao.fragment.CommunityFragment;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class CommunityHelpActivity extends BaseActivity<ForumMenuItem> {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.pager)
    ViewPager pager;

    public FragmentManager fragmentManager;
    public CommunityPagerAdapter adapter;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_help;
    }

    @Override
    protected void initData() {
        super.initData();
        // Titles and fragments are paired by index, so both lists need the same length and order;
        // generateTabView reads titles by tab index.
        titles = new ArrayList<>();
        titles.add("邻里帮忙");
        titles.add("我的服务");
        titles.add("我的求助");
        fragments = new ArrayList<>();
        fragments.add(new CommunityAllFragment());
        CommunityFragment fragment2 = new CommunityFragment();
        fragment2.setType(1);
        fragments.add(fragment2);
        CommunityFragment fragment3 = new CommunityFragment();
        fragment3.setType(2);
        fragments.add(fragment3);
        fragmentManager = getSupportFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so they must exist before the loop
        // below gives them custom views.
        tab.setupWithViewPager(pager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tabItem = tab.getTabAt(i);
            if (tabItem != null) {
                // Only tabs returned non-null get a custom view; a tab without one keeps the
                // default look and is skipped by the listener's null checks.
                tabItem.setCustomView(generateTabView(i));
            }

        }
        // Icon visibility starts from generateTabView (tab 0 shown) and afterwards changes only
        // through this listener, which matches the pager starting on page 0.
        setLinstener(tab);
        pager.setCurrentItem(0);
    }

    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.tab_item_view_icon).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the tab text does not
                    // shift when the selection changes.
                    customView.findViewById(R.id.tab_item_view_icon).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private View generateTabView(int i) {

        // Inflated without a parent because the view is handed to the tab, which attaches it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view, null);
        TextView tvName = view.findViewById(R.id.tab_item_view_name);
        tvName.setText(titles.get(i));
        // Only the first tab shows its icon at first, matching setCurrentItem(0) in initData; for
        // i of 1 or 2 the icon keeps the layout's default.
        if (i == 0) {
            view.findViewById(R.id.tab_item_view_icon).setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Posts the user id and the page value from getLoadpager; both callbacks only delegate to the
     * base RealCallback handling.
     */
    public void loadData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        param.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveMarketlInfo", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Shared handler for the back and send buttons, told apart by view id; any other id does
     * nothing.
     */
    @OnClick({R.id.title_left, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.send:
                startActivity(new Intent(mActivity, AskHelpActivity.class));
                break;
        }
    }
}
