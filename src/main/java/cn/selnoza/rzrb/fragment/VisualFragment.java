/*
 * Hosts two tabs, "看电视" backed by TvFragment and "听广播" backed by RadioFragment. It hands both to
 * TvAndRadioPagerAdapter through the child fragment manager. It then ties the tab strip to the
 * pager so tapping or swiping keeps them in step.
 */
package cn.selnoza.rzrb.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.TvAndRadioPagerAdapter;

import java.util.ArrayList;

public class VisualFragment extends BaseFragment {
    TabLayout tab;
    ViewPager pager;
    Unbinder unbinder;

    public ArrayList<BaseFragment> fragmetns;
    public ArrayList<String> titles;
    public TvAndRadioPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visual;
    }

    @Override
    protected void initData() {
        fragmetns = new ArrayList<>();
        //添加电视和广播页
        titles = new ArrayList<>();
        titles.add("看电视");
        fragmetns.add(new TvFragment());
        titles.add("听广播");
        fragmetns.add(new RadioFragment());
        adapter = new TvAndRadioPagerAdapter(getChildFragmentManager(), fragmetns, titles);

        pager.setAdapter(adapter);
        // Must follow setAdapter so the tab strip can take its tab titles from the pager's
        // adapter.
        tab.setupWithViewPager(pager);
    }

}
