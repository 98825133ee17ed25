/*
 * Shows a vote: a web page from the incoming NewsBean's link, a header with the vote state, three
 * counts (bmNum, totalNum, fwNum) and an image, and a two-column grid of options. The grid fills
 * page by page as the scroll layout reaches its bottom. freshData posts the content id and a page
 * number to the vote-info endpoint. Paged calls (fresh false) append options and advance curPager,
 * while fresh calls (page 1) only refresh the header. Tapping an option opens VoteDetailActivity,
 * its vote button posts a vote after a login check, and the role text opens VoteRoleActivity with
 * mData.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.GridItemDecoration;
import com.bradetro.rizhao.adapter.VoteAdapter;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.bean.VoteInfoBean;
import com.bradetro.rizhao.bean.VoteItembean;
import com.bradetro.rizhao.manager.JsMethodManager;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class VoteActivity extends BaseActivity<NewsBean> {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.vote_state)
    TextView voteState;
    @BindView(R.id.vote_signNum)
    TextView voteSignNum;
    @BindView(R.id.vote_voteNum)
    TextView voteVoteNum;
    @BindView(R.id.vote_accessNum)
    TextView voteAccessNum;
    @BindView(R.id.vote_scroll)
    ConsecutiveScrollerLayout voteScroll;

    /**
     * Backing list shared by reference with the adapter; it is only ever appended to, so the
     * positions the adapter reports index straight into it.
     */
    public ArrayList<VoteItembean> voteItembeans;

    public VoteAdapter adapter;

    /**
     * Set while a paged request is in flight, so repeated bottom-of-scroll events don't start
     * overlapping page loads; both onResponse and onFailure of that request clear it. Fresh loads
     * neither check nor set it.
     */
    private boolean loadingPage;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen re-fetches page 1, which refreshes the header state and counts
        // but leaves the option list untouched.
        freshData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("投票");
        initWebView();
        // Loads the link carried by the incoming NewsBean; freshData later overwrites mData's link
        // with the rule URL, which does not reload this page.
        mWeb.loadUrl(mData.getLinkUrl());
        rec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rec.addItemDecoration(new GridItemDecoration(mActivity, 10));
        voteItembeans = new ArrayList<>();
        adapter = new VoteAdapter(voteItembeans, new AdapterListenerImp<VoteItembean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<VoteItembean> holder, int position) {
                super.onItemClick(holder, position);
                VoteItembean itembean = voteItembeans.get(position);
                mActivity.startActivityWithData(itembean, mData, VoteDetailActivity.class);
            }
        });
        adapter.setmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag stored under R.id.tag on the clicked view; a
                // missing tag throws when it is unboxed to int.
                int position = (int) v.getTag(R.id.tag);
                // Votes only when UserManager.isLoginOr2login() returns true; otherwise the click
                // does nothing here.
                if (UserManager.isLoginOr2login()) {
                    vote(voteItembeans.get(position));
                }

            }
        });
        rec.setAdapter(adapter);
        voteScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1) {
                // Every scroll event at the bottom calls freshData(false); the loadingPage flag
                // drops the calls made while a page is still loading.
                if (voteScroll.isScrollBottom()) {
                    freshData(false);
                }
            }
        });
        // Loads the first page of options; read() separately reports the view to the server and
        // ignores its answer.
        freshData(false);
        read();
    }

    /**
     * With fresh true it requests page 1 for header data only. With fresh false it requests the
     * page from getLoadpager(), returning at once if another paged request is still pending.
     */
    private void freshData(boolean fresh) {
        HashMap<String, String> map = new HashMap<>();
        if (fresh) {
            map.put("page", "1");
        } else {
            if (loadingPage) {
                return;
            }
            loadingPage = true;
            map.put("page", getLoadpager());
        }
        map.put("contentId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveVoteInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                // The flag is released before parsing, so a parse exception below cannot leave
                // paging blocked.
                if (!fresh) {
                    loadingPage = false;
                }
                NetBean<VoteInfoBean> netBean = new Gson().fromJson(body, new TypeToken<NetBean<VoteInfoBean>>() {
                }.getType());
                // The view bindings null rec when they are cleared, so a response that arrives
                // after that is dropped here, as is a null parse result.
                if (netBean == null || rec == null) {
                    return;
                }
                VoteInfoBean info = netBean.getInfo();
                if (info != null) {
                    // Keeps the rule URL in mData, so the screen opened from the role text
                    // receives it.
                    mData.setLinkUrl(info.getRule());
                    int voteState = info.getVoteState();
                    // 1 shows not started, 2 in progress and 3 ended; any other value also shows
                    // ended.
                    switch (voteState) {
                        case 1:
                            VoteActivity.this.voteState.setText("投票暂未开始");
                            break;
                        case 2:
                            VoteActivity.this.voteState.setText("投票进行中");
                            break;
                        case 3:
                            VoteActivity.this.voteState.setText("投票已结束");
                            break;
                        default:
                            VoteActivity.this.voteState.setText("投票已结束");
                            break;

                    }
                    VoteActivity.this.voteSignNum.setText(info.getBmNum() + "");
                    VoteActivity.this.voteVoteNum.setText(info.getTotalNum() + "");
                    VoteActivity.this.voteAccessNum.setText(info.getFwNum() + "");
                    // Loads the image URL from the response into the banner with default request
                    // options.
                    Glide.with(mActivity).load(info.getHaibao()).apply(new RequestOptions()).into(banner);
                    // only paged loads append options to the list
                    if (!fresh) {
                        List<VoteItembean> optionList = info.getOptionList();
                        for (int i = 0; i < optionList.size(); i++) {
                            VoteItembean itembean = optionList.get(i);
                            // Skips options already in the list, as judged by VoteItembean.equals,
                            // so a re-fetched page adds nothing twice; for example, a page of 10
                            // options of which 4 are already held appends 6.
                            if (!voteItembeans.contains(itembean)) {
                                voteItembeans.add(itembean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The page counter moves on only when the page held any options, so an
                        // empty page is requested again on the next bottom scroll; a page made up
                        // entirely of already-held options still advances it.
                        if (optionList.size() > 0) {
                            curPager++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (!fresh) {
                    loadingPage = false;
                }
            }
        });
    }

    /**
     * Posts the user id, content id and chosen option id to the vote endpoint. On any response it
     * re-fetches page 1 for the header, adds one to the option's local count, redraws the grid and
     * shows the server message; on failure it shows the exception message.
     */
    private void vote(final VoteItembean voteItembean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("contentId", mData.getContentId() + "");
        map.put("optionId", voteItembean.getOptionId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/voteForOption", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                freshData(true);
                voteItembean.setNum(voteItembean.getNum() + 1);
                adapter.notifyDataSetChanged();
                NetBean netBean = new Gson().fromJson(body, NetBean.class);
                if (netBean != null) {
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    @OnClick(R.id.role)
    public void onViewClicked() {
        // Opens the role screen with mData, whose link holds the rule URL once a vote-info
        // response has arrived.
        mActivity.startActivityWithData(mData, VoteRoleActivity.class);
    }

    private WebSettings mSettings;

    /**
     * Enables JavaScript and exposes a JsMethodManager to page scripts under the name javaManger.
     * Pages are fetched without the cache (LOAD_NO_CACHE) and laid out in a single column with
     * wide viewport and overview mode.
     */
    private void initWebView() {
        mSettings = mWeb.getSettings();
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
        NormalWebChrome webChrome = new NormalWebChrome();
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(webChrome);
        mWeb.setWebViewClient(new NormalWebClient());
    }

    /**
     * Posts the user id and this content's id to the read-article endpoint; both callbacks only
     * call their super versions, so the result never changes the screen.
     */
    private void read() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/readArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }
}
