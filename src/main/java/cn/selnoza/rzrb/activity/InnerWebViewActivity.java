/*
 * Shows a web page for an AppBaseItem in the inherited web view and drives a bottom toolbar of
 * comment, comment-list, favorite and share buttons whose visibility follows the item's flags. The
 * item comes from the launching intent, either serialized whole or built from a bare URL, and the
 * zzwk/zzct query values of that URL are passed on to the web view. Page script can rewrite the
 * item through the control callback, and each rewrite posts to a Handler so initToolbar runs
 * again. Comments are written in an overlay and posted over HTTP, and favorite state is queried
 * and saved the same way. Server error codes 2 and 3 open the login screen.
 */
package cn.selnoza.rzrb.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.AppBaseItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.JavaScriptImpl;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerWebViewActivity extends BaseWebViewActivity {

    private LinearLayout toolbarLayout; //Toolbar

    private ImageView commentImageView;
    private RelativeLayout commentLayout;
    private EditText commentEditText;
    private TextView commentSubmitBtn;
    private TextView commentCancelBtn;
    private ImageView commentShowImageView;
    private TextView commentNumTextView;

    private ImageView favoriteImageView;
    private ImageView shareImageView;

    /**
     * True while the page has focus and false while the comment overlay is open; onKeyDown uses it
     * to decide whether Back closes the overlay or navigates the page.
     */
    private boolean isWebView;

    /**
     * Set when a favorite request is sent and cleared in its onFinish, so clickFavour ignores taps
     * while a request is in flight.
     */
    private boolean loadFavorite = false;
    /**
     * Set only by a user tap, so a login error from the automatic status query in initToolbar
     * stays silent and only errors after a tap open the login screen.
     */
    private boolean favoriteClicked = false;

    /**
     * Both are parsed from the page URL in initQueryString, default to 1 and are handed to the web
     * view in initView.
     */
    private int wk;
    private int chgTitle;

    private ProgressDialog waitDialog;
    private Thread submitThread;

    /**
     * Any message it receives reruns initToolbar on the thread that created it in setParam, which
     * lets the script callbacks below refresh the toolbar.
     */
    private Handler changeToolbarHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads item, wk, chgTitle and changeToolbarHandle.
        setParam();
        setContentView(R.layout.activity_innerwebview);
        initView();
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void setParam() {
        super.setParam();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // A serialized item under "item" wins; otherwise a new item is built that carries only the
        // URL from "param".
        item = (AppBaseItem) bundle.getSerializable("item");
        if (item == null) {
            String url = bundle.getString("param");
            item = new AppBaseItem();
            item.setUrl(url);
        }

        // Parsed here so the values are ready before initView configures the web view.
        initQueryString(item.getUrl());

        // The inherited activity field is what toasts, dialogs and intents below are built from.
        activity = this;

        isWebView = true;

        loadFavorite = false;
        favoriteClicked = false;

        // The message content is ignored; sendEmptyMessage(0) is enough to redraw the toolbar.
        changeToolbarHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                initToolbar();
            }
        };

    }

    /**
     * Each value starts at 1 and keeps it when the parameter is missing, empty or not an integer,
     * e.g. "?zzwk=0&zzct=abc" gives wk 0 and chgTitle 1.
     */
    public void initQueryString(String url) {
        Uri uri = Uri.parse(url);

        wk = 1;
        String wkStr = uri.getQueryParameter("zzwk");
        if (!TextUtils.isEmpty(wkStr)) {
            try {
                wk = Integer.parseInt(wkStr);
            } catch (Exception e) {
            }
        }

        chgTitle = 1;
        String ctStr = uri.getQueryParameter("zzct");
        if (!TextUtils.isEmpty(ctStr)) {
            try {
                chgTitle = Integer.parseInt(ctStr);
            } catch (Exception e) {
            }
        }

    }

    public void findView() {
        toolbarLayout = (LinearLayout) findViewById(R.id.include_tool_bar);

        commentImageView = (ImageView) findViewById(R.id.commentImageView);
        commentShowImageView = (ImageView) findViewById(R.id.commentsShowImageView);
        commentNumTextView = (TextView) findViewById(R.id.commentNumTextView);
        favoriteImageView = (ImageView) findViewById(R.id.favoriteImageView);
        shareImageView = (ImageView) findViewById(R.id.shareImageView);

        commentLayout = (RelativeLayout) findViewById(R.id.newsCommitSubmitLayout);
        commentSubmitBtn = (TextView) findViewById(R.id.commentSubmitBtn);
        commentCancelBtn = (TextView) findViewById(R.id.commentCancelBtn);
        commentEditText = (EditText) findViewById(R.id.commentEditText);
    }

    /**
     * Can be called many times: each call resets visibility and listeners from the item's current
     * flags, fetches the comment count again when the list button is on, and, when favorites are
     * on and the user is logged in, queries favorite status. Disabled buttons are INVISIBLE rather
     * than GONE, so the remaining buttons keep their positions.
     */
    public void initToolbar() {
        if (!item.isCanToolbar()) {
            toolbarLayout.setVisibility(View.GONE);
        }
        else {
            toolbarLayout.setVisibility(View.VISIBLE);

            if (!item.isCanComment()) {
                commentImageView.setVisibility(View.INVISIBLE);
            }
            else {
                commentImageView.setVisibility(View.VISIBLE);
                commentImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickComment();
                    }
                });
            }

            if (!item.isCanCommentShow()) {
                commentShowImageView.setVisibility(View.INVISIBLE);
            }
            else {
                commentShowImageView.setVisibility(View.VISIBLE);
                commentShowImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCommentsShow();
                    }
                });

                getCommentNum();
            }

            if (!item.isCanFavour()) {
                favoriteImageView.setVisibility(View.INVISIBLE);
            }
            else {
                favoriteImageView.setVisibility(View.VISIBLE);
                favoriteImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickFavour();
                    }
                });
                if (AsyncHttpUtil.hasLogin()) {
                    // Kind 0 selects the status endpoint, so this only sets the icon and never
                    // saves.
                    submitFavorite(0);
                }
            }

            if (!item.isCanShare()) {
                shareImageView.setVisibility(View.INVISIBLE);
            }
            else {
                shareImageView.setVisibility(View.VISIBLE);
                shareImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickShare();
                    }
                });
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        findView();

        // First drawn from the intent's item; the page script may change the flags once it loads.
        initToolbar();

        webView.setWk(wk);
        webView.setChgTitle(chgTitle);

        webView.setControlWebCallback(new JavaScriptImpl.ControlWebCallback() {
            @Override
            public void jControlWeb(int id, int kind, int canTo, int canCm, int canCms, int canFa, int canSh, String title, String shareImg, String url) {

                // Flags are replaced only when the page reports a different id or kind, and id,
                // kind, title, image and URL are replaced only when sharing is on. For example,
                // with item id 5 kind 1, a report of id 7 kind 2 with canSh 0 updates the flags
                // but keeps id 5, so the same report later updates them again.
                if (item.getId() != id || item.getKind() != kind) {
                    item.setCanToolbar(canTo == 1);
                    item.setCanComment(canCm == 1);
                    item.setCanCommentShow(canCms == 1);
                    item.setCanFavour(canFa == 1);
                    item.setCanShare(canSh == 1);

                    if (canSh == 1) {
                        item.setId(id);
                        item.setKind(kind);
                        item.setTitle(title);
                        item.setImg(shareImg);
                        item.setUrl(url);
                    }
                }

                // Posted on every call, even when nothing changed.
                changeToolbarHandle.sendEmptyMessage(0);
            }

            @Override
            public void showShare() {
                clickShare();
            }

            @Override
            public void setShare(int id, int kind, int canTo, int canCm, int canCms, int canFa, int canSh, String title, String desc, String img) {
                // Applies only while the item has no id; once an id of 1 or more is stored, later
                // calls are ignored, while calls that store no id leave it open to the next one.
                if (item.getId()==0) {
                    item.setCanToolbar(canTo == 1);
                    item.setCanComment(canCm == 1);
                    item.setCanCommentShow(canCms == 1);
                    item.setCanFavour(canFa == 1);
                    item.setCanShare(canSh == 1);

                    // With the toolbar on, a valid id and nonzero kind bind the item, favorites
                    // stay only for kind 1 and comments only for kinds 1 to 3; e.g. id 12 kind 4
                    // turns both off. Without a valid id, comments and favorites are always turned
                    // off.
                    if (canTo == 1) {
                        if (id >= 1 && kind != 0) {
                            item.setId(id);
                            item.setKind(kind);
                            if (item.isCanFavour()) {
                                item.setCanFavour(kind == 1);
                            }

                            if (kind < 1 || kind > 3) {
                                item.setCanComment(false);
                                item.setCanCommentShow(false);
                            }
                        }
                        else {
                            item.setCanComment(false);
                            item.setCanCommentShow(false);
                            item.setCanFavour(false);
                        }
                    }

                    if (item.isCanShare()) {
                        item.setImg(img);
                        // Title and description are HTML-decoded before being stored as share
                        // text.
                        item.setTitle(CommonUtil.HTMLDecode(title));
                        item.setDesc(CommonUtil.HTMLDecode(desc));
                    }

                    changeToolbarHandle.sendEmptyMessage(0);

                    // Asks the framework to rebuild the options menu so it reflects the updated
                    // item.
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void setSetting(String s) {

            }

            @Override
            public String getSetting() {
                return null;
            }

            @Override
            public void takePhoto() {

            }

            @Override
            public void toLogin() {

            }

            @Override
            public String getLocation() {
                return null;
            }

            @Override
            public void loadUrl(String s) {

            }

            @Override
            public void showComments() {

            }

            @Override
            public void loginPlatform(String s) {

            }

            @Override
            public void checkVersion() {

            }
        });

        // Tapping the overlay background closes it like the cancel button.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCommit();
            }
        });

        commentSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while submitting is printed and swallowed so the tap cannot crash
                // the activity.
                try {
                    submitCommit();
                } catch (Exception e) {
                        e.printStackTrace();
                }
            }
        });

        commentCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               cancelCommit();
            }
        });

        // Loaded after the callbacks are set so early calls from the page find them in place.
        webView.loadUrl(item.getUrl());
    }

    /**
     * Closes the overlay, gives Back back to the web page and hides the keyboard using the decor
     * view's window token.
     */
    public void cancelCommit() {
        isWebView = true;
        commentLayout.setVisibility(View.INVISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View localView = activity.getWindow().peekDecorView();
        imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
    }

    /**
     * Opens the overlay, focuses the edit box and forces the keyboard open; Back now closes the
     * overlay.
     */
    public void showCommit() {
        isWebView = false;
        commentLayout.setVisibility(View.VISIBLE);
        commentEditText.setFocusable(true);
        commentEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View localView = activity.getWindow().peekDecorView();
        imm.showSoftInput(commentEditText, InputMethodManager.SHOW_FORCED);
    }

    public void submitCommit() {
        String commentText = commentEditText.getText().toString();
        // Only an exactly empty string is rejected; whitespace-only text is sent.
        if ("".equals(commentText)) {
            Toast.makeText(activity, "您还没有输入评论内容", Toast.LENGTH_SHORT).show();
        }
        else {
            // The wait dialog is built once and reused; Back dismisses it and interrupts
            // submitThread when it is set.
            if (waitDialog==null) {
                waitDialog = CommonUtil.genWaitDialog(activity);
                waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            dialog.dismiss();
                            if(submitThread!=null) {
                                submitThread.interrupt();
                                submitThread = null;
                            }
                        }
                        // Returning false leaves the key event unconsumed.
                        return false;
                    }
                });
            }
            waitDialog.show();

            // Posts the item's id and kind as the comment's parent together with the text.
            String url = CommonUtil.getSite() + "/app/comment_save.action";
            RequestParams params = new RequestParams();
            params.setContentEncoding("UTF-8");
            params.put("comment.cm_pid", item.getId());
            params.put("comment.cm_kind", item.getKind());
            params.put("comment.cm_content", commentText);
            AsyncHttpUtil.post(url, params, new JsonHttpResponseHandler() {
                @Override
                public void onFinish() {
                    // onFinish runs after success or failure, so the dialog is always dismissed.
                    waitDialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    Toast.makeText(activity, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                    if (jsonObject != null) {
                        String txt;
                        try {
                            int err = jsonObject.getInt("err");
                            // On success the box is cleared and the overlay closed; if the
                            // comment-list button is hidden, the page is reloaded instead of
                            // showing a toast.
                            if (err == 0) {
                                txt = "评论提交成功";
                                commentEditText.setText("");
                                cancelCommit();
                                if (!item.isCanCommentShow()) {
                                    webView.reload();
                                    return;
                                }
                            }
                            else {
                                // Codes 2 and 3 show the server's text and open the login screen.
                                if (err == 2 || err == 3) {
                                    txt = jsonObject.getString("txt");
                                    Toast.makeText(activity, txt, Toast.LENGTH_SHORT).show();
                                    showLoginActivity();
                                    return;
                                }
                                else if (err == 10) {
                                    // Code 10 shows the server's own text; any other code gets a
                                    // generic failure message.
                                    txt = jsonObject.getString("txt");
                                }
                                else {
                                    txt = "抱歉，评论提交失败。请稍后重试";
                                }
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped field in the reply is reported as a network
                            // error.
                            txt = "网络错误，请稍后重试";
                        }
                        Toast.makeText(activity, txt, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(activity, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }, true);
        }
    }

    /**
     * Only Back is handled: it closes the comment overlay if open, otherwise, unless a video is
     * full screen, it goes back in web history or finishes with a right-slide animation. The
     * method always returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isWebView) {
                if(keyCode!=KeyEvent.KEYCODE_DEL){
                    cancelCommit();
                }
            }
            else {
                if (!webChromeClient.isVideoFullView()) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    else {
                        CommonUtil.activityFinishToRight(this);
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Opens the login screen with request code 10021 and a slide-in animation.
     */
    public void showLoginActivity() {
        Intent loginIntent = new Intent(activity, UserLoginActivity.class);
        activity.startActivityForResult(loginIntent, 10021);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Fetches the item's data and shows the "cms" count in the badge only when it is above 0; a
     * zero count never hides an earlier badge, and failures and parse errors are ignored.
     */
    public void getCommentNum() {
        String url = CommonUtil.getSite() + "/app/news_json.action";
        RequestParams params = new RequestParams();
        params.setContentEncoding("UTF-8");
        params.put("n_id", item.getId() + "");
        AsyncHttpUtil.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if (jsonObject!=null) {
                    try {
                        int cms = jsonObject.getInt("cms");
                        if (cms>0) {
                            commentNumTextView.setText(""+cms);
                            commentNumTextView.setVisibility(View.VISIBLE);
                        }
                    }
                    catch(Exception e) {

                    }
                }
            }
        }, true);
    }

    /**
     * Kind 0 queries the favorite status and any other value calls the save endpoint; both use GET
     * with f_kind fixed to "1". A reply with err 0 sets the icon from "txt": 1 shows the favorited
     * icon, anything else the unfavorited one.
     */
    public void submitFavorite(int kind) {
        String url = kind==0 ? CommonUtil.getSite() + "/app/favorite_status.action" : CommonUtil.getSite() + "/app/favorite_save.action";
        RequestParams params = new RequestParams();
        params.setContentEncoding("UTF-8");
        params.put("f_pid", item.getId() + "");
        params.put("f_kind", "1");
        loadFavorite = true;
        AsyncHttpUtil.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                loadFavorite = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        int err = jsonObject.getInt("err");
                        if (err == 0) {
                            int txt = jsonObject.getInt("txt");
                            if (txt == 1) {
                                favoriteImageView.setImageResource(R.drawable.menu_favorite_ok);
                            } else {
                                favoriteImageView.setImageResource(R.drawable.menu_favorite_cancle);
                            }
                        }
                        else {
                            // A login error is surfaced only after a user tap, never for the
                            // automatic status query.
                            if(favoriteClicked && (err==2||err==3)) {
                                String txt;
                                txt = jsonObject.getString("txt");
                                Toast.makeText(activity, txt, Toast.LENGTH_SHORT).show();
                                showLoginActivity();
                            }
                        }
                    }
                } catch (JSONException e) {

                }
            }
        }, true);
    }

    /**
     * Taps during a pending request are ignored; a logged-out user goes to login instead of
     * sending a request.
     */
    public void clickFavour() {
        if (!loadFavorite) {
            favoriteClicked = true;
            if (!AsyncHttpUtil.hasLogin()) {
                showLoginActivity();
            }
            else {
                submitFavorite(1);
            }
        }
    }

    public void clickComment() {
        showCommit();
    }

    /**
     * Opens another instance of this activity on the comment list for this item's kind and id,
     * carrying over the toolbar and share flags and the image, with the title suffixed to mark it
     * as comments.
     */
    public void clickCommentsShow() {
        Intent intent = new Intent(activity, InnerWebViewActivity.class);

        AppBaseItem commItem = new AppBaseItem();
        commItem.setCanToolbar(item.isCanToolbar());
        commItem.setCanShare(item.isCanShare());
        commItem.setTitle(item.getTitle()+"的评论");
        commItem.setImg(item.getImg());
        commItem.setUrl(CommonUtil.getSite() + "/app/comment_list.action?cm_kind=" + item.getKind() + "&cm_pid=" + item.getId());

        intent.putExtra("item", commItem);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

}
