/*
 * Lists live streams page by page and opens each one either in a player screen or in a web page.
 * initData builds the LiveAdapter over mDatas, links refresh and load-more to loadData and starts
 * the first refresh. It then registers a network listener that calls loadData again when the
 * connection switches to mobile or Wi-Fi. Every path runs through loadData, which appends the
 * reply to mDatas and moves curPager on after non-empty pages.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.LivePlayLandPortActivity;
import cn.selnoza.rzrb.activity.WebLive2Activity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.LiveAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsLiveFragment extends BaseFragment {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private NewsTypeBean mTypeBean;

    private LiveAdapter mAdapter;
    private ArrayList<LiveBean> mDatas;


    @Override
    protected void initData() {
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new LiveAdapter(mDatas, new BaseRecAdapter.AdapterListener<LiveBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int pos) {
                LiveBean liveBean = mDatas.get(pos);
                // With flag 1, an item whose status is not 0 starts LivePlayLandPortActivity with
                // the bean as the "data" extra, and status 0 shows a short message instead. Any
                // other flag opens WebLive2Activity.
                if (liveBean.getFlag()==1){

                    if (mDatas.get(pos).getStatus()!=0){
                        Intent intent = new Intent(mActivity, LivePlayLandPortActivity.class);
                        intent.putExtra("data",mDatas.get(pos));
                        startActivity(intent);
                    }else {
                        MyApplication.show("直播暂未开始");
                    }
                }else {
                    mActivity.startActivityWithData(liveBean, WebLive2Activity.class);
                }
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int pos) {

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
                // Resetting curPager and clearing mDatas makes the list rebuild from page 0
                // instead of appending.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });

        mRec.startFresh();
        // These reloads call loadData without clearing mDatas, so they append the page for the
        // current curPager. Disconnects do nothing.
        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                // Skips the reload once the fragment's view no longer exists.
                if (getView() == null) {
                    return;
                }
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadData();
            }

            @Override
            public void onDisconnected() {
                //网络已断开
            }

            @Override
            public void onChangeToWifi() {
                //网络切换为wifi连接
                if (getView() == null) {
                    return;
                }
                loadData();
            }
        });

    }

    /**
     * Sends only the page number, and the reply's info is the list itself. Example: after a
     * refresh, 3 items give 3 rows and curPager 1. A later empty list gives stopRefresh(1, true)
     * and leaves curPager at 1.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.newsapp.example/api/frontAPI/achieveLiveList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<LiveBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<LiveBean>>>() {
                }.getType());
                List<LiveBean> list = bean.getInfo();
                // Only a result of 200 with a list updates the rows. A reply without a list stops
                // the refresh.
                if (bean.getResult() == 200 && list != null) {
                    // mRec is null once the view binding is undone; the rows are then left alone.
                    if (mRec != null) {
                        mDatas.addAll(list);
                        mRec.notifyDataChange();
                        // true tells stopRefresh that nothing was added, and curPager advances
                        // only after a non-empty page.
                        mRec.stopRefresh(curPager, list.isEmpty());
                        if (!list.isEmpty()) {
                            curPager++;
                        }
                    }
                } else if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A failure ends the refresh like an empty page and keeps the rows.
                super.onFailure(call, e);
                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_live;
    }
}
