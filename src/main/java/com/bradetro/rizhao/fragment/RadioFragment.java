/*
 * Shows a two-column grid of stations fetched with flag "2", and opens TvPlayActivity with the
 * tapped station. Load-more is switched off on the view, so in practice pages come from refresh,
 * which resets curPager to 0 and clears mDatas before loadNews. loadNews appends one page,
 * notifies the view and advances curPager only after a non-empty page.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.GridLayoutManager;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.TvPlayActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.TVAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RadioFragment extends BaseFragment {


    RecyclerWrapView mRec;

    private TVAdapter mAdapter;
    private ArrayList<TVBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio;
    }

    @Override
    protected void initData() {
        // Two columns per row.
        mRec.setLayoutManager(new GridLayoutManager(mActivity,2));
        mDatas = new ArrayList<>();
        this.mAdapter = new TVAdapter(mDatas,new AdapterListenerImp<TVBean>(){
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int pos) {
                // The position indexes mDatas, which is the same list the adapter shows.
                TVBean data = mDatas.get(pos);
                mActivity.startActivityWithData(data, TvPlayActivity.class);
            }
        });
        mRec.setAdapter(this.mAdapter);
        // Load-more is turned off, although an upload handler is still registered below.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String,String> map = new HashMap<>();
        map.put("page",getLoadpager());
        map.put("flag","2");
        HttpUtls.getInstance(mActivity).post("http://app.selnoza.cn/rizhao/frontAPI/achieveTVList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<TVBean>> bean = new Gson().fromJson(json,new TypeToken<NetBean<List<TVBean>>>(){}.getType());
                // Items are added only when the result code is 200; any other code leaves the grid
                // and curPager as they were.
                if (bean.getResult() == 200) {
                    List<TVBean> datas = bean.getInfo();
                    for (int i = 0; i < datas.size(); i++) {
                        // Every station gets type 1 before it reaches the adapter.
                        datas.get(i).setType(1);
                    }
                    mDatas.addAll(datas);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager,datas.isEmpty());
                    if (!datas.isEmpty()){
                        curPager ++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null){
                    // Ends the refresh with false for the empty flag. curPager is unchanged, so a
                    // retry requests the same page.
                    mRec.stopRefresh(curPager,false);
                }
            }
        });


    }
}
