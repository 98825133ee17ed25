/*
 * Supplies a ViewPager with one fragment per news type. Page titles come from the NewsTypeBean
 * list and fragments from a parallel list at the same index. The page count follows the type list
 * only, so it is 0 unless types were given, and the fragment list must be at least that long.
 * setFragments swaps in a new fragment list, and because getItemPosition always answers
 * POSITION_NONE, the pager then rebuilds every page.
 */
package cn.selnoza.rzrb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    public FragmentManager fm;
    private List<BaseFragment> mFragments;

    private List<NewsTypeBean> mTypes;


    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomePagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        mFragments = list;
    }

    /**
     * Only this constructor stores fm and the type list, which getCount, getPageTitle and
     * setFragments rely on.
     */
    public HomePagerAdapter(FragmentManager fm, List<BaseFragment> list, List<NewsTypeBean> types) {
        super(fm);
        this.fm = fm;
        mFragments = list;
        mTypes = types;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getCount() {

        if (mTypes != null){
            return mTypes.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }

    public void setFragments(ArrayList list) {
        // The old fragments are removed from the manager and the transaction runs at once, so they
        // are gone before the new list is installed and the pager is refreshed.
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        mFragments = list;
        notifyDataSetChanged();
    }

}
