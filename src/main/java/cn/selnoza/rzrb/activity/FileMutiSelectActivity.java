/*
 * Shows a tabbed picker with one FileSelectFragment page per file type, in the order image, video,
 * audio. Each fragment gets its type as the "data" argument. Tab titles are chosen from the type
 * at each position, and startSingle opens the screen for a result with REQEST_FILE_SINGLE.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.fragment.FileSelectFragment;

import java.util.ArrayList;

public class FileMutiSelectActivity extends BaseActivity
{

    /**
     * Request code used by startSingle; a caller's onActivityResult has to compare against this
     * value.
     */
    public static final int REQEST_FILE_SINGLE = 8000;
    public static final int REQEST_FILE_MUTI = 8001;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;

    private ArrayList<FileBean.Type> mTypes;
    private ArrayList<FileSelectFragment> fragments;

    @Override
    protected void initData()
    {
        super.initData();

        initTop("选择文件");

        mTypes = new ArrayList<>();
        mTypes.add(FileBean.Type.IMAGE);
        mTypes.add(FileBean.Type.VIDEO);
        mTypes.add(FileBean.Type.AUDIO);

        fragments = new ArrayList<>();
        // Fragments are built up front and getItem returns the stored instance, so each position
        // keeps the fragment created for its type.
        for (int i = 0; i < mTypes.size(); i++)
        {
            FileBean.Type type = mTypes.get(i);
            FileSelectFragment fragment = new FileSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        tab.setupWithViewPager(pager);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                return fragments.get(position);
            }

            @Override
            public int getCount()
            {
                return mTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                FileBean.Type type = mTypes.get(position);
                // Fallback title for any type not matched by the three branches below.
                String title = "文件";
                if (FileBean.Type.IMAGE == type)
                {
                    title = "图片";
                }
                else if (FileBean.Type.VIDEO == type)
                {
                    title = "视频";
                }
                else if (FileBean.Type.AUDIO == type)
                {
                    title = "音频";
                }
                return title;
            }
        });
        // With three types the limit is 3, so switching tabs destroys no page and each fragment
        // keeps its state.
        pager.setOffscreenPageLimit(mTypes.size());
        tab.setupWithViewPager(pager);
    }

    public static void startSingle(Activity activity)
    {
        Intent intent = new Intent(activity, FileMutiSelectActivity.class);
        activity.startActivityForResult(intent, REQEST_FILE_SINGLE);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_file_muti_select;
    }
}
