/*
 * Registers a new customer whose phone number arrives in the launching Intent. The form collects a
 * nickname and the password twice. The button validates these and the phone, then posts them
 * together with the device id. When the server replies with err 0, the activity closes. Any other
 * outcome shows the server's message or a network error in a reused alert titled as an error.
 */
package cn.selnoza.rzrb.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRegisterActivity extends AppCompatActivity {

    protected Toolbar navigationBar;
    protected TextView titleView;
    /**
     * The full registration address is fixed here as a literal.
     */
    private String pri_url = "https://api.news.example/app/app/customer_save.action";
    private Thread registerThread;
    private EditText cNickEditText;
    private EditText cPasswordText;
    private EditText cRepasswordEditText;
    private AlertDialog.Builder alert;
    private Button btnRegister;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        Intent intent = getIntent();
        intent.getStringExtra("title");
        // The phone comes only from the "phone" extra and has no input field. It is not checked
        // here but at each button press.
        phone = intent.getStringExtra("phone");
        navigationBar = (Toolbar)findViewById( R.id.navigationV1);
        navigationBar.setTitle("");
        titleView = (TextView)navigationBar.findViewById(R.id.navigationTitle);
        titleView.setText("用户注册");
        setSupportActionBar(navigationBar);
        cNickEditText = (EditText)findViewById( R.id.c_nick_register );
        cPasswordText = (EditText)findViewById( R.id.c_password_register);
        cRepasswordEditText = (EditText)findViewById(R.id.c_repassword_register);
        // The title is set once; later uses change only the message and button.
        alert = new AlertDialog.Builder(this).setTitle("错误");
        btnRegister = (Button)findViewById( R.id.btnRegister_register);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txtNick = cNickEditText.getText().toString();
                String txtPassword = cPasswordText.getText().toString();
                String txtRePassword = cRepasswordEditText.getText().toString();
                // Checks stop at the first failure. The nickname must be present and acceptable to
                // isValidTagAndAlias, the phone must pass isMobile, the password must be
                // non-empty, and the repeat must be identical.
                if(CommonUtil.isEmpty(txtNick)){
                    alert.setMessage("昵称不能为空").setPositiveButton("关闭",null).show();
                }else if(!CommonUtil.isValidTagAndAlias(txtNick)){
                    alert.setMessage("昵称格式不符合要求").setPositiveButton("关闭",null).show();
                }else if(!CommonUtil.isMobile(phone)){
                    alert.setMessage("手机格式不正确").setPositiveButton("关闭",null).show();
                }else if(CommonUtil.isEmpty(txtPassword)){
                    alert.setMessage("密码不能为空").setPositiveButton("关闭",null).show();
                }else if(!txtPassword.equals(txtRePassword)){
                    alert.setMessage("两次密码不一致").setPositiveButton("关闭",null).show();
                }else{
                    // A new progress dialog is created for each submission and dismissed in
                    // onFinish.
                    final ProgressDialog waitDialog = CommonUtil.genWaitDialog(UserRegisterActivity.this);
                    waitDialog.show();
                    RequestParams params = new RequestParams();
                    // Declares UTF-8 for the form body so the nickname is encoded consistently
                    // whatever characters it holds.
                    params.setContentEncoding("UTF-8");
                    params.put("customer.c_nick", txtNick);
                    params.put("customer.c_phone", phone);
                    params.put("customer.c_password", txtPassword);
                    params.put("customer.c_deviceid", CommonUtil.getDeviceId());
                    AsyncHttpUtil.post(pri_url, params, new JsonHttpResponseHandler() {
                        @Override
                        public void onFinish() {
                            waitDialog.dismiss();
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            alert.setMessage("网络错误，请重新登录").setPositiveButton("关闭",null).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            if(jsonObject != null ){
                                String txt= "";
                                // err starts at 0 but is always overwritten: it is either read
                                // from the reply or set to 1 in the catch. For example, a reply
                                // with err 0 but no "txt" throws on getString, so err becomes 1
                                // and the network-error alert shows instead of closing.
                                int err = 0;
                                try {
                                    err = jsonObject.getInt("err");
                                    txt = jsonObject.getString("txt");
                                }catch (JSONException e){
                                    err = 1;
                                    txt = "网络错误，请重新登录";
                                    e.printStackTrace();
                                }
                                if( err == 0){
                                    // Success closes the screen with the right-slide transition.
                                    CommonUtil.activityFinishToRight(UserRegisterActivity.this);
                                }else{
                                    alert.setMessage(txt).setPositiveButton("关闭",null).show();
                                }
                            }else{
                                alert.setMessage("网络错误，请重新登录").setPositiveButton("关闭",null).show();
                            }
                        }

                    },false);


                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity just as a successful registration does. Every item returns
        // true.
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
