/*
 * Shows one vote campaign: a web page for the bean passed in, a header with the vote state and
 * counts, and a two-column grid of vote options loaded page by page from the server. freshData
 * posts the page, keyword, flag and contentId. Its callback fills the header and either replaces
 * the shared option list (page 1) or appends to it (the next page), using curPager to decide. A
 * search key, the radio switch, reaching the scroll bottom, onResume and a vote response all go
 * through freshData. Voting posts the option id and then reloads page 1, while sharing and read
 * reporting only send or show data taken from mData.
 */
package cn.selnoza.rzrb.activity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.GridItemDecoration;
import cn.selnoza.rzrb.adapter.VoteAdapter;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.VoteInfoBean;
import cn.selnoza.rzrb.bean.VoteItembean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.selnoza.rzrb.views.RadioView;
import cn.sharesdk.onekeyshare.OnekeyShare;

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
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.radio)
    RadioView radio;
    @BindView(R.id.keywords)
    EditText keywords;
    private WebSettings mSettings;
    /**
     * Sent as "flag". It starts at 1, stays 1 when the radio's first position is chosen, and
     * becomes 2 for any other position.
     */
    private int flag = 1;
    private String keyword;
    /**
     * The same list instance is handed to the adapter, so freshData and vote change it in place
     * and then notify. Assigning a new list to this field would leave the adapter showing the old
     * one.
     */
    public ArrayList<VoteItembean> voteItembeans;
    public VoteAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example back from an option's detail after voting
        // there, reloads page 1 so the counts and options are current.
        freshData(true);
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("投票");
        keywords.setCursorVisible(false);
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action triggers a reload. Other editor actions return false, so
                // their default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = textView.getText().toString().trim();
                    // freshData reads the EditText again itself, so the query sent is the box's
                    // trimmed text at that moment.
                    freshData(true);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keywords.setCursorVisible(false);
                    return true;
                }
                return false;
            }
        });
        initWebView();
        // The page loads the linkUrl of the bean received. freshData later overwrites that field
        // with the rule link, which only affects what reads mData afterwards, such as the bean
        // handed to VoteRoleActivity.
        mWeb.loadUrl(mData.getLinkUrl());
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.drawable.fenxiang2);
        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        rec.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rec.addItemDecoration(new GridItemDecoration(mActivity, 10));
        voteItembeans = new ArrayList<>();
        adapter = new VoteAdapter(voteItembeans, new AdapterListenerImp<VoteItembean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<VoteItembean> holder, int position) {
                super.onItemClick(holder, position);
                VoteItembean bean = voteItembeans.get(position);
                // Opens the option's detail, passing the tapped option first and this campaign's
                // NewsBean second.
                mActivity.startActivityWithData(bean, mData, VoteDetailActivity.class);
            }
        });
        adapter.setmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view carries its item position under R.id.tag. The vote is sent only
                // when UserManager.isLoginOr2login() returns true.
                int pos = (int) view.getTag(R.id.tag);
                if (UserManager.isLoginOr2login()) {
                    vote(voteItembeans.get(pos));
                }
            }
        });
        rec.setAdapter(adapter);
        voteScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1) {
                // This fires on every scroll change while the layout is at the bottom, so several
                // next-page requests can go out. The page check in freshData's callback keeps only
                // the first matching response.
                if (voteScroll.isScrollBottom()) {
                    freshData(false);
                }
            }
        });
        radio.setRadioChangeInterface(new RadioView.RadioChangeInterface() {
            @Override
            public void onChange(int position, int radiocount) {
                // The search box is cleared before reloading, so the new flag is queried without a
                // keyword.
                if (position == 0) {
                    flag = 1;
                } else {
                    flag = 2;
                }
                keywords.setText("");
                freshData(true);
            }
        });
        // The first load asks for the page returned by getLoadpager() rather than page 1. read()
        // then reports this content as read.
        freshData(false);
        read();
    }

    private void freshData(boolean isPull) {
        // Declared final so the callback can read back which page this request asked for.
        final HashMap<String, String> map = new HashMap<>();
        if (isPull) {
            // isPull true restarts at page 1; false asks getLoadpager() for the page to load.
            map.put("page", 1 + "");
        } else {
            map.put("page", getLoadpager());
        }
        keyword = keywords.getText().toString().trim();
        // Whitespace-only input trims to an empty string and is also left out, so the server gets
        // no keyword parameter at all.
        if (keyword != null && !TextUtils.isEmpty(keyword)) { // 筛选词不为空时才传
            map.put("keyword", "" + keyword);
        }
        map.put("flag", "" + flag);
        map.put("contentId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/achieveVoteInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<VoteInfoBean> netBean = new Gson().fromJson(s, new TypeToken<NetBean<VoteInfoBean>>() {
                }.getType());
                // rec becomes null once the binding's unbind runs, so a response that arrives
                // after that is ignored.
                if (netBean != null && rec != null) {
                    VoteInfoBean info = netBean.getInfo();
                    if (info != null) {
                        // 设置活动规则的链接
                        mData.setLinkUrl(info.getRule());
                        // States 1, 2 and 3 show not started, in progress and ended. Any other
                        // value is also shown as ended.
                        switch (info.getVoteState()) {
                            case 1:
                                voteState.setText("投票暂未开始");
                                break;
                            case 2:
                                voteState.setText("投票进行中");
                                break;
                            case 3:
                                voteState.setText("投票已结束");
                                break;
                            default:
                                voteState.setText("投票已结束");
                                break;
                        }
                        voteSignNum.setText(info.getBmNum() + "");
                        voteVoteNum.setText(info.getTotalNum() + "");
                        voteAccessNum.setText(info.getFwNum() + "");
                        // The poster image from the response is loaded into the banner.
                        Glide.with(mActivity).load(info.getHaibao()).apply(new RequestOptions()).into(banner);
                        List<VoteItembean> optionList = info.getOptionList();
                        // Example: curPager is 2 and two bottom-scroll requests both ask for page
                        // 3. The first response appends and sets curPager to 3; the second finds 3
                        // != 4 and is dropped. A non-empty page 1 clears the list and replaces it.
                        // An empty option list leaves both the items and curPager unchanged.
                        int page = Integer.parseInt(map.get("page"));
                        if (optionList.size() > 0 && (page == 1 || page == curPager + 1)) {
                            if (page == 1) {
                                voteItembeans.clear();
                            }
                            voteItembeans.addAll(optionList);
                            curPager = page;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Casts a vote for one option, identified by the user id, this content's id and the option id.
     */
    private void vote(final VoteItembean voteItembean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("contentId", "" + mData.getContentId());// 文章ID
        map.put("optionId", voteItembean.getOptionId() + "");// 投票选项ID
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/voteForOption", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                // Reloads page 1 and immediately adds one to the tapped item's count locally, so
                // the grid shows the new count until the refreshed list replaces it. Both steps
                // run for any response, whatever its message says.
                freshData(true);
                voteItembean.setNum(voteItembean.getNum() + 1);
                adapter.notifyDataSetChanged();
                // If the body parses, the server's message is shown through MyApplication.show.
                NetBean netBean = new Gson().fromJson(s, NetBean.class);
                if (netBean != null) {
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure, the exception's message is shown instead.
                MyApplication.show(e.getMessage());
            }
        });
    }


    @OnClick(R.id.role)
    public void onViewClicked() {
        // Opens VoteRoleActivity with this campaign's bean.
        mActivity.startActivityWithData(mData, VoteRoleActivity.class);
    }

    private void initWebView() {
        // JavaScript is on and JsMethodManager is exposed to page scripts under the name
        // "javaManger". LOAD_NO_CACHE makes loads skip the cache.
        mSettings = mWeb.getSettings();
        // 启用支持javascript
        mSettings.setJavaScriptEnabled(true);
        // 设置在js中能够打开新窗口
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

        // Here NormalWebChrome and NormalWebClient are built without the container or the progress
        // bar.
        NormalWebChrome normalWebChrome = new NormalWebChrome();
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");//android调用js方法  js调用android
        mWeb.setWebChromeClient(normalWebChrome);
        mWeb.setWebViewClient(new NormalWebClient());
    }

    /*
     * 上报阅读记录
     */
    private void read() {
        // Sends the user id, with the content id as dataId. The response is not inspected.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/readArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void share() {
        // The share URL serves as the title link, the target and the site link, and the summary is
        // used as both the text and the comment. SSO is turned off for authorization before the
        // share sheet opens.
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        share.setTitle(mData.getTitle());
        share.setTitleUrl(mData.getShareUrl());
        share.setText(mData.getSummary());
        share.setImageUrl(mData.getPicsrc());
        share.setUrl(mData.getShareUrl());
        share.setComment(mData.getSummary());
        share.setSite(getString(R.string.app_name));
        share.setSiteUrl(mData.getShareUrl());
        share.show(this);
    }
}
