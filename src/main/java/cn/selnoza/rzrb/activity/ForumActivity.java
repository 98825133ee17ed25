/*
 * Forum landing screen with three parts: a top menu pager of section entries, a search box that
 * opens the search screen on focus, and three ForumFragment tabs that differ by an integer flag.
 * onCreate calls initData after super.onCreate. initData sizes the menu pager to half the screen
 * width, fades it as the app bar collapses, builds the tabs and finally calls loadTop. loadTop
 * posts to the section-list endpoint; on a 200 result, handleResult regroups the first section's
 * items into pages of seven plus one extra entry, and the menu adapter is notified. The add button
 * starts the upload screen only when the login check passes.
 */
package cn.selnoza.rzrb.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.ForumMenuPagerAdapter;
import cn.selnoza.rzrb.adapter.ForumPagerAdapter;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.SearchType;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.fragment.ForumFragment;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.IndicatorView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumActivity extends BaseActivity {

    /**
     * Holds the same datas list instance, so the menu refreshes by mutating datas and notifying
     * this adapter.
     */
    public ForumMenuPagerAdapter menuPagerAdapter;
    ViewPager menuPager;
    IndicatorView indicate;
    AppBarLayout mBar;
    EditText mHomeSearch;
    TabLayout tabLayout;
    ViewPager pager;
    FloatingActionButton add;
    /**
     * fragments and titles are parallel lists: titles.get(i) labels fragments.get(i).
     */
    public ArrayList<ForumMenuBean> datas;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public BasePopUpWindow popUpWindow;
    public ForumPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum;
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData dereferences the view fields, so they must be bound by the time super.onCreate
        // returns.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        ViewGroup.LayoutParams layoutParams = menuPager.getLayoutParams();
        // Chained assignment stores the screen width in the params and keeps it for the height; a
        // 1080 px wide screen gives a height of 540.
        double width = layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (width * 0.5d);
        menuPager.setLayoutParams(layoutParams);
        Drawable d = getResources().getDrawable(R.drawable.search_bg_gray);
        mHomeSearch.setBackground(d);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // y is the collapsed fraction, 0 when fully expanded and 1 when fully collapsed;
                // dividing by 1f makes this float division even though both operands are ints.
                float y = 1 * Math.abs(verticalOffset) / 1f / mBar.getTotalScrollRange();
                int alpha = (int) (255 * (1 - y));
                // Snaps alpha to full opacity above 200 and to full transparency below 100,
                // leaving values in between linear: 30% collapse gives 255*0.7 = 178, which is
                // kept, and 70% gives 76, which becomes 0.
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
                // Focus only opens the search screen; clearing focus afterwards lets the next tap
                // fire this listener again.
                if (hasFocus) {
                    mActivity.startActivityWithData(new SearchType("论坛搜索", 1), SearchActivity.class);
                    v.clearFocus();
                }
            }
        });
        // The adapter receives this same list, so later loads must clear and refill it, never
        // reassign it.
        datas = new ArrayList<>();
        menuPagerAdapter = new ForumMenuPagerAdapter(mActivity, datas);
        menuPager.setAdapter(menuPagerAdapter);
        indicate.setUpWithViewPager(menuPager);
        //下面
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Bundle bundle0 = new Bundle();
        titles.add("最新发布");
        ForumFragment fragment0 = new ForumFragment();
        // The three tabs differ only in the "flag" argument passed to their ForumFragment: 1, 2
        // and 3 in tab order.
        bundle0.putInt("flag", 1);
        fragment0.setArguments(bundle0);
        fragments.add(fragment0);
        titles.add("最近活跃");
        ForumFragment fragment1 = new ForumFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("flag", 2);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        titles.add("今日热点");
        ForumFragment fragment2 = new ForumFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("flag", 3);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        adapter = new ForumPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        // setupWithViewPager links tab selection and page swipes in both directions.
        tabLayout.setupWithViewPager(pager);
        // Runs last, so datas and menuPagerAdapter exist before the asynchronous response uses
        // them.
        loadTop();
    }

    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/city/frontAPI/achieveForumSectionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                // The response parses into a NetBean wrapping a list of sections; result 200 means
                // success, and any other parsed result shows the server's message instead.
                NetBean<ArrayList<ForumMenuBean>> netBean = gson.fromJson(s, new TypeToken<NetBean<ArrayList<ForumMenuBean>>>() {
                }.getType());
                if (netBean != null && netBean.getResult() == 200) {
                    //数据在netbean中
                    datas.clear();
                    // handleResult appends to datas, which was just cleared, so a reload replaces
                    // the pages instead of adding to them.
                    handleResult(netBean.getInfo());
                    menuPagerAdapter.notifyDataSetChanged();
                } else if (netBean != null) {
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Network failures are shown to the user as the exception's message.
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Uses only the first section. Its item list is cut into pages of seven, and each page gets
     * one extra title-only item as its last entry. The input list is emptied and reused to hold
     * these pages, then appended to datas. For example, 15 items give ceil(15/7) = 3 pages with 7,
     * 7 and 1 real items, that is 8, 8 and 2 entries.
     */
    private void handleResult(List<ForumMenuBean> data) {
        if (data != null && data.size() > 0) {
            ForumMenuBean bean0 = data.get(0);
            List<ForumMenuItem> list = bean0.getList();
            // list was read from bean0 before this clear, so its items survive while data becomes
            // the output list of pages.
            data.clear();
            int size = list.size();
            int pageSize = 7;
            // The double cast avoids integer division, so a partial last page still counts; 0
            // items give 0 pages and leave data empty.
            int pages = (int) Math.ceil(size / (double) pageSize);//7个一页，必须是8
            for (int i = 0; i < pages; i++) {
                ForumMenuBean forumMenuBean = new ForumMenuBean();
                ArrayList<ForumMenuItem> listTemp = new ArrayList<>();
                // The upper bound is clamped to the list size, so the last page takes only the
                // remaining items.
                for (int j = i * pageSize; j < Math.min((i + 1) * pageSize, list.size()); j++) {
                    listTemp.add(list.get(j));
                }
                // The added item carries only a title and is appended to every page, including a
                // short last page.
                ForumMenuItem item = new ForumMenuItem();
                item.setTitle("全部分类");
                listTemp.add(item);
                forumMenuBean.setList(listTemp);
                data.add(forumMenuBean);
            }
        }
        // With a non-empty input, data now holds the rebuilt pages rather than the server's
        // sections; a null input adds nothing.
        if (data != null) {
            datas.addAll(data);
        }
    }

    /**
     * Bound to the add button; when UserManager.isLoginOr2login returns false, nothing happens
     * here.
     */
    public void onViewClicked() {
       if( UserManager.isLoginOr2login()){
           startActivityWithData(null, UploadActivity.class);
       }
    }

}
