/*
 * Feeds a ViewPager from two parallel lists: page i shows fragment mFragments[i] with the title
 * from datas[i].getTagName(). getCount returns the smaller of the two sizes, so extra entries in
 * the longer list are never shown, and a null list gives zero pages. The state-saving base class
 * may destroy off-screen fragments and keep only their saved state.
 */
package cn.selnoza.rzrb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selnoza.rzrb.bean.LessonType;
import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LesPagerAdapter extends FragmentStatePagerAdapter {
    private List<LessonType> datas;
    private List<BaseFragment> mFragments;

    /**
     * The fragment list starts empty, so getCount is 0 while it stays empty.
     */
    public LesPagerAdapter(FragmentManager fm, List<LessonType> list) {
        super(fm);
        datas = list;
        this.mFragments = new ArrayList<>();
    }

    public LesPagerAdapter(FragmentManager fm, List<LessonType> list, List<BaseFragment> fragments) {
        super(fm);
        this.datas = list;
        this.mFragments = fragments;
    }

    /**
     * Both lists stay null here, so getCount returns 0.
     */
    public LesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTagName();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        if (datas != null && mFragments != null) {
            return Math.min(datas.size(), mFragments.size());
        }
        return 0;
    }
}
