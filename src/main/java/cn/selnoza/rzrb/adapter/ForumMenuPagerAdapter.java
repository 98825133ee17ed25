/*
 * Builds each page in code as a vertical LinearLayout of rows, four items per row, weighted to
 * share width and height evenly. Each item shows the entry's title with its icon hidden. A tap
 * opens either the full section list or the tapped section through
 * BaseActivity.startActivityWithData.
 */
package cn.selnoza.rzrb.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.ForumAllKindActivity;
import cn.selnoza.rzrb.activity.ForumItemActivity;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;

import java.util.List;

/**
 * Forum section menu: one page per ForumMenuBean, its items in rows of 4. The callers end every
 * page with a "全部分类" entry, which opens the full section list; other entries open the section.
 */
public class ForumMenuPagerAdapter extends PagerAdapter {
    private BaseActivity mActivity;
    private List<ForumMenuBean> mDatas;

    public ForumMenuPagerAdapter(BaseActivity activity, List<ForumMenuBean> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final List<ForumMenuItem> items = mDatas.get(position).getList();
        LinearLayout page = new LinearLayout(mActivity);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            // Items 0, 4, 8 and so on start a new row. With 6 items that gives rows of 4 and 2,
            // and since the weight sum stays 4, the second row's 2 items take half the width.
            if (i % 4 == 0) {
                row = new LinearLayout(mActivity);
                row.setWeightSum(4);
                // Height 0 with weight 1 splits the page height evenly between rows.
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            View item = LayoutInflater.from(mActivity).inflate(R.layout.show_menu_item, row, false);
            ((TextView) item.findViewById(R.id.name)).setText(items.get(i).getTitle());
            item.findViewById(R.id.icon).setVisibility(View.GONE);
            final ForumMenuItem data = items.get(i);
            // The last item of each page is treated as the all-sections entry by its position,
            // whatever its title.
            final boolean all = i == items.size() - 1;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (all) {
                        Intent intent = new Intent(mActivity, ForumAllKindActivity.class);
                        intent.putExtra("type", 1);
                        mActivity.startActivity(intent);
                    } else
                        mActivity.startActivityWithData(data, ForumItemActivity.class);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so changes to
        // mDatas become visible.
        return POSITION_NONE;
    }
}
