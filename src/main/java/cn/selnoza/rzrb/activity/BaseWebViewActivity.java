/*
 * Hosts a MyWebView page with a toolbar, a tap-to-reload error image and a fullscreen-video
 * layout, and keeps the shared AppBaseItem in step with the current page's URL, title and image so
 * that clickShare can share it through OnekeyShare. A subclass must set its content view, assign
 * activity and item, and then call initView, because the click and page callbacks use those
 * fields. File chooser requests from the page run in this order: MyWebChromeClient shows the
 * popup, a popup button starts the gallery (20012) or the camera (20011), onActivityResult
 * compresses the chosen image and posts it to upHandler, and upHandler scans it into the media
 * store and passes its content Uri to the page's waiting callback. Every cancel or failure path
 * goes through dismissPopupWindow instead, which hands the page null or an empty array.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.AppBaseItem;
import cn.selnoza.rzrb.myview.MyPopupWindow;
import cn.selnoza.rzrb.myview.MyWebChromeClient;
import cn.selnoza.rzrb.myview.MyWebView;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.FileUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 基础的网页显示活动
 * 用于处理WebView的后退前进等功能和处理跟WebView相关功能
 */
public class BaseWebViewActivity extends AppCompatActivity {

    /**
     * Passed to CommonUtil.activityFinishToRight by the close button; it is never assigned here,
     * so a subclass must set it.
     */
    protected Activity activity;

    // 网页显示部件配置
    protected Toolbar navigationBar;
    protected ImageButton closeBtn;
    protected TextView titleView;

    protected ImageView recevieErrorView;
    protected RelativeLayout videoFullViewLayout;
    protected ImageButton video_back;

    protected MyWebView webView;
    protected MyWebChromeClient webChromeClient;
    protected RelativeLayout webViewLayout;

    /**
     * Created anew for each compressed image in upHandler and read back inside its own scanner
     * callbacks.
     */
    MediaScannerConnection msc;

    /**
     * Copies of the chrome client's pending upload callbacks, taken in onActivityResult; the
     * scan-complete callback fires the non-null one and then sets it to null.
     */
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadMessage5;
    private MyPopupWindow popupWindow;
    /**
     * File the camera writes to. It is set when "take photo" is chosen and checked in
     * onActivityResult.
     */
    private File photoFile;
    public static final int NONE = 0;
    /** 图片压缩上限 */
    private int maxSize = 300;

    /**
     * Share data for the current page. The page, title and image callbacks update it, and the
     * share menu and clickShare read it, so it must be set before initView.
     */
    protected AppBaseItem item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setParam() {

    }


    /**
     * Must run after the layout with all these ids has been set, since every view comes from
     * findViewById.
     */
    public void initView() {

        videoFullViewLayout = (RelativeLayout) findViewById(R.id.videoFullScreenLayout);
        video_back = (ImageButton) findViewById(R.id.video_back);
        video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCustomView();
            }
        });

        //初始化动态控件
        recevieErrorView = (ImageView) findViewById(R.id.recevieErrorView);
        // Tapping the error image reloads the page and hides the image again.
        recevieErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
                recevieErrorView.setVisibility(View.GONE);
            }
        });
        webViewLayout = (RelativeLayout) findViewById(R.id.webViewLayout);
        navigationBar = (Toolbar) findViewById(R.id.navigationV1);
        navigationBar.setTitle("");
        closeBtn = (ImageButton) navigationBar.findViewById(R.id.navigationBtnClose);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityFinishToRight(activity);
            }
        });
        titleView = (TextView) navigationBar.findViewById(R.id.navigationTitle);
        titleView.setText("详情");
        setSupportActionBar(navigationBar);

        webView = (MyWebView) findViewById(R.id.newsDetailWebView);
        webView.setMyWebViewClientListener(new MyWebView.MyWebViewClientListener() {
            @Override
            public void onReceiveError(WebView view, int errorCode, String description, String failingUrl) {
                recevieErrorView.setVisibility(View.VISIBLE);
                // Empties the page body so the failed page's content doesn't show around the error
                // image.
                webView.loadUrl("javascript:document.body.innerHTML=\"\"");
            }


            @Override
            public void onPageStarted() {

                System.out.println("Product Model: "
                        + android.os.Build.MODEL + ","
                        + android.os.Build.VERSION.SDK + ","
                        + android.os.Build.VERSION.RELEASE);
            }

            @Override
            public void onPageFinished() {
                // Reads the URL of the current history entry, which can differ from the URL that
                // was first requested after redirects.
                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                if (mWebBackForwardList.getSize() > 0) {
                    int curIndex = mWebBackForwardList.getCurrentIndex();
                    String url = mWebBackForwardList.getItemAtIndex(curIndex).getUrl();

                    // The close button is shown only once there is history to go back to and the
                    // current entry is not about:blank.
                    if (webView.canGoBack() && !"about:blank".equalsIgnoreCase(url)) {
                        closeBtn.setVisibility(View.VISIBLE);
                    }

                    // Stores the current URL so sharing always uses the page the user is on now.
                    item.setUrl(url);

                    "about:blank".equals(webView.getUrl());
                }
            }


            @Override
            public void setShareImg(String img) {
                item.setImg(img);
            }
        });

        webChromeClient = new MyWebChromeClient(this, webViewLayout, videoFullViewLayout);
        webChromeClient.setListener(new MyWebView.MyWebChromeClientListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void setTitle(String title) {
                titleView.setText(title);
                // Only when the web view reports getChgTitle() == 1 does the page title replace
                // the title to be shared.
                if (webView.getChgTitle() == 1) {
                    item.setTitle(title);
                }
            }
        });

        popupWindow = new MyPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.pop_layout:
                        // 点击弹窗外部时取消选择，回调传null
                        dismissPopupWindow(null);
                        break;
                    case R.id.btn_pick_photo:
                        // 打开图库
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        // The MIME filter comes from the popup, which the chrome client sets up
                        // for the page's file request.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, popupWindow.getAcceptType());
                        startActivityForResult(intent, 20012);

                        break;
                    case R.id.btn_take_photo:
                        // 照相 or  拍摄  照片文件名格式：当前时间戳
                        String imageName = "/" + System.currentTimeMillis() / 1000 + ".jpg";
                        photoFile = new File(FileUtil.getImgDir(), imageName);

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write to photoFile, so the result handler
                        // reads that file rather than the returned intent's data.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        startActivityForResult(cameraIntent, 20011);
                        break;

                    case R.id.btn_cancel_photo:
                        dismissPopupWindow(null);
                        break;
                    default:
                        break;
                }

            }
        });
        // The chrome client uses this popup to show the photo choices when the page asks for a
        // file.
        webChromeClient.setPopupWindow(popupWindow);
        webView.setWebChromeClient(webChromeClient);

    }



    public MyWebView getWebView() {
        return webView;
    }

    // 通过反射调用WebView的同名方法
    private void callHiddenWebViewMethod(String name) {
        // Looks up a public no-argument WebView method by name and calls it; any lookup or call
        // failure is only logged, so a missing method is skipped.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                Log.i("No such method: " + name, e.toString());
            } catch (IllegalAccessException e) {
                Log.i("Illegal Access: " + name, e.toString());
            } catch (InvocationTargetException e) {
                Log.d("Invocation Target Exception: " + name, e.toString());
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is closing, loading about:blank stops the page content from going on
        // in the background.
        if (isFinishing() && !"about:blank".equals(webView.getUrl())) {
            webView.loadUrl("about:blank");
        }
        callHiddenWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        callHiddenWebViewMethod("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void finish() {
        // Clears the page and removes child views before the activity closes.
        webView.loadUrl("about:blank");
        webView.removeAllViews();
        super.finish();
    }

    /**
     * Turns the image into a full share image URL and uses the title as the description when the
     * description is empty, then opens the OnekeyShare panel filled from item.
     */
    public void clickShare() {
        {
            // MOB SHARE_SDK 调用
            item.setImg(CommonUtil.getFullShareImg(item.getImg()));
            if (TextUtils.isEmpty(item.getDesc())) {
                item.setDesc(item.getTitle());
            }

            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            oks.setTitle(item.getTitle());
            oks.setTitleUrl(item.getUrl());  //点击跳转后的新闻地址
            oks.setText(item.getDesc());
            oks.setImageUrl(item.getImg());
            oks.setUrl(item.getUrl());
            oks.setSite(this.getString(R.string.app_name));
            oks.setSiteUrl("http://www.news-site.example");
            // Lets the SinaWeibo platform get its own text and URL (see
            // SinaWeiboShareContentCustomize).
            oks.setShareContentCustomizeCallback(new SinaWeiboShareContentCustomize());
            //启动分享GUI
            oks.show(this);
        }
    }

    /**
     * For the SinaWeibo platform only, removes the separate URL and puts the title and URL
     * together in the text; for example, title "A" and URL "u" give the text "Au". Other platforms
     * keep the parameters set in clickShare.
     */
    public class SinaWeiboShareContentCustomize implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setUrl(null);
                paramsToShare.setText(new StringBuilder().append(item.getTitle()).append(item.getUrl()).toString());
            }
        }
    }


    /**
     * Closes the fullscreen video view and locks the screen back to portrait.
     */
    public void hideCustomView() {
        webChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * While fullscreen video is showing, the back key is not handled here; otherwise it goes back
     * in the page history, or closes the activity when there is no history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置回退
        // 覆盖默认的后退按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && !webChromeClient.isVideoFullView()) {

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                CommonUtil.activityFinishToRight(this);
            }

        }
        return false;
    }


    /**
     * Closes the popup and answers the page's pending file request: the single-Uri callback is
     * tried first, then the array callback, which gets an empty array when result is null so the
     * page sees a cancel.
     */
    public void dismissPopupWindow(Uri result) {
        popupWindow.dismiss();
        ValueCallback<Uri> mUploadMessage = webChromeClient.getmUploadMessage();
        ValueCallback<Uri[]> mUploadMessage5 = webChromeClient.getmUploadMessage5();
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
        } else if (mUploadMessage5 != null) {
            mUploadMessage5.onReceiveValue(result != null ? new Uri[]{result} : new Uri[]{});
        }
    }

    /**
     * 返回的时候不一定取消了
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 拿到不为空的回调
        mUploadMessage = webChromeClient.getmUploadMessage();
        // If the page has no pending request, or the picker was cancelled, the popup is closed
        // with a null result and nothing is processed.
        mUploadMessage5 = webChromeClient.getmUploadMessage5();
        if (mUploadMessage == null && mUploadMessage5 == null) {
            dismissPopupWindow(null);
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            dismissPopupWindow(null);
            return;
        }
        Uri result = null;
        try {
            if (requestCode == 20012) {
                //系统图库
                result = (intent == null) ? null : intent.getData();
                if (result==null) {
                    dismissPopupWindow(result);
                    return;
                }

                // Turns the gallery content Uri into a file path so its extension can be checked
                // and the file compressed.
                String fullPicPath = FileUtil.getRealFilePath(this, result);

                String fileExt = FileUtil.getExtensionName(fullPicPath);
                // Only jpg, png and jpeg files are compressed; other types, or a failed save,
                // return the original gallery Uri without changes.
                if ("jpg".equalsIgnoreCase(fileExt) || "png".equalsIgnoreCase(fileExt) || "jpeg".equalsIgnoreCase(fileExt)) {
                    // The copy goes to the image directory as "s" plus a random name plus the
                    // original extension.
                    String destPath = FileUtil.getImgDir() + "/s" + FileUtil.getRandomFileName() + "." + fileExt;
                    if (FileUtil.saveasImage(fullPicPath, destPath, maxSize)) {
                        sendPhotoMessage(destPath);
                        return;
                    }
                }
                dismissPopupWindow(result);
                return;

            } else if (requestCode == 20011) {
                //拍照
                if (photoFile == null || !photoFile.exists()) {
                    // A missing or unwritten camera file counts as a cancel.
                    dismissPopupWindow(null);
                    return;
                }
                // Puts the compressed copy next to the original with an "s" prefix; for example
                // ".../img/123.jpg" becomes ".../img/s123.jpg".
                String destPath = photoFile.getPath().replace("/img/", "/img/s");
                if (FileUtil.saveasImage(photoFile.getAbsolutePath(), destPath, maxSize)) {
                    sendPhotoMessage(destPath);
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after an exception or a failed camera save; it passes on whatever result holds
        // at that point (null for the camera).
        dismissPopupWindow(result);

    }

    /**
     * Only closes the popup here; the page's callback is answered later, from upHandler, once the
     * media scan has finished.
     */
    private void sendPhotoMessage(String destPath) {
        Message message = upHandler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("destPath", destPath);
        message.setData(bundle);
        upHandler.sendMessage(message);
        popupWindow.dismiss();
    }

    /**
     * 压缩后的图片加入媒体库，再把其Uri回传给网页的文件选择回调
     */
    private Handler upHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            int what = msg.what;
            System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@图片选择成功333");
            // Message 1 carries the path of a compressed image that must be scanned before its Uri
            // can be given to the page.
            if (msg.what == 1) {
                final String destPath = (msg.getData().getString("destPath"));

                try {
                    MediaScannerConnection.MediaScannerConnectionClient scannerClient =
                            new MediaScannerConnection.MediaScannerConnectionClient() {
                                @Override
                                public void onMediaScannerConnected() {
                                    // Scanning can only start once the connection is up, which is
                                    // why it happens in this callback.
                                    msc.scanFile(destPath, "image/jpeg");
                                }

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    long time = System.currentTimeMillis();
                                    // Finds the media store row whose DATA column equals the path,
                                    // to get the image's _ID.
                                    Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                                            MediaStore.Images.ImageColumns.DATA + "=? ",
                                            new String[]{destPath}, null);
                                    Uri uri2 = null;
                                    if (c != null && c.moveToFirst()) {
                                        int id = c.getInt(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));

                                        // Builds the content Uri of the image from the external
                                        // images base plus the row id; if no row is found, uri2
                                        // stays null.
                                        uri2 = Uri.parse("content://media/external/images/media");
                                        uri2 = Uri.withAppendedPath(uri2, id + "");

                                    }
                                    if (c != null) {
                                        c.close();
                                    }
                                    // Answers the page once and then clears the field so the same
                                    // callback is not answered twice.
                                    if (mUploadMessage != null) {
                                        mUploadMessage.onReceiveValue(uri2);
                                        mUploadMessage = null;
                                    } else if (mUploadMessage5 != null) {
                                        mUploadMessage5.onReceiveValue(uri2 != null ? new Uri[]{uri2} : new Uri[]{});
                                        mUploadMessage5 = null;
                                    }
                                    msc.disconnect();
                                }
                            };

                    // msc must be assigned before connect, because onMediaScannerConnected and
                    // onScanCompleted read it.
                    msc = new MediaScannerConnection(BaseWebViewActivity.this, scannerClient);
                    msc.connect();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BaseWebViewActivity.this, "程序异常，请联系客服解决", Toast.LENGTH_SHORT).show();
                }
            }
        }

    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.web_menu, menu);

        // The share item appears only when item allows sharing; otherwise it keeps the visibility
        // set in the menu file.
        if (item.isCanShare()) {
            menu.findItem(R.id.menuWebShare).setVisible(true);
        }


        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            // The toolbar home button behaves like the back key: back in page history, or close
            // the activity.
            case android.R.id.home:

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    CommonUtil.activityFinishToRight(this);
                }
                break;
            case R.id.menuWebPrior:
                webView.goBack();
                break;
            case R.id.menuWebNext:
                webView.goForward();
                break;
            case R.id.menuWebRefresh:
                webView.reload();
                break;
            case R.id.menuWebShare:
                clickShare();
                break;
        }

        // Every menu id, including ones not listed above, is reported as handled.
        return true;
    }


    /**
     * 根据地址获取当前图片
     *
     * @param srcPath
     * @return
     */
    private Bitmap getimage(String srcPath, String destPath) {
        // Decodes the file twice: first reading only the size, then the real image at a reduced
        // sample size, and it returns compressImage's result for that bitmap.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        //此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1200f;//这里设置高度为1200f
        float ww = 720f;//这里设置宽度为720f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        //如果宽度大的话根据宽度固定大小缩放
        if (w > h && w > ww) {
            // Landscape images wider than 720 are scaled by width; for example, 3000×2000 gives
            // (int)(3000/720) = 4.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            //如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Portrait images taller than 1200 are scaled by height; for example, 1080×2400 gives 2.
        // Square images and small images reach this point with be = 1.
        if (be <= 0)
            be = 1;
        //设置缩放比例
        newOpts.inSampleSize = be;

        Bitmap bitmap1 = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap1, destPath);//压缩好比例大小后再进行质量压缩
    }

    /**
     * 图片质量压缩，直到压缩到要求尺寸
     *
     * @param image
     * @return
     */
    private Bitmap compressImage(Bitmap image, String destPath) {
        // Encodes the bitmap as JPEG at quality 100, then encodes it again at lower quality until
        // the result is 300 KB or less. It writes the last bytes to destPath and returns them
        // decoded again.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos
        int options = 100;

        // The quality used in each pass is set before it is lowered, so the first extra pass is
        // again 100, then 90, 80 and so on; for example, an 800 KB result is encoded again at 100
        // and then at 90.
        while (baos.toByteArray().length / 1024 > 300) {  //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }

        // 压缩好后写入文件中
        try {
            // A failed write is only printed, and the compressed bitmap is still returned.
            FileOutputStream fos = new FileOutputStream(destPath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }


}
