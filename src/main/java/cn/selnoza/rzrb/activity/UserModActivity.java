/*
 * Lets a signed-in customer view and edit their profile. On creation it fetches the current
 * nickname, phone and email from the server into the form. The save button validates the fields
 * and posts them back. A separate flow verifies a phone number by SMS and then posts it for
 * binding. One progress dialog and one alert builder are shared by all three requests: each
 * request shows the dialog, and its onFinish dismisses it. After a successful save, if the
 * nickname differs from the customerName cookie, the nickname becomes the push alias.
 */
package cn.selnoza.rzrb.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UserModActivity extends AppCompatActivity {

    protected Toolbar navigationBar;
    protected TextView titleView;
    /**
     * The three endpoints are built from CommonUtil.getSite() when the activity is instantiated.
     * They serve the detail fetch, the profile update and the phone binding, in that order.
     */
    private String pri_url_get = CommonUtil.getSite()+"/app/customer_detail.action";
    private String pri_url_mod = CommonUtil.getSite()+"/app/customer_mod.action";
    private String pri_url_bindphone = CommonUtil.getSite()+"/app/customer_bindphone.action";
    private ProgressDialog waitDialog;
    private Thread modThread;
    private EditText cNickEditText;
    private EditText cEmailEditText;
    private EditText cPasswordText;
    private EditText cRepasswordEditText;
    private TextView txtPhoneTextView;
    /**
     * A single builder is reused for every message. Each use resets the message and button before
     * show(), so each alert carries only the latest text.
     */
    private AlertDialog.Builder alert;
    private Button btnmod,btnUserDetail;
    private String phone;
    private String TAG = "JPUSH";
    /**
     * Only logs the outcome of setting the push alias. Code 0 is logged as success and 6002 as a
     * timeout, both at info level. Any other code is logged as an error with its value. Nothing is
     * retried or undone here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback(){
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            String logs ;
            switch (i){
                case 0: // 成功
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002: // 失败
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    break;
                default :
                    logs = "Failed with errorCode = " + i;
                    Log.e(TAG, logs);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mod);
        navigationBar = (Toolbar)findViewById( R.id.navigationV1);
        // The toolbar's own title is blanked so that only the custom title view inside it shows
        // text.
        navigationBar.setTitle("");
        titleView = (TextView)navigationBar.findViewById(R.id.navigationTitle);
        titleView.setText("用户信息编辑");
        setSupportActionBar(navigationBar);



        txtPhoneTextView = (TextView)findViewById(R.id.txt_phone_mod);
        cNickEditText = (EditText)findViewById( R.id.c_nick_mod );
        cEmailEditText = (EditText)findViewById( R.id.c_email_mod);
        cPasswordText = (EditText)findViewById( R.id.c_password_mod);
        cRepasswordEditText = (EditText)findViewById(R.id.c_repassword_mod);
        alert = new AlertDialog.Builder(this);
        // This dialog is shared by the initial load, the save and the phone binding, so whichever
        // request finishes first dismisses it.
        waitDialog = CommonUtil.genWaitDialog(this);

        btnUserDetail = (Button) findViewById(R.id.btnUserDetail);
        btnUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is one string of segments joined by "@@": a title, the customer_me
                // address on the current site, an empty segment and "0". CommonWebViewActivity
                // receives it under the key "param".
                String param = "我的邀请人@@"+CommonUtil.getSite()+"/app/customer_me.action"+"@@@@0";
                Intent intent = new Intent(UserModActivity.this,CommonWebViewActivity.class );
                intent.putExtra("param",param);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        btnmod= (Button)findViewById(R.id.btnmod_mod);
        btnmod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String txtNick = cNickEditText.getText().toString();
                final String txtEmail = cEmailEditText.getText().toString();
                String txtPassword = cPasswordText.getText().toString();
                String txtRePassword = cRepasswordEditText.getText().toString();
                // Checks run in order and stop at the first failure, showing one alert; nothing is
                // sent until all of them pass. The nickname must be non-empty and pass
                // isValidTagAndAlias, because on success it may become the push alias. Email is
                // optional: an empty string skips the format check. Password is optional too: when
                // it is empty, the repeat field is not compared.
                if(CommonUtil.isEmpty(txtNick)){
                    alert.setMessage("昵称不能为空").setPositiveButton("关闭",null).show();
                }else if(!CommonUtil.isValidTagAndAlias(txtNick)){
                    alert.setMessage("昵称格式不符合要求").setPositiveButton("关闭",null).show();
                }else if(!"".equals(txtEmail) && !CommonUtil.isEmail(txtEmail)){
                    alert.setMessage("邮箱格式不正确").setPositiveButton("关闭",null).show();
                }
                else if(!CommonUtil.isEmpty(txtPassword) && !txtPassword.equals(txtRePassword)){
                    alert.setMessage("两次密码不一致").setPositiveButton("关闭",null).show();
                } else{
                    waitDialog.show();
                    RequestParams rParams = new RequestParams();
                    // All three fields are sent even when empty. For example, saving with both
                    // password fields blank posts customer.c_password as "".
                    rParams.put("customer.c_nick", txtNick);
                    rParams.put("customer.c_email", txtEmail);
                    rParams.put("customer.c_password", txtPassword);
                    AsyncHttpUtil.post(pri_url_mod, rParams, new JsonHttpResponseHandler() {
                        @Override
                        public void onFinish() {
                            waitDialog.dismiss();
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            Toast.makeText(UserModActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            // err == 0 means the server accepted the update, and txt holds the
                            // server message shown in either case. Any exception while reading,
                            // including one from a null body, replaces the message with a re-login
                            // prompt.
                            String txt= "";
                            try {
                                int err = jsonObject.getInt("err");
                                txt = jsonObject.getString("txt");
                                /**
                                 * 如果修改成功
                                 */
                                if( err == 0){
                                    // The alias is reset only when the saved nickname differs from
                                    // the customerName cookie. For example, cookie "amy" with
                                    // saved nickname "amy" skips the push call, while "amy2" sets
                                    // the alias to "amy2" and mAliasCallback logs the result.
                                    String oldAlias = AsyncHttpUtil.getCookieValue("customerName");
                                    if( !txtNick.equals(oldAlias)) {
                                        JPushInterface.setAliasAndTags(UserModActivity.this, txtNick, null, mAliasCallback);
                                    }
                                }
                            }catch (Exception e){
                                txt = "网络错误，请重新登录";
                                e.printStackTrace();
                            }
                            alert.setMessage(txt).setPositiveButton("关闭",null).show();
                        }

                    },true);

                }
            }
        });
        // The detail fetch starts as soon as the views are wired, so the form stays empty until it
        // succeeds.
        waitDialog.show();
        AsyncHttpUtil.get(pri_url_get, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(UserModActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if(jsonObject != null ){
                    String txt= "";
                    // err starts at 1, so any path that does not read a 0 ends in the alert. When
                    // err is 0, the fields are filled and no alert is shown.
                    int err = 1;
                    try {
                        err = jsonObject.getInt("err");
                        if( err == 0){
                            String c_nick = jsonObject.getString("c_nick");
                            String c_phone = jsonObject.getString("c_phone");
                            String c_email = jsonObject.getString("c_email");
                            // getString returns the text "null" for a JSON null, so an absent
                            // phone or email is shown as empty rather than as the word.
                            if("null".equals(c_phone)){
                                c_phone = "";
                            }
                            if("null".equals(c_email)){
                                c_email = "";
                            }
                            cNickEditText.setText(c_nick);
                            txtPhoneTextView.setText(c_phone);
                            cEmailEditText.setText(c_email);
                        }else{
                            txt = jsonObject.getString("txt");
                        }
                    }catch (JSONException e){
                        err = 1;
                        txt = "网络错误，请重试";
                        e.printStackTrace();
                    }
                    if(err != 0) {
                        alert.setMessage(txt).setPositiveButton("关闭", null).show();
                    }


                }else{
                    // A null body shows only a toast, not the alert.
                    Toast.makeText(UserModActivity.this, "出错了，请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        },true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the SMS verification page. After verification completes, the verified number is posted
     * to pri_url_bindphone and shown in the phone field only if the server replies with err 0.
     */
    public void clickBindPhone(View view) {
        RegisterPage registerPage = new RegisterPage();
        registerPage.setRegisterCallback(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Events with any other result are ignored, so cancelling or failing verification
                // sends nothing.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    @SuppressWarnings("unchecked")
                    HashMap<String,Object> phoneMap = (HashMap<String, Object>) data;
                    // The callback data is cast to a map and read under "phone". The final copy is
                    // captured by the response handler so it can update the view.
                    final String phone = (String)phoneMap.get("phone");
                    waitDialog.show();
                    RequestParams rParams = new RequestParams();
                    rParams.put("customer.c_phone", phone);
                    AsyncHttpUtil.post(pri_url_bindphone, rParams, new JsonHttpResponseHandler() {
                        @Override
                        public void onFinish() {
                            waitDialog.dismiss();
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            Toast.makeText(UserModActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            waitDialog.dismiss();
                            // Only JSONException is caught here, so a missing "err" or "txt" key
                            // yields the re-login message.
                            String txt= "";
                            try {
                                int err = jsonObject.getInt("err");
                                txt = jsonObject.getString("txt");
                                if( err == 0){
                                    txtPhoneTextView.setText(phone);
                                }
                            }catch (JSONException e){
                                txt = "网络错误，请重新登录";
                                e.printStackTrace();
                            }
                            alert.setMessage(txt).setPositiveButton("关闭",null).show();
                        }

                    },true);
                }
            }
        });
        registerPage.show(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item has an action: it finishes the activity with the right-slide
        // transition. true is returned for every item, marking it handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                CommonUtil.activityFinishToRight(this);
                break;
            default:
                break;

        }
        return true;
    }

}
