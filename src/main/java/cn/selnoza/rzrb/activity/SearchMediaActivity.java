/*
 * Shows a media search page. A flow of the user's past keywords, which can be cleared, sits above
 * a list of hot items, and both come from the search-record endpoint for the current user and
 * mData's type. A refresh resets curPager and reloads both lists, and load-more is switched off.
 * Submitting a keyword, or tapping a history entry, writes it into mData and hands mData to
 * SearchResultActivity. Tapping a hot item opens a detail screen chosen by mData's type and, for
 * type 4, by the item's file type. Clearing posts to the empty-record endpoint and empties the
 * local flow only after the server replies.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.SearchMediaAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.SearchBean;
import cn.selnoza.rzrb.bean.SearchHistory;
import cn.selnoza.rzrb.bean.SearchType;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.FlowLayout;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.FlowViewAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchMediaActivity extends BaseActivity<SearchType> {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.go)
    ImageView mGo;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.recyview)
    RecyclerWrapView mRec;
    @BindView(R.id.flow)
    FlowLayout mFlowLayout;
    @BindView(R.id.flow_icon)
    ImageView flowIcon;
    @BindView(R.id.clear)
    TextImageView clear;
    /**
     * Holds the last submitted keyword, and only onViewClicked writes it.
     */
    private String searchText;
    /**
     * This is the backing list of the flow layout; handleItem and onItemClick index into it by
     * position.
     */
    private ArrayList<SearchHistory> mHistories;
    private FlowViewAdapter<SearchHistory> mFlowViewAdapter;
    private ArrayList<MediaBean> mDataList;
    private SearchMediaAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();

        mHistories = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<SearchHistory>(mHistories) {
            @Override
            public int getItemLayout() {
                return R.layout.flow_item;
            }

            @Override
            public void handleItem(View view, int position) {
                TextView tv = (TextView) view;
                tv.setText(mHistories.get(position).getTitle());
            }

            @Override
            public void onItemClick(int pos) {
                SearchHistory history = mHistories.get(pos);
                // mData is what the next screen receives, so the tapped keyword goes into its
                // content first.
                mData.setContent(history.getTitle());
                startActivityWithData(mData, SearchResultActivity.class);
            }
        };
        mFlowLayout.setAdapter(mFlowViewAdapter);
        mFlowLayout.setChangeIcon(flowIcon);
        // clear gets its listener here and not through the binding, which only looks the view up.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();
            }
        });

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mDataList = new ArrayList<>();
        mAdapter = new SearchMediaAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                MediaBean bean = mDataList.get(position);
                int type = mData.getType();
                // search type decides which detail screen opens
                switch (type) {
                    case 3:
                        startActivityWithData(bean, LessonDetailActivity.class);
                        break;
                    case 2:
                        startActivityWithData(bean, TextDetailActivity.class);

                        break;
                    case 4:
                        // An item whose file type is none of 1, 3 or 4 opens nothing.
                        int fileType = bean.getFileType();
                        // 1: image, 3: video, 4: article
                        if (fileType == 1) {
                            startActivityWithData(bean, ImageDetailActivity.class);
                        } else if (fileType == 3) {
                            startActivityWithData(bean, VideoDetailActivity.class);
                        } else if (fileType == 4) {
                            startActivityWithData(bean, TextDetailActivity.class);

                        }
                        break;

                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is off, so this list is normally loaded by refresh, which always starts at
        // curPager 0.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadSearchHistory();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadSearchHistory();
            }
        });


        mRec.startFresh();
    }

    private void loadSearchHistory() {

        HashMap params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        // The type goes as a string flag next to the user id, and clearHistory sends the same
        // pair.
        params.put("flag", mData.getType() + "");

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveSearchRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);

                NetBean<SearchBean<MediaBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<SearchBean<MediaBean>>>() {
                }.getType());
                // The clearing comes before the check on info, so a page-0 response without info
                // still empties both lists.
                if (curPager == 0) {

                    mHistories.clear();
                    mDataList.clear();
                }
                SearchBean<MediaBean> info = bean.getInfo();
                if (info != null) {
                    //搜索历史
                    List<SearchHistory> history = info.getHistory();
                    // History and hot items arrive in the same response and are refreshed
                    // together.
                    mHistories.addAll(history);
                    mFlowViewAdapter.notifyChange();

                    //热门
                    List<MediaBean> hot = info.getHot();
                    mDataList.addAll(hot);
                    mRec.notifyDataChange();
                    // Worked case: a refresh returning 5 hot items calls stopRefresh(0, false) and
                    // leaves curPager at 1; an empty hot list passes true and keeps curPager at 0.
                    mRec.stopRefresh(curPager, hot.isEmpty());
                    if (!hot.isEmpty())
                        curPager++;
                }
            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh state and keeps whatever both lists already
                // hold.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    private void clearHistory() {
        HashMap params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", mData.getType() + "");

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/emptySearchRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // Local history is emptied only on a server reply; on failure the flow keeps its
                // entries and no message is shown.
                mHistories.clear();
                mFlowViewAdapter.notifyChange();
                MyApplication.show(getString(R.string.clear_history_success));
            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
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
                // mData carries both its type and the new keyword into SearchResultActivity; this
                // page does not run the search itself.
                mData.setContent(searchText);
                mSearch.clearFocus();
                startActivityWithData(mData, SearchResultActivity.class);

                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the search box is returned here.
        return new int[]{R.id.search};
    }
}
