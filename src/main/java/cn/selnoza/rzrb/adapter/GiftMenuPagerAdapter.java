/*
 * Builds the pages of a ViewPager from a list of gift groups, one page per group, each page made
 * in code as a vertical stack of rows holding up to four gift views. Each gift view shows its
 * picture loaded with Glide, its title and its score, and a tap passes the gift's index within its
 * group and the gift to the listener set through setItemClick. Pages are rebuilt on every notify
 * rather than kept, since getItemPosition always answers POSITION_NONE.
 */
package cn.selnoza.rzrb.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.LivePlayLandPortActivity;
import cn.selnoza.rzrb.bean.GiftBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Gift picker of the live screen: one page per gift group, gifts in rows of 4 with picture, name
 * and price in points. A tap hands the gift to the item click.
 */
public class GiftMenuPagerAdapter extends PagerAdapter {
    private LivePlayLandPortActivity mActivity;
    private List<List<GiftBean>> mDatas;
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClick<GiftBean> itemClick;

    public GiftMenuPagerAdapter(LivePlayLandPortActivity activity, List<List<GiftBean>> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    public void setItemClick(OnItemClick<GiftBean> itemClick) {
        this.itemClick = itemClick;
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
        List<GiftBean> gifts = mDatas.get(position);
        LinearLayout page = new LinearLayout(mActivity);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < gifts.size(); i++) {
            // A new row starts at indexes 0, 4, 8 and so on; 6 gifts give two rows, the second
            // holding gifts 4 and 5.
            if (i % 4 == 0) {
                row = new LinearLayout(mActivity);
                row.setWeightSum(4);
                // Height 0 with weight 1 shares the page height equally among its rows.
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            final GiftBean gift = gifts.get(i);
            // The index within this group, not across pages; the second gift of any page reports
            // 1.
            final int pos = i;
            View item = LayoutInflater.from(mActivity).inflate(R.layout.show_menu_item, row, false);
            ((TextView) item.findViewById(R.id.name)).setText(gift.getTitle() + "\n" + gift.getScore() + "金币");
            Glide.with(mActivity).load(gift.getPicsrc()).into((ImageView) item.findViewById(R.id.icon));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null)
                        itemClick.onItemClick(pos, gift);
                }
            });
            // Each gift takes one of the row's four weight units, so in a short last row the gifts
            // keep a quarter width and the rest stays empty.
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
        // Makes notifyDataSetChanged destroy and rebuild every page, so changes in mDatas reach
        // pages already shown.
        return POSITION_NONE;
    }
}
