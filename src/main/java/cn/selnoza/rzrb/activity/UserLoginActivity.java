/*
 * Runs the login screen, which offers three ways to sign in: phone number or nickname with a
 * password, or a QQ, Weibo or WeChat account authorized through ShareSDK. The field curArr picks
 * between phone and nickname mode, and the same index selects the prompt text, the input type and
 * the endpoint used by the password form. ShareSDK callbacks are forwarded as messages to
 * thirdPartLoginHandle, whose handleMessage reads the platform's token and user id and passes them
 * to loginWithOpen. If the server rejects the nickname, popupMsgLogin lets the user edit it and
 * retry. On any successful login the account is bound as a JPush alias and the activity closes.
 */
package cn.selnoza.rzrb.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONObject;

public class UserLoginActivity extends AppCompatActivity
        implements View.OnClickListener, Handler.Callback, PlatformActionListener {
    /**
     * Toolbar installed as the action bar; its own title is blanked so only titleView shows text.
     */
    protected Toolbar navigationBar;
    protected TextView titleView;
    /**
     * cPhoneEditText holds a phone number or a nickname depending on curArr.
     */
    private EditText cPhoneEditText, cPasswordEditText;
    private TextView nickTextView, findPwdTextView;
    private Button btnLogin, btnRegister;
    private TextView txtLoginQQ, txtLoginWeibo, txtLoginWechat;
    private ProgressDialog waitDialog;
    private AlertDialog.Builder alert;
    /**
     * Created in onCreate with this activity as its callback, so ShareSDK results are handled in
     * handleMessage on the thread that created it.
     */
    private Handler thirdPartLoginHandle;
    /**
     * Nickname-correction dialog and its content view, built lazily on the first popupMsgLogin
     * call and then reused.
     */
    private Dialog openLoginDlg;
    private View dlgView;
    /**
     * Login mode index, always 0 (phone) or 1 (nickname), because the toggle only swaps between
     * those two values; it indexes arrTip, arrInputType and the first two entries of arrUrl.
     */
    private int curArr=0;
    /**
     * Entry 0 is the phone login endpoint, entry 1 the nickname login endpoint, and entry 2 the
     * third-party login endpoint used only by loginWithOpen.
     */
    private String[] arrUrl = new String[]{"http://app.portal.example/app/customer_loginphone.action",
            "http://app.portal.example/app/customer_login.action",
            "http://app.portal.example/app/customer_openlogin.action"};
    private String[] arrTip = new String[]{"手机号码","昵称"};
    private int[] arrInputType = new int[]{InputType.TYPE_CLASS_PHONE,
            InputType.TYPE_CLASS_TEXT };
    /**
     * Message codes sent to thirdPartLoginHandle from the ShareSDK callbacks.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    private String TAG = "JPUSH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before any view is created, so it exists before a third-party button can be
        // tapped.
        thirdPartLoginHandle = new Handler(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        navigationBar = (Toolbar) findViewById(R.id.navigationV1);
        navigationBar.setTitle("");
        titleView = (TextView) navigationBar.findViewById(R.id.navigationTitle);
        titleView.setText("用户登录");
        setSupportActionBar(navigationBar);
        cPhoneEditText = (EditText) findViewById(R.id.c_phone_login);
        cPasswordEditText = (EditText) findViewById(R.id.c_password_login);
        // Shared error-dialog builder; each use replaces its message and button before show().
        alert = new AlertDialog.Builder(this).setTitle(
                "错误");
        btnLogin = (Button) findViewById(R.id.btnLogin_login);
        btnRegister = (Button) findViewById(R.id.btnRegister_login);
        txtLoginQQ = (TextView) findViewById(R.id.btnLogin_QQ);
        txtLoginWeibo = (TextView) findViewById(R.id.btnLogin_Weibo);
        txtLoginWechat = (TextView) findViewById(R.id.btnLogin_Wechat);
        nickTextView = (TextView) findViewById(R.id.txtLoginNick);
        findPwdTextView = (TextView) findViewById(R.id.txtFindPwd);
        waitDialog = CommonUtil.genWaitDialog(UserLoginActivity.this);
        //按任意鍵時，讓登錄dialog消失，如果還在異步加載一並停止
        waitDialog
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Cancels every pending request tied to this activity, so a response
                        // cannot arrive after the user backs out of the wait.
                        AsyncHttpUtil.getClient().cancelRequests(
                                UserLoginActivity.this, true);
                        dialog.dismiss();
                        // Returning false leaves the key event unconsumed, so the dialog's usual
                        // key handling still runs after the dismiss.
                        return false;
                    }
                });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 調用sms注冊

                RegisterPage registerPage = new RegisterPage();
                // SMS verification runs in ShareSDK's RegisterPage; only a completed verification
                // continues to the registration screen.
                registerPage.setRegisterCallback(new EventHandler() {
                    public void afterEvent(int event, int result, Object data) {
                        // 解析注册结果
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            @SuppressWarnings("unchecked")
                            HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                            String phone = (String) phoneMap.get("phone");
                            Intent intent = new Intent(UserLoginActivity.this, UserRegisterActivity.class);
                            intent.putExtra("phone", phone);
                            UserLoginActivity.this.startActivity(intent);
                            UserLoginActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }
                    }
                });
                registerPage.show(UserLoginActivity.this);
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txtPhone = cPhoneEditText.getText().toString();
                String txtPassword = cPasswordEditText.getText().toString();
                // Checks run in order: empty input, then phone or nickname format depending on the
                // mode, then an empty password; the first failure shows the alert and stops.
                if (CommonUtil.isEmpty(txtPhone)) {
                    alert.setMessage(arrTip[curArr] +"不能为空").setPositiveButton(
                            "关闭", null).show();
                } else {
                    //验证手机号码是否合法
                    if(curArr==0){
                        if (!CommonUtil.isMobile(txtPhone)) {
                            alert.setMessage("手机号码不符合要求").setPositiveButton(
                                    "关闭", null).show();
                            return;
                        }
                    } else {
                        //验证昵称是否合法
                        if (!CommonUtil.isValidTagAndAlias(txtPhone)) {
                            alert.setMessage("昵称不符合要求").setPositiveButton(
                                    "关闭", null).show();
                            return;
                        }
                    }
                    if ("".equals(txtPassword)) {
                        alert.setMessage("密码不能为空").setPositiveButton(
                                "关闭", null).show();
                    } else {
                        /********************************************
                         * 登錄 **
                         ********************************************/
                        waitDialog.show();
                        // The form field name follows the mode: customer.c_phone in phone mode,
                        // customer.c_nick in nickname mode.
                        RequestParams rParams = new RequestParams();
                        rParams.setContentEncoding("UTF-8");
                        if(curArr==0) {
                            rParams.put("customer.c_phone", txtPhone);
                        } else{
                            rParams.put("customer.c_nick", txtPhone);
                        }
                        rParams.put("customer.c_password", txtPassword);
                        AsyncHttpUtil.post(arrUrl[curArr], rParams,
                                new JsonHttpResponseHandler() {
                                    @Override
                                    public void onFinish() {
                                        // onFinish dismisses the wait dialog whether the request
                                        // succeeded or failed.
                                        waitDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(int statusCode,
                                                          Header[] headers, String responseString,
                                                          Throwable throwable) {
                                        Toast.makeText(UserLoginActivity.this,
                                                "网络错误，请稍后重试",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure(int statusCode,
                                                          Header[] headers, Throwable throwable,
                                                          JSONObject errorResponse) {
                                        Toast.makeText(UserLoginActivity.this,
                                                "网络错误，请稍后重试",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(int statusCode,
                                                          Header[] headers, JSONObject jsonObject) {
                                        int err;
                                        String txt;
                                        try {
                                            // err is read only when the response has exactly three
                                            // keys; any other size counts as failure. For example,
                                            // {"err":0,"txt":"a"} has two keys, so err becomes 1
                                            // and "a" is shown in the alert. A missing "txt"
                                            // throws, and the catch replaces it with a generic
                                            // retry message.
                                            if (jsonObject.length() == 3) {
                                                err = jsonObject.getInt("err");
                                            } else {
                                                err = 1;
                                            }
                                            txt = jsonObject.getString("txt");
                                        } catch (Exception e) {
                                            err = 1;
                                            txt = "网络错误，请重新登录";
                                            e.printStackTrace();
                                        }
                                        if (err == 0) {
                                            String strNick;
                                            // In phone mode the server's txt is used as the push
                                            // alias; in nickname mode the typed nickname is used.
                                            if(curArr==0) {
                                                strNick = txt;
                                            } else {
                                                strNick = cPhoneEditText.getText().toString();
                                            }
                                            JPushInterface.setAliasAndTags(
                                                    UserLoginActivity.this,
                                                    strNick,
                                                    null,
                                                    mAliasCallback);
                                            //登錄成功，關閉登錄頁
                                            CommonUtil.activityFinishToRight(UserLoginActivity.this);
                                        } else {
                                            alert.setMessage(txt).setPositiveButton(
                                                    "关闭", null).show();
                                        }
                                    }
                                }, true);
                    }
                }
            }
        });
        nickTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set from the current mode before the mode flips, so it names the
                // mode the user can switch back to. For example, with curArr 0 the label becomes
                // the first two characters of "手机号码" followed by "登陆", and curArr becomes 1 with a
                // nickname hint and plain text input.
                nickTextView.setText(arrTip[curArr].substring(0,2)+"登陆");
                curArr=(curArr==0)?1:0;
                cPhoneEditText.setHint(arrTip[curArr] + ":");
                // The field is cleared because a phone number entered in one mode is not valid
                // input for the other.
                cPhoneEditText.setText("");
                cPhoneEditText.setInputType(arrInputType[curArr]);
            }
        });
        findPwdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打開找回密碼網頁
                String param = "找回密码" + "@@" + CommonUtil.getSite() + "/app/customer_findpwd.action" + "@@@@0";
                Intent intent = new Intent(UserLoginActivity.this, CommonWebViewActivity.class);
                intent.putExtra("param", param);
                UserLoginActivity.this.startActivity(intent);
                UserLoginActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        txtLoginQQ.setOnClickListener(this);
        txtLoginWeibo.setOnClickListener(this);
        txtLoginWechat.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters every SMSSDK event handler so no registration callback reaches this activity
        // after it is destroyed.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item closes the screen; every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                CommonUtil.activityFinishToRight(UserLoginActivity.this);
                break;
        }
        return true;
    }

    /**
     * A stored valid authorization is removed first so the user has to authorize again, then
     * showUser requests the account's profile. Its outcome arrives in onComplete, onError or
     * onCancel.
     */
    public void authorize(Platform plat) {
        waitDialog.show();
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    public void setParam() {


    }

    @Override
    public void onClick(View v) {
        // Each third-party button resolves its ShareSDK platform by name and goes through the same
        // authorize path.
        switch (v.getId()) {
            case R.id.btnLogin_QQ: {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq);
            }
            break;
            case R.id.btnLogin_Weibo: {
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(sina);
            }
            break;
            case R.id.btnLogin_Wechat: {
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                authorize(wx);
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        // Only the user-info action is forwarded; the platform and result map are packed into an
        // Object array that handleMessage unpacks by position.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[] { platform, res };
            thirdPartLoginHandle.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The wait dialog is dismissed for every failed action, but a toast is queued only for the
        // user-info action.
        this.waitDialog.dismiss();
        if (action == Platform.ACTION_USER_INFOR) {
            thirdPartLoginHandle.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        this.waitDialog.dismiss();
        if (action == Platform.ACTION_USER_INFOR) {
            thirdPartLoginHandle.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                Toast.makeText(this,
                        R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_ERROR:
                Toast.makeText(this,
                        R.string.auth_error, Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this,
                        R.string.auth_complete, Toast.LENGTH_SHORT).show();
                // objs[0] is the Platform packed in onComplete; the result map at objs[1] is not
                // read here because the account data comes from the platform's PlatformDb.
                Object[] objs = (Object[]) msg.obj;
                Platform plat = (Platform) objs[0];
                PlatformDb platDB = plat.getDb();
                String token = platDB.getToken();
                // The platform name is lower-cased before it is sent as openname, and the WeChat
                // check ignores case.
                String openName = platDB.getPlatformNname().toLowerCase();
                String userName = platDB.getUserName();
                String userId = platDB.getUserId();
                // For every platform except WeChat, the user id is passed through
                // CommonUtil.getMD5 before being sent as openid.
                if (!("wechat".equalsIgnoreCase(openName))) {
                    userId = CommonUtil.getMD5(userId);
                }
                Log.e("TAG--", "openName:" + openName);
                Toast.makeText(getApplicationContext(), "userName" + userName
                        + ",openName:" + openName, Toast.LENGTH_LONG).show();
                loginWithOpen(openName, userId, token, userName);
                break;
            }
        }
        // Returning false tells Handler that this callback did not fully handle the message.
        return false;
    }

    /**
     * Sends the third-party identity to arrUrl[2] with a GET request. A nickname that fails the
     * local check opens the correction dialog before any request is made.
     */
    public void loginWithOpen(final String openName, final String userId, final String token, final String userName) {
        //验证昵称是否符合
        if (!CommonUtil.isValidTagAndAlias(userName)) {
            popupMsgLogin("您的昵称不符合系统要求，请修改后提交", openName, userId, token, userName);
            return;
        }
        waitDialog.show();
        RequestParams rParams = new RequestParams();
        rParams.setContentEncoding("UTF-8");
        rParams.put("openname", openName);
        rParams.put("token", token);
        rParams.put("openid", userId);
        rParams.put("nick", userName);
        // The device id is sent along with the platform name, token, open id and nickname.
        rParams.put("deviceid", CommonUtil.getDeviceId());
        AsyncHttpUtil.get(arrUrl[2], rParams,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, String responseString,
                                          Throwable throwable) {
                        Toast.makeText(UserLoginActivity.this,
                                "网络错误，请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        Toast.makeText(UserLoginActivity.this,
                                "网络错误，请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers, JSONObject jsonObject) {
                        int err;
                        String txt;
                        try {
                            // Here err is read when the response has at least two keys, so
                            // {"err":0,"txt":"x"} counts as a success with alias "x".
                            if (jsonObject.length() >= 2) {
                                err = jsonObject.getInt("err");
                            } else {
                                err = 1;
                            }
                            txt = jsonObject.getString("txt");
                        } catch (Exception e) {
                            err = 1;
                            txt = "网络错误，请重新登录";
                            e.printStackTrace();
                        }
                        if (err == 0) {
                            String strNick;
                            // Both branches take the server's txt, so in this flow the push alias
                            // never depends on curArr.
                            if(curArr==0) {
                                strNick = txt;
                            } else {
                                strNick = txt;
                            }
                            JPushInterface.setAliasAndTags(
                                    UserLoginActivity.this,
                                    strNick,
                                    null,
                                    mAliasCallback);
                            //登錄成功，關閉登錄頁
                            CommonUtil.activityFinishToRight(UserLoginActivity.this);
                        } else if(err==101) {
                            popupMsgLogin(txt, openName, userId, token, userName);
                        } else {
                            alert.setMessage(txt).setPositiveButton(
                                    "关闭", null).show();
                        }
                    }
                }, true);
    }

    /**
     * Initialized with the instance, so it is available to both login flows; it only logs the
     * result of binding the push alias.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                // Code 6002 is logged as a timeout with a retry hint; unlisted codes are logged as
                // errors.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };

    private void popupMsgLogin(String tip, final String openName, final String userId, final String token, String userName) {
        // The wait dialog is dismissed here because this can be reached from the network callback
        // path while it is showing.
        waitDialog.dismiss();
        if (openLoginDlg == null) {
            openLoginDlg = new Dialog(this, R.style.WhiteDialog);
            dlgView = View.inflate(this, R.layout.dialog_login_open, null);
            openLoginDlg.setContentView(dlgView);
            openLoginDlg.setTitle("提示");
        }
        // The child views are looked up again on each call; because the dialog is reused, they are
        // the same instances every time.
        final EditText etOpenNick = (EditText) dlgView.findViewById(R.id.etOpenNick);
        etOpenNick.setText(userName);
        final TextView txtOpenNickErr = (TextView) dlgView.findViewById(R.id.txtOpenNickErr);
        txtOpenNickErr.setText(tip);
        Button btnOpenSubmit = (Button) dlgView.findViewById(R.id.btnOpenSubmit);
        // Each call installs a new listener that captures the current openName, userId and token,
        // replacing the previous one, so a submit always retries with the latest identity.
        btnOpenSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userName = etOpenNick.getText().toString();
                //验证昵称是否符合
                if (!CommonUtil.isValidTagAndAlias(userName)) {
                    txtOpenNickErr.setText("您的昵称不符合要求");
                } else {
                    txtOpenNickErr.setText("");
                    loginWithOpen(openName, userId, token, userName);
                }
            }
        });
        openLoginDlg.show();
    }

}
