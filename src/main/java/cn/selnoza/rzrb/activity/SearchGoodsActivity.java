/*
 * Searches goods by a typed keyword and shows the matches in a two-column staggered grid with
 * pull-to-refresh and load-more paging. Tapping go stores the trimmed text and starts a refresh.
 * The refresh listener resets curPager to 0, and loadData posts the keyword and page to the search
 * endpoint. It clears the list on page 0 and appends on later pages. curPager advances only when a
 * page returns items, and each branch of loadData ends in stopRefresh, so the refresh state is
 * always closed. Tapping a cell opens its goods detail.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.MallAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchGoodsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.go)
    ImageView mGo;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.recyview)
    RecyclerWrapView rec;
    private String searchText;
    private ArrayList<GoodsBean> mList;
    private StaggeredGridLayoutManager mManager;
    private String curSearchGoods;

    @Override
    protected void initData() {
        super.initData();


        // Two columns laid out vertically.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rec.setLayoutManager(mManager);
        mList = new ArrayList<>();
        rec.setAdapter(new MallAdapter(mList, new BaseRecAdapter.AdapterListener<GoodsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int position) {
                startActivityWithData(mList.get(position),GoodsDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int position) {

            }
        }));
        // Both directions share loadData. Only refresh resets curPager, which is what makes the
        // response handler clear instead of append.
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadData();
            }
        });
        // This first refresh runs before any keyword is set, so loadData only closes the refresh
        // state and sends no request.
        rec.startFresh();
    }

    private void loadData() {
        // Nothing is searched before a search text was entered.
        if (TextUtils.isEmpty(searchText)) {
            rec.stopRefresh(curPager, true);
            return;
        }
        HashMap params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", searchText+"");
        params.put("flag", "2");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveSearchData", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<GoodsBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<GoodsBean>>>() {
                }.getType());
                List<GoodsBean> info = bean.getInfo();


                if (info != null) {
                    // a fresh search replaces the previous results
                    if (curPager == 0) {
                        mList.clear();
                    }
                    mList.addAll(info);
                    rec.notifyDataChange();
                    // Worked case: a first page of 8 items gives stopRefresh(0, false), and
                    // curPager becomes 1, so the next upload appends to those 8. An empty page
                    // passes true and leaves curPager unchanged.
                    rec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty())
                        curPager++;
                } else {
                    // A response with no info is closed the same way as an empty page.
                    rec.stopRefresh(curPager, true);
                }
            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request also ends the refresh state, with true as the second argument,
                // and leaves the current list as it is.
                rec.stopRefresh(curPager, true);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @OnClick({R.id.back, R.id.go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.go:
                // Trimming makes input of only spaces count as empty, so it shows the prompt
                // instead of searching.
                searchText = mSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    MyApplication.show(getString(R.string.input_key_words));
                    return;
                }
                // The new search goes through the refresh listener, which resets curPager to 0, so
                // the old results are cleared when the response arrives.
                rec.startFresh();
                break;
        }
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }
}
