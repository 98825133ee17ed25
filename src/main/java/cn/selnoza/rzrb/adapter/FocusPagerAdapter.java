package cn.selnoza.rzrb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count and titles come from datas, capped at the size of mFragments, while getItem reads mFragments at the same index.
 * Both lists must therefore line up one to one.
 */
public class FocusPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> datas;

    private List<BaseFragment> mFragments;


    /**
     * With this constructor both lists stay null, so getCount reports no pages.
     */
    public FocusPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FocusPagerAdapter(FragmentManager fm, List<String> datas) {
        super(fm);
        this.datas = datas;
        this.mFragments = new ArrayList<>();
    }

    public FocusPagerAdapter(FragmentManager fm, List<String> datas, List<BaseFragment> mFragments) {
        super(fm);
        this.datas = datas;
        this.mFragments = mFragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position);
    }


    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        // A null title list means no pages.
        if (datas != null) {
            return mFragments != null ? Math.min(datas.size(), mFragments.size()) : 0;
        }
        return 0;
    }
}
