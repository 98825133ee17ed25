/*
 * Shows a media account's profile page. mData is sent as the media id: loadMediaInfo fetches the
 * profile, follow state and channel list, fills the header views and rebuilds the tabs. Each tab
 * is a BlogerNewsFragment given the media id and its channel. The follow button posts to
 * attentionMedia, using the cached info both to pick the requested state and to flip the label on
 * success. focus() does nothing until a load has set info.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.MediaFollower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.fragment.BlogerNewsFragment;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BlogerActivity extends BaseActivity<String> {


    /**
     * 背景
     */
    ImageView bg;
    /**
     * 返回
     */
    ImageView titleLeft;
    /**
     * 头像
     */
    ImageView icon;
    /**
     * 名称
     */
    TextView name;
    /**
     * 发布 粉丝
     */
    TextView minfo;
    /**
     * 简介
     */
    TextView des;
    /**
     * 关注按钮
     */
    TextView focus;
    TabLayout tab;
    ViewPager mPager;


    /**
     * Backs the pager adapter and is refilled in place with clear/addAll, so the adapter keeps
     * reading the same list.
     */
    private ArrayList<NewsTypeBean> types;
    private FragmentStatePagerAdapter mPagerAdapter;

    /**
     * Stays null until a response carries info; focus() reads and updates it.
     */
    public MediaFollower info;

    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bloger;
    }

    @Override
    protected void initData() {
        super.initData();

        initTop("");

        // The tab strip follows the pager, so tab labels come from getPageTitle and refresh when
        // the adapter reports changes.
        tab.setupWithViewPager(mPager);

        types = new ArrayList<>();
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // A new fragment is built for each position; its arguments carry all the state it
                // gets, so pages recreated by FragmentStatePagerAdapter come back with the same
                // media id and channel.
                BlogerNewsFragment fragment=new BlogerNewsFragment();
                Bundle bundle=new Bundle();
                bundle.putString("mediaId",mData);
                bundle.putSerializable("type", types.get(i));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // Zero until the channel list arrives, so the pager starts empty.
                return types.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).getTitle();
            }
        };
        mPager.setAdapter(mPagerAdapter);
        loadMediaInfo();
    }

    private void loadMediaInfo() {
        HashMap map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        map.put("mediaId", mData);

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveMediaInfo", map,
                new HttpUtls.RealCallback() {

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);

                    }

                    @Override
                    public void onResponse(Call call, String content) {
                        super.onResponse(call, content);
                        Gson gson = new Gson();
                        NetBean<MediaFollower> bean = gson.fromJson(content, new TypeToken<NetBean<MediaFollower>>() {
                        }.getType());

                        info = bean.getInfo();

                        if (info != null) {
                            // State 1 means followed and shows "已关注"; any other value shows "关注".
                            if (info.getAttentionState() == 1) {
                                focus.setText("已关注");

                            } else {
                                focus.setText("关注");
                            }

                            Follower media = info.getMedia();
                            if (media != null) {
                                // Replaces the blank title set in initData with the media title.
                                initTop(media.getTitle());

                                name.setText(media.getTitle());
                                des.setText(media.getDesc());
                                // For example fbNum 12 and fsNum 300 display "发布12\t\t粉丝300".
                                minfo.setText("发布" + media.getFbNum() + "\t\t粉丝" + media.getFsNum());

                                // The avatar is cropped to a circle and the background
                                // center-cropped.
                                Glide.with(mActivity).load(media.getShowicon()).apply(new RequestOptions().circleCrop()).into(icon);
                                Glide.with(mActivity).load(media.getBackground()).apply(new RequestOptions().centerCrop()).into(bg);
                            }

                            List<NewsTypeBean> channelList = info.getChannelList();
                            // The fetched channels replace the previous tabs entirely, then the
                            // adapter is told to rebuild.
                            types.clear();
                            types.addAll(channelList);
                            mPagerAdapter.notifyDataSetChanged();
                            // A limit equal to the tab count keeps every channel page alive once
                            // created, so switching tabs does not rebuild them.
                            mPager.setOffscreenPageLimit(types.size());
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.focus:
                focus();
                break;
        }
    }

    private void focus() {
        // 媒体信息尚未加载成功时无法切换关注状态
        if (info == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("mediaId", mData);

        // The opposite of the current state is requested: followed (1) sends "2", any other state
        // sends "1".
        if (info.getAttentionState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/attentionMedia", map,
                new HttpUtls.RealCallback() {

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);

                    }

                    @Override
                    public void onResponse(Call call, String content) {
                        super.onResponse(call, content);
                        Gson gson = new Gson();
                        NetBean bean = gson.fromJson(content, NetBean.class);

                        // Only on result 200 is the server message shown and the local state
                        // flipped (1 becomes 2, anything else becomes 1), with no reload of the
                        // profile.
                        if(bean.getResult() == 200){
                            MyApplication.show(bean.getMessage());

                            if (info.getAttentionState() == 1) {
                                info.setAttentionState(2);
                                focus.setText("关注");

                            } else {
                                info.setAttentionState(1);
                                focus.setText("已关注");
                            }
                        }
                    }
                });
    }
}
