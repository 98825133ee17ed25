/*
 * Shows a paged list of HelpBean items fetched from the community help endpoint. `initData` sets
 * up the adapter and the refresh/load listener, then starts a refresh. Each load posts parameters
 * derived from `type` and `statu`, appends the decoded page to `mDatas` and advances `curPager`.
 * `setType` must run before `initData`, since both values are read on every load. Clicking an item
 * opens HelpDetaiActivity with that bean.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.HelpDetaiActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.CommunityListAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.HelpBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.NewsTypeBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommunityListFragment extends BaseFragment {
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private CommunityListAdapter mAdapter;
    private ArrayList<HelpBean> mDatas;
    private NewsTypeBean mTypeBean;
    private int type;
    /**
     * 0 sends no filter. A positive value is sent as "state" or as "type", depending on `type`.
     */
    private int statu;//1已完成2未完成

    /**
     * Mirrors the latest visibility hint passed to `setUserVisibleHint`.
     */
    public boolean visibleToUser;
    private List<NewsBean> topNews;
    private OnFreshListener freshListener;
    public int getType() {
        return type;
    }

    public void setType(int type,int statu) {
        this.type = type;
        this.statu=statu;
    }

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    public interface OnFreshListener {
        void onfresh(List<NewsBean> topNews);

    }

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Hands the current `topNews` list, which `initData` creates empty, to the listener if one is
     * set.
     */
    public void fresh() {
        if (freshListener != null) {
            freshListener.onfresh(topNews);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        mDatas = new ArrayList<>();
        mAdapter = new CommunityListAdapter(mDatas, new AdapterListenerImp<HelpBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<HelpBean> holder, int positon) {
                // The position indexes `mDatas` directly, which is the same list the adapter
                // renders.
                HelpBean bean = mDatas.get(positon);
                mActivity.startActivityWithData(bean, HelpDetaiActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Resetting the page and clearing the list first makes the fresh first page
                // replace the old items instead of appending to them.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {

        HashMap<String, String> map = new HashMap<>();
        // For example, type 2 with statu 1 sends {appuserId, page, type=2, state=1}. Type 0 with
        // statu 2 sends only {page, type=2}, with statu reusing the "type" key.
        if(type>0){
            map.put("appuserId", UserManager.getUserId());

            map.put("page", getLoadpager());
            map.put("type", "" + type);
            if (statu>0) {
                map.put("state", "" + statu);
            }

        }else {

            map.put("page", getLoadpager());
            if (statu>0) {
                map.put("type", "" + statu);
            }
        }

        HttpUtls.getInstance(mActivity).post("http://app.portal.example/portal/frontAPI/achieveCommunityHelpList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<HelpBean>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<HelpBean>>>() {
                }.getType());
                if (bean != null && bean.getInfo() != null) {
                    List<HelpBean> tempList = bean.getInfo();


                    // Only the first item of page 0 is marked with display type 1.
                    if (curPager == 0 && !tempList.isEmpty()) {
                        tempList.get(0).setDisplayType(1);
                    }

                    mDatas.addAll(tempList);
                    // `mRec` is null once the view binding has been unbound, so a late response
                    // then only updates the data list.
                    if (mRec != null) {
                        if (!tempList.isEmpty()) {
                            mRec.notifyDataChange();
                        }
                        // `stopRefresh` is always passed false here. `curPager` advances only for
                        // a non-empty page, so an empty page leaves the next load at the same
                        // index.
                        mRec.stopRefresh(curPager, false);
                        if (!tempList.isEmpty()) {
                            curPager++;
                        }
                    }

                } else if (mRec != null) {
                    // A response that decodes to null, or carries no info, ends the refresh
                    // without touching the list or the page.
                    mRec.stopRefresh(curPager, false);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }
}
