/*
 * Shows one topic's detail page from the BossBean in mData: header text, a rounded photo, a row of
 * year tags, a paged news list and an embedded web view. initData wires the list, the tags and the
 * web view, then loadyear fetches the years, appends a final 个人简历 tag and restarts the list for
 * the first year. loadData posts the user, page, topic and selected year and appends the returned
 * news. Choosing the last tag swaps the list for the web view showing the link URL. yearIndex,
 * tags, isFreshing and loadSeq are shared by tag clicks, the refresh listener and the network
 * callbacks.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.BossBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.YearBean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.FlowLayout;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.selnoza.rzrb.views.adapter.FlowViewAdapter;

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


    /**
     * Assigned by BossDetailActivity_ViewBinding from layout ids; null before that binding runs
     * and again after unbind.
     */
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    ImageView mBg;
    ImageView mIcon;
    TextView mName;
    TextView mDes;
    TextView mBtn;
    RecyclerWrapView rec;
    FlowLayout flow;
    WebView web;
    /**
     * The same list instance is handed to NewsAdapter, so refresh clears it in place and each
     * successful page is appended to it.
     */
    private ArrayList<NewsBean> mDataList;
    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();
        initTop("专题");
        mDes.setText(mData.getTitle());
        mName.setText(mData.getName());
        // The photo is center-cropped with rounded corners by CornorCenterCrop before it is shown
        // in mIcon.
        Glide.with(mActivity)
                .load(mData.getPhoto())
                .apply(new RequestOptions()
                .transform(new CornorCenterCrop(mActivity, 5)))
                .into(mIcon);
        // The web view is configured and starts loading the link URL now, before any tag is
        // chosen.
        initWebView();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        //获取新闻列表
        mDataList = new ArrayList<>();
        rec.setAdapter(new NewsAdapter(mDataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // Destination depends on outType: 1 opens WebActivity, 4 opens VoteActivity, and
                // 2, 3 or any other value opens WebVoteActivity; each receives the tapped
                // NewsBean.
                NewsBean bean = mDataList.get(position);
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 3) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 4) {
                    //投票
                    mActivity.startActivityWithData(bean, VoteActivity.class);
                } else {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
            }
        }));
        rec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Refresh restarts at page zero and empties the list first, so the reply replaces
                // the old items instead of adding to them.
                curPager = 0;
                mDataList.clear();
                loadData();
            }
        });
        // If this starts a load, yearIndex is still -1, so no year is sent; loadyear restarts the
        // list once the years arrive.
        rec.startFresh();

        // Year labels followed by one final tag for the web page; empty until loadyear answers.
        tags = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<String>(tags) {

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item_round;
            }

            @Override
            public void onItemClick(int position) {
                // Records whether a different tag was tapped, before yearIndex is overwritten.
                boolean changed = yearIndex != position;
                yearIndex = position;
                // The last tag is the web-page tag: hide the list, show the web view and reload
                // the link URL.
                if (position == tags.size() - 1) {
                    rec.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mData.getLinkUrl());
                } else {
                    rec.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                    // Restart only when no load is pending or the year changed. For example,
                    // tapping the selected tag again while its load runs does nothing, but tapping
                    // another tag restarts, and loadSeq then makes the older reply stale.
                    if (!isFreshing || changed) {
                        isFreshing = true;
                        rec.startFresh();
                    }
                }
                // Redraw every tag so handleItem moves the selected state to the new yearIndex.
                mFlowViewAdapter.notifyChange();
            }

            @Override
            public void handleItem(View view, int position) {
                String s = tags.get(position);
                TextView name = view.findViewById(R.id.name);
                name.setText(s);
                ImageView imageView = view.findViewById(R.id.icon);
                // The item layout carries an icon; it is set and then hidden, so tags show text
                // only.
                imageView.setImageResource(R.drawable.icon_delete);
                imageView.setVisibility(View.GONE);
                // Only the tag at yearIndex is drawn selected; while yearIndex is -1 none is.
                if (position == yearIndex) {
                    name.setSelected(true);
                } else {
                    name.setSelected(false);
                }
            }
        };
        flow.setAdapter(mFlowViewAdapter);
        // Years are fetched last because the reply writes into tags and the adapter, which must
        // already exist.
        loadyear();
    }

    private void initWebView() {
        // JavaScript and automatic window opening are on, caching is off so each load fetches the
        // page again, and the layout is a single column fitted to the wide viewport.
        mSettings = web.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        NormalWebChrome client = new NormalWebChrome();
        web.setWebChromeClient(client);
        web.setWebViewClient(new NormalWebClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        // Page scripts can call JsMethodManager through the global name javaManger.
        web.addJavascriptInterface(new JsMethodManager(), "javaManger");
        web.loadUrl(mData.getLinkUrl());
    }

    /**
     * Index of the selected tag: -1 until the years arrive, and tags.size() - 1 means the web
     * page.
     */
    private int yearIndex = -1;
    private ArrayList<String> tags;
    private FlowViewAdapter<String> mFlowViewAdapter;

    private void loadyear() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("specialId", "" + mData.getSpecialId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveSpecialYear", paramsMap, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<YearBean> bean = new Gson().fromJson(response, new TypeToken<NetBean<YearBean>>() {
                }.getType());
                // The year list replaces tags, 个人简历 is appended last, and the first year is
                // selected and refreshed. For example, two years give three tags, with index 0
                // selected and index 2 the web page.
                if (bean != null) {
                    ArrayList<String> result = bean.getInfo().getYearList();
                    tags.clear();
                    tags.addAll(result);
                    tags.add("个人简历");
                    yearIndex = 0;
                    mFlowViewAdapter.notifyChange();
                    isFreshing = true;
                    rec.startFresh();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });

    }

    /**
     * isFreshing is true while a list load is pending and is cleared when the newest request
     * answers; loadSeq numbers the requests so that older answers can be told apart.
     */
    private boolean isFreshing = false;
    private int loadSeq = 0;

    /**
     * Bound to the btn view; it opens BossMarkActivity with the same BossBean, so the form posts
     * under this topic's specialId.
     */
    public void onViewClicked() {
        mActivity.startActivityWithData(mData, BossMarkActivity.class);
    }


    public void loadData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appuserId", UserManager.getUserId());
        paramsMap.put("page", "" + this.getLoadpager());
        // Each call takes a new sequence number, and its callback keeps that number.
        final int seq = ++loadSeq;
        paramsMap.put("specialId", "" + mData.getSpecialId());
        // No year is sent before the years load (index -1) or while the web-page tag is selected.
        if (yearIndex >= 0 && yearIndex != tags.size() - 1) {
            paramsMap.put("year", tags.get(yearIndex));
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveSpecialNewsList", paramsMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // A newer loadData has started, so this answer is for an old page or year and is
                // dropped.
                if (seq != loadSeq) {
                    return;
                }
                isFreshing = false;
                NetBean<List<NewsBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (bean != null) {
                    List<NewsBean> list = bean.getInfo();
                    mDataList.addAll(list);
                    rec.notifyDataChange();
                    // stopRefresh gets the page index just used and whether it came back empty;
                    // curPager advances only after a non-empty page. For example, a first page of
                    // ten items reports 0 and moves curPager to 1.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (seq != loadSeq) {
                    return;
                }
                // A failure still clears isFreshing and stops the refresh, passing false for the
                // empty-page flag.
                isFreshing = false;
                if (rec != null) {
                    rec.stopRefresh(curPager, false);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_detail;
    }
}
