/*
 * Shows a two-column staggered grid of goods, loaded page by page from the server, and opens a
 * detail screen for a tapped item. initData wires the adapter and the refresh/load listener to the
 * shared mList, then starts a refresh. Each refresh or load-more calls loadData, whose response
 * appends to mList and advances curPager. The title icon's click, routed through
 * MallActivity_ViewBinding, reaches onViewClicked and opens the goods search screen.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.MallAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.GoodsBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MallActivity extends BaseActivity {

    RecyclerWrapView rec;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    private StaggeredGridLayoutManager mManager;
    private ArrayList<GoodsBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("商城", R.drawable.search_white);
        // Lays out two spans vertically, so cards of different heights pack without aligning into
        // rows.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rec.setLayoutManager(mManager);
        mList = new ArrayList<>();
        MallAdapter adapter = new MallAdapter(mList, new BaseRecAdapter.AdapterListener<GoodsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int position) {
                // The position indexes mList directly, which holds because the adapter is built
                // over this same list instance.
                startActivityWithData(mList.get(position), GoodsDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Refresh resets paging and empties the list before the request, so the response
                // appends onto an empty list rather than after stale items.
                curPager = 0;
                mList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // The page value is derived from curPager by the base class's getLoadpager.
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveGoodsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<List<GoodsBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<GoodsBean>>>() {
                }.getType());
                List<GoodsBean> list = bean.getInfo();
                if (list != null) {
                    mList.addAll(list);
                    rec.notifyDataChange();
                    // stopRefresh gets the page index used for this request and whether the page
                    // came back empty. curPager moves forward only after a non-empty page, so
                    // after an empty page the next load-more asks for the same page again.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) curPager++;
                } else {
                    // A missing info list is reported to stopRefresh the same way as an empty
                    // page.
                    rec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request leaves the page counter unchanged, so a retry asks for the same
                // page.
                rec.stopRefresh(curPager, true);
            }
        });
    }

    public void onViewClicked() {
        startActivityWithData(null, SearchGoodsActivity.class);
    }
}
