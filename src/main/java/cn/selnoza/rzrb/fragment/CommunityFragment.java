/*
 * Hosts three CommunityListFragment pages in a ViewPager under a TabLayout whose titles depend on
 * type. initData builds the title list and creates one list page per status filter, then hands
 * both lists to a CommunityPagerAdapter and links the tabs to the pager. Finally it replaces each
 * tab's content with an inflated view whose text is marked selected as tabs change. setType must
 * be called before initData runs, because both the titles and each page's request parameters read
 * type.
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

public class CommunityFragment extends BaseFragment {

    TabLayout tab;
    ImageView menu;
    ViewPager pager;
    Unbinder unbinder;

    public ArrayList<String> titles;
    public ArrayList<BaseFragment> fragments;
    public FragmentManager fragmentManager;
    public CommunityPagerAdapter adapter;
    private int type; // 2 selects the help tabs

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
        if(type==2){
            titles.add("求助");
            titles.add("已协助");
        }else{
            titles.add("服务");
            titles.add("已服务");
        }
        fragments = new ArrayList<>();

        // state filter for each tab, in tab order
        int status[] = {0,2,1};
        // The fixed count of three matches the three titles and the three status entries;
        // generateTabView looks up titles by tab position, so a tab past the third would fail. For
        // example, with type 2 the first page gets setType(2, 0), and CommunityListFragment sends
        // no state filter for a status of 0.
        for (int index=0;index<3;index++) {
            CommunityListFragment fragment = new CommunityListFragment();
            fragment.setType(type,status[index]);
            fragments.add(fragment);
        }

        fragmentManager = getChildFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab v = tab.getTabAt(i);
            if (v != null) {
                v.setCustomView(generateTabView(i));
            }
        }
        setLinstener(tab);
        pager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks the custom tab's text view as selected so its selected styling shows;
                // onTabUnselected clears the same flag.
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.tab_text).setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.tab_text).setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View generateTabView(int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view1, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_text);
        textView.setText(titles.get(position));
        return view;
    }

    /**
     * Receives the menu icon clicks that CommunityFragment_ViewBinding wires up.
     */
    public void onViewClicked() {
    }
}
