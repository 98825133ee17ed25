/*
 * Shows the search screen: a flow of the user's past search terms and a ranked list of hot news,
 * both filled from one history request. Tapping a past term or the go button stores the term as
 * the content of the activity's mData and opens SearchResultActivity with it; tapping a hot item
 * opens a web or video page depending on its type. A refresh clears both lists and reloads them,
 * and the clear control empties the server-side record for mData's type and then the local flow.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.SearchAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.SearchBean;
import com.bradetro.rizhao.bean.SearchHistory;
import com.bradetro.rizhao.bean.SearchType;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.FlowLayout;
import com.bradetro.rizhao.views.TextImageView;
import com.bradetro.rizhao.views.adapter.FlowViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 * 搜索activity
 * */
public class SearchActivity extends BaseActivity<SearchType> {
    ImageView mBack;
    ImageView mGo;
    EditText mSearch;
    LinearLayout mTitle;
    RecyclerWrapView mRec;
    FlowLayout mFlowLayout;
    /**
     * Adapter over mHistories; both the load and the clear paths change mHistories and then call
     * notifyChange on it.
     */
    private FlowViewAdapter<SearchHistory> mFlowViewAdapter;
    ImageView flowIcon;
    TextImageView clear;

    private ArrayList<SearchHistory> mHistories;
    private String searchText;
    private ArrayList<NewsBean> mDataList;
    private SearchAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        mHistories = new ArrayList<>();
        // Each flow item is inflated from flow_item and used as a TextView showing one history
        // title.
        mFlowViewAdapter = new FlowViewAdapter<SearchHistory>(mHistories) {
            @Override
            public void handleItem(View convert, int pos) {
                ((TextView) convert).setText(mHistories.get(pos).getTitle());
            }

            @Override
            public void onItemClick(int position) {
                // The tapped term is copied into mData, so the result screen receives the same
                // data object with the new content.
                SearchHistory history = mHistories.get(position);
                mData.setContent(history.getTitle());
                startActivityWithData(mData, SearchResultActivity.class);
            }

            @Override
            public int getItemLayout() {
                return R.layout.flow_item;
            }
        };
        mFlowLayout.setAdapter(mFlowViewAdapter);
        // Passes flowIcon to the flow layout, which gets no other reference to it.
        mFlowLayout.setChangeIcon(flowIcon);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();
            }
        });
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));
        mDataList = new ArrayList<>();
        mAdapter = new SearchAdapter(mDataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                // Only outType 1 and 2 open a page; an item of any other type does nothing on tap.
                NewsBean bean = mDataList.get(pos);
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    mActivity.startActivityWithData(bean, WebVideoActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is turned off on the list; the upload callback still points at the same
        // history load.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadSearchHistory();
            }

            @Override
            public void refresh() {
                // The response handler appends to both lists, so they are cleared here first to
                // keep a refresh from duplicating every term and hot item.
                curPager = 0;
                mHistories.clear();
                mDataList.clear();
                loadSearchHistory();
            }
        });
        mRec.startFresh();
    }

    private void clearHistory() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // The flag is mData's type, turned into a string by appending an empty string.
        params.put("flag", mData.getType() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/emptySearchRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                // The local terms are cleared on any response, without reading the response body.
                mHistories.clear();
                mFlowViewAdapter.notifyChange();
                MyApplication.show(getString(R.string.clear_history_success));
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the local history stays as it is and no message is shown.
                super.onFailure(call, e);
            }
        });
    }

    private void loadSearchHistory() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/achieveSearchRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean<SearchBean<NewsBean>> bean = new Gson().fromJson(res, new TypeToken<NetBean<SearchBean<NewsBean>>>() {
                }.getType());
                SearchBean searchBean = bean.getInfo();
                // A null info leaves both lists untouched and only ends the refresh.
                if (searchBean != null) {
                    List<SearchHistory> list = searchBean.getHistory();
                    mHistories.addAll(list);
                    mFlowViewAdapter.notifyChange();

                    List<NewsBean> hot = searchBean.getHot();
                    // Numbers the hot items by position starting at 1, so of three items the first
                    // gets 1 and the last gets 3.
                    for (int i = 0; i < hot.size(); i++) {
                        NewsBean newsBean = hot.get(i);
                        newsBean.setExtraData(i + 1);
                    }
                    mDataList.addAll(hot);
                    mRec.notifyDataChange();
                    // An empty hot list is passed as the end flag, and curPager advances only when
                    // hot items came back.
                    mRec.stopRefresh(curPager, hot.isEmpty());
                    if (!hot.isEmpty()) {
                        curPager++;
                    }
                } else {
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the search box as the edit view for the base activity's soft-keyboard handling.
        return new int[]{R.id.search};
    }

    /**
     * Reached through the view binding's listeners on the back and go views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.go:
                // Trimming means a term of only spaces counts as empty and shows the prompt
                // instead of searching.
                searchText = mSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    MyApplication.show(getString(R.string.input_key_words));
                    return;
                }
                mData.setContent(searchText);
                mSearch.clearFocus();
                startActivityWithData(mData, SearchResultActivity.class);
                break;
        }
    }


}
