package cn.selnoza.rzrb.adapter;

import android.support.v4.app.FragmentManager;

import cn.selnoza.rzrb.fragment.BaseFragment;

import java.util.List;

/**
 * Post-list tabs of the forum screens. Same paging as CommunityPagerAdapter.
 */
public class ForumPagerAdapter extends CommunityPagerAdapter {
    public ForumPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
