/*
 * Shows one media item from mData (title, click count, size and description), plays its video when
 * the item's scan state is 1, and lists related items fetched from the server below it. initData
 * does one-time view and adapter setup, guarded by notNeedFresh, and then rebinds the current
 * mData on every call, including re-entry through onNewIntent. checkState runs on each resume and
 * after follow or collect changes; it stores the per-user MediaState and rebuilds the entries of
 * the bottom pop-up menu. Taps on that menu dispatch to share, purchase, download, collect, follow
 * or certificate download. Several actions are also reported to the server with POSTs keyed by
 * appuserId and fileId whose responses are not read.
 */
package com.bradetro.rizhao.activity;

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

import butterknife.BindView;
import butterknife.OnClick;
import cn.selnoza.rzrb.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.VideoDetailAdapter;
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
import com.bradetro.rizhao.views.TextImageView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Typed on MediaBean, so the inherited mData field holds the item shown; every request below reads
 * its file id or its user from it.
 */
public class VideoDetailActivity extends BaseActivity<MediaBean> {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.handle)
    ImageView mHandle;
    @BindView(R.id.video_title)
    TextView mVideoTitle;
    @BindView(R.id.info)
    TextImageView mInfo;
    @BindView(R.id.rec)
    RecyclerView mRec;
    /**
     * Related items shown in mRec; loadData only appends to this list, and tapping an entry opens
     * another detail screen for that entry.
     */
    private ArrayList<MediaBean> mDataList;
    private VideoDetailAdapter mAdapter;
    @BindView(R.id.video)
    VideoView mVideo;
    private MediaController mMediaController;
    @BindView(R.id.des)
    TextView mDes;
    /**
     * Entries of the pop-up menu, cleared and refilled by each successful checkState response;
     * mColumnViewAdapter reads from this same list instance.
     */
    private ArrayList<MediaHandleBean> mColDatas;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    /**
     * Created on the first popUp and reused afterwards.
     */
    private BasePopUpWindow mWindow;
    private ColumnView mColumnView;
    /**
     * Per-user state of the file from the last checkState response; it is null until the first
     * response arrives, and the purchase and download actions read it.
     */
    private MediaState mMediaState;
    /**
     * False on first creation, so initData does its one-time setup; onNewIntent sets it true, so
     * later calls only rebind mData to the existing views and adapters.
     */
    private boolean notNeedFresh;
    private ProgressDialog mProgressDialog;
    @BindView(R.id.appbar)
    AppBarLayout mBar;
    @BindView(R.id.loading)
    ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays; it
        // is set before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                .FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the shown item, while the related list, menu adapter and
        // listeners from the first initData are kept.
        mData = (MediaBean) intent.getSerializableExtra("data");
        notNeedFresh = true;
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without this guard, each call would add another layout manager, another decoration, new
        // adapters, new listeners and a second related-list request.
        if (!notNeedFresh) {
            mRec.setLayoutManager(new LinearLayoutManager(mActivity));
            mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
            mDataList = new ArrayList<>();
            mAdapter = new VideoDetailAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
                @Override
                public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {
                    // Opens the detail screen again with the tapped related item as its data.
                    startActivityWithData(mDataList.get(pos), VideoDetailActivity.class);
                }

                @Override
                public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {
                }
            });
            mRec.setAdapter(mAdapter);
            loadData();
            mColDatas = new ArrayList<>();
            mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
                @Override
                public int getItemLayout() {
                    return R.layout.pop_item_layout;
                }

                @Override
                public void handleItem(View view, int position) {
                    // Binds one menu row from the MediaHandleBean at the same index: its icon
                    // resource and its label.
                    MediaHandleBean bean = mColDatas.get(position);
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    icon.setImageResource(bean.getIcon());
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText(bean.getText());
                }

                @Override
                public void onItemClick(int position) {
                    MediaHandleBean bean = mColDatas.get(position);
                    String text = bean.getText();
                    // Dispatch compares the tapped entry's label text, so the branch taken depends
                    // on the text checkState put into that entry; the window is dismissed after
                    // any tap, even one that matches no branch.
                    if (text.equals("分享")) {
                        share();
                    } else if (text.equals("购买")) {
                        // Buying is refused when the item is free (price 0 or below) or the user
                        // already has scan state 1. For example, price 5 with scan state 0 goes on
                        // to OrderGenerateActivity.
                        if (mData.getPrice() <= 0 || mMediaState.getScanState() == 1) {
                            MyApplication.show(getString(R.string.not_need_buy));
                        } else {
                            startActivityWithData(mData, OrderGenerateActivity.class);
                        }
                    } else if (text.equals("下载")) {
                        download();
                    } else if (text.equals("收藏")) {
                        // 1 adds the file to the collection and 2 removes it, passed straight
                        // through as the state parameter of collectFile.
                        collectFile(1);
                    } else if (text.equals("取消收藏")) {
                        collectFile(2);
                    } else if (text.equals("关注")) {
                        // 1 follows the uploader and 2 unfollows; focus stores the value as the
                        // new attention state.
                        focus(1);
                    } else if (text.equals("取消关注")) {
                        focus(2);
                    } else if (text.equals(getString(R.string.download_copyright))) {
                        downloadCopyright();
                    }
                    mWindow.dismiss();
                }
            };
            // An anonymous subclass with no overrides, so it behaves like a plain MediaController.
            mMediaController = new MediaController(mActivity) {
            };
            mVideo.setMediaController(mMediaController);
            mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The loading spinner shown when the URI was set is hidden, and playback
                    // starts as soon as the player is prepared.
                    bar.setVisibility(View.GONE);
                    mp.start();
                }
            });
            mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // Any offset change of the app bar hides a visible controller, so it does not
                    // stay drawn over content that has scrolled.
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    }
                }
            });
        }
        // From here on the code runs on every call, so an item from a new intent replaces the
        // title, the info line and the description.
        mVideoTitle.setText(mData.getTitle());
        // For example, clickNum 12 gives 点击量12, followed by the size text that
        // FileUtils.getFormatSize builds from the file size.
        mInfo.setText(String.format("点击量%d  文件大小%s", mData.getClickNum(), FileUtils.getFormatSize(mData.getFileSize())));
        mDes.setText(mData.getDesc());
        // The menu button is hidden for check states 1 and 2 and shown for any other value.
        if (mData.getCheckState() == 1 || mData.getCheckState() == 2) {
            mHandle.setVisibility(View.GONE);
        } else {
            mHandle.setVisibility(View.VISIBLE);
        }
        // Only scan state 1 loads the video; otherwise any playback of a previous item is stopped
        // and a not-free toast is shown. checkState can still start loading later if the server
        // reports scan state 1.
        if (mData.getScanState() == 1) {
            mVideo.setVideoURI(Uri.parse(mData.getFileUrl()));
            bar.setVisibility(View.VISIBLE);
        } else {
            mVideo.stopPlayback();
            bar.setVisibility(View.GONE);
            MyApplication.show(getString(R.string.not_free));
        }
        // Reports a view to the server on each initData, so an item arriving through a new intent
        // is reported as well.
        scanFile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the per-user state each time the screen returns to the foreground; if the
        // server now reports scan state 1, checkState starts loading the video.
        checkState();
    }

    /**
     * Requests only page 1 of the related list, with flag 3, for the current user. The response is
     * appended to mDataList, so a second call would duplicate entries.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", "3");
        params.put("page", "1");
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/achieveCopyrightList", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Gson gson = new Gson();
                NetBean<List<MediaBean>> netBean = gson.fromJson(data, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> list = netBean.getInfo();
                // A null info leaves the list unchanged; failures are only passed to the base
                // callback.
                if (list != null) {
                    mDataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Both bound buttons arrive here: back closes the screen and handle opens the action menu.
     */
    @OnClick({R.id.back, R.id.handle})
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

    /**
     * Runs only when the item has a card whose state is 1; otherwise the tap does nothing.
     */
    private void downloadCopyright() {
        final MediaBean.Card card = mData.getCard();
        if (card != null && card.getCardState() == 1) {
            mProgressDialog = new ProgressDialog(mActivity);
            // The dialog cannot be cancelled, so it stays until the download listener reports
            // success or failure.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.show();
            // Certificates are saved into a subfolder of FileUtils.DOWNLOAD named 证书.
            final String path = FileUtils.DOWNLOAD + File.separator + "证书";

            DownloadUtil.get(mActivity).download(mActivity, card.getCardUrl(), path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    mProgressDialog.dismiss();
                    MyApplication.show(getString(R.string.download_success));
                    // The saved file is located by rebuilding its name from the card URL with the
                    // same DownloadUtil, then opened with OpenFileUtils.
                    String fileName = DownloadUtil.get(mActivity).getNameFromUrl(card.getCardUrl());
                    File file = new File(path, fileName);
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


    /**
     * type 1 follows the item's uploader and 2 unfollows. On a response, the uploader's attention
     * state is set to type and checkState rebuilds the menu. For example, after type 2 the state
     * is 2, which is not 1, so the menu shows the follow entry again.
     */
    private void focus(final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("flag", type + "");
        params.put("userId", mData.getUser().getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/focusPublic", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                if (type == 1) {
                    MyApplication.show(getString(R.string.focus_success));
                } else {
                    MyApplication.show(getString(R.string.unfollow));
                }
                mData.getUser().setAttentionState(type);
                checkState();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * state 1 collects the file and 2 uncollects it. checkState rebuilds the menu from the
     * server's collect state, not from this value.
     */
    private void collectFile(final int state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        params.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/collectFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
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

    /**
     * Reports that the file was viewed; the response is not read.
     */
    private void scanFile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/scanFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Opens the OnekeyShare dialog with the item's title as both text and comment, and with its
     * snapshot as the image, or a default logo when the snapshot URL is empty.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl跳转链接
        oks.setTitleUrl("http://www.newsapp.example/download/index.html");
        // text是分享文本
        oks.setText(mData.getTitle());
        // imageUrl是图片的网络路径，没有快照时使用默认图标
        if (TextUtils.isEmpty(mData.getSnapshotUrl())) {
            oks.setImageUrl("http://www.newsapp.example/download/img/logo.png");
        } else {
            oks.setImageUrl(mData.getSnapshotUrl());
        }
        // url链接
        oks.setUrl("http://www.newsapp.example/download/index.html");
        // comment是对这条分享的评论
        oks.setComment(mData.getTitle());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.newsapp.example/download/index.html");

        // 启动分享GUI
        oks.show(this);
        // The share is reported to the server right after the dialog opens, whether or not the
        // user finishes sharing.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/shareFile", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Requires scan state 1 in the latest MediaState. It then starts DownloadPathActivity with
     * FileUtils.DOWNLOAD as the starting path, and the chosen path comes back to onActivityResult
     * under request code 800.
     */
    private void download() {

        if (mMediaState.getScanState() == 1) {
            FileBean bean = new FileBean();
            bean.setPath(FileUtils.DOWNLOAD);
            Intent intent = new Intent(mActivity, DownloadPathActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, 800);
        } else {
            MyApplication.show(getString(R.string.without_private));
        }

    }

    /**
     * Posts the user id and file id, then parses the reply into a MediaState that drives both the
     * menu and late video loading.
     */
    private void checkState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/achieveAppuserFileState", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                Gson gson = new Gson();
                NetBean<MediaState> netBean = gson.fromJson(data, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                mMediaState = netBean.getInfo();
                if (mMediaState != null) {
                    // After a rebuild the menu order is: collect or uncollect, then follow or
                    // unfollow when the item has a user, then download, purchase and share, then
                    // the certificate entry only for check state 3 with a card in state 1. For
                    // example, collected, followed and check state 2 gives uncollect, unfollow,
                    // download, purchase, share.
                    mColDatas.clear();
                    if (mMediaState.getCollectState() == 1) {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.uncollect)));
                    } else {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.collect)));
                    }
                    Follower follower = mData.getUser();
                    if (follower != null) {
                        if (follower.getAttentionState() == 1) {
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
                    // Signals the menu adapter that mColDatas was refilled.
                    mColumnViewAdapter.notifyChange();
                    // When the server grants access that the item did not show, loading starts
                    // here, and mData's scan state is set to 1 so later responses do not set the
                    // URI again.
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

    /**
     * The window is reused, but its content is inflated anew on each call and bound to the shared
     * menu adapter, then shown at the bottom of mRec's parent.
     */
    private void popUp() {
        if (mWindow == null) {
            mWindow = new BasePopUpWindow(mActivity);
        }
        View root = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout, null);
        mColumnView = (ColumnView) root.findViewById(R.id.col);
        View view = root.findViewById(R.id.cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(root);
        mWindow.showAtLocation((ViewGroup) mRec.getParent(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 800 from download with result code 200. The returned path
        // extra is sent with mData to DownloadActivity, and the download is reported to the
        // server.
        if (requestCode == 800 && resultCode == 200) {
            DownloadBean bean = new DownloadBean();
            bean.setData(mData);
            bean.setPath(data.getStringExtra("path"));
            startActivityWithData(bean, DownloadActivity.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("fileId", mData.getFileId() + "");
            HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/api/frontAPI/downFile", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String data) {
                    super.onResponse(call, data);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }
    }
}
