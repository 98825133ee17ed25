/*
 * Builds the forum home screen: a half-height paged category menu inside a collapsing app bar, a
 * search field that jumps to a separate search screen, and three tabs of ForumFragment lists.
 * initData wires the views, builds the tabs with flags 1 to 3 and then calls loadTop. handleResult
 * regroups loadTop's response into menu pages of at most seven items plus a trailing "全部分类" entry.
 * The menu fades as the app bar collapses, and the add button opens UploadActivity when
 * UserManager.isLoginOr2login() allows it.
 */
package com.bradetro.rizhao.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.adapter.ForumMenuPagerAdapter;
import com.bradetro.rizhao.adapter.ForumPagerAdapter;
import com.bradetro.rizhao.bean.ForumMenuBean;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.SearchType;
import com.bradetro.rizhao.fragment.BaseFragment;
import com.bradetro.rizhao.fragment.ForumFragment;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.BasePopUpWindow;
import com.bradetro.rizhao.views.IndicatorView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumActivity extends BaseActivity {
    @BindView(R.id.menu_pager)
    ViewPager menuPager;
    @BindView(R.id.indicate)
    IndicatorView indicate;
    @BindView(R.id.bar)
    AppBarLayout mBar;
    @BindView(R.id.lib_search)
    EditText    mHomeSearch;
    public BasePopUpWindow popUpWindow;
    public ForumMenuPagerAdapter menuPagerAdapter;
    @BindView(R.id.tab_layout)
    TabLayout    tabLayout;
    @BindView(R.id.pager)
    ViewPager    pager;
    public ArrayList<String>       titles;
    public ArrayList<BaseFragment> fragments;
    public ForumPagerAdapter       adapter;
    /**
     * Pages of the category menu; menuPagerAdapter is built over this instance, so loadTop clears
     * and refills it in place before notifying the adapter.
     */
    public  ArrayList<ForumMenuBean> datas;
    @BindView(R.id.add)
    FloatingActionButton add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The menu pager takes the full width from UIUtils.getWidth and half of it as height, e.g.
        // 1080 wide gives 540 high.
        ViewGroup.LayoutParams layoutParams = menuPager.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width * 0.5);
        menuPager.setLayoutParams(layoutParams);
        Drawable drawable = getResources().getDrawable(R.drawable.search_bg_gray);
        mHomeSearch.setBackground(drawable);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar offset, 0 when expanded and down to minus the total scroll
                // range when collapsed; with a range of 400 and i = -100 this gives 255 * 0.75 =
                // 191.
                int alpha = (int) (255f * (1 - Math.abs(i) * 1f / mBar.getTotalScrollRange()));
                // Snaps above 200 to opaque and below 100 to transparent, so only the middle band
                // fades: i = -40 gives 229 and becomes 255, i = -300 gives 63 and becomes 0, while
                // 191 stays and yields an alpha of about 0.75.
                if (alpha > 200) {
                    alpha = 255;
                } else if (alpha < 100) {
                    alpha = 0;
                }
                menuPager.setAlpha(alpha / 255f);
            }
        });
        mHomeSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field acts as a button: gaining focus opens SearchActivity with a SearchType
                // of "论坛搜索" and 1, then focus is cleared so the next tap fires this listener
                // again.
                if (hasFocus) {
                    mActivity.startActivityWithData(new SearchType("论坛搜索",
                                    1),
                            SearchActivity.class);
                    v.clearFocus();
                }
            }
        });
        datas = new  ArrayList<>();
        menuPagerAdapter = new ForumMenuPagerAdapter(mActivity, datas);
        menuPager.setAdapter(menuPagerAdapter);
        indicate.setUpWithViewPager(menuPager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Each tab gets its own ForumFragment and Bundle; the "flag" values 1, 2 and 3 line up by
        // index with titles, since both lists go to ForumPagerAdapter side by side.
        Bundle bundle1 = new Bundle();
        titles.add("最新发布");
        ForumFragment newestFragment = new ForumFragment();
        bundle1.putInt("flag", 1);
        newestFragment.setArguments(bundle1);
        fragments.add(newestFragment);
        titles.add("最近活跃");
        ForumFragment activeFragment = new ForumFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("flag", 2);
        activeFragment.setArguments(bundle2);
        fragments.add(activeFragment);
        titles.add("今日热点");
        ForumFragment hotFragment = new ForumFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("flag", 3);
        hotFragment.setArguments(bundle3);
        fragments.add(hotFragment);
        adapter = new ForumPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        // loadTop runs last, after datas and menuPagerAdapter exist, because its callback writes
        // into them.
        loadTop();
    }

    /**
     * Posts an empty parameter map to the section-list endpoint and parses the reply as a NetBean
     * of a ForumMenuBean list; only result 200 refreshes the menu, and a request failure shows the
     * exception message through MyApplication.show.
     */
    private void loadTop() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/achieveForumSectionList",
                params,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        Gson gson = new Gson();
                        NetBean<List<ForumMenuBean>> bean = gson.fromJson(s, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                        }.getType());
                        if (bean != null && bean.getResult() == 200) {
                            datas.clear();
                            handleResult(bean.getInfo());
                            menuPagerAdapter.notifyDataSetChanged();
                        } else {
                            MyApplication.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }
                });
    }

    /**
     * The parameter shadows the datas field: the response list is regrouped in place and then
     * appended to this.datas, which the caller has just cleared.
     */
    private void handleResult(List<ForumMenuBean> datas) {
        if (datas != null) {
            if (datas.size() > 0) {
                // Regroup the first section's items into pages of seven, each page ending with an "all categories" entry
                List<ForumMenuItem> list = datas.get(0).getList();
                // Clearing the response list drops every section, so the first section's items,
                // already held in list, become the only source of pages.
                datas.clear();
                // Page count rounds up: 16 items give ceil(16 / 7.0) = 3 pages holding items 0 to
                // 6, 7 to 13 and 14 to 15, so 8, 8 and 3 entries once the extra entry is added; an
                // empty first section gives 0 pages and an empty menu.
                int count = (int) Math.ceil(list.size() / 7.0);
                for (int i = 0; i < count; i++) {
                    ForumMenuBean temp = new ForumMenuBean();
                    ArrayList<ForumMenuItem> list1 = new ArrayList<>();
                    for (int j = i * 7; j < Math.min((i + 1) * 7, list.size()); j++) {
                        list1.add(list.get(j));
                    }
                    ForumMenuItem item = new ForumMenuItem();
                    item.setTitle("全部分类");
                    list1.add(item);
                    temp.setList(list1);
                    datas.add(temp);
                }
            }
        }
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @OnClick(R.id.add)
    public void onViewClicked() {
        // UploadActivity is opened only when isLoginOr2login returns true; when it returns false
        // this method does nothing more.
        if (UserManager.isLoginOr2login()) {
            startActivityWithData(null, UploadActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum;
    }
}
