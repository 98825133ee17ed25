/*
 * Shows one forum category: mData, the ForumMenuItem this activity is typed on, supplies the title
 * and is passed to three ForumFragment tabs with flags 1 to 3. It also goes to UploadActivity when
 * the title bar's right icon is tapped. The tab setup mirrors ForumActivity, except that each
 * tab's Bundle also carries the category under "data".
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.ForumMenuPagerAdapter;
import com.bradetro.rizhao.adapter.ForumPagerAdapter;
import com.bradetro.rizhao.bean.ForumMenuBean;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.fragment.BaseFragment;
import com.bradetro.rizhao.fragment.ForumFragment;

import java.util.ArrayList;

public class ForumItemActivity extends BaseActivity<ForumMenuItem> {
    @BindView(R.id.title_left)
    ImageView           titleLeft;
    @BindView(R.id.title_name)
    TextView            titleName;
    @BindView(R.id.title_right_icon)
    ImageView           titleRight;
    @BindView(R.id.title)
    ConstraintLayout    title;
    @BindView(R.id.tab_layout)
    TabLayout           tab;
    @BindView(R.id.container)
    ViewPager           container;
    public ForumMenuPagerAdapter menuPagerAdapter;
    public ArrayList<ForumMenuBean> datas;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public ForumPagerAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        // initTop receives the category title and the edit drawable before titleRight is given its
        // click handler.
        initTop(mData.getTitle(), R.drawable.broke_icon_edit);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UploadActivity.class);
                // The upload screen gets the category under "item", while the tab fragments get
                // the same object under "data".
                intent.putExtra("item", mData);
                startActivity(intent);
            }
        });
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        titles.add("最新发布");
        ForumFragment newestFragment = new ForumFragment();
        bundle1.putInt("flag", 1);
        // Besides the flag, each Bundle here carries the same mData, which the home screen's tabs
        // do not get.
        bundle1.putSerializable("data", mData);
        newestFragment.setArguments(bundle1);
        fragments.add(newestFragment);
        titles.add("最近活跃");
        ForumFragment activeFragment = new ForumFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("flag", 2);
        bundle2.putSerializable("data", mData);
        activeFragment.setArguments(bundle2);
        fragments.add(activeFragment);
        titles.add("今日热点");
        ForumFragment hotFragment = new ForumFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("flag", 3);
        bundle3.putSerializable("data", mData);
        hotFragment.setArguments(bundle3);
        fragments.add(hotFragment);
        adapter = new ForumPagerAdapter(getSupportFragmentManager(), fragments, titles);
        container.setAdapter(adapter);
        // Linking runs after container has its adapter, since TabLayout builds its tabs from the
        // pager's adapter.
        tab.setupWithViewPager(container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_item;
    }
}
