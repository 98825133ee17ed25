/*
 * Shows a community feed with fixed header rows, a news section, and click routing to other
 * screens. initData wires the list and adapter, then asks the server for the user's community;
 * success and failure both call rec.startFresh, so the first load waits for that request. A
 * refresh resets curPager, rebuilds three fixed header rows and calls loadData, which appends a
 * nearby title and the community's news. Row clicks go by view type, child clicks go by child view
 * id, and both pass the current community along. Tapping the community name opens a picker, and a
 * result with code 200 replaces the community and refreshes the list.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.AllKindActivity;
import cn.selnoza.rzrb.activity.AskHelpActivity;
import cn.selnoza.rzrb.activity.CommunityFixActivity;
import cn.selnoza.rzrb.activity.CommunityHelpActivity;
import cn.selnoza.rzrb.activity.MallCommunityActivity;
import cn.selnoza.rzrb.activity.NearbyActivitiesActivity;
import cn.selnoza.rzrb.activity.SendServiceActivity;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NearbyAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.TitleBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.views.TextImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FocusFragment extends BaseFragment
{

    /**
     * Label showing the current community name. The binding class assigns it and sends its clicks
     * to onViewClicked, and it is rewritten whenever community is replaced.
     */
    TextImageView nearby;
    FrameLayout   title;
    RecyclerWrapView rec;
    /**
     * Community the feed belongs to. It stays null until the community request returns info, and
     * then loadData falls back to id 1. It is passed to the activities opened from title rows and
     * child buttons.
     */
    public ForumMenuItem community;
    Unbinder unbinder;
    /**
     * Request code that lets onActivityResult recognise the result of the picker launched in
     * onViewClicked.
     */
    private static final int REQUEST_KIND = 3001;
    public NearbyAdapter adapter;
    /**
     * Backing list shared with the adapter. The positions given to both click listeners index
     * straight into it, so rows must only be added or removed here.
     */
    public ArrayList<NewsBean> dataList;
    /**
     * Shared parser used by loadData; getComnunity builds its own instance instead.
     */
    public Gson gson = new Gson();

    /**
     * 返回布局id
     */
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_focus;
    }

    /**
     * 用户改变
     */
    @Override
    public void onUserChange(User user)
    {
        // Only defers to the base class; unlike FollowerNewsFragment, the feed is not reloaded
        // when the user changes.
        super.onUserChange(user);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData()
    {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        // Row clicks dispatch on the holder's view type. For news rows the item's out-type picks
        // the destination, and for title rows the title text does. Other view types, such as the
        // header types 10 and 12, do nothing.
        adapter = new NearbyAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>()
        {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos)
            {
                switch (holder.getItemViewType())
                {
                    // View types 2 and 19 are the ones loadData assigns to server items. Out-type
                    // 1 opens WebActivity, and 2 opens the item's link URL through OpenFileUtils.
                    // Out-type 4 opens VoteActivity, while 3 and any other value open
                    // WebVoteActivity.
                    case 2:
                    case 8:
                    case 19:
                        NewsBean bean = dataList.get(pos);
                        if (bean.getOutType() == 1)
                        {
                            mActivity.startActivityWithData(bean,WebActivity.class);
                        }
                        else if (bean.getOutType() == 2)
                        {
                            OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());

                        }
                        else if (bean.getOutType() == 3)
                        {
                            mActivity.startActivityWithData(bean, WebVoteActivity.class);

                        }else if (bean.getOutType() == 4)
                        {
                            mActivity.startActivityWithData(bean,VoteActivity.class);

                        }else
                        {
                            mActivity.startActivityWithData(bean, WebVoteActivity.class);

                        }
                        break;
                    case 11:
                        // Title rows carry a TitleBean in their extra data, and its name is
                        // compared with string resources. The activity and nearby titles open
                        // NearbyActivitiesActivity with 3 or 1, the help title opens
                        // CommunityHelpActivity, and an unmatched name does nothing.
                        TitleBean section = (TitleBean) dataList.get(pos).getExtraData();
                        if (section.getName().equals(getResources().getString(R.string.activity)))
                        {
                            mActivity.startActivityWithData(3, community, NearbyActivitiesActivity.class);
                        }
                        else if (section.getName().equals(getResources().getString(R.string.nearby)))
                        {
                            mActivity.startActivityWithData(1, community, NearbyActivitiesActivity.class);

                        }
                        else if (section.getName().equals(getResources().getString(R.string.help)))
                        {
                            mActivity.startActivityWithData(community, CommunityHelpActivity.class);

                        }

                        break;

                }


            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos)
            {
            }
        });

        // Buttons inside rows carry their row position under R.id.tag_id. That tag is unboxed from
        // Integer here, so every child view given this listener needs that tag set.
        adapter.setChildClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                int pos = (Integer) v.getTag(R.id.tag_id);
                NewsBean bean = dataList.get(pos);
                if (bean != null)
                {
                    switch (v.getId())
                    {
                        // The two mine_setting/mine_feedback ids open NearbyActivitiesActivity
                        // with 3 or 2 and the current community. The other four ids open their
                        // activities with a bare intent that carries no data.
                        case R.id.mine_setting:
                            mActivity.startActivityWithData(3, community, NearbyActivitiesActivity.class);
                            break;
                        case R.id.mine_feedback:
                            mActivity.startActivityWithData(2, community, NearbyActivitiesActivity.class);
                            break;
                        case R.id.ask_help:
                            startActivity(new Intent(mActivity,AskHelpActivity.class));
                            break;
                        case R.id.send_service:
                            startActivity(new Intent(mActivity,SendServiceActivity.class));
                            break;
                        case R.id.mine_broke:
                            startActivity(new Intent(mActivity,CommunityFixActivity.class));
                            break;
                        case R.id.mine_open:
                            startActivity(new Intent(mActivity,MallCommunityActivity.class));
                            break;
                    }
                }


            }
        });

        rec.setAdapter(adapter);
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener()
        {
            /**
             * 上拉加载
             */
            @Override
            public void upload()
            {
                loadData();

            }

            /**
             * 下拉刷新
             */
            @Override
            public void refresh()
            {
                // Resets paging and rebuilds the fixed header before loading: a type 10 top row, a
                // type 11 title holding the help string and head icon, and a type 12 foot row.
                // loadData appends after these three rows, which is what the help branch of the
                // title click handler expects to find.
                curPager = 0;
                dataList.clear();
                NewsBean topWpper = new NewsBean();
                topWpper.setType(10);
                dataList.add(topWpper);
                NewsBean wrapper = new NewsBean();
                wrapper.setType(11);
                TitleBean kind = new TitleBean(getResources().getString(R.string.help), R.drawable.head_icon);
                wrapper.setExtraData(kind);
                dataList.add(wrapper);
                NewsBean footWpper = new NewsBean();
                footWpper.setType(12);
                dataList.add(footWpper);
                loadData();
            }
        });

        // Started last so the adapter and load listener are in place before its callback calls
        // rec.startFresh.
        getComnunity();

    }

    /**
     * Posts the user id to fetch that user's community. It then starts a refresh whether the
     * request succeeds or fails.
     */
    private void getComnunity()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserCommunity", params, new HttpUtls.RealCallback()
        {
            @Override
            public void onResponse(Call call, String result)
            {
                super.onResponse(call, result);
                // unbind nulls rec when the view goes away, so a late response is dropped instead
                // of touching dead views.
                if (rec == null) return;
                Gson gson = new Gson();
                NetBean<ForumMenuItem> netBean = gson.fromJson(result, new TypeToken<NetBean<ForumMenuItem>>()
                {
                }.getType());
                if (netBean != null)
                {
                    ForumMenuItem info = netBean.getInfo();
                    // community is overwritten even when info is null, so a response without info
                    // clears an earlier choice and loadData falls back to id 1.
                    community = info;
                    if (info != null)
                    {
                        nearby.setText(community.getName());
                    }

                }
                // Refreshes in every case where the response was parsed, even when no community
                // came back.
                rec.startFresh();

            }

            @Override
            public void onFailure(Call call, Exception e)
            {
                super.onFailure(call, e);
                if (rec != null)
                    rec.startFresh();
            }
        });

    }

    /**
     * 加载数据
     */
    private void loadData()
    {
        // Sends community id and user id but no page parameter, so curPager here only feeds
        // stopRefresh.
        HashMap<String, String> params = new HashMap<>();
        // With no community yet, for example after the community request failed, id 1 is sent.
        if (community != null)
            params.put("communityId", "" + community.getCommunityId());
        else
            params.put("communityId", "" + 1);
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveCommunityNewsList", params, new HttpUtls.RealCallback()
        {
            @Override
            public void onResponse(Call call, String result)
            {
                super.onResponse(call, result);
                if (rec == null) return;
                NetBean<List<NewsBean>> netBean = gson.fromJson(result, new TypeToken<NetBean<List<NewsBean>>>()
                {
                }.getType());
                // A nearby title row is appended before the items even when the list comes back
                // empty, so that header can show with nothing under it.
                if (netBean != null)
                {

                    NewsBean wrapper = new NewsBean();
                    wrapper.setType(11);
                    TitleBean kind = new TitleBean(getResources().getString(R.string.nearby), R.drawable.head_icon);
                    wrapper.setExtraData(kind);
                    dataList.add(wrapper);
                    List<NewsBean> list = netBean.getInfo();
                    // A missing info list is treated as an empty page.
                    if (list == null)
                        list = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++)
                    {
                        NewsBean news = list.get(i);
                        // Display type 2 maps to view type 2 and anything else to 19; both types
                        // reach the news branch of the row click handler.
                        if (news.getDisplayType() == 2)
                        {
                            news.setType(2);

                        }else
                        {
                            news.setType(19);

                        }

                    }

                    dataList.addAll(list);
                    rec.notifyDataChange();
                    // stopRefresh gets the page index before it is incremented, plus whether the
                    // page was empty. For example, a first refresh returning 5 items calls
                    // stopRefresh(0, false) and then sets curPager to 1, while an empty page
                    // leaves it unchanged.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty())
                    {
                        curPager++;

                    }

                }

            }

            @Override
            public void onFailure(Call call, Exception e)
            {
                super.onFailure(call, e);
                if (rec != null)
                    rec.stopRefresh(curPager, true);

                // The exception message is shown to the user through MyApplication.show.
                MyApplication.show(e.getMessage());
            }
        });

    }



    /**
     * Bound to the nearby view's click by the binding class. The picker opens only when
     * UserManager.isLoginOr2login() returns true, and it receives the current community, possibly
     * null, under the key data.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.nearby:
                if (UserManager.isLoginOr2login())
                {
                    Intent intent = new Intent(mActivity, AllKindActivity.class);
                    intent.putExtra("data", community);
                    startActivityForResult(intent, REQUEST_KIND);

                }
                break;
        }
    }

    /**
     * 选择社区返回后更新名称并刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 200 with the matching request code is handled. The returned intent must hold a
        // ForumMenuItem under data, whose name replaces the label before the list reloads for that
        // community.
        if (requestCode == REQUEST_KIND && resultCode == 200)
        {
            community = (ForumMenuItem) data.getSerializableExtra("data");
            nearby.setText(community.getName());
            rec.startFresh();
        }
    }
}
