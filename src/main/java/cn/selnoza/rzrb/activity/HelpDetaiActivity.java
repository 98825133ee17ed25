/*
 * Shows one HelpBean in detail: a title chosen by its type, an image carousel built from its
 * semicolon-separated picture list, its text fields, and the posting user's avatar and nickname
 * when a user is present. Two buttons act on the same data. One copies the district and address to
 * the clipboard, and the other dials the stored phone number or shows a message when none is set.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.HelpBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.utils.ClipUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.CornorCenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.Arrays;
import java.util.List;

/**
 * mData is the HelpBean held by BaseActivity, and it must be set before initData runs.
 */
public class HelpDetaiActivity extends BaseActivity<HelpBean> {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.auto)
    AutoViewPager pager;
    @BindView(R.id.help_title)
    TextView help_title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.scroll)
    ConsecutiveScrollerLayout scroll;
    @BindView(R.id.help_con)
    TextView helpCon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.copy)
    ImageView copy;
    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;

    @Override
    protected void initData() {
        super.initData();
        // Type 1 shows "服务详情"; any other type shows "帮助详情".
        if (mData.getType() == 1) {
            initTop("服务详情");
        } else {
            initTop("帮助详情");
        }

        // Example: "a.jpg;b.jpg" gives two pages, a trailing ";" adds no empty page because split
        // drops trailing empties, and an empty string gives one empty entry. getPicsrc() must not
        // be null.
        List<String> strings = Arrays.asList(mData.getPicsrc().split(";"));
        adapter = new AutoViewPager.AutoAdapter<String>(mActivity, strings) {//挨个填充内容
            @Override
            public void handleItem(View view, int position) {
                // Uses the same list that was handed to the adapter, so position indexes this
                // page's own URL.
                String str = strings.get(position);
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                Glide.with(HelpDetaiActivity.this.mActivity).
                        load(this.getImageUrl(str))
                        .apply(new RequestOptions()
                                .transform(new CornorCenterCrop(HelpDetaiActivity.this.mActivity, 5)))
                        .into(icon);
                TextView tag = (TextView) view.findViewById(R.id.tag);
                // The tag label in the shared page layout is hidden on every page.
                tag.setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
            }

            @Override
            public String getImageUrl(String str) {
                // Entries are used unchanged, so each one must already be a URL Glide can load.
                return str;
            }

            @Override
            public int getLayout() {
                return R.layout.auto_item;
            }
        };
        pager.setAdapter(adapter);
        help_title.setText(mData.getTitle());
        date.setText(mData.getDatetime());
        location.setText(mData.getDistrict());
        address.setText(mData.getAddress());
        phone.setText(mData.getPhone());
        helpCon.setText(mData.getContent());
        // Label prefix for the contact name.
        name.setText("联系人: " + mData.getName());

        User user = mData.getUser();
        // Without a user, the avatar and nickname keep their layout defaults.
        if (user != null) {
            Glide.with(mActivity)
                    .load(user.getHeadIcon())
                    .apply(new RequestOptions()
                            .circleCrop())
                    .into(userIcon);
            userName.setText(user.getNickName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detai;
    }

    /**
     * Carousel adapter, created in initData and kept as a field.
     */
    private AutoViewPager.AutoAdapter<String> adapter;

    @OnClick({R.id.copy, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // Copies the district and street joined by a space, then confirms with a message.
                ClipUtils.copy(mData.getDistrict() + " " + mData.getAddress(), mActivity);
                MyApplication.show("地址已复制");
                break;
            case R.id.call:
                String phone = mData.getPhone();
                // A null or empty number shows a message instead of starting a call.
                if (!TextUtils.isEmpty(phone)) {
                    OpenFileUtils.callPhone(mActivity, mData.getPhone());
                } else {
                    MyApplication.show("用户未设置联系方式");
                }
                break;
        }
    }
}
