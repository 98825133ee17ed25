/*
 * Shows one image item at full width with its title, stats and description, and offers a bottom
 * pop-up menu of actions on it. The menu entries live in mColDatas. checkState rebuilds that list
 * from the server's per-user state on every resume and after each follow or collect call. The
 * adapter created in initData reads the same list and dispatches taps by label. mMediaState,
 * filled by checkState, gates purchase and download. Download goes through a folder picker started
 * for result, which then hands the chosen path to a download screen; the other actions post a
 * record to the server and mostly ignore the reply.
 */
package com.bradetro.rizhao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.BasePopUpWindow;
import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ImageDetailActivity extends BaseActivity<MediaBean> {
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.img_title)
    TextView mImgTitle;
    @BindView(R.id.info)
    TextView mInfo;
    @BindView(R.id.des)
    TextView mDes;

    private BasePopUpWindow mWindow;
    private ColumnView mColumnView;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    private ArrayList<MediaHandleBean> mColDatas;
    private MediaState mMediaState;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.handle)
    ImageView mHandle;
    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the window secure, so its content is kept out of screenshots and non-secure
        // displays; the flag is applied before the superclass setup runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("图片详情");
        // Scales the image view to the screen width while keeping the item's aspect ratio: for a
        // 1080-pixel-wide screen and a 540x300 image, ratio is 2.0 and the view height becomes
        // 600.
        int width = UIUtils.getWidth(mActivity);
        float ratio = 1f * width / mData.getWidth();
        int height = (int) (ratio * mData.getHeight());
        mImg.getLayoutParams().height = height;
        Glide.with(mActivity).load(mData.getFileUrl()).apply(new RequestOptions().centerCrop()).into(mImg);
        mImgTitle.setText(mData.getTitle());
        // The info line joins the click count, the file size formatted by FileUtils and the
        // creation time.
        mInfo.setText(String.format("点击量%d | 文档大小%s | %s", mData.getClickNum(),
                FileUtils.getFormatSize(mData.getFileSize()), mData.getCreateTime()));
        mDes.setText(mData.getDesc());

        // Starts empty; checkState fills it once the state request returns, so the menu has no
        // entries before then.
        mColDatas = new ArrayList<>();
        mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
            @Override
            public void handleItem(View contentView, int position) {

                MediaHandleBean mediaHandleBean = mColDatas.get(position);
                ImageView icon = contentView.findViewById(R.id.icon);
                icon.setImageResource(mediaHandleBean.getIcon());
                TextView text = contentView.findViewById(R.id.text);
                text.setText(mediaHandleBean.getText());
            }

            @Override
            public void onItemClick(int position) {
                String text = mColDatas.get(position).getText();
                if (text.equals("分享")) {
                    share();
                } else if (text.equals("购买")) {
                    // Purchase goes ahead only for a priced item whose scan state isn't 1;
                    // otherwise a toast says no purchase is needed. This relies on mMediaState
                    // having been set by checkState.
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
                // Closes the pop-up after any tap, including a label that matches no branch.
                mWindow.dismiss();
            }

            @Override
            public int getItemLayout() {
                return R.layout.pop_item_layout;
            }
        };
        // Records the view with the server once per initData; the reply is ignored.
        scanFile();

        // The action button is hidden for check states 1 and 2 and shown for any other value.
        if (mData.getCheckState() == 1 || mData.getCheckState() == 2) {
            mHandle.setVisibility(View.GONE);
        } else {
            mHandle.setVisibility(View.VISIBLE);
        }
    }

    private void downloadCopyright() {
        MediaBean.Card card = mData.getCard();
        if (card != null && card.getCardState() == 1) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.show();
            // Certificates go into a subfolder of the shared download folder.
            String path = FileUtils.DOWNLOAD + File.separator + "证书";
            DownloadUtil.get(mActivity).download(mActivity, card.getCardUrl(), path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    mProgressDialog.dismiss();
                    MyApplication.show(getString(R.string.download_success));
                    // Rebuilds the saved file's location from the same folder and the name
                    // DownloadUtil derives from the card URL, then opens it.
                    File file = new File(path, DownloadUtil.get(mActivity).getNameFromUrl(card.getCardUrl()));
                    OpenFileUtils.openFile(mActivity, file);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the per-user state and the menu each time the screen comes back, for example
        // after returning from the order or download screens.
        checkState();
    }

    @OnClick({R.id.handle, R.id.img})
    public void onViewClicked(View view) {
        // Both the handle and the image route here, but only the handle opens the menu; image taps
        // do nothing.
        if (view.getId() == R.id.handle) {
            popUp();
        }
    }

    /**
     * flag 1 follows and 2 unfollows the item's author. The follow label in the menu comes from
     * the local author object, not from server state, so on success the attention state is set to
     * flag and the menu is rebuilt: after an unfollow, state 2 is not 1, so the entry reads follow
     * again.
     */
    private void focus(int flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", flag + "");
        params.put("userId", mData.getUser().getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/focusPublic", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                if (flag == 1) {
                    MyApplication.show(getString(R.string.focus_success));
                } else {
                    MyApplication.show(getString(R.string.unfollow));
                }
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
     * state 1 collects and 2 uncollects the file. The collect label comes from the server's
     * collect state, so checkState runs again to fetch it before the toast.
     */
    private void collectFile(int state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        params.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/collectFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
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
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/scanFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Opens the share dialog with the app name, the item description and the item image, falling
     * back to a default logo when the item has no file URL.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://share.example/download/index.html");
        // text是分享文本
        oks.setText(mData.getDesc());
        //分享网络图片，没有时使用默认图标
        if (TextUtils.isEmpty(mData.getFileUrl())) {
            oks.setImageUrl("http://share.example/download/img/logo.png");
        } else {
            oks.setImageUrl(mData.getFileUrl());
        }

        oks.setUrl("http://share.example/download/index.html");
        // comment是我对这条分享的评论
        oks.setComment(mData.getDesc());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://share.example/download/index.html");
        //启动分享
        oks.show(this);
        // The share is reported to the server right after the dialog is shown, not when the user
        // finishes sharing; the reply is ignored.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/shareFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Download is allowed only with a scan state of 1. In that case a folder picker opens with the
     * shared download folder preselected, and its result arrives in onActivityResult under request
     * code 800. Otherwise a toast refuses the download.
     */
    private void download() {
        if (mMediaState.getScanState() == 1) {
            FileBean fileBean = new FileBean();
            fileBean.setPath(FileUtils.DOWNLOAD);
            Intent intent = new Intent(mActivity, DownloadPathActivity.class);
            intent.putExtra("data", fileBean);
            startActivityForResult(intent, 800);
        } else {
            MyApplication.show(getString(R.string.without_private));
        }
    }

    /**
     * Fetches this user's state for the file and rebuilds the menu in a fixed order: collect or
     * uncollect, follow or unfollow when the item has an author, download, purchase, share, and
     * the certificate entry only for check state 3 with a card in state 1. That gives four to six
     * entries. A null info leaves the previous menu untouched.
     */
    private void checkState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveAppuserFileState", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<MediaState> fileBeanNetBean = new Gson().fromJson(result, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                mMediaState = fileBeanNetBean.getInfo();
                if (mMediaState != null) {
                    // Cleared first, so repeated calls replace the entries instead of appending
                    // duplicates.
                    mColDatas.clear();
                    if (mMediaState.getCollectState() == 1) {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.uncollect)));
                    } else {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.collect)));
                    }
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
                        MediaBean.Card card = mData.getCard();
                        if (card != null && card.getCardState() == 1) {
                            mColDatas.add(new MediaHandleBean(R.drawable.copyright, getString(R.string.download_copyright)));
                        }
                    }
                    // Redraws the column view, which shares this list with the adapter.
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
     * The window is created once and reused, but its content is inflated afresh on each open and
     * bound to the same adapter, so it always shows the latest menu. It is anchored at the bottom
     * of the title bar's parent.
     */
    private void popUp() {
        if (mWindow == null) {
            mWindow = new BasePopUpWindow(mActivity);
        }

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout, null);
        mColumnView = contentView.findViewById(R.id.col);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(contentView);
        mWindow.showAtLocation((ViewGroup) mTitle.getParent(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for request 800 with result code 200; the picker is expected to return the
        // chosen folder in the "path" extra.
        if (requestCode == 800 && resultCode == 200) {
            DownloadBean downloadBean = new DownloadBean();
            downloadBean.setData(mData);
            downloadBean.setPath(data.getStringExtra("path"));
            // Hands the item and the chosen folder to the download screen, then records the
            // download with the server, ignoring the reply.
            startActivityWithData(downloadBean, DownloadActivity.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("fileId", mData.getFileId() + "");
            HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/downFile", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String result) {
                    super.onResponse(call, result);

                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }
    }
}
