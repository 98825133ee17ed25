/*
 * Shows a two-column grid of TV entries and opens a tapped one in TvPlayActivity. initData wires
 * the adapter and refresh listener, then starts a refresh. loadNews posts the page and a flag of
 * "1", then appends the returned items to mDatas, the list the adapter holds. curPager is reset by
 * refresh and advanced after each non-empty page.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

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

public class TvFragment extends BaseFragment {


    @BindView(R.id.rec)
    RecyclerWrapView mRec;


    private TVAdapter mAdapter;

    /**
     * This is the same list instance given to TVAdapter, so clicks read the tapped entry from it
     * by position.
     */
    private ArrayList<TVBean> mDatas;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mDatas = new ArrayList<>();
        mAdapter = new TVAdapter(mDatas, new AdapterListenerImp<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int pos) {
                TVBean bean = mDatas.get(pos);
                mActivity.startActivityWithData(bean, TvPlayActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is off here, so refresh is the path that fetches; upload still calls loadNews
        // if it is triggered.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // The page is reset and old entries dropped before the request, so the grid is
                // rebuilt from the first page.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        map.put("flag", "1"); //1为电视
        HttpUtls.getInstance(mActivity)
                .post("http://api.news.example/frontAPI/achieveTVList", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        Gson gson = new Gson();

                        NetBean<List<TVBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<TVBean>>>() {
                        }.getType());

                        // Only a 200 result changes the list or stops the refresh; any other
                        // result leaves both as they are.
                        if (bean.getResult() == 200) {

                            List<TVBean> list = bean.getInfo();
                            mDatas.addAll(list);
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, list.isEmpty());
                            // An empty page leaves curPager unchanged, while a non-empty one moves
                            // it on by one.
                            if (!list.isEmpty()) {
                                curPager++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // The binding clears mRec when the view is released, so a late failure
                        // skips the call.
                        if (mRec != null) {
                            mRec.stopRefresh(curPager, false);
                        }
                    }
                });


    }
}
