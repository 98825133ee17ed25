/*
 * Hosts two tabs over a pager: TvFragment titled "看电视" and RadioFragment titled "听广播". titles and
 * fragmetns are filled in step, so index i of one labels index i of the other. The adapter uses
 * the child fragment manager, so the pages live inside this fragment.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.TvAndRadioPagerAdapter;

import java.util.ArrayList;

public class VisualFragment extends BaseFragment {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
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
        titles = new ArrayList<>();
        titles.add("看电视");
        fragmetns.add(new TvFragment());
        titles.add("听广播");
        fragmetns.add(new RadioFragment());

        adapter = new TvAndRadioPagerAdapter(getChildFragmentManager(),fragmetns,titles);
        pager.setAdapter(adapter);
        // This is called after setAdapter so that the tabs are built from the adapter already on
        // the pager.
        tab.setupWithViewPager(pager);
    }



}
