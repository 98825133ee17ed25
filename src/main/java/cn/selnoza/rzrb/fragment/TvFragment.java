/*
 * Shows a two-column grid of TV entries and opens TvPlayActivity for the tapped one. initData sets
 * up the grid and a refresh listener, then starts a refresh. The refresh resets the page counter
 * and clears mDatas before loadNews requests a page. Each successful page is appended and advances
 * curPager, and every response or failure stops the refresh indicator.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.GridLayoutManager;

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

public class TvFragment extends BaseFragment {


    RecyclerWrapView mRec;

    private TVAdapter mAdapter;
    private ArrayList<TVBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv;
    }


    @Override
    protected void initData() {
        // Two items per row.
        mRec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mDatas = new ArrayList<>();
        mAdapter = new TVAdapter(mDatas, new AdapterListenerImp<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int position) {
                TVBean bean = mDatas.get(position);
                mActivity.startActivityWithData(bean, TvPlayActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // Only pull-to-refresh triggers loads here; the upload callback below still calls
        // loadNews.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Counter reset and list clear must happen before loadNews, because its response
                // appends to mDatas.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();

    }


    /**
     * Posts the page value from getLoadpager() with flag "1".
     */
    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        map.put("flag", "1");
        HttpUtls.getInstance(mActivity).post("http://api.newsapp.example/frontAPI/achieveTVList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // mRec is nulled by unbind, so a response that arrives after the view is gone must
                // not touch it.
                if (mRec == null)
                    return;
                NetBean<List<TVBean>> bean =
                        new Gson().fromJson(response, new TypeToken<NetBean<List<TVBean>>>() {
                        }.getType());
                // The list is updated only when the result code is 200; the refresh indicator is always stopped.
                if (bean.getResult() == 200 && bean.getInfo() != null) {
                    List<TVBean> sub = bean.getInfo();
                    mDatas.addAll(sub);
                    mRec.notifyDataChange();
                    // Receives the page count before it is incremented, together with whether this
                    // page came back empty.
                    mRec.stopRefresh(curPager, sub.isEmpty());
                    if (!sub.isEmpty())
                        curPager++;
                } else {
                    // With a non-200 result or no info, the list is kept unchanged and the
                    // indicator is stopped without an empty flag.
                    mRec.stopRefresh(curPager, false);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null)
                    mRec.stopRefresh(curPager, false);
            }
        });
    }
}
