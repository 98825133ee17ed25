/*
 * Shows a paged list of live broadcasts, using the same pattern of refresh or load-more, Gson
 * parsing and appending to mDatas. Tapping a live item that has started opens the player with that
 * item, and tapping one that has not started shows a toast. initData also registers with
 * NetworkStateHelper, so that switching to mobile data or wifi triggers another load.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.LivePlayLandPortActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.LiveAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.LiveBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsTypeBean;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsLiveFragment extends BaseFragment {




    RecyclerWrapView mRec;
    private LiveAdapter mAdapter;
    private ArrayList<LiveBean> mDatas;
    private NewsTypeBean mTypeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_live;
    }



    @Override
    protected void initData() {
        // The "data" argument is cast and stored here, but loadData does not send it.
        mTypeBean= (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas=new ArrayList<>();
        mAdapter=new LiveAdapter(mDatas, new BaseRecAdapter.AdapterListener<LiveBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int position) {
                // Status 0 means the broadcast has not begun, so only a message is shown. Any
                // other status passes the LiveBean as the "data" extra to
                // LivePlayLandPortActivity.
                int status = mDatas.get(position).getStatus();
                if (status!=0) {
                    Intent intent=new Intent(mActivity, LivePlayLandPortActivity.class);
                    intent.putExtra("data", mDatas.get(position));
                    startActivity(intent);
                }else {
                    MyApplication.show("直播暂未开始");
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Page 0 and an empty list are set before loading, so a refresh replaces the items
                // instead of appending to them.
                curPager=0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
        // Both network callbacks call loadData without clearing, so they append the page at
        // curPager. Switching to mobile also shows the mobile-network string first, and a
        // disconnect does nothing.
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadData();
            }

            @Override
            public void onChangeToWifi() {
                loadData();

            }

            @Override
            public void onDisconnected() {

            }
        });


    }

    private void loadData() {
        HashMap<String,String> params=new HashMap<>();
        // The page number is the only parameter sent, so the list does not depend on the user or
        // the channel.
        params.put("page",getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.portal.example/news/frontAPI/achieveLiveList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<List<LiveBean>> bean=new Gson().fromJson(s,new TypeToken<NetBean<List<LiveBean>>>(){}.getType());
                List<LiveBean> info = bean.getInfo();

                // Items are used only when the result code is 200 and the view is still bound. Any
                // other result leaves both the list and the refresh state unchanged.
                if (bean.getResult()==200&&mRec!=null){
                    mDatas.addAll(info);
                    mRec.notifyDataChange();
                    // The page is advanced only after a non-empty page, so an empty reply leaves
                    // the next load-more on the same page.
                    mRec.stopRefresh(curPager,info.isEmpty());
                    if (!info.isEmpty())
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // This runs on failure, when the view may already be unbound. It ends the refresh
                // and reports that no more data came back.
                if (mRec!=null)
                    mRec.stopRefresh(curPager,true);
            }
        });
    }


}
