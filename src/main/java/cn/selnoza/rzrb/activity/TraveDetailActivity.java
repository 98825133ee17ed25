/*
 * Shows a scenic spot whose id arrives as mData. initData hides the right-hand, collect and order
 * views and parses the full spot list from TravelActivity's travelStr. It then fills the page from
 * every entry whose id equals mData: top bar, texts, price, a dial action on the phone row, and a
 * one-page pager with the spot's picture.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.TravelBean;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A scenic spot. TravelAdapter passes only the scenic id, so the spot is looked up in the list
 * TravelActivity shows. The phone row dials the spot.
 */
public class TraveDetailActivity extends BaseActivity<String> {
    View right;
    LinearLayout phone;
    LinearLayout collect;
    TextView order;
    ViewPager pager;
    TextView tag;
    TextView title;
    TextView address;
    TextView time;
    TextView des;
    TextView price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trave_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        right.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        order.setVisibility(View.GONE);
        List<TravelBean> all = new Gson().fromJson(new TravelActivity().travelStr, new TypeToken<List<TravelBean>>() {
        }.getType());
        for (final TravelBean bean : all) {
            // Entries whose id differs from mData are skipped. With no match the views keep their
            // layout defaults. With two matches the later one overwrites the first.
            if (!bean.getScenicId().equals(mData))
                continue;
            initTop(bean.getTitle());
            tag.setText("景区");
            title.setText(bean.getTitle());
            address.setText(bean.getLocation());
            time.setText(bean.getOpenTime());
            des.setText(bean.getDesc());
            price.setText("￥" + bean.getPrice());
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialler with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone())));
                }
            });
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // There is one page only, because the spot carries a single picture address.
                    return 1;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // instantiateItem returns the ImageView itself as the page object, so an
                    // identity check is enough.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView img = new ImageView(mActivity);
                    // CENTER_CROP fills the whole page and cuts off whatever part of the picture
                    // exceeds the page's aspect.
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mActivity).load(bean.getPicsrc()).into(img);
                    container.addView(img);
                    return img;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the page view the pager no longer needs, so the container does not
                    // keep stale pages.
                    container.removeView((View) object);
                }
            });
        }
    }
}
