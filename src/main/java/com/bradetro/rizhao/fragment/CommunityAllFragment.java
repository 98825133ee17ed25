/*
 * Builds a three-tab pager of community lists. Each CommunityListFragment page gets this
 * fragment's type and its own tab index. initData fills the titles and fragments in matching
 * order, hands them to CommunityPagerAdapter on the child fragment manager, and links the
 * TabLayout to the pager. It then gives each tab a custom title view and adds a listener that
 * marks the title text selected or unselected as tabs change. setType must be called before
 * initData, because type is copied into the child fragments only at that point.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.CommunityPagerAdapter;

import java.util.ArrayList;

public class CommunityAllFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.pager)
    ViewPager pager;
    public FragmentManager fragmentManager;
    public CommunityPagerAdapter adapter;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("服务");
        titles.add("求助");
        fragments = new ArrayList<>();
        CommunityListFragment allFragment = new CommunityListFragment();
        // The second argument is the tab index, and it matches the position of the tab's title in
        // titles: 0 for the first title, 1 and 2 for the next two.
        allFragment.setType(type, 0);
        fragments.add(allFragment);
        CommunityListFragment serviceFragment = new CommunityListFragment();
        serviceFragment.setType(type, 1);
        fragments.add(serviceFragment);
        CommunityListFragment helpFragment = new CommunityListFragment();
        helpFragment.setType(type, 2);
        fragments.add(helpFragment);


        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle rather than the activity's.
        fragmentManager = getChildFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        // setupWithViewPager rebuilds the tabs from the pager's adapter, so custom views must be
        // set after that call or they would be lost.
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(generateTabView(i));
            }
        }
        // The listener is added after the tabs exist, so it reacts only to later selection changes
        // and does not itself mark the first tab's text as selected.
        setLinstener(tab);
        pager.setCurrentItem(0);
    }

    private void setLinstener(TabLayout tab) {

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView can return null for a tab that has none, which is why the selected
                // state is set only when a view exists.
                View v = tab.getCustomView();
                if(v!=null)
                v.findViewById(R.id.tab_text).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if(v!=null)
                v.findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View generateTabView(int position) {
        // Inflating with a null parent means the root's layout attributes in the XML are not
        // applied; TabLayout sizes the view when it is set as the custom view.
        final View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view1, null);
        TextView text = inflate.findViewById(R.id.tab_text);
        text.setText(titles.get(position));
        return inflate;
    }

    @OnClick(R.id.menu)
    public void onViewClicked() {

    }
}
