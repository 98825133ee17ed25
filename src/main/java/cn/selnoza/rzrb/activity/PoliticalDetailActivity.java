/*
 * Shows a department's channels as tabs over a pager, with one fragment per channel. initData sets
 * the title from the incoming PoliticalBean and builds an adapter over two empty lists that it
 * shares with handleMenu. It then requests the channel list for the department's id. handleMenu
 * refills both lists in step and notifies the adapter. The tab layout is linked to the pager
 * before any data arrives, so tabs appear once the adapter is notified.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.HomePagerAdapter;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsType;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.bean.PoliticalBean;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.fragment.NewsCircleFragment;
import cn.selnoza.rzrb.fragment.NewsFragment;
import cn.selnoza.rzrb.fragment.NewsLiveFragment;
import cn.selnoza.rzrb.fragment.PoliticalRecomendFragment;
import cn.selnoza.rzrb.fragment.TopicFragment;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PoliticalDetailActivity extends BaseActivity<PoliticalBean> {


    @BindView(R.id.home_tab)
    TabLayout mHomeTab;
    @BindView(R.id.home_pager)
    ViewPager mHomePager;
    private ArrayList<NewsType> menuInfo;
    private HomePagerAdapter mAdapter;
    /**
     * mFragments and mNewsTypes are held by the adapter. handleMenu clears and refills them rather
     * than replacing them, so the same index in both lists always describes the same channel.
     */
    private ArrayList<BaseFragment> mFragments;
    private ArrayList<NewsTypeBean> mNewsTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_political_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());

        mNewsTypes = new ArrayList<>();
        mFragments = new ArrayList<>();

        mAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mNewsTypes);
        mHomePager.setAdapter(mAdapter);
        mHomeTab.setupWithViewPager(mHomePager);

        loadNewsType();
    }

    private void loadNewsType() {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("deptId", mData.getDeptId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/app/frontAPI/achieveDeptChannelList", mParams, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<List<NewsTypeBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<NewsTypeBean>>>() {
                }.getType());
                // The decoded list goes straight to handleMenu; if info is null, the tabs stay as
                // they were.
                ArrayList<NewsTypeBean> info = (ArrayList<NewsTypeBean>) bean.getInfo();
                handleMenu(info);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Passing null makes handleMenu skip every change, so a failed request keeps
                // whatever tabs are already shown.
                handleMenu(null);
            }
        });
    }

    private void handleMenu(ArrayList<NewsTypeBean> info) {
        // A non-null but empty list still clears both lists, leaving the pager with no pages.
        if (info != null) {
            mNewsTypes.clear();
            mFragments.clear();
            mNewsTypes.addAll(info);
            for (int i = 0; i < mNewsTypes.size(); i++) {
                BaseFragment fra;
                NewsTypeBean bean = mNewsTypes.get(i);
                // A channelType outside 1 to 5 falls back to a NewsFragment, so each channel gets
                // a page.
                int channelType = bean.getChannelType();
                // 1 news, 2 recommend, 3 live, 4 circle, 5 topic
                if (channelType == 1) {
                    fra = new NewsFragment();
                } else if (channelType == 2) {
                    fra = new PoliticalRecomendFragment();
                } else if (channelType == 3) {
                    fra = new NewsLiveFragment();
                } else if (channelType == 4) {
                    fra = new NewsCircleFragment();
                } else if (channelType == 5) {
                    fra = new TopicFragment();
                } else {
                    fra = new NewsFragment();
                }
                Bundle bundle = new Bundle();
                // Each fragment receives its own NewsTypeBean in its arguments under the key
                // "data".
                bundle.putSerializable("data", bean);
                fra.setArguments(bundle);
                mFragments.add(fra);
            }
            mAdapter.notifyDataSetChanged();
            // The off-screen limit equals the fragment count, so the pager keeps every page once
            // created. For example, five channels give a limit of 5.
            mHomePager.setOffscreenPageLimit(mFragments.size());
            mHomePager.setCurrentItem(0);

        }

    }
}
