/*
 * Shows one forum section as three swipeable tabs, each a ForumFragment that gets the same section
 * item plus a different integer flag (1, 2, 3), and turns the header's right icon into a button
 * that opens UploadActivity for that item. initData fills a title list and a fragment list in
 * matching order and hands both to ForumPagerAdapter. It then links the TabLayout to the ViewPager
 * so the tabs follow the pager's pages.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.ForumMenuPagerAdapter;
import cn.selnoza.rzrb.adapter.ForumPagerAdapter;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.fragment.ForumFragment;

import java.util.ArrayList;

public class ForumItemActivity extends BaseActivity<ForumMenuItem> {

    ImageView titleLeft;
    TextView titleName;
    ImageView titleRight;
    ConstraintLayout title;
    TabLayout tab;
    ViewPager container;

    public ForumPagerAdapter adapter;
    public ForumMenuPagerAdapter menuPagerAdapter;
    public ArrayList<ForumMenuBean> datas;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_item;
    }

    @Override
    protected void initData() {
        super.initData();
        // mData must already be set by this point, because its title is read here and the item
        // itself is passed to the upload screen and to each fragment.
        initTop(mData.getTitle(), R.drawable.broke_icon_edit);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UploadActivity.class);
                // UploadActivity has to read the item back under the same "item" key.
                intent.putExtra("item", mData);
                startActivity(intent);
            }
        });
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        ForumFragment fragment;
        Bundle bun;
        // Titles and fragments are appended in lockstep, so the title at index i labels the
        // fragment at index i; adding a tab means adding to both lists at the same position.
        titles.add("最新发布");
        fragment = new ForumFragment();
        // Each fragment gets its own Bundle, because setArguments keeps the Bundle object and
        // reusing it would let a later putInt overwrite an earlier tab's flag.
        bun = new Bundle();
        bun.putInt("flag", 1);
        bun.putSerializable("data", mData);
        fragment.setArguments(bun);
        fragments.add(fragment);
        titles.add("最近活跃");
        fragment = new ForumFragment();
        bun = new Bundle();
        bun.putInt("flag", 2);
        bun.putSerializable("data", mData);
        fragment.setArguments(bun);
        fragments.add(fragment);
        titles.add("今日热点");
        fragment = new ForumFragment();
        bun = new Bundle();
        bun.putInt("flag", 3);
        bun.putSerializable("data", mData);
        fragment.setArguments(bun);
        fragments.add(fragment);
        adapter = new ForumPagerAdapter(getSupportFragmentManager(), fragments, titles);
        container.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout builds its tabs from the adapter already on the
        // pager.
        tab.setupWithViewPager(container);
    }
}
