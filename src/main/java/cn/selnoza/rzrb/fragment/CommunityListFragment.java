/*
 * Shows one paged list of community help entries fetched from the server, and opens a HelpBean's
 * detail screen on tap. initData wires a CommunityListAdapter over mDatas into the refreshable
 * RecyclerWrapView, whose refresh and load-more callbacks both call loadNews. Each successful
 * non-empty response appends to mDatas and advances curPager. The owner must call setType before
 * the view is created, because loadNews reads type and statu to build the query.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.HelpDetaiActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.CommunityListAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.HelpBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommunityListFragment extends BaseFragment {

    private ArrayList<HelpBean> mDatas;
    private CommunityListAdapter mAdapter;
    private NewsTypeBean mTypeBean;

    private List<NewsBean> topNews;

    RecyclerWrapView mRec;
    Unbinder unbinder;
    public boolean visibleToUser;
    private int type;

    public int getType() {
        return type;
    }

    /**
     * type picks the query form in loadNews, and statu is an optional filter where 0 means none.
     */
    public void setType(int type,int statu) {
        this.type = type;
        this.statu = statu;
    }

    private int statu;

    public List<NewsBean> getTopNews() {
        return topNews;
    }

    private OnFreshListener freshListener;

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Passes topNews to the registered listener, and does nothing when none is set.
     */
    public void fresh(){
        if(null!=freshListener)
            freshListener.onfresh(topNews);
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
            public void onItemClick(BaseRecAdapter.BaseHolder<HelpBean> holder, int position) {
                HelpBean helpbean = mDatas.get(position);
                mActivity.startActivityWithData(helpbean, HelpDetaiActivity.class);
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
                // Refresh restarts at page 0 and empties mDatas first, because onResponse only
                // appends.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();
        // With a positive type the request is scoped to the current user and statu goes out as
        // state: type 2, statu 1 sends appuserId, page, type=2 and state=1. Otherwise statu itself
        // is sent as type: type 0, statu 2 sends page and type=2.
        if(type>0) {
            params.put("appuserId", UserManager.getUserId());
            params.put("page", getLoadpager());
            params.put("type",""+type);
            if(statu>0)
                params.put("state",""+statu);
        }else{
            params.put("page", getLoadpager());
            if(statu>0)
                params.put("type",""+statu);
        }

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/city/frontAPI/achieveCommunityHelpList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<HelpBean>> netBean =
                        new Gson().fromJson(result, new TypeToken<NetBean<List<HelpBean>>>() {
                        }.getType());

                if (netBean == null) return;
                List<HelpBean> target = netBean.getInfo();
                // A missing info list is treated as an empty page, so the refresh indicator is
                // still stopped below.
                if (target == null) target = new ArrayList<>();
                // Only the first item of the first page gets display type 1.
                if (curPager == 0 && !target.isEmpty()) {
                    target.get(0).setDisplayType(1);
                }
                mDatas.addAll(target);
                // The view may have been unbound before the reply arrived; mDatas is already
                // updated, but the view calls are skipped.
                if (mRec == null) return;
                if(!target.isEmpty()){
                    mRec.notifyDataChange();
                }
                // stopRefresh gets the index of the page just loaded, before the increment. An
                // empty page leaves curPager unchanged, so the next load-more asks for the same
                // page again.
                mRec.stopRefresh(curPager, false);
                if(!target.isEmpty())
                    curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec == null) return;
                mRec.stopRefresh(curPager, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    public interface OnFreshListener{
        void onfresh(List<NewsBean> news);
    }
}
