/*
 * Shows the user's collections as two tabs, news and media, each backed by its own fragment. The
 * pager adapter gets the fragments and the titles as matching lists. The TabLayout then takes its
 * tab labels from the pager.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.CollectPagerAdapter;
import cn.selnoza.rzrb.bean.CollectType;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.fragment.CollectMediaFragment;
import cn.selnoza.rzrb.fragment.CollectNewsFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    
    /**
     * Tab title sources; the index of each entry must match the fragment at the same index.
     */
    private ArrayList<CollectType> mTypeList;
    private ArrayList<BaseFragment> mFragments;
    private CollectPagerAdapter mAdapter;

    
    
    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.my_collect));
        mTypeList = new ArrayList<>();
        // Title order matches mFragments: index 0 is 新闻 with CollectNewsFragment and index 1 is 媒资
        // with CollectMediaFragment.
        mTypeList.add(new CollectType("新闻"));
        mTypeList.add(new CollectType("媒资"));
        mFragments = new ArrayList<>();
        mFragments.add(new CollectNewsFragment());
        mFragments.add(new CollectMediaFragment());
        ArrayList<String> titles = new ArrayList<>();
        for (CollectType type : mTypeList) {
            titles.add(type.getTitle());
        }
        mAdapter = new CollectPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        // The pager and the tab layout are looked up here rather than bound, and
        // setupWithViewPager must come after setAdapter so the tabs take their titles from the
        // adapter.
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(mAdapter);
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(pager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

}
