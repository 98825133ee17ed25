/*
 * Shows one image item (mData): it sizes and loads the picture, fills the title, stats line and
 * description, and posts a scanFile request once. The pop-up action menu is built from per-user
 * state that checkState fetches on every resume and after each collect or follow call. onItemClick
 * dispatches the chosen entry by its label text to share, purchase, download, collect, follow or
 * certificate download. Downloading takes two steps: download() opens a folder picker with request
 * code 800, and onActivityResult starts the download screen when the picker returns 200. The
 * purchase and download branches read mMediaState, so they depend on a checkState response having
 * arrived.
 */
package cn.selnoza.rzrb.activity;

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
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * mData, read throughout, is the MediaBean this screen displays.
 */
public class ImageDetailActivity extends BaseActivity<MediaBean> {
    /**
     * The fields from here through mDes are assigned by ImageDetailActivity_ViewBinding and set
     * back to null on unbind.
     */
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ImageView mHandle;
    ImageView mImg;
    TextView mImgTitle;
    TextView mInfo;
    TextView mDes;
    /**
     * Created lazily by popUp and reused on later openings; onItemClick dismisses it after any
     * choice.
     */
    private BasePopUpWindow mWindow;
    private ColumnView mColumnView;

    /**
     * Menu entries for the pop-up. checkState clears and refills this same list, so the adapter,
     * which is given it once, sees the new entries.
     */
    private ArrayList<MediaHandleBean> mColDatas;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    /**
     * Latest per-user state for this file, set from each parsed checkState response; null until
     * the first one arrives.
     */
    private MediaState mMediaState;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Block screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("图片详情");
        // Scale the image height to the screen width, keeping the aspect ratio
        int height = (int) (UIUtils.getWidth(mActivity) * 1f / mData.getWidth() * mData.getHeight());
        // With a 1080 px screen and a 2000 × 1500 image, height = 1080 / 2000 × 1500 = 810 px. The
        // float multiplier keeps the ratio from truncating to zero as it would in integer
        // division.
        mImg.getLayoutParams().height = height;
        // centerCrop fills the bounds set above and crops whatever overflows them.
        Glide.with(mActivity).load(mData.getFileUrl()).apply(new RequestOptions().centerCrop()).into(mImg);
        mImgTitle.setText(mData.getTitle());
        // The stats line holds the click count, the size as formatted by FileUtils.getFormatSize,
        // and the creation time.
        mInfo.setText(String.format("点击量%d | 文档大小%s | %s", mData.getClickNum(), FileUtils.getFormatSize(mData.getFileSize()), mData.getCreateTime()));
        mDes.setText(mData.getDesc());

        // Starts empty, and entries are added only when a checkState response arrives, so a menu
        // opened before that shows no entries.
        mColDatas = new ArrayList<>();
        mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
            @Override
            public void handleItem(View convertView, int pos) {
                MediaHandleBean bean = mColDatas.get(pos);
                ImageView img = convertView.findViewById(R.id.icon);
                img.setImageResource(bean.getIcon());
                TextView text = convertView.findViewById(R.id.text);
                text.setText(bean.getText());
            }

            @Override
            public void onItemClick(int position) {
                String t = mColDatas.get(position).getText();
                if (t.equals("分享")) {
                    ImageDetailActivity.this.share();
                } else if (t.equals("购买")) {
                    // Purchase needs a positive price and a scan state other than 1; scan state 1
                    // is the value download() accepts.
                    if (mData.getPrice() > 0 && mMediaState.getScanState() != 1) {
                        ImageDetailActivity.this.startActivityWithData(mData, OrderGenerateActivity.class);
                    } else {
                        MyApplication.show(getString(R.string.not_need_buy));
                    }
                } else if (t.equals("下载")) {
                    ImageDetailActivity.this.download();
                } else if (t.equals("收藏")) {
                    // collectFile and focus take 1 to add and 2 to remove.
                    ImageDetailActivity.this.collectFile(1);
                } else if (t.equals("取消收藏")) {
                    ImageDetailActivity.this.collectFile(2);
                } else if (t.equals("关注")) {
                    ImageDetailActivity.this.focus(1);
                } else if (t.equals("取消关注")) {
                    ImageDetailActivity.this.focus(2);
                }else if (t.equals(getString(R.string.download_copyright))) {
                    ImageDetailActivity.this.downloadCopyright();
                }
                // Runs after every branch, including those that open another screen.
                mWindow.dismiss();
            }

            @Override
            public int getItemLayout() {
                return R.layout.pop_item_layout;
            }
        };
        // The response to this post is not read.
        scanFile();
        // The action button is hidden for check states 1 and 2, so the menu can only be opened in
        // other states.
        if(mData.getCheckState()==1||mData.getCheckState()==2){
            mHandle.setVisibility(View.GONE);
        }else {
            mHandle.setVisibility(View.VISIBLE);
        }
    }

    private void downloadCopyright() {
        MediaBean.Card card=mData.getCard();
        if(card!=null) {
            if (card.getCardState() == 1) {
                mProgressDialog = new ProgressDialog(mActivity);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the dialog stays up until the success or failure callback
                // dismisses it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setTitle(getString(R.string.notify));
                mProgressDialog.setMessage("下载中请稍等！");
                mProgressDialog.show();
                // The success callback rebuilds the saved file's path from this folder and the
                // URL's file name in order to open it.
                final String saveDir = FileUtils.DOWNLOAD + File.separator + "证书";
                DownloadUtil.get(mActivity).download(mActivity, card.getCardUrl(), saveDir, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        mProgressDialog.dismiss();
                        MyApplication.show(getString(R.string.download_success));
                        OpenFileUtils.openFile(mActivity,new File(saveDir,DownloadUtil.get(mActivity).getNameFromUrl(card.getCardUrl())));
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // Progress goes straight to the horizontal bar, whose default maximum is
                        // 100.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, so the menu is rebuilt
        // whenever the user comes back.
        checkState();
    }

    /**
     * The binding class wires this to both the handle and the image. Only the handle has a case,
     * so a click on the image does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.handle:
                popUp();
                break;
        }
    }

    /**
     * Type 1 follows the item's owner and 2 unfollows. On success the local attention state is set
     * to type, and checkState then rebuilds the follow entry, which it reads from mData.getUser()
     * and not from the server state.
     */
    private void focus(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag", type + "");
        map.put("userId", mData.getUser().getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/focusPublic", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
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
     * State 1 collects and 2 uncollects. The collect label comes from the server's collect state,
     * so checkState runs again to refresh it.
     */
    private void collectFile(final int state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        map.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/collectFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                ImageDetailActivity.this.checkState();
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
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/scanFile", map, new HttpUtls.RealCallback() {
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
     * Opens the share panel and posts shareFile straight away, whether or not the user completes
     * the share.
     */
    private void share() {
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(getString(R.string.app_name));
        onekeyShare.setTitleUrl("http://download.mediahub.example/app/download/index.html");
        onekeyShare.setText(mData.getDesc());
        // Falls back to the fixed logo image when the file has no URL.
        if (TextUtils.isEmpty(mData.getFileUrl())) {
            onekeyShare.setImageUrl("http://cp.newsportal.example:8082/portal/static/images/logo.png");
        } else {
            onekeyShare.setImageUrl(mData.getFileUrl());
        }
        onekeyShare.setUrl("http://download.mediahub.example/app/download/index.html");
        onekeyShare.setComment(mData.getDesc());
        onekeyShare.setSite(getString(R.string.app_name));
        onekeyShare.setSiteUrl("http://download.mediahub.example/app/download/index.html");
        onekeyShare.show(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/shareFile", map, new HttpUtls.RealCallback() {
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

    private void download() {
        // Only scan state 1 allows a download; any other state shows a message. The picker starts
        // at FileUtils.DOWNLOAD and answers through onActivityResult with request code 800.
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
     * Fetches this user's state for the file, then rebuilds the menu list in place.
     */
    private void checkState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveAppuserFileState", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<MediaState> bean = new Gson().fromJson(response, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                mMediaState = bean.getInfo();
                // A response without info leaves the list unchanged.
                if (mMediaState != null) {
                    mColDatas.clear();
                    if (mMediaState.getCollectState() == 1) {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.uncollect)));
                    } else {
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.collect)));
                    }
                    Follower user = mData.getUser();
                    // Without an owner the follow entry is left out, so the list ends up with
                    // between four and six entries.
                    if (user != null)
                        if (user.getAttentionState() == 1) {
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.unfollow)));
                        } else {
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.focus)));
                        }
                    mColDatas.add(new MediaHandleBean(R.drawable.download_icon, getString(R.string.download)));
                    mColDatas.add(new MediaHandleBean(R.drawable.buy_icon, getString(R.string.purchase)));
                    mColDatas.add(new MediaHandleBean(R.drawable.share_icon, getString(R.string.share)));
                    // The certificate entry requires check state 3 plus a card in state 1.
                    if(mData.getCheckState()==3&&mData.getCard()!=null&&mData.getCard().getCardState()==1){
                        mColDatas.add(new MediaHandleBean(R.drawable.copyright, getString(R.string.download_copyright)));
                    }
                    // Lets a menu that is already open show the new entries.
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
     * The window object is reused, but the content view is inflated again on every call and the
     * shared adapter is attached to the new ColumnView.
     */
    private void popUp() {
        if (mWindow == null) {
            mWindow = new BasePopUpWindow(mActivity);
        }
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout, null);
        mColumnView = contentView.findViewById(R.id.col);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWindow != null)
                    mWindow.dismiss();
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(contentView);
        // Anchored to the title bar's parent and placed at the bottom of the window.
        mWindow.showAtLocation((ViewGroup) mTitle.getParent(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code the path picker returns, with the chosen folder in the "path"
        // extra. The download screen is started with the item and that path, and downFile is
        // posted without its response being read.
        if (requestCode == 800 && resultCode == 200) {
            DownloadBean downloadBean = new DownloadBean();
            downloadBean.setData(mData);
            downloadBean.setPath(data.getStringExtra("path"));
            startActivityWithData(downloadBean, DownloadActivity.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            map.put("fileId", mData.getFileId() + "");
            HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/downFile", map, new HttpUtls.RealCallback() {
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
    }
}
