/*
 * Screen for the user's collected items; it supplies its layout id and, in initData, sets the
 * title bar text from a string resource.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.CollectPagerAdapter;
import com.bradetro.rizhao.bean.CollectType;
import com.bradetro.rizhao.fragment.BaseFragment;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;

    private CollectPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    private ArrayList<CollectType> mTypeList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData() {
        super.initData();
        // initTop receives the resolved string resource, so the title follows the app's localized
        // resources.
        initTop(getString(R.string.my_collect));

    }

}
