/*
 * Community screen with three titled tabs, each a CommunityListFragment built with this fragment's
 * type and its own index 0, 1 or 2. The pages sit in a ViewPager driven by the child fragment
 * manager, and TabLayout is linked to the pager. Each tab gets a custom view from tab_item_view1,
 * and a listener toggles the selected state of that view's tab_text as tabs change. setType must
 * be called before initData runs, because type is only read there.
 */
package cn.selnoza.rzrb.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.CommunityPagerAdapter;

import java.util.ArrayList;

public class CommunityAllFragment extends BaseFragment {
    ImageView menu;
    TabLayout tab;
    ViewPager pager;
    Unbinder unbinder;
    public CommunityPagerAdapter adapter;
    public ArrayList<BaseFragment> fragments;
    public FragmentManager fragmentManager;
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
        CommunityListFragment commonfragment = new CommunityListFragment();
        // The second argument matches the tab's position, so titles and fragments must be kept in
        // the same order.
        commonfragment.setType(type, 0);
        fragments.add(commonfragment);
        commonfragment = new CommunityListFragment();
        commonfragment.setType(type, 1);
        fragments.add(commonfragment);
        commonfragment = new CommunityListFragment();
        commonfragment.setType(type, 2);
        fragments.add(commonfragment);
        // The child manager nests the pages inside this fragment, so they are tied to its
        // lifecycle and not the activity's.
        fragmentManager = getChildFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        // Runs after setupWithViewPager, which builds the tabs from the adapter; custom views set
        // before that call would be lost.
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tabtag = tab.getTabAt(i);
            if (tabtag != null) {
                tabtag.setCustomView(generateTabView(i));
            }
        }
        setLinstener(tab);
        pager.setCurrentItem(0);

    }

    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabview = tab.getCustomView();
                if (tabview != null) {
                    // Assumes every custom view comes from generateTabView, so tab_text exists.
                    // The selected flag lets state-based styling in that layout apply.
                    View v = tabview.findViewById(R.id.tab_text);
                    v.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabview = tab.getCustomView();
                if (tabview != null) {
                    View v = tabview.findViewById(R.id.tab_text);
                    v.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View generateTabView(int i) {
        // Inflated with no parent, so the root's layout parameters are not applied; TabLayout
        // supplies its own when it holds the view.
        View mview = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view1, null);
        TextView textView = (TextView) mview.findViewById(R.id.tab_text);
        textView.setText(titles.get(i));
        return mview;
    }

    public void onViewClicked() {
    }

}
