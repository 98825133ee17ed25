package cn.selnoza.rzrb.adapter;

import android.support.v4.app.FragmentManager;

import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.List;

/**
 * Tabs of the collection screen. Same paging as CommunityPagerAdapter.
 */
public class CollectPagerAdapter extends CommunityPagerAdapter {
    public CollectPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
