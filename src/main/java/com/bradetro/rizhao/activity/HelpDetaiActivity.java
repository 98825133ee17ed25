/*
 * Shows one help or service post from the HelpBean held in mData. initData sets the title from the
 * post type and splits the picture field into pages for an auto-scrolling pager. It then fills the
 * text views and, when the post has a user, shows that user's round avatar and nickname. The copy
 * and call buttons both go to onViewClicked: one puts the address on the clipboard, the other
 * dials the contact phone.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.HelpBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.utils.ClipUtils;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.Arrays;
import java.util.List;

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
    /**
     * Built once in initData over the split picture list; the pager reads pages from it.
     */
    private AutoViewPager.AutoAdapter<String> adapter;

    @Override
    protected void initData() {
        super.initData();
        // Type 1 gets the service-detail title; any other type value gets the help-detail title.
        if (mData.getType() == 1) {
            initTop("服务详情");
        } else {
            initTop("帮助详情");
        }

        // getPicsrc() must not be null here because split is called on it directly. "a.jpg;b.jpg"
        // gives two pages, and an empty string gives one page with an empty entry. Arrays.asList
        // returns a fixed-size list, so this list cannot grow later.
        List<String> strings = Arrays.asList(mData.getPicsrc().split(";"));
        adapter = new AutoViewPager.AutoAdapter<String>(mActivity, strings) {
            @Override
            public void handleItem(View view, int i) {
                // Page i reads the same split list the adapter was built with, so i maps
                // one-to-one to a picture entry.
                String s = strings.get(i);
                ImageView imageView = view.findViewById(R.id.icon);

                // Each page image gets the 5-unit rounded centre crop before it is shown in the
                // page's icon view.
                Glide.with(mActivity).load(getImageUrl(s)).apply(
                        new RequestOptions().transform(
                                new CornorCenterCrop(mActivity, 5)
                        )
                ).into(imageView);

                TextView textView = view.findViewById(R.id.tag);
                // The page layout's tag label is hidden because these pages carry no caption.
                textView.setVisibility(View.GONE);
            }


            @Override
            public void onItemClick(View view, int i) {
                super.onItemClick(view, i);
            }

            @Override
            public String getImageUrl(String s) {
                // Each split entry goes to Glide unchanged, so every piece of the picture field
                // must already be a loadable address.
                return s;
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
        helpCon.setText(mData.getContent()); // 详情
        name.setText("联系人: " + mData.getName());

        User user = mData.getUser();
        // A post with no user leaves the avatar and nickname views as the layout defines them.
        if (user != null) {
            Glide.with(mActivity)
                    .load(user.getHeadIcon()).apply(new RequestOptions().circleCrop())
                    .into(userIcon);
            userName.setText(user.getNickName());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detai;
    }

    @OnClick({R.id.copy, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // Joins district and address with one space: district "X" and address "Y" copy as
                // "X Y".
                ClipUtils.copy(mData.getDistrict()+" "+mData.getAddress(), mActivity);
                MyApplication.show("地址已复制");
                break;
            case R.id.call:
                // TextUtils.isEmpty is true for both null and "", so a dial is only attempted with
                // a non-empty number; otherwise a notice is shown.
                if (!TextUtils.isEmpty(mData.getPhone())){
                    OpenFileUtils.callPhone(mActivity, mData.getPhone());
                }else{
                    MyApplication.show("用户未设置联系方式");
                }
                break;
        }
    }
}
