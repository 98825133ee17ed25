package com.bradetro.rizhao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bradetro.rizhao.bean.CopyrightType;
import com.bradetro.rizhao.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CopyPagerAdapter extends FragmentStatePagerAdapter {

    private List<CopyrightType> datas;
    private List<BaseFragment> mFragments;

    /**
     * This constructor sets neither list, so getCount reports zero pages.
     */
    public CopyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public CopyPagerAdapter(FragmentManager fm, List<CopyrightType> datas) {
        super(fm);
        this.datas = datas;

        // The fragment list starts empty and nothing in this class adds to it, so with this
        // constructor getCount stays zero.
        mFragments = new ArrayList<>();

    }

    public CopyPagerAdapter(FragmentManager fm, List<CopyrightType> datas, List<BaseFragment> fragments) {
        super(fm);
        this.datas = datas;
        this.mFragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // The stored fragment instance is returned rather than a new one, so page i is always the
        // caller's fragment i.
        return mFragments.get(position);

    }

    @Override
    public int getCount() {
        // With no datas the pager reports zero pages, so neither getItem nor getPageTitle is
        // called; there are never more pages than fragments.
        return datas != null && mFragments != null ? Math.min(datas.size(), mFragments.size()) : 0;
    }
}
