/*
 * Builds a community page as one mixed-type list in dataList. Control starts in initData, which
 * sets up the adapter and click handlers, then calls getComnunity. That request's callback, on
 * success or failure, calls startFresh. refresh then rebuilds three fixed rows and calls loadData,
 * which appends one header plus child rows per recognised section from the server. community is
 * the shared state: loadData sends its id, the click handlers pass it to the activities they open,
 * and picking a new one through AllKindActivity replaces it and refreshes.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.AllKindActivity;
import com.bradetro.rizhao.activity.AskHelpActivity;
import com.bradetro.rizhao.activity.CommunityHelpActivity;
import com.bradetro.rizhao.activity.NearbyActivitiesActivity;
import com.bradetro.rizhao.activity.SendServiceActivity;
import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NearbyAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.TitleBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.TextImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FocusFragment extends BaseFragment {
    RecyclerWrapView rec;
    Unbinder unbinder;
    FrameLayout title;
    TextImageView nearby;
    /**
     * Request code for the community picker, matched again in onActivityResult.
     */
    private static final int REQUEST_KIND = 3001;
    public ArrayList<NewsBean> dataList;
    public NearbyAdapter adapter;
    /**
     * Stays null until the user-community request or the picker sets it. loadData then falls back
     * to community id "1", and activities opened meanwhile receive null.
     */
    public ForumMenuItem community;
    /**
     * One Gson instance is shared by loadData's parsing and re-serialising.
     */
    public Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus;
    }

    @Override
    protected void initData() {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new NearbyAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                // View types follow what refresh and loadData assign. Types 2 and 19 are news rows
                // opened in WebActivity; 11 is a section header carrying a TitleBean. Every other
                // type ignores clicks.
                switch (holder.getItemViewType()){
                    case 2:
                    case 19:
                        mActivity.startActivityWithData(dataList.get(pos), WebActivity.class);
                        break;
                    case 11:
                        TitleBean bean = (TitleBean) dataList.get(pos).getExtraData();
                        // The header is matched by comparing its title with the localized strings:
                        // activity opens NearbyActivitiesActivity in mode 3, nearby opens it in
                        // mode 1, and help opens CommunityHelpActivity. Any other title does
                        // nothing.
                        if (bean.getName().equals(getResources().getString(R.string.activity))){
                            //全部活动
                            mActivity.startActivityWithData(3,community,NearbyActivitiesActivity.class);
                        }else if (bean.getName().equals(getResources().getString(R.string.nearby))){
                            mActivity.startActivityWithData(1,community,NearbyActivitiesActivity.class);
                        }else if (bean.getName().equals(getResources().getString(R.string.help))){
                            mActivity.startActivityWithData(community,CommunityHelpActivity.class);

                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {

            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter stores each child view's row position under tag_id; this cast
                // assumes the tag is always set.
                int pos = (int) view.getTag(R.id.tag_id);
                NewsBean data = dataList.get(pos);
                if (data==null) return;
                // Buttons map to targets. mine_feedback, mine_broke and mine_open open
                // NearbyActivitiesActivity in modes 2, 1 and 3 with the current community. The
                // other three start their activity without extra data.
                switch (view.getId()){
                    case R.id.send_service:
                        startActivity(new Intent(mActivity,SendServiceActivity.class));
                        break;
                    case R.id.mine_feedback:
                        mActivity.startActivityWithData(2,community,NearbyActivitiesActivity.class);
                        break;
                    case R.id.mine_setting:
                        startActivity(new Intent(mActivity,CommunityHelpActivity.class));
                        break;
                    case R.id.mine_broke:
                        mActivity.startActivityWithData(1,community,NearbyActivitiesActivity.class);
                        break;
                    case R.id.mine_open:
                        mActivity.startActivityWithData(3,community,NearbyActivitiesActivity.class);
                        break;
                    case R.id.ask_help:
                        startActivity(new Intent(mActivity,AskHelpActivity.class));
                        break;
                }
            }
        });
        rec.setAdapter(adapter);
        // loadData sends no page parameter, so the list is rebuilt only by a full refresh.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Every refresh rebuilds the same fixed top rows: a type 10 row, a type 11 "help"
                // header and a type 12 row. Server sections are appended after them.
                curPager = 0;
                dataList.clear();
                NewsBean newsBean = new NewsBean();
                newsBean.setType(10);
                dataList.add(newsBean);
                newsBean = new NewsBean();
                newsBean.setType(11);
                newsBean.setExtraData(new TitleBean(getResources().getString(R.string.help),R.drawable.icon_neighbor));
                dataList.add(newsBean);
                newsBean = new NewsBean();
                newsBean.setType(12);
                dataList.add(newsBean);
                loadData();
            }
        });
        // The first load is started from this request's callback, so it runs only after the
        // community lookup succeeds or fails.
        getComnunity();
    }

    private void getComnunity() {
        Map<String,String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/achieveAppuserCommunity", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                NetBean<ForumMenuItem> bean = gson.fromJson(string,new TypeToken<NetBean<ForumMenuItem>>(){}.getType());
                // If bean is null, community keeps its previous value. The label is updated only
                // when a community is known.
                if (bean!=null) community = bean.getInfo();
                if (community!=null) nearby.setText(community.getName());
                rec.startFresh();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                rec.startFresh();
            }
        });

    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The community id is sent as a string, with "1" used when none has been chosen yet.
        if (community!=null){
            map.put("communityId", "" + community.getCommunityId());
        }else {
            map.put("communityId", "1");
        }
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/achieveCommunityNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<List<NewsBean>> newsbean = gson.fromJson(string, new TypeToken<NetBean<List<NewsBean>>>() {}.getType());
                if (newsbean==null) return;
                List<NewsBean> data = newsbean.getInfo();
                if (data==null) data = new ArrayList<>();
                // Only parent types 1 and 3 are used; other parent types add nothing.
                for (int i = 0; i < data.size(); i++) {
                    NewsBean parent = data.get(i);
                    if (parent.getType()==1){
                        NewsBean bean = new NewsBean();
                        bean.setType(11);
                        bean.setExtraData(new TitleBean(getResources().getString(R.string.nearby), R.drawable.icon_around));
                        dataList.add(bean);
                        // parent.getData is not typed as a list of NewsBean, so it is serialised
                        // back to JSON and parsed again with an explicit list type.
                        String json_data = gson.toJson(parent.getData());
                        List<NewsBean> second_dataList = gson.fromJson(json_data,new TypeToken<List<NewsBean>>(){}.getType());
                        for (int i1 = 0; i1 < second_dataList.size(); i1++) {
                            NewsBean news = second_dataList.get(i1);
                            // Child rows get view type 2 when displayType is 2 and 19 otherwise;
                            // both open WebActivity on click.
                            if (news.getDisplayType()==2){
                                news.setType(2);
                            }else {
                                news.setType(19);
                            }
                        }
                        dataList.addAll(second_dataList);
                    }
                    if (parent.getType()==3){
                        NewsBean bean = new NewsBean();
                        bean.setType(11);
                        bean.setExtraData(new TitleBean(getResources().getString(R.string.activity), R.drawable.icon_community));
                        dataList.add(bean);
                        String json_data = gson.toJson(parent.getData());
                        List<NewsBean> second_dataList = gson.fromJson(json_data,new TypeToken<List<NewsBean>>(){}.getType());
                        for (int i1 = 0; i1 < second_dataList.size(); i1++) {
                            NewsBean news = second_dataList.get(i1);
                            // Children of the activity section all become type 8 rows, which the
                            // item-click switch does not handle.
                            news.setType(8);
                        }
                        dataList.addAll(second_dataList);
                    }
                }
                rec.notifyDataChange();
                // stopRefresh receives the page count before the increment. Example: two parent
                // sections arrive, so stopRefresh(0, false) is called, then curPager becomes 1. An
                // empty response passes true instead.
                rec.stopRefresh(curPager, data.isEmpty());
                if (!data.isEmpty()) curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                // On failure the error message is shown as a toast, and the list is stopped
                // without the "no more" flag.
                rec.stopRefresh(curPager, false);
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nearby:
                // The picker opens only when isLoginOr2login returns true. It receives the current
                // community under the key "data".
                if (UserManager.isLoginOr2login()){
                    Intent intent = new Intent(mActivity,AllKindActivity.class);
                    intent.putExtra("data",community);
                    startActivityForResult(intent,REQUEST_KIND);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the picker is accepted. The returned "data" extra replaces
        // community, updates the label and reloads the list for the new community.
        if (requestCode==REQUEST_KIND && resultCode==200){
            community = (ForumMenuItem)data.getSerializableExtra("data");
            nearby.setText(community.getName());
            rec.startFresh();
        }
    }

    @Override
    public void onUserChange(User user) {
        // Unlike the other list fragments, a user change does not reload this list.
        super.onUserChange(user);
    }

}
