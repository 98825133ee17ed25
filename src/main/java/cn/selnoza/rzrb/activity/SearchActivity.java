/*
 * Search screen that shows the user's past search terms as tags and a numbered hot list, and
 * passes a typed or tapped term to SearchResultActivity. initData builds both adapters over
 * mHistories and mDataList, then startFresh runs loadSearchHistory, which fills both lists from
 * one response. Refresh empties both lists before reloading, and clearHistory empties the tags
 * once the server responds. Both ways of searching write the term into the inherited mData and
 * pass that object on.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.SearchAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.SearchBean;
import cn.selnoza.rzrb.bean.SearchHistory;
import cn.selnoza.rzrb.bean.SearchType;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.views.FlowLayout;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.FlowViewAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity<SearchType> {

    LinearLayout mTitle;
    ImageView mBack;
    EditText mSearch;
    ImageView mGo;
    FlowLayout mFlowLayout;
    ImageView flowIcon;
    TextImageView clear;
    RecyclerWrapView mRec;

    /**
     * Tag adapter that reads mHistories by position, so that list must be changed before
     * notifyChange is called.
     */
    private FlowViewAdapter<SearchHistory> mFlowViewAdapter;

    private ArrayList<SearchHistory> mHistories;

    /**
     * Last trimmed query taken from the search box when the go button is pressed.
     */
    private String searchText;

    private SearchAdapter mAdapter;
    private ArrayList<NewsBean> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        mHistories = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<SearchHistory>(mHistories) {


            @Override
            public void handleItem(View itemView, int position) {
                TextView text= (TextView) itemView;
                text.setText(mHistories.get(position).getTitle());
            }

            @Override
            public void onItemClick(int position) {
                SearchHistory searchHistory = mHistories.get(position);
                // Tapping a tag searches again with its title, reusing the same mData object as a
                // typed query.
                mData.setContent(searchHistory.getTitle());
                startActivityWithData(mData, SearchResultActivity.class);
            }

            @Override
            public int getItemLayout() {
                return R.layout.flow_item;
            }
        };
        mFlowLayout.setAdapter(mFlowViewAdapter);
        mFlowLayout.setChangeIcon(flowIcon);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity,.5f,0));
        mDataList = new ArrayList<>();

        mAdapter = new SearchAdapter(mDataList, new BaseRecAdapter.AdapterListener<NewsBean>() {

            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean newsBean = mDataList.get(pos);
                // The item's outType picks the screen. 1 opens WebActivity with the extra true
                // argument, 2 opens the link URL through OpenFileUtils, and 4 opens VoteActivity.
                // 3 and any value outside 1 to 4 open WebVoteActivity.
                if (newsBean.getOutType()== 1){
                    mActivity.startActivityWithData(newsBean,true,WebActivity.class);
                }else if (newsBean.getOutType()== 2){
                    OpenFileUtils.openUrl(mActivity,newsBean.getLinkUrl());
                }else if(newsBean.getOutType() ==3){
                    mActivity.startActivityWithData(newsBean,WebVoteActivity.class);
                }else if (newsBean.getOutType()==4){
                    mActivity.startActivityWithData(newsBean,VoteActivity.class);
                }else{
                    mActivity.startActivityWithData(newsBean,WebVoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {

            }
        });

        mRec.setAdapter(mAdapter);
        // The history request below sends no page value, so upload and refresh both fetch the same
        // record set.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadSearchHistory();
            }

            @Override
            public void refresh() {
                // Both lists are emptied before reloading because each response is appended;
                // without this, a refresh would show every tag and hot item twice.
                curPager = 0;
                mHistories.clear();
                mDataList.clear();

                loadSearchHistory();
            }
        });
        mRec.startFresh();
    }

    /**
     * Posts the user id with flag 1 to the empty-record endpoint. Local tags are cleared only in
     * the response callback; a failure leaves them in place and shows nothing here.
     */
    private void clearHistory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag","1");
        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/emptySearchRecord", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                mHistories.clear();
                mFlowViewAdapter.notifyChange();
                MyApplication.show(getString(R.string.clear_history_success));
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
            }
        });
    }

    /**
     * Fetches the history tags and the hot items in one request, appends both to their lists, and
     * tells the list view whether the hot list came back empty.
     */
    private void loadSearchHistory() {

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag","1");

        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/achieveSearchRecord", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<SearchBean<NewsBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<SearchBean<NewsBean>>>() {
                }.getType());
                SearchBean<NewsBean> info = netBean.getInfo();
                if (info!=null){
                    List<SearchHistory> history = info.getHistory();
                    mHistories.addAll(history);
                    mFlowViewAdapter.notifyChange();
                    List<NewsBean> beans = info.getHot();
                    // Hot items are numbered from 1 in response order. pos is raised before
                    // setExtraData, so three items get 1, 2 and 3, and the numbering restarts at 1
                    // for each response.
                    int pos = 0;
                    for (NewsBean bean:beans){
                        pos++;
                        bean.setExtraData(pos);
                    }
                    mDataList.addAll(beans);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, beans.isEmpty());
                    // curPager counts only non-empty responses and is not sent with this request.
                    if (!beans.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A response without info is reported as an empty result.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.go:
                // The text is trimmed so a box holding only spaces counts as empty and shows the
                // input prompt instead of searching.
                searchText = mSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)){
                    MyApplication.show(getString(R.string.input_key_words));
                    return;
                }
                mData.setContent(searchText);
                mSearch.clearFocus();
                startActivityWithData(mData,SearchResultActivity.class);
                break;
        }
    }
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.search};
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }
}
