/*
 * Tabbed screen with three pages: one CommunityAllFragment and two CommunityFragment instances set
 * to types 1 and 2, shown in a ViewPager whose tabs are replaced with inflated custom views.
 * titles and fragments are parallel lists, so index i of each describes the same page, and
 * generateTabView reads titles by tab position. A selection listener toggles each custom tab's
 * icon. The back image finishes the screen and send opens AskHelpActivity. loadData posts the user
 * id and page and leaves the result to RealCallback's default handling.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.CommunityPagerAdapter;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.fragment.CommunityAllFragment;
import cn.selnoza.rzrb.fragment.CommunityFragment;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class CommunityHelpActivity extends BaseActivity<ForumMenuItem> {

    ImageView titleLeft;
    TabLayout tab;
    ImageView send;
    LinearLayout top;
    ViewPager pager;

    @Override
    protected void initData() {
        super.initData();
        titles = new ArrayList<>();
        titles.add("邻里帮忙");
        titles.add("我的服务");
        titles.add("我的求助");

        fragments = new ArrayList<>();
        fragments.add(new CommunityAllFragment());
        CommunityFragment fragmentOne = new CommunityFragment();
        fragmentOne.setType(1);
        fragments.add(fragmentOne);
        CommunityFragment fragmentTwo = new CommunityFragment();
        fragmentTwo.setType(2);
        fragments.add(fragmentTwo);
        fragmentManager = getSupportFragmentManager();
        // Both lists are handed to the adapter together, so their order has to match.
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so custom views can only be
        // attached after this call.
        tab.setupWithViewPager(pager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tabx = tab.getTabAt(i);

            if (tabx != null) {
                View view = generateTabView(i);
                tabx.setCustomView(view);
            }

        }
        // The first tab is already selected before this listener is added, which is why
        // generateTabView turns its icon on directly.
        setLinstener(tab);
        pager.setCurrentItem(0);
    }

    public FragmentManager fragmentManager;
    public ArrayList<String> titles;
    public ArrayList<BaseFragment> fragments;
    public CommunityPagerAdapter adapter;

    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null)
                    view.findViewById(R.id.tab_item_view_icon).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null)
                    view.findViewById(R.id.tab_item_view_icon).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View generateTabView(int position) {
        // Inflating with a null parent drops the root's layout params; the TabLayout applies its
        // own once the view is set as the custom view.
        View tabView = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view, null);
        TextView tv_tab = (TextView) tabView.findViewById(R.id.tab_item_view_name);
        tv_tab.setText(titles.get(position));
        if (position == 0) {
            tabView.findViewById(R.id.tab_item_view_icon).setVisibility(View.VISIBLE);
        }
        return tabView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_help;
    }

    /**
     * getLoadpager supplies the page value. Both callbacks only call the RealCallback defaults, so
     * nothing on this screen changes with the result.
     */
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/achieveMarketlInfo",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.send:
                startActivity(new Intent(mActivity,AskHelpActivity.class));
                break;
        }
    }
}
