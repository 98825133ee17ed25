/*
 * Shows one channel's categories as swipeable pages. The channel id from the arguments goes to
 * CategoryView, whose item list sets the page count and whether each position gets a
 * FragmentListView (kind 1) or a FragmentWeb (any other kind). The adapter caches each page
 * fragment by category id, and onPageSelected uses that cache to reach the live fragment. On a
 * page change the page being left stops its head-line scroll, the new page loads news or gets its
 * URL, and the category bar is switched. When CategoryView reports a finished load, its data and
 * view are rebuilt and a new adapter replaces the old one.
 */
package cn.selnoza.rzrb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.CategoryItem;
import cn.selnoza.rzrb.myview.CategoryView;

import java.util.HashMap;

public class FragmentListViews extends Fragment implements ViewPager.OnPageChangeListener,CategoryView.LoadCategoryCallback {
    private CategoryView categoryView;

    private ViewPager viewPager;
    private MyViewPagerAdapter adapter;
    private int channelId;
    /**
     * Position that was selected before the current change. onPageSelected reads it to find the
     * page being left, so it has to follow the pager's current item after every adapter swap.
     */
    private int curViewPos;

    public FragmentListViews() {
        //Empty constructor is required for fragment subclasses
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments to be set. getInt returns 0 if "channelid" is absent.
        channelId = getArguments().getInt("channelid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listviews, container, false);
        categoryView = (CategoryView) rootView.findViewById(R.id.newsCategoryView);
        // init has to run before getDtCategoryItemList is read below, because the offscreen limit
        // and the adapter count both depend on that list.
        categoryView.init(channelId,this);

        //base data
        curViewPos = 0;
        // create viewpager and adapter and assing
        viewPager = (ViewPager) rootView.findViewById(R.id.newsViewPager);
        viewPager.addOnPageChangeListener(this);
        // A limit of count minus one keeps every page alive, so each category fragment stays
        // attached and reachable through fragmentMap. For example, 5 categories give a limit of 4.
        // ViewPager raises any value below 1 to its default.
        viewPager.setOffscreenPageLimit(categoryView.getDtCategoryItemList().size() -1);
        categoryView.setViewPager(viewPager);
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //停止head-line滚动
        CategoryItem priorItem = categoryView.getDtCategoryItemList().get(curViewPos);
        if(priorItem.getKind() == 1) {
            // The key is the category id as a string, the same key getItem uses. The cast relies
            // on getItem creating a FragmentListView exactly when kind is 1.
            FragmentListView fragmentListView = (FragmentListView) adapter.getFragmentMap().get(priorItem.getId()+"");
            fragmentListView.getNewsListView().stopHeadLineScroll();
        }

        CategoryItem item = categoryView.getDtCategoryItemList().get(position);
        if(item.getKind() == 1) {
            FragmentListView fragmentListView = (FragmentListView) adapter.getFragmentMap().get(item.getId()+"");
            fragmentListView.firstLoadNews();
        }else{
            // A web page has no URL of its own until it is selected. getItem creates it with a
            // null "url" argument and the URL is supplied here.
            FragmentWeb fragmentWeb = (FragmentWeb) adapter.getFragmentMap().get(item.getId()+"");
            fragmentWeb.setUrl(item.getUrl());
            fragmentWeb.getWebView().setWk(0);
        }

        //执行切换
        categoryView.switchCategory(position);

        curViewPos = position;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCategoryPreLoad() {

    }

    @Override
    public void onCategoryAfterLoad() {
        categoryView.loadData();
        categoryView.loadView();

        // The new adapter starts with an empty fragmentMap, so getItem builds pages again from the
        // reloaded category list. curViewPos is read back after setAdapter so the next
        // onPageSelected finds the right prior page.
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        curViewPos = viewPager.getCurrentItem();
        adapter.notifyDataSetChanged();
    }


    public class MyViewPagerAdapter extends FragmentStatePagerAdapter{

        /**
         * Keys are category ids as decimal strings. Entries are removed only by clear(), so a
         * cached fragment stays in the map even after the state adapter destroys that page.
         */
        protected HashMap<String, Fragment> fragmentMap = new HashMap<String, Fragment>();

        public void clear(){
            fragmentMap.clear();
            // Clearing the cache also returns the pager to the first page.
            viewPager.setCurrentItem(0);
        }

        public HashMap<String, Fragment> getFragmentMap(){
            return fragmentMap;
        }

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            CategoryItem categoryItem = categoryView.getDtCategoryItemList().get(position);
            int categoryId = categoryItem.getId();

            // A cached fragment is reused, so each category id gets at most one fragment per
            // adapter instance.
            fragment = fragmentMap.get(categoryId + "");
            if(fragment == null) {
                if(categoryItem.getKind() == 1) {
                    fragment = new FragmentListView();
                    ((FragmentListView) fragment).setPosition(position+1);
                    Bundle bundle = new Bundle();
                    bundle.putString("kind", "cg");
                    bundle.putInt("id", categoryId);
                    bundle.putBoolean("needLogin", false);
                    fragment.setArguments(bundle);
                }else{
                    fragment = new  FragmentWeb();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", null);
                    fragment.setArguments(bundle);
                }
                fragmentMap.put(categoryId + "", fragment);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return categoryView.getDtCategoryItemList().size();
        }
    }


}
