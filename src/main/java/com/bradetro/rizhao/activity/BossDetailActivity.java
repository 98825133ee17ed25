/*
 * Shows a person's detail page built from a BossBean: a header, a row of year tags, a news list
 * filtered by the chosen year, and a web view for the profile page. initData fills the header,
 * sets up the web view on mData's linkUrl, binds the list to the paged loadData, and requests the
 * year list. loadyear fills tags with the server's years plus a fixed last tag, which switches to
 * the web view. Tapping a year tag sets yearIndex and restarts the list, and loadData adds that
 * year to the request. isFreshing blocks another year switch until the current load returns or
 * fails.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.BossBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.YearBean;
import com.bradetro.rizhao.manager.JsMethodManager;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bradetro.rizhao.views.FlowLayout;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.bradetro.rizhao.views.adapter.FlowViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BossDetailActivity extends BaseActivity<BossBean> {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_right_icon)
    ImageView mTitleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.btn)
    TextView mBtn;
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.web)
    WebView web;
    /**
     * Backing list of the news adapter. refresh clears it and loadData appends each page to it.
     */
    private ArrayList<NewsBean> mDataList;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_detail;
    }

    /**
     * Year strings from the server followed by one fixed final entry. The last index always stands
     * for the profile tag, not for a year.
     */
    private ArrayList<String> tags;
    private FlowViewAdapter<String> mFlowViewAdapter;
    /**
     * -1 means no year has been picked, so loadData sends no year. Otherwise it is an index into
     * tags and is also the tag drawn as selected.
     */
    private int yearIndex = -1;
    /**
     * True from a year tap until that load's response or failure, so a second tap cannot change
     * yearIndex while a request is running.
     */
    private boolean isFreshing = false;

    @Override
    protected void initData() {
        super.initData();
        initTop("我要留言");
        mDes.setText(mData.getTitle());
        mName.setText(mData.getName());
        Glide.with(mActivity).load(mData.getPhoto()).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(mIcon);

        initWebView();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataList = new ArrayList<>();
        // Every item opens in WebActivity whatever its type; long clicks are ignored.
        NewsAdapter mAdapter = new NewsAdapter(mDataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean item = mDataList.get(position);
                mActivity.startActivityWithData(item, WebActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
            }
        });
        rec.setAdapter(mAdapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Reset paging and empty the list so a refresh, including one started by a year
                // tap, shows only the new first page.
                curPager = 0;
                mDataList.clear();
                loadData();
            }
        });
        rec.startFresh();

        tags = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<String>(tags) {
            @Override
            public void handleItem(View v, int position) {
                String item = tags.get(position);
                TextView name = v.findViewById(R.id.name);
                name.setText(item);
                ImageView icon = v.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.icon_delete);
                icon.setVisibility(View.GONE);
                // The delete icon is always hidden; only the tag at yearIndex is marked selected.
                name.setSelected(position == yearIndex);
            }

            @Override
            public void onItemClick(int position) {
                // the last tag opens the profile page instead of a year's news
                if (position != tags.size() - 1) {
                    // Example with tags [Y1, Y2, "个人简历"]: tapping index 1 shows the list, sets
                    // yearIndex 1 and restarts with year Y2; tapping index 2 takes the else
                    // branch. A year tap made while isFreshing is true only switches the visible
                    // view.
                    rec.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                    if (!isFreshing) {
                        isFreshing = true;
                        yearIndex = position;
                        mFlowViewAdapter.notifyChange();
                        rec.startFresh();
                    }
                } else {
                    // The profile tag leaves yearIndex unchanged and reloads linkUrl on every tap.
                    rec.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mData.getLinkUrl());
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item_round;
            }
        };
        flow.setAdapter(mFlowViewAdapter);
        loadyear();
    }

    private void initWebView() {
        // Enables JavaScript, wide viewport with overview mode, no caching and single-column
        // layout, and hides the zoom buttons.
        mSettings = web.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);

        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);//是否显示缩放按钮

        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        NormalWebChrome chromeClient = new NormalWebChrome();
        web.setWebChromeClient(chromeClient);
        web.setWebViewClient(new NormalWebClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        // Page scripts reach JsMethodManager through the global name "javaManger", so renaming it
        // breaks any page that calls it.
        web.addJavascriptInterface(new JsMethodManager(), "javaManger");
        web.loadUrl(mData.getLinkUrl());
    }

    /**
     * Posts specialId as a string. A non-null response replaces tags with the server's years and
     * then appends the profile tag, keeping it last, which onItemClick and loadData depend on.
     */
    private void loadyear() {
        Map<String, Object> params = new HashMap<>();
        params.put("specialId", mData.getSpecialId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveSpecialYear", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<YearBean> mNetBean = gson.fromJson(response, new TypeToken<NetBean<YearBean>>() {
                }.getType());
                if (mNetBean != null) {
                    ArrayList<String> list = mNetBean.getInfo().getYearList();
                    tags.clear();
                    tags.addAll(list);
                    tags.add("个人简历");
                    mFlowViewAdapter.notifyChange();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        params.put("specialId", mData.getSpecialId() + "");
        // A year is sent only when yearIndex points at a year tag. With -1 or the profile tag's
        // index the request has no year filter.
        if (yearIndex >= 0 && yearIndex != tags.size() - 1) params.put("year", tags.get(yearIndex));
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveSpecialNewsList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // Cleared before parsing so the next year tap is accepted.
                isFreshing = false;
                Gson gson = new Gson();
                NetBean<List<NewsBean>> mNetBean = gson.fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (mNetBean != null) {
                    List<NewsBean> list = mNetBean.getInfo();
                    mDataList.addAll(list);
                    rec.notifyDataChange();
                    // Same paging rule as elsewhere: the second argument is whether the page was
                    // empty, and curPager advances only after a non-empty page.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                isFreshing = false;
                // rec is checked because unbinding sets it to null. curPager is left unchanged, so
                // the next load asks for the same page.
                if (rec != null) rec.stopRefresh(curPager, false);
            }
        });
    }

    /**
     * Opens BossMarkActivity with the same BossBean this page was started with.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        mActivity.startActivityWithData(mData, BossMarkActivity.class);
    }
}
