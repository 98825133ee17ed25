/*
 * Shows the list returned by the TV list endpoint for flag 2 as a two-column grid, with loading
 * more turned off so only pull to refresh reloads it. Refresh resets curPager, clears mDatas and
 * requests a page. A response with result 200 marks every item as type 1 and appends it. Tapping a
 * cell opens TvPlayActivity with that item.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.TvPlayActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.TVAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RadioFragment extends BaseFragment {

    private TVAdapter mAdapter;
    private ArrayList<TVBean> mDatas;

    @Override
    protected void initData() {
        mRec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mDatas = new ArrayList<>();
        mAdapter = new TVAdapter(mDatas, new AdapterListenerImp<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int position) {
                TVBean tvBean = mDatas.get(position);
                mActivity.startActivityWithData(tvBean, TvPlayActivity.class);

            }
        });
        mRec.setAdapter(mAdapter);
        // Loading more is disabled, so in practice only the refresh path calls loadNews.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();

            }

            @Override
            public void refresh() {
                curPager=0;
                mDatas.clear();
                loadNews();

            }
        });
        mRec.startFresh();



    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("flag", "2");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/achieveTVList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<List<TVBean>> bean = new Gson().fromJson(string, new TypeToken<NetBean<List<TVBean>>>() {
                }.getType());
                // The view may already be unbound when the callback arrives.
                if (mRec == null)
                    return;
                // Data is used only when the result code is 200 and info is present; any other
                // reply ends the refresh with false, the same as a network failure.
                if (bean.getResult() == 200 && bean.getInfo() != null) {
                    List<TVBean> list = bean.getInfo();
                    for (int i = 0; i < list.size(); i++) {
                        TVBean tvBean = list.get(i);
                        // Every item is set to type 1 before it reaches TVAdapter.
                        tvBean.setType(1);
                    }
                    mDatas.addAll(list);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager,list.isEmpty());
                    // curPager grows only when the page had items, so an empty reply keeps the
                    // same page number.
                    if (!list.isEmpty()){
                        curPager++;
                    }
                } else {
                    mRec.stopRefresh(curPager,false);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null)
                    mRec.stopRefresh(curPager,false);
            }
        });
    }


    @BindView(R.id.mRec)
    RecyclerWrapView mRec;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio;
    }
}
