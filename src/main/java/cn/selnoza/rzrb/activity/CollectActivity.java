package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.CollectPagerAdapter;
import cn.selnoza.rzrb.bean.CollectType;
import cn.selnoza.rzrb.fragment.BaseFragment;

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
    
    private ArrayList<CollectType> mTypeList;
    private ArrayList<BaseFragment> mFragments;
    private CollectPagerAdapter mAdapter;

    
    
    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.my_collect));
        
        
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

}
