/*
 * Searches goods by a typed title and shows the results in a two-column staggered grid. The go
 * button stores the trimmed text in searchText and restarts the list; the refresh and load-more
 * callbacks both go through loadData. loadData posts the user id, title, a fixed flag and the
 * page, appends the returned goods to mList and advances curPager only when a page brought goods.
 * Before any text is entered loadData only ends the refresh, so the first refresh started in
 * initData leaves the grid empty. Tapping an item opens GoodsDetailActivity with that goods entry.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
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
import java.util.Map;

import okhttp3.Call;

public class SearchGoodsActivity extends BaseActivity {
    ImageView mBack;
    ImageView mGo;
    EditText mSearch;
    LinearLayout mTitle;
    RecyclerWrapView rec;

    /**
     * Two spans laid out vertically give the two-column grid.
     */
    private StaggeredGridLayoutManager mManager;
    private String searchText;
    private String curSearchGoods;

    /**
     * Backing list shared with the MallAdapter; loadData appends to it and refresh clears it.
     */
    private ArrayList<GoodsBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        mManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        rec.setLayoutManager(mManager);
        mList = new ArrayList<>();
        rec.setAdapter(new MallAdapter(mList, new BaseRecAdapter.AdapterListener<GoodsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int pos) {
                startActivityWithData(mList.get(pos), GoodsDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int pos) {

            }
        }));
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // The response handler only appends, so the list is cleared and the page reset
                // here to start the search again from its first page.
                curPager = 0;
                mList.clear();
                loadData();
            }
        });
        rec.startFresh();


    }

    private void loadData() {
        // Nothing is searched before a search text was entered.
        if (TextUtils.isEmpty(searchText)) {
            rec.stopRefresh(curPager, true);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // The title sent is the trimmed text captured when go was last pressed, not the search
        // box's current content.
        params.put("title", searchText);
        params.put("flag", "2");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/achieveSearchData", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean<List<GoodsBean>> bean = new Gson().fromJson(res, new TypeToken<NetBean<List<GoodsBean>>>() {
                }.getType());
                List<GoodsBean> goods = bean.getInfo();
                // A null info leaves the list as is and only stops the refresh indicator.
                if (goods != null) {
                    mList.addAll(goods);
                    rec.notifyDataChange();
                    // An empty page tells the list no more data is left; curPager stays, so the
                    // next load asks for the same page.
                    rec.stopRefresh(curPager, goods.isEmpty());
                    if (!goods.isEmpty()) {
                        curPager++;
                    }
                } else {
                    rec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh as if the data were exhausted, leaving the
                // rows already shown.
                rec.stopRefresh(curPager, true);
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.go:
                // Trimming makes a blank entry count as empty; searchText is already set to it at
                // that point, so later loads find no text and only end the refresh.
                searchText = mSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    MyApplication.show(getString(R.string.input_key_words));
                    return;
                }
                // Restarts the list with startFresh, the same call initData uses for the first
                // load.
                rec.startFresh();
                break;
        }
    }
}
