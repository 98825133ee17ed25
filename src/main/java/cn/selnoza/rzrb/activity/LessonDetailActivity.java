/*
 * Shows a lesson as two tabbed pages, its introduction and the related lessons, in a ViewPager
 * tied to a TabLayout. One Bundle holding the MediaBean under "data" is set as the arguments of
 * both fragments. The two titles match the fragments by index.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.CommunityPagerAdapter;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.fragment.LessonInfoFragment;
import cn.selnoza.rzrb.fragment.LessonRelativeFragment;

import java.util.ArrayList;

/**
 * A lesson: the lesson page and the related lessons, as two tabs. Both get the lesson under
 * "data".
 */
public class LessonDetailActivity extends BaseActivity<MediaBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mData);
        // Fragments and titles are paired by index, so both lists must keep the same order and
        // length.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new LessonInfoFragment());
        fragments.add(new LessonRelativeFragment());
        // Arguments are set before the pager adapter receives the fragments.
        for (BaseFragment fragment : fragments)
            fragment.setArguments(bundle);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("简介");
        titles.add("相关课程");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new CommunityPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(pager);
    }
}
