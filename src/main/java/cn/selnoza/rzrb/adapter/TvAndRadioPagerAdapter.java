package cn.selnoza.rzrb.adapter;

import android.support.v4.app.FragmentManager;

import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.List;

/**
 * The TV and radio tabs. Same paging as CommunityPagerAdapter.
 */
public class TvAndRadioPagerAdapter extends CommunityPagerAdapter {
    public TvAndRadioPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
