/*
 * Shows one media item for playback: header text, a video player that only loads when the item's
 * scan state allows it, a list of related items, and a bottom pop-up of actions. initData fills
 * the screen from mData. checkState runs on every resume and after a follow or collect request; it
 * asks the server for the user's state for this file and rebuilds the action items the pop-up
 * reads. Each action posts to a server endpoint through HttpUtls, and download and purchase also
 * open another activity. A chosen download path returns through onActivityResult. The notNeedFresh
 * flag makes a reused instance refresh only the item-specific views, without building the list,
 * adapters and listeners again.
 */
package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.VideoDetailAdapter;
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
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 视频播放页
 */
public class VideoDetailActivity extends BaseActivity<MediaBean> {

    /**
     * Assigned by VideoDetailActivity_ViewBinding from the layout ids and set back to null by its
     * unbind, so these views are only usable between binding and unbinding.
     */
    ImageView mBack;
    ImageView mHandle;
    TextView mVideoTitle;
    TextImageView mInfo;
    RecyclerView mRec;
    VideoView mVideo;
    TextView mDes;
    AppBarLayout mBar;
    ProgressBar bar;

    private ArrayList<MediaBean> mDataList;
    private VideoDetailAdapter mAdapter;
    /**
     * Stays false for the first initData, so the list, adapters and player listeners are built
     * once. onNewIntent sets it to true, so later calls only refresh the views for the new mData.
     */
    private boolean notNeedFresh;
    private MediaController mMediaController;
    private ColumnView mColumnView;
    /**
     * Action items shown in the pop-up, rebuilt only by checkState. mColumnViewAdapter reads this
     * same list instance, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<MediaHandleBean> mColDatas;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    /**
     * User-specific state from the last checkState response; null until one arrives. The purchase
     * and download actions read it.
     */
    private MediaState mMediaState;
    private ProgressDialog mProgressDialog;
    /**
     * Created by the first popUp call and reused afterwards; any action click dismisses it.
     */
    private BasePopUpWindow mWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 禁止截屏录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager
                .LayoutParams.FLAG_SECURE);
        // The secure flag is set on the window before the base class runs, so it is already in
        // effect when content is first shown.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new item replaces mData before initData runs, so header text, playback and the scan
        // report all use it. The related list already loaded is kept.
        mData = (MediaBean) intent.getSerializableExtra("data");
        notNeedFresh = true;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipped for a reused instance; otherwise a second pass would add another item decoration
        // and reset the adapters and listeners.
        if (!notNeedFresh) {
            mRec.setLayoutManager(new LinearLayoutManager(mActivity));
            mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
            mDataList = new ArrayList<>();
            mAdapter = new VideoDetailAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                @Override
                public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                    // Opens the same screen for the tapped related item; if the existing instance
                    // receives it, the item arrives through onNewIntent.
                    startActivityWithData(mDataList.get(position), VideoDetailActivity.class);
                }

                @Override
                public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

                }
            });
            mRec.setAdapter(mAdapter);
            loadData();
            mColDatas = new ArrayList<>();
            // The adapter reads mColDatas by position, so it shows whatever checkState last put in
            // that list.
            mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
                @Override
                public int getItemLayout() {
                    return R.layout.pop_item_layout;
                }

                @Override
                public void handleItem(View mRootView, int position) {
                    MediaHandleBean bean = mColDatas.get(position);
                    ((ImageView) mRootView.findViewById(R.id.icon)).setImageResource(bean.getIcon());
                    ((TextView) mRootView.findViewById(R.id.text)).setText(bean.getText());
                }

                @Override
                public void onItemClick(int position) {
                    // The branch is chosen by the item's visible text, so the strings checkState
                    // adds must equal these literals; a text that matches none only dismisses the
                    // window.
                    String text = mColDatas.get(position).getText();
                    if (text.equals("分享")) {
                        share();
                    } else if (text.equals("购买")) {
                        // The order screen opens only when the price is positive and the server
                        // has not already granted viewing (scan state 1). For example, price 0 or
                        // scan state 1 shows the not-needed toast instead. Items only appear after
                        // checkState has set mMediaState.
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
                    // Runs after every branch, including an unmatched text.
                    mWindow.dismiss();
                }
            };
            mMediaController = new MediaController(mActivity) {
            };
            mVideo.setMediaController(mMediaController);
            mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The loading bar shown when the URI was set stays visible until the player is
                    // prepared; playback then starts without waiting for a tap.
                    bar.setVisibility(View.GONE);
                    mediaPlayer.start();
                }
            });
            mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // Hides the playback controls whenever the app bar moves, so they do not stay
                    // shown while the header scrolls.
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    }
                }
            });
        }
        mVideoTitle.setText(mData.getTitle());
        // The click count is formatted with %d, and FileUtils.getFormatSize turns the byte size
        // into readable text.
        mInfo.setText(String.format("点击量%d  文件大小%s",mData.getClickNum(), FileUtils.getFormatSize(mData.getFileSize
                ())));
        mDes.setText(mData.getDesc());

        // The action button, and so the whole pop-up, is hidden for check state 1 or 2 and shown
        // for any other value.
        if ((mData.getCheckState() == 1 || mData.getCheckState() == 2)) {
            mHandle.setVisibility(View.GONE);
        } else {
            mHandle.setVisibility(View.VISIBLE);
        }

        // Scan state 1 lets the item play: the URI is set and the loading bar stays up until
        // onPrepared. Any other value stops playback left from a previous item and shows the
        // not-free toast; checkState may still start playback later if the server grants it.
        if (mData.getScanState() == 1) {
            mVideo.setVideoURI(Uri.parse(mData.getFileUrl()));
            bar.setVisibility(View.VISIBLE);
        } else {
            mVideo.stopPlayback();
            bar.setVisibility(View.GONE);
            MyApplication.show(getString(R.string.not_free));
        }
        // Sent on every initData, including for an item delivered through onNewIntent; its
        // response is not used.
        scanFile();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on each resume picks up changes made on other screens, such as a purchase,
        // and also builds the first action list.
        checkState();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 is requested, and results are appended to mDataList, so each call adds to
        // whatever is already shown.
        params.put("flag", "3");
        params.put("page", "1");
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveCopyrightList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<MediaBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> info = bean.getInfo();
                // A response without info leaves the list unchanged.
                if (info != null) {
                    mDataList.addAll(info);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }

        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.handle:
                popUp();
                break;
        }
    }

    private void downloadCopyright() {
        MediaBean.Card card = mData.getCard();
        // Only a card with state 1 can be downloaded; otherwise the action does nothing.
        if (card != null && card.getCardState() == 1) {
            mProgressDialog = new ProgressDialog(mActivity);
            // The dialog cannot be cancelled, so it stays until the download listener reports
            // success or failure.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.show();
            // Certificates go to a fixed subfolder of the app's download directory.
            final String saveDir = FileUtils.DOWNLOAD + File.separator + "证书";
            DownloadUtil.get(mActivity).download(mActivity,card.getCardUrl() , saveDir, new DownloadUtil
                    .OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    mProgressDialog.dismiss();
                    MyApplication.show(getString(R.string.download_success));
                    // The saved file name is derived from the card URL the same way the downloader
                    // derives it, and the file is then opened.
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

    private void focus(final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", type + "");
        // Identifies the uploader to follow. checkState only offers the follow item when mData has
        // a user.
        params.put("userId", mData.getUser().getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/focusPublic", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                if (type == 1) {
                    MyApplication.show(getString(R.string.focus_success));
                } else {
                    MyApplication.show(getString(R.string.unfollow));
                }
                // The local attention state is set to the requested type (1 follow, 2 unfollow)
                // before checkState rebuilds the items, because checkState reads following from
                // mData, not from the server. For example, type 2 makes the next rebuild show the
                // follow item again.
                mData.getUser().setAttentionState(type);
                checkState();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }

        });
    }

    private void collectFile(final int state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        params.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/collectFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // The collected state comes back from the server through checkState, so nothing is
                // toggled locally. The toast depends only on the requested state, not on the
                // response body.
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
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/scanFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                // The response is ignored; the request is sent only for its effect on the server.
                super.onResponse(call, json);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }

        });
    }

    private void share() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl跳转链接
        oks.setTitleUrl("http://share.newsportal.example/plug-in-ui/project/download/index.html");
        // text是分享文本
        oks.setText(mData.getTitle());
        // imageUrl是分享图片，无截图时使用默认图标
        if (TextUtils.isEmpty(mData.getSnapshotUrl())) {
            oks.setImageUrl("http://cp.newsportal.example:8082/portal/static/images/logo.png");
        } else {
            oks.setImageUrl(mData.getSnapshotUrl());
        }
        // url是分享链接
        oks.setUrl("http://share.newsportal.example/plug-in-ui/project/download/index.html");
        // comment是对这条分享的评论
        oks.setComment(mData.getTitle());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://share.newsportal.example/plug-in-ui/project/download/index.html");
        // The share record below is posted as soon as the share UI opens, whether or not the user
        // completes the share.
        oks.show(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/shareFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void download() {
        // Downloading needs the same server-side viewing grant as playback.
        if (mMediaState.getScanState() == 1) {
            FileBean bean = new FileBean();
            bean.setPath(FileUtils.DOWNLOAD);
            Intent intent = new Intent(mActivity, DownloadPathActivity.class);
            intent.putExtra("data", bean);
            // The picker starts at FileUtils.DOWNLOAD; request code 800 is matched in
            // onActivityResult.
            startActivityForResult(intent, 800);
        } else {
            MyApplication.show(getString(R.string.without_private));
        }
    }

    private void checkState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveAppuserFileState", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<MediaState> bean = new Gson().fromJson(json, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                // Replaced on every response, even when the new info is null.
                mMediaState = bean.getInfo();
                if (mMediaState != null) {
                    // Rebuilt from scratch so repeated resumes do not duplicate items. The order
                    // is: collect, follow (only when the item has a user), download, purchase,
                    // share, then the certificate item only for check state 3 with card state 1.
                    mColDatas.clear();
                    if (mMediaState.getCollectState() == 1) {
                        // These texts must equal the literals compared in onItemClick, or tapping
                        // the item only dismisses the window.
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
                    // Tells the pop-up's column view to redraw from the refilled list.
                    mColumnViewAdapter.notifyChange();


                    // Starts playback once the server grants viewing, for example when onResume
                    // runs after a purchase. Setting mData's scan state to 1 stops later responses
                    // from loading the URI again.
                    if (mMediaState.getScanState() == 1 && mData.getScanState() != 1) {
                        mVideo.setVideoURI(Uri.parse(mData.getFileUrl()));
                        bar.setVisibility(View.VISIBLE);
                        mData.setScanState(1);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });

    }

    private void popUp() {
        if (mWindow == null) {
            mWindow = new BasePopUpWindow(mActivity);
        }
        // The content view is inflated and bound to the shared adapter on each call, while the
        // window itself is kept.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout, null);
        mColumnView = (ColumnView) layout.findViewById(R.id.col);
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(layout);
        // Anchored to the parent of the related list and shown at the bottom of the screen.
        mWindow.showAtLocation((ViewGroup) mRec.getParent(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择下载路径后开始下载
        if (requestCode == 800 && resultCode == 200) {
            // Result code 200 and the "path" extra come from the path picker; any other result,
            // such as a cancel, does nothing.
            DownloadBean bean = new DownloadBean();
            bean.setData(mData);
            bean.setPath(data.getStringExtra("path"));
            startActivityWithData(bean, DownloadActivity.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("fileId", mData.getFileId() + "");
            // The download record is posted right after DownloadActivity is opened, not after the
            // download finishes.
            HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/downFile", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }
    }
}
