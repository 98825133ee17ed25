/*
 * Pages a list of fragments alongside a matching list of titles for a tab strip.
 */
package cn.selnoza.rzrb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.List;

/**
 * Fragment tabs with text titles. Page i shows fragments[i] under titles[i], so both lists must line up.
 */
public class CommunityPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    public CommunityPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it holds no live fragment for the page.
        // It then restores any saved state onto the instance returned here, which is the stored
        // instance, not a new one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles alone, and a null title list means zero pages.
        return mTitles != null ? mTitles.size() : 0;
    }
}
