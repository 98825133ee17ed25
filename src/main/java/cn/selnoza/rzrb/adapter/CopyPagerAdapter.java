/*
 * Feeds a view pager with a fixed set of fragments and titles each page with the name of the type
 * at the same index.
 */
package cn.selnoza.rzrb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selnoza.rzrb.bean.CopyrightType;
import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab count comes from datas, capped by the number of fragments. The constructor without lists leaves datas null, so the pager
 * has no pages.
 */
public class CopyPagerAdapter extends FragmentStatePagerAdapter {

    private List<CopyrightType> datas;
    private List<BaseFragment> mFragments;

    public CopyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Starts with an empty fragment list, so the pager shows no pages while that list stays empty.
     */
    public CopyPagerAdapter(FragmentManager fm, List<CopyrightType> datas) {
        super(fm);
        this.datas = datas;
        this.mFragments = new ArrayList<>();
    }

    public CopyPagerAdapter(FragmentManager fm, List<CopyrightType> datas, List<BaseFragment> mFragments) {
        super(fm);
        this.datas = datas;
        this.mFragments = mFragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // The position stays below getCount, which never exceeds either list size, so both lists
        // can be read at it. The same fragment instance from the list is returned every time.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        if (datas != null && mFragments != null)
            return Math.min(datas.size(), mFragments.size());
        else return 0;
    }
}
