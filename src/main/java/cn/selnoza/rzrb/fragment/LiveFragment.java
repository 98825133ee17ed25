/*
 * Shows a paged list of live entries. initData sets up a LiveAdapter over mDatas, whose refresh
 * clears the list, resets curPager and calls loadData. It also registers a network listener that
 * loads again after a switch to Wi-Fi or mobile data. loadData posts only the page number and
 * appends each returned list. Tapping an entry opens LivePlay3Activity when its flag is 1;
 * otherwise the entry's video URL goes to WebIntrodutionActivity.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.LivePlay3Activity;
import cn.selnoza.rzrb.activity.WebIntrodutionActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.LiveAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveFragment extends BaseFragment {


    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private ArrayList<LiveBean> mDatas;
    private LiveAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();

        mAdapter = new LiveAdapter(mDatas, new BaseRecAdapter.AdapterListener<LiveBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int position) {
                LiveBean liveBean = mDatas.get(position);
                // Flag 1 starts LivePlay3Activity with no extras, so the entry itself is not
                // passed on; other entries hand their video URL to WebIntrodutionActivity.
                if (liveBean.getFlag() == 1) {
                    startActivity(new Intent(mActivity, LivePlay3Activity.class));
                } else {
                    String path = liveBean.getVideoUrl();
                    mActivity.startActivityWithData(path, WebIntrodutionActivity.class);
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
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();

        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                // Network events can arrive after the view is gone; with no view there is no list
                // to fill, so the reload is skipped.
                if (getView() == null) {
                    return;
                }
                // Calls loadData without the reset that refresh performs, so the result is
                // appended to the rows already shown.
                loadData();
            }

            @Override
            public void onChangeToMobile() {
                if (getView() == null) {
                    return;
                }
                // On mobile data the user first sees the net_mobile_unavailable message, and then
                // the list still reloads.
                MyApplication.show(getString(R.string.net_mobile_unavailable));

                loadData();
            }

            @Override
            public void onDisconnected() {

            }
        });
    }


    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Only the page number is sent, with no user or filter parameter.
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.news.example/api/frontAPI/achieveLiveList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LiveBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<LiveBean>>>() {
                }.getType());
                List<LiveBean> liveBeans = netBean.getInfo();
                if (liveBeans != null) {
                    mDatas.addAll(liveBeans);
                    mRec.notifyDataChange();
                    // Reports whether the page was empty; curPager advances only when it was not.
                    mRec.stopRefresh(curPager, liveBeans.isEmpty());
                    if (!liveBeans.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A null info list ends the refresh with the same flag as an empty page.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh state without changing mDatas or curPager.
                mRec.stopRefresh(curPager, true);
            }
        });
    }


}
