/*
 * Shows a preview of one document held in mData (a MediaBean supplied through BaseActivity):
 * header text, a price label, and the document page loaded into a WebView, and it records the view
 * with scanFile. The handle button opens a bottom popup whose action list is built by checkState
 * from the server's per-user file state in mMediaState. checkState runs on every resume and again
 * after collect, follow and the 801 result, so the menu follows server changes. Clicking a menu
 * entry sends it to share, purchase, download, collect, follow or certificate download by its
 * label text. Download goes through DownloadPathActivity and then DownloadActivity by way of
 * onActivityResult.
 */
package cn.selnoza.rzrb.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.DownloadBean;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.MediaHandleBean;
import cn.selnoza.rzrb.bean.MediaState;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.DownloadUtil;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;
import cn.sharesdk.onekeyshare.OnekeyShare;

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
     * Request code for the download-folder picker, matched in onActivityResult together with
     * result code 200.
     */
    private static final int SELECT_PATH = 800;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.handle)
    ImageView mHandle;
    private WebSettings mSettings;
    private BasePopUpWindow mWindow;
    private ArrayList<MediaHandleBean> mColDatas;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    private ColumnView mColumnView;
    /**
     * Null until the first checkState response sets it, yet the buy and download actions read it
     * directly.
     */
    private MediaState mMediaState;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so the window is secure from the moment it has
        // content; FLAG_SECURE blocks screenshots and blanks the app's preview in the recent-apps
        // list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume lets state changed on other screens, such as after a purchase,
        // reach the popup menu.
        checkState();
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("文档预览");
        mColDatas = new ArrayList<>();
        // The adapter keeps this same list instance, which checkState clears and refills in place
        // before calling notifyChange, so the list must never be replaced by a new object.
        mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
            @Override
            public void handleItem(View view, int position) {
                MediaHandleBean mediaHandleBean = mColDatas.get(position);
                ImageView icon = view.findViewById(R.id.icon);
                icon.setImageResource(mediaHandleBean.getIcon());
                TextView text = view.findViewById(R.id.text);
                text.setText(mediaHandleBean.getText());
            }

            @Override
            public void onItemClick(int position) {
                // Dispatch matches the label against literal texts, so the string resources that
                // checkState uses for the labels must hold exactly these texts, or the click does
                // nothing except close the popup.
                String text = mColDatas.get(position).getText();
                if (text.equals("分享")) {
                    share();
                } else if (text.equals("购买")) {
                    // A scan state of 1 blocks buying here and is the only state that download
                    // accepts, so the two actions never both proceed for the same state.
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
                // Runs for every click, including labels that match no branch.
                mWindow.dismiss();
            }

            @Override
            public int getItemLayout() {
                return R.layout.pop_item_layout;
            }
        };
        mTextTitle.setText(mData.getDesc());
        // The %d format needs an integral click count; a floating value would make String.format
        // throw.
        mDes.setText(String.format("阅读量%d | 大小%s | %s", mData.getClickNum(), FileUtils.getFormatSize(mData.getFileSize()), mData.getCreateTime()));
        // An isFree of 1 shows the free label whatever the price is; otherwise the raw price gets
        // a yuan suffix, so a price of 3 shows as "3元".
        if (mData.getIsFree() == 1) {
            mPrice.setText(getString(R.string.free));
        } else {
            mPrice.setText(mData.getPrice() + "元");
        }
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // Caching is off, so each open fetches the page again from the server.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        // The wide viewport and overview mode together scale the page to fit the screen width.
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
        // The action menu button appears only when the document's check state is neither 1 nor 2.
        if (mData.getCheckState() != 1 && mData.getCheckState() != 2) {
            mHandle.setVisibility(View.VISIBLE);
        } else {
            mHandle.setVisibility(View.GONE);
        }
        // View.OnScrollChangeListener exists only from API 23, so older devices get no
        // end-of-preview notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWeb.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // reached the end of the preview
                    if (!mWeb.canScrollVertically(1)) {
                        // This fires on every scroll event while the view cannot scroll further
                        // down, so the message can appear repeatedly.
                        MyApplication.show("预览结束，请前往下载查看全部!");
                    }
                }
            });
        }
        // Reports this view to the server; the response is not used.
        scanFile();
    }

    /**
     * A state of 1 collects the file and 2 uncollects it. On any response, checkState reloads the
     * menu so the entry flips between collect and uncollect, and the toast appears without looking
     * at the response body.
     */
    private void collectFile(final int state) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        params.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/collectFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                checkState();
                if (state == 1) {
                    MyApplication.show(getString(R.string.collect_success));
                } else {
                    MyApplication.show(getString(R.string.uncollect));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void scanFile() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/scanFile", params, new HttpUtls.RealCallback() {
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
     * Runs only under the same card condition checkState uses to offer the entry. The certificate
     * is saved under a "证书" folder inside FileUtils.DOWNLOAD and then opened using the file name
     * that getNameFromUrl takes from the card URL.
     */
    private void downloadCopyright() {
        final MediaBean.Card card = mData.getCard();
        if (card != null && card.getCardState() == 1) {
            // The dialog cannot be cancelled, so the success and failure callbacks are the only
            // places that dismiss it.
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.show();
            final String saveDir = FileUtils.DOWNLOAD + File.separator + "证书";
            DownloadUtil.get(mActivity).download(mActivity, card.getCardUrl(), saveDir, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    mProgressDialog.dismiss();
                    MyApplication.show(getString(R.string.download_success));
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

    /**
     * Opens the share sheet and at once reports a share to the server, whether or not the user
     * finishes sharing.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://share.mediaapp.example/app/plug-in-ui/project/download/index.html");
        oks.setText(mData.getDesc());
        oks.setImageUrl("http://cp.newsapp.example:8082/portal/static/images/logo.png");
        oks.setUrl("http://share.mediaapp.example/app/plug-in-ui/project/download/index.html");
        oks.setComment(mData.getDesc());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.mediaapp.example/app/plug-in-ui/project/download/index.html");
        // 启动分享GUI
        oks.show(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/shareFile", params, new HttpUtls.RealCallback() {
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
     * Offers a download only when the scan state is 1. The picker starts at FileUtils.DOWNLOAD,
     * and the chosen path comes back through onActivityResult under SELECT_PATH.
     */
    private void download() {
        if (mMediaState.getScanState() == 1) {
            FileBean fileBean = new FileBean();
            fileBean.setPath(FileUtils.DOWNLOAD);
            Intent intent = new Intent(mActivity, DownloadPathActivity.class);
            intent.putExtra("data", fileBean);
            startActivityForResult(intent, SELECT_PATH);
        } else {
            MyApplication.show(getString(R.string.without_private));
        }
    }

    /**
     * Asks the server for this user's state of the file and rebuilds the menu in a fixed order:
     * collect or uncollect, then follow or unfollow when the document has a user, then download,
     * purchase, share, and finally the certificate entry when the check state is 3 and the card
     * state is 1. For example, a collect state of 1, no user and check state 2 give four entries:
     * uncollect, download, purchase, share.
     */
    private void checkState() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/achieveAppuserFileState", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<MediaState> mediaStateNetBean = gson.fromJson(response, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                mMediaState = mediaStateNetBean.getInfo();
                // A response without info leaves the previous menu unchanged.
                if (mMediaState != null) {
                    mColDatas.clear();
                    if (mMediaState.getCollectState() == 1) {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.uncollect)));
                    } else {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.collect)));
                    }
                    // The follow entry reads the attention state cached in mData, which focus
                    // updates locally before it calls checkState.
                    Follower user = mData.getUser();
                    if (user != null) {
                        if (user.getAttentionState() == 1) {
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.unfollow)));
                        } else {
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.focus)));
                        }
                    }
                    mColDatas.add(new MediaHandleBean(R.drawable.download_icon, getString(R.string.download)));
                    mColDatas.add(new MediaHandleBean(R.drawable.buy_icon, getString(R.string.purchase)));
                    mColDatas.add(new MediaHandleBean(R.drawable.share_icon, getString(R.string.share)));
                    if (mData.getCheckState() == 3) {
                        if (mData.getCard() != null && mData.getCard().getCardState() == 1) {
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
     * The window object is reused, but each call inflates fresh content and attaches the shared
     * adapter again before showing it at the bottom of the web view's parent.
     */
    private void popUp() {
        if (mWindow == null) {
            mWindow = new BasePopUpWindow(mActivity);
        }
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout, null);
        mColumnView = inflate.findViewById(R.id.col);
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(inflate);
        mWindow.showAtLocation((ViewGroup) mWeb.getParent(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A flag of 1 follows the document's author and 2 unfollows them.
     */
    private void focus(final int flag) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", flag + "");
        params.put("userId", mData.getUser().getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/focusPublic", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                if (flag == 1) {
                    MyApplication.show(getString(R.string.focus_success));
                } else {
                    MyApplication.show(getString(R.string.unfollow));
                }
                // Storing 2 after an unfollow works because checkState treats any value other than
                // 1 as not followed, so the entry returns to follow.
                mData.getUser().setAttentionState(flag);
                checkState();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * The back arrow and the menu button are both routed to this one handler.
     */
    @OnClick({R.id.title_left, R.id.handle})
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
        // A result code of 200 with a "path" extra means a folder was chosen. DownloadActivity
        // receives the document together with that folder, and the download is reported to the
        // server without using the response.
        if (requestCode == SELECT_PATH && resultCode == 200) {
            DownloadBean downloadBean = new DownloadBean();
            downloadBean.setData(mData);
            downloadBean.setPath(data.getStringExtra("path"));
            startActivityWithData(downloadBean, DownloadActivity.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("appuserId", UserManager.getUserId());
            params.put("fileId", mData.getFileId() + "");
            HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/downFile", params, new HttpUtls.RealCallback() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_detail;
    }
}
