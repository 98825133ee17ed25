/*
 * Shows a tab bar over a pager of three CommunityListFragment pages. `initData` builds the titles
 * and pages, attaches the pager adapter, links the tabs to the pager and gives each tab an
 * inflated custom view. A tab listener then marks the text of the current tab as selected.
 * `setType` must be called before `initData`, because `type` picks the tab labels and is passed to
 * every page. `initData` also reads `tab` and `pager`, which the view binding assigns, so binding
 * has to happen first.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.CommunityPagerAdapter;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment{
    TabLayout tab;
    ImageView menu;
    ViewPager pager;
    Unbinder unbinder;
    public CommunityPagerAdapter adapter;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public FragmentManager fragmentManager;
    /**
     * Set through `setType` before `initData` runs; the value is forwarded to each list page.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initData() {

        titles = new ArrayList<>();
        titles.add("全部");
        // Only `type` 2 gets the help-style labels; every other value, including the default 0,
        // takes the else branch.
        if (type == 2) {
            titles.add("求助");
            titles.add("已协助");
        } else {
            titles.add("服务");
            titles.add("已服务");
        }

        fragments = new ArrayList<>();
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setType(type, 0);
        fragments.add(fragment);
        // Page order is all (statu 0), then statu 2, then statu 1, so title index 1 goes with
        // statu 2. Titles and fragments must stay aligned by index, because `generateTabView`
        // looks up a title by tab position.
        CommunityListFragment fragment2 = new CommunityListFragment();
        fragment2.setType(type, 2);
        fragments.add(fragment2);

        CommunityListFragment fragment3 = new CommunityListFragment();
        fragment3.setType(type, 1);
        fragments.add(fragment3);
        // The child manager is used because the pages are nested inside this fragment.
        fragmentManager = getChildFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);

        pager.setAdapter(adapter);
        // Tabs are created from the pager's adapter here, so the custom views can only be set
        // after this call.
        tab.setupWithViewPager(pager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(generateTabView(i));
            }
        }
        setLinstener(tab);
        pager.setCurrentItem(0);

    }


    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tabs without a custom view are skipped; otherwise the text's selected flag
                // follows the tab.
                View view = tab.getCustomView();
                if (view != null) {
                    View text = view.findViewById(R.id.tab_text);
                    text.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    View text = view.findViewById(R.id.tab_text);
                    text.setSelected(false);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private View generateTabView(int position) {
        View view;
        // The view is inflated without a parent. `position` indexes `titles`, so it must be below
        // the title count.
        view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view1, null);
        TextView textView = view.findViewById(R.id.tab_text);
        textView.setText(titles.get(position));
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }


    /**
     * Left empty; the view binding calls it when the menu image is clicked.
     */
    public void onViewClicked() {

    }
}
