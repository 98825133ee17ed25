/*
 * Shows a two-column grid of news items fetched page by page from the watch-list endpoint, and
 * opens a tapped item in WebActivity. initData wires the adapter and the refresh/load listener,
 * then starts a refresh. Both refresh and load-more end in loadNews, which posts the page and user
 * id and appends the parsed items to mDatas, the list the adapter was built on. curPager is shared
 * between the listener and the response callback: refresh resets it to zero, and each non-empty
 * page advances it.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.WatchRizhaoAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WatchRizhaoFragment extends BaseFragment {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private WatchRizhaoAdapter mAdapter;
    /**
     * This is the same list instance handed to the adapter, so it is changed in place and never
     * replaced; clicks index into it by adapter position.
     */
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mDatas = new ArrayList<>();
        mAdapter = new WatchRizhaoAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDatas.get(pos);

                mActivity.startActivityWithData(bean, WebActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is on here, so scrolling to the end calls upload, which fetches the next page
        // without clearing.
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Resetting the page and dropping old items before the request lets the first
                // response rebuild the grid from scratch.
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
        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity)
                .post("http://api.news.example/frontAPI/achieveWatchList", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        Gson gson = new Gson();
                        NetBean<List<NewsBean>> arr = gson.fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                        }.getType());
                        // The binding clears mRec when the view is released, so a response that
                        // arrives after the view is gone stops here.
                        if (mRec == null) {
                            return;
                        }
                        if (arr.getResult() == 200 && arr.getInfo() != null) {
                            List<NewsBean> list = arr.getInfo();
                            mDatas.addAll(list);
                            mRec.notifyDataChange();
                            // The second argument says whether this page came back empty. curPager
                            // grows only on a non-empty page, so after two full pages and an empty
                            // one it stays at 2.
                            mRec.stopRefresh(curPager, list.isEmpty());
                            if (!list.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // A non-200 result or missing info still ends the refresh, without
                            // marking the list as exhausted.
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

}
