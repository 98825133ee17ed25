/*
 * Shows one document's detail screen: its title, read count, size, date and price, a web preview
 * of the document, and a bottom pop-up menu of actions. initData fills the header and preview,
 * records a view with the server, and builds the menu adapter. checkState, which also runs on
 * every resume, asks the server for this user's state on the file and rebuilds the menu items from
 * it. Menu clicks dispatch on the item's label to the collect, follow, buy, download, share and
 * certificate requests. Most of these requests call checkState again so the labels stay current.
 */
package com.bradetro.rizhao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.DownloadBean;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.bean.MediaHandleBean;
import com.bradetro.rizhao.bean.MediaState;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.DownloadUtil;
import com.bradetro.rizhao.utils.FileUtils;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.views.BasePopUpWindow;
import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class TextDetailActivity extends BaseActivity<MediaBean> {

    /**
     * Request code for the download-path picker; onActivityResult matches it to continue a
     * download.
     */
    private static final int SELECT_PATH = 0x320;
    TextView mTextTitle;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mPrice;
    TextView mDes;
    WebView mWeb;
    ImageView mHandle;
    private WebSettings mSettings;
    private ArrayList<MediaHandleBean> mColDatas;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    private ColumnView mColumnView;
    private BasePopUpWindow mWindow;
    /**
     * Per-user state for this file, filled only by the checkState response; the buy and download
     * actions read it.
     */
    private MediaState mMediaState;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting FLAG_SECURE before the base class sets up the screen keeps the window from being
        // captured in screenshots or shown on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the file state each time the screen returns to the front, so purchases or
        // downloads made on other screens update the menu.
        checkState();
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("文档预览");
        mColDatas = new ArrayList<>();
        // Adapter over mColDatas; checkState refills that list in place and calls notifyChange, so
        // the adapter must exist before the first checkState response arrives.
        mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
            @Override
            public void handleItem(View view, int position) {
                MediaHandleBean bean = mColDatas.get(position);
                ((ImageView) view.findViewById(R.id.icon)).setImageResource(bean.getIcon());
                ((TextView) view.findViewById(R.id.text)).setText(bean.getText());
            }

            @Override
            public void onItemClick(int position) {
                // Dispatch compares the item's label text, so a menu label built in checkState
                // must equal one of these strings for its action to run; an unmatched label only
                // closes the window.
                String text = mColDatas.get(position).getText();
                if (text.equals("分享")) {
                    share();
                } else if (text.equals("购买")) {
                    // Buying is offered only when the price is positive and the scan state is not
                    // 1; a scan state of 1 is also what download() requires, so such a file goes
                    // to the path picker instead.
                    if (mData.getPrice() > 0 && mMediaState.getScanState() != 1) {
                        startActivityWithData(mData, OrderGenerateActivity.class);
                    } else {
                        MyApplication.show(getString(R.string.not_need_buy));
                    }
                } else if (text.equals("下载")) {
                    download();
                } else if (text.equals("收藏")) {
                    collectFile(1);
                } else if (text.equals("取消收藏")) {
                    collectFile(2);
                } else if (text.equals("关注")) {
                    focus(1);
                } else if (text.equals("取消关注")) {
                    focus(2);
                } else if (text.equals(getString(R.string.download_copyright))) {
                    downloadCopyright();
                }
                // Every click, matched or not, closes the pop-up.
                mWindow.dismiss();
            }

            @Override
            public int getItemLayout() {
                return R.layout.pop_item_layout;
            }
        };
        mTextTitle.setText(mData.getDesc());
        // Builds the info line from the click count, the formatted file size and the creation
        // time, separated by vertical bars.
        mDes.setText(String.format("阅读量%d | 大小%s | %s", mData.getClickNum(), FileUtils.getFormatSize(mData.getFileSize()), mData.getCreateTime()));
        // An isFree value of 1 shows the free label; any other value shows the price with the
        // currency suffix, even when the price is zero.
        if (mData.getIsFree() == 1) {
            mPrice.setText(getString(R.string.free));
        } else {
            mPrice.setText(mData.getPrice() + "元");
        }
        mSettings = mWeb.getSettings();
        // JavaScript is enabled and caching is off, so every open reloads the preview.
        // Single-column layout with a wide viewport and overview mode fits the page to the screen
        // width.
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getWenkuLink());
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        // Check states 1 and 2 hide the menu button, so no actions are reachable; any other value
        // shows it.
        if (mData.getCheckState() == 1 || mData.getCheckState() == 2) {
            mHandle.setVisibility(View.GONE);
        } else {
            mHandle.setVisibility(View.VISIBLE);
        }
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // end-of-preview notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWeb.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // canScrollVertically(1) is false once the preview is at its bottom. The
                    // notice repeats on every scroll event while it stays there.
                    if (!mWeb.canScrollVertically(1)) {
                        MyApplication.show("预览结束，请前往下载查看全部!");
                    }
                }
            });
        }
        // Records the view on the server; the response is not used.
        scanFile();
    }

    /**
     * state 1 adds the file to the user's collection and 2 removes it, matching the labels chosen
     * in onItemClick.
     */
    private void collectFile(int state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        map.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/collectFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // Re-fetches the state so the menu swaps between the collect and uncollect labels.
                checkState();
                if (state==1){
                    MyApplication.show(getString(R.string.collect_success));
                }else{
                    MyApplication.show(getString(R.string.uncollect));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Fire-and-forget view record; callbacks only defer to the base handling.
     */
    private void scanFile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/scanFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void downloadCopyright() {
        MediaBean.Card card = mData.getCard();
        // Does nothing unless the file has a card whose state is 1, the same condition under which
        // checkState adds the certificate item.
        if (card != null) {
            if (card.getCardState() == 1) {
                mProgressDialog = new ProgressDialog(mActivity);
                // The dialog cannot be cancelled, so it stays up until one of the listener
                // callbacks dismisses it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setTitle(getString(R.string.notify));
                mProgressDialog.setMessage("下载中请稍等！");
                mProgressDialog.show();
                // Certificates are saved into a fixed subfolder of the app's download directory.
                String saveDir = FileUtils.DOWNLOAD + File.separator + "证书";
                DownloadUtil.get(mActivity).download(mActivity, card.getCardUrl(), saveDir, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        mProgressDialog.dismiss();
                        MyApplication.show(getString(R.string.download_success));
                        // The file is reopened by rebuilding its name from the URL with the same
                        // utility that downloaded it, so both must derive the same name.
                        OpenFileUtils.openFile(mActivity, new File(saveDir, DownloadUtil.get(mActivity).getNameFromUrl(card.getCardUrl())));
                    }

                    @Override
                    public void onDownloading(int progress) {
                        mProgressDialog.setProgress(progress);
                    }

                    @Override
                    public void onDownloadFailed() {
                        mProgressDialog.dismiss();
                        MyApplication.show(getString(R.string.download_faild));
                    }
                });
            }
        }
    }

    /**
     * Opens the share panel with the document description as text and comment, then separately
     * reports the share to the server. The report is sent as soon as the panel is shown, whether
     * or not the user completes a share.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://share.portal.example/download/index.html");
        oks.setText(mData.getDesc());
        oks.setImageUrl("http://share.portal.example/download/img/logo.png");
        oks.setUrl("http://share.portal.example/download/index.html");
        oks.setComment(mData.getDesc());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.portal.example/download/index.html");
        oks.show(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/shareFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Only a scan state of 1 lets the user pick a save folder, starting from the default download
     * directory. The picker's result continues in onActivityResult.
     */
    private void download() {
        if (mMediaState.getScanState() == 1) {
            FileBean bean = new FileBean();
            bean.setPath(FileUtils.DOWNLOAD);
            Intent intent = new Intent(mActivity, DownloadPathActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, SELECT_PATH);
        } else {
            MyApplication.show(getString(R.string.without_private));
        }
    }


    /**
     * Fetches this user's state on the file and rebuilds the menu in order: collect toggle, follow
     * toggle (only when the file has a user), download, purchase, share, and certificate (only for
     * check state 3 with card state 1). That gives four to six items.
     */
    private void checkState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/achieveAppuserFileState", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<MediaState> netBean = new Gson().fromJson(response, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                mMediaState = netBean.getInfo();
                // A response without info leaves both mMediaState and the existing menu unchanged.
                if (mMediaState != null) {
                    mColDatas.clear();
                    if (mMediaState.getCollectState() == 1) {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.uncollect)));
                    } else {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.collect)));
                    }
                    Follower user = mData.getUser();
                    if (user != null) {
                        // An attention state of 1 means already followed, so the item offers
                        // unfollow.
                        if (user.getAttentionState() == 1) {
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.unfollow)));
                        } else {
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.focus)));
                        }
                    }
                    mColDatas.add(new MediaHandleBean(R.drawable.download_icon, getString(R.string.download)));
                    mColDatas.add(new MediaHandleBean(R.drawable.buy_icon, getString(R.string.purchase)));
                    mColDatas.add(new MediaHandleBean(R.drawable.share_icon, getString(R.string.share)));
                    if (mData.getCheckState() == 3 && mData.getCard() != null) {
                        if (mData.getCard().getCardState() == 1) {
                            mColDatas.add(new MediaHandleBean(R.drawable.copyright, getString(R.string.download_copyright)));
                        }
                    }
                    mColumnViewAdapter.notifyChange();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * The window object is reused, but its content is inflated afresh on each open and the shared
     * adapter is attached to the new column view.
     */
    private void popUp() {
        if (mWindow == null) {
            mWindow = new BasePopUpWindow(mActivity);
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout, null);
        mColumnView = view.findViewById(R.id.col);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(view);
        // Anchored at the bottom of the web view's parent layout.
        mWindow.showAtLocation((ViewGroup) mWeb.getParent(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * type 1 follows and 2 unfollows the file's user. The follow item exists only when
     * mData.getUser() is non-null, so that call has a user here.
     */
    private void focus(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag", "" + type);
        map.put("userId", "" + mData.getUser().getAppuserId());
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/focusPublic", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                if (type == 1) {
                    MyApplication.show(getString(R.string.focus_success));
                } else {
                    MyApplication.show(getString(R.string.unfollow));
                }
                // Stores type as the local attention state before re-querying, because checkState
                // builds the follow label from mData, not from the server reply. For example,
                // after an unfollow (type 2) the state is 2, which is not 1, so the item reads
                // follow again.
                mData.getUser().setAttentionState(type);
                checkState();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_detail;
    }


    /**
     * Wired by the view binding to the back arrow and the menu button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.handle:
                popUp();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request SELECT_PATH together with result code 200 continues the download. It hands
        // the file and the chosen path to DownloadActivity and reports the download to the server.
        if (requestCode == SELECT_PATH && resultCode == 200) {
            DownloadBean bean = new DownloadBean();
            bean.setData(mData);
            bean.setPath(data.getStringExtra("path"));
            startActivityWithData(bean, DownloadActivity.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            map.put("fileId", mData.getFileId() + "");
            HttpUtls.getInstance(mActivity).post("http://app.portal.example/api/frontAPI/downFile", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        } else if (requestCode == 801) {
            checkState();
        }
    }
}
