/*
 * Base screen for activities that receive an optional Serializable payload under the "data" extra
 * and gate their setup on stored privacy consent. onCreate calls check, which runs afterChecked
 * only when consent is stored for the current version code. afterChecked then either restarts from
 * WelcomeActivity or builds the screen: it reads the payload, inflates getLayoutId, binds views
 * and calls chenckPermission, which leads to initData. When consent is missing, isCheckPrivacy
 * shows the privacy dialog instead. Agreeing there stores the consent, runs afterChecked, then
 * asks for storage permissions with request code 99; once they are granted, MainActivity opens.
 * Subclasses shape the screen through hooks such as getLayoutId, initData, requestPermissions,
 * isDarkStatus, filterViewByIds and hideSoftByEditViewIds.
 */
package cn.selnoza.rzrb.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.dialog.PermissionCameraDialog;
import cn.selnoza.rzrb.dialog.PrivacyDialog;
import cn.selnoza.rzrb.fragment.BaseFragment;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.CombInitApp;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.KeyBoardUtils;
import cn.selnoza.rzrb.utils.SPUtil;
import cn.selnoza.rzrb.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseActivity<T extends Serializable> extends AppCompatActivity {
    /**
     * Set to this only inside afterChecked, so it stays null until setup has run. The
     * startActivityWithData overloads and finish rely on it, and the permission paths check it for
     * null.
     */
    public BaseActivity mActivity;
    /**
     * Filled by afterChecked from the "data" extra; it stays null when the starting intent carries
     * no such extra.
     */
    protected T mData;
    private Unbinder mBind;
    /**
     * Kept so the privacy dialog's enter button can run afterChecked later with the same restore
     * state.
     */
    public Bundle savedInstanceState;
    /**
     * Zero-based page index; getLoadpager returns the next page, e.g. curPager 0 gives "1" and
     * curPager 2 gives "3".
     */
    public int curPager;
    /**
     * Time in milliseconds of the last back press, used by onBackPressed for the double-press
     * exit.
     */
    private long lastPress = 0;
    public String getLoadpager()
    {
        return curPager+1+"";
    }
    /**
     * Puts the payload under "data", the key afterChecked reads into mData when the target is also
     * a BaseActivity.
     */
    public void startActivityWithData(Serializable object, Class cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("data", object);
        mActivity.startActivity(intent);
    }

    /**
     * The second object goes under "extra"; this class itself only reads "data".
     */
    public void startActivityWithData(Serializable object1,Serializable object2, Class cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("data", object1);
        intent.putExtra("extra", object2);
        mActivity.startActivity(intent);
    }
    /**
     * Starts with a shared-element transition on view, matched by the transition name held in
     * R.string.tra_name.
     */
    public void startActivityWithData(Serializable object, Class cls, View view) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("data", object);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, getString(R.string.tra_name)).toBundle());
    }

    /**
     * Layout resource that afterChecked passes to setContentView before binding views.
     */
    protected abstract int getLayoutId();

    /**
     * Runs once setup is done: directly from chenckPermission, or from onRequestPermissionsResult
     * after a request-code-1 result.
     */
    protected void initData() {
    }

    /**
     * true leaves orientation to the system, false locks it to landscape; afterChecked always
     * passes true.
     */
    public void setScreenRoate(Boolean autoRotate) {
        if (autoRotate)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); //自动
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //横屏
    }

    /**
     * Passed to StatusBarUtils.setAndroidNativeLightStatusBar during afterChecked; subclasses
     * override it to change the status bar style.
     */
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        try {
            // When no consent is stored for this version, check does nothing, so no content view
            // is set here. Any throwable from it is only printed.
            check(savedInstanceState);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void afterChecked(Bundle savedInstanceState) {
        Log.i("Tester","6");
        // A non-null bundle means the activity is being recreated. If APP_STATUS is not 1, the
        // task is cleared and the app restarts at WelcomeActivity. NEW_TASK is needed because the
        // start uses the application context.
        if (savedInstanceState != null && MyApplication.APP_STATUS != 1) {
            Log.i("Tester","7");
            Intent intent = new Intent(this.getApplicationContext(), WelcomeActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            getApplication().startActivity(intent);
            finish();
        }else {
            StatusBarUtils.transparencyBar(this);
            Intent intent = getIntent();
            if (intent.hasExtra("data"))
                mData = (T) intent.getSerializableExtra("data");
            StatusBarUtils.setAndroidNativeLightStatusBar(this, isDarkStatus());
            // mActivity must be set before chenckPermission, because initData and the permission
            // paths use it.
            mActivity = this;
            setContentView(getLayoutId());
            setScreenRoate(true);
            // Binding must follow setContentView, since ButterKnife looks the views up in the
            // inflated content.
            mBind = ButterKnife.bind(this);
            // Called last, so initData already sees mData and the bound views.
            chenckPermission();
        }
    }

    /**
     * Does nothing when the layout has no R.id.title view. When it does, title_left and title_name
     * must exist too, or the calls below fail on null.
     */
    protected void initTop(final String title) {
        final ImageView titleLeft = findViewById(R.id.title_left);
        final TextView titleName = findViewById(R.id.title_name);
        ConstraintLayout layout = findViewById(R.id.title);
        if (layout != null) {
            titleName.setText(title);
            titleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Same as the single-title version, and also shows the title_right text view with rightText.
     */
    protected void initTop(final String title, String rightText) {
        TextView titleRight;
        final ImageView titleLeft = findViewById(R.id.title_left);
        final TextView titleName = findViewById(R.id.title_name);
        titleRight = findViewById(R.id.title_right);

        ConstraintLayout layout = findViewById(R.id.title);
        if (layout != null) {
            titleName.setText(title);
            titleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setText(rightText);
        }
    }

    /**
     * Same as the single-title version, and also shows title_right_icon with the drawable resource
     * pic.
     */
    protected void initTop(final String title, int pic) {
        final ImageView titleLeft = findViewById(R.id.title_left);
        final TextView titleName = findViewById(R.id.title_name);
        ImageView icon = findViewById(R.id.title_right_icon);
        ConstraintLayout layout = findViewById(R.id.title);
        if (layout != null) {
            titleName.setText(title);
            titleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(pic);
        }
    }

    /**
     * Hook for the permissions chenckPermission needs; the default null makes initData run at
     * once.
     */
    public String[] requestPermissions() {
        return null;
    }

    /**
     * When a permission is missing, initData waits for the request result and runs then, granted
     * or not. Results come back with request code 1.
     */
    public void chenckPermission() {
        // The hook is called up to three times, so it must return the same array each time. One
        // missing permission makes the whole array be requested. Below Android M nothing is
        // requested and initData runs directly.
        if (requestPermissions() != null && requestPermissions().length > 0) {
            for (String parm : requestPermissions()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(parm) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, requestPermissions(), 1);
                    return;
                }
            }
            initData();
            } else
                initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 99 comes from getPermssion in the privacy flow: if every permission is granted,
        // MainActivity opens and this screen finishes. Any other code takes the else branch, which
        // runs initData whether or not the grants came through. In both branches an empty
        // permissions array does nothing, so initData is not called.
        if(requestCode == 99)
        {
            if (permissions.length > 0) {
                boolean agreeAll = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        agreeAll = false;
                        break;
                    }
                }
                if (agreeAll) {
                    if (mActivity != null) {
                        Intent localIntent = new Intent(mActivity, MainActivity.class);
                        startActivity(localIntent);
                        UserManager.loadUser();
                        finish();
                    }
                } else {
                    MyApplication.show(getString(R.string.request_permission));
                }
            }
        }else {
            if (permissions.length > 0) {
                boolean agreeAll = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        agreeAll = false;
                        break;
                    }
                }
                if (agreeAll)
                    initData();
                else {
                    initData();
                    MyApplication.show(getString(R.string.request_permission));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null)
            mBind.unbind();
    }

    /**
     * Clears focus only when the view's own id is one of ids; an empty or null list is a no-op.
     */
    public void clearViewFocus(View view, int... ids) {
        if (view == null || ids == null || ids.length <= 0)
            return;
        for (int id : ids) {
            if (view.getId() == id) {
                view.clearFocus();
                return;
            }
        }
    }

    /**
     * True only for an EditText whose id is listed; any other view type gives false.
     */
    public boolean isFocusEditText(View view, int... id) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            for (int _id : id) {
                if (editText.getId() == _id)
                    return true;
            }
        }
        return false;
    }

    /**
     * Hook: views where a touch-down must not hide the keyboard; null means none.
     */
    public View[] filterViewByIds() {
        return null;
    }

    /**
     * Hook: ids of EditTexts whose keyboard is hidden and focus cleared on a touch outside; null
     * or empty turns this off.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * Strict comparisons, so a touch exactly on a view's edge does not count as inside it.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0)
            return false;
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super afterwards.
        // The keyboard is hidden only when the touch is outside every filtered view and the
        // focused view is a listed EditText.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(filterViewByIds(), ev))
                return super.dispatchTouchEvent(ev);
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);
            View v = getCurrentFocus();
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                KeyBoardUtils.hide(this);
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Applies only when a single activity is tracked. For example, a press at 0 ms shows the
        // toast, and a press at 700 ms stops playback and exits. A press at 1500 ms shows the
        // toast again, since each press resets lastPress. The exit also requires
        // MainActivity.getInstance() to be non-null.
        if (MyApplication.mActivitys.size() == 1) {
            long now = System.currentTimeMillis();
            if ((now - lastPress) < 1000 && MainActivity.getInstance() != null) {
                MainActivity.getInstance().stopPlay(true);
                super.onBackPressed();
            } else
                MyApplication.show("再次点击退出APP");
            lastPress = now;
        } else
            super.onBackPressed();
    }

    @Override
    public void finish() {
        // While cancel returns true, finishing is retried after 300 ms on the UI thread. Each
        // retry calls cancel again, so super.finish runs only once it returns false. The
        // isFinishing check skips the retry if the activity is already finishing.
        if (HttpUtls.getInstance(mActivity).cancel(mActivity)) {
            Task.delay(300).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    if (!isFinishing())
                        finish();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        } else
            super.finish();
    }

    /**
     * Forwards the user to direct fragments of the support fragment manager that extend
     * BaseFragment; nested child fragments are not visited.
     */
    public void onUserChange(User user) {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = list.get(i);
            if (fragment instanceof BaseFragment)
                ((BaseFragment) fragment).onUserChange(user);
        }
    }

    //固定字体大小
    @Override
    public Resources getResources() {
        // On every call, the configuration is reset to defaults, which sets fontScale to 1, before
        // the resources are returned. This makes text ignore the system font size.
        Resources resource = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resource.updateConfiguration(configuration, resource.getDisplayMetrics());
        return resource;
    }
    //记录隐私协议相关参数
    private final String SP_PRIVACY = "sp_privacy";
    /**
     * Consent counts only together with the version code stored next to it.
     */
    private final String SP_VERSION_CODE = "sp_version_code";

    /**
     * Both conditions must hold. For example, consent stored for version 5 while the app reports 6
     * skips afterChecked.
     */
    private void check(Bundle savedInstanceState) throws Throwable {
        currentVersionCode = InfoUtils.getVersionCode();
        // The casts assume SPUtil returns a Long and a Boolean for defaults of those types.
        long tempVersionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        boolean privacyAgreed = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (privacyAgreed && tempVersionCode == currentVersionCode) {
            afterChecked(savedInstanceState);
        }
    }
    /**
     * Checkbox state in the privacy dialog; it starts false and is flipped by each tap on
     * iv_agree.
     */
    private boolean isAgree; //隐私协议选中状态
    private long currentVersionCode;

    /**
     * Uses the same consent test as check. If it passes, the WebView and app components are
     * initialized; otherwise a background layout is shown and the dialog opens.
     */
    public void isCheckPrivacy() throws Throwable{
        currentVersionCode = InfoUtils.getVersionCode();
        long tempVersionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        boolean privacyAgreed = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (privacyAgreed && tempVersionCode == currentVersionCode) {
            CombInitApp.initWebView();
            CombInitApp.initApp();
        } else {
            setContentView(R.layout.privacy_bg);
            showPrivacy();
        }
    }

    @SuppressLint("ResourceAsColor")
    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        final TextView tipsView = dialog.findViewById(R.id.tv_agreee_tips);
        final ImageView iv_agree = dialog.findViewById(R.id.iv_agree);
        final TextView exitButton = dialog.findViewById(R.id.btn_exit);
        final TextView enterButton = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String tipsContent = getResources().getString(R.string.check_agree);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both key strings must occur in check_agree, because an index of -1 would make setSpan
        // throw.
        int key1Start = tipsContent.indexOf(key1);
        int key2Start = tipsContent.indexOf(key2);
        SpannableString spannableString = new SpannableString(tipsContent);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), key1Start, key1Start + key1.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), key2Start, key2Start + key2.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true argument makes 16 a dip size, not pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BaseActivity.this, TermsActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BaseActivity.this, PrivacyPolicyActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //消除点击链接时外层背景色加上
        tipsView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        tipsView.setText(spannableString);

        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the display width, e.g. 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);

        iv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image shows the state after the flip below.
                if (!isAgree) {
                    iv_agree.setImageResource(R.mipmap.ic_choose_yes);
                } else {
                    iv_agree.setImageResource(R.mipmap.ic_choose_no);
                }
                isAgree = !isAgree;
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The version is stored with consent false, so check fails on the next start and
                // the dialog appears again.
                SPUtil.put(BaseActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(BaseActivity.this, SP_PRIVACY, false);
                finish();
            }
        });
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Tester","isAgree:"+isAgree);
                // Nothing happens past the toast until the checkbox is set. On agreement, init
                // runs and consent is stored before afterChecked, then showPermissionDialog starts
                // the storage-permission step.
                if (!isAgree) {
                    Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.please_agree), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    CombInitApp.initWebView();
                    CombInitApp.initApp();
                    SPUtil.put(BaseActivity.this, SP_VERSION_CODE, currentVersionCode);
                    SPUtil.put(BaseActivity.this, SP_PRIVACY, true);
                    afterChecked(savedInstanceState);
                    showPermissionDialog();
                }
            }
        });
    }

    private void showPermissionDialog() {
        // If both storage permissions are already granted, or the system is below M, MainActivity
        // opens directly. Otherwise an explanation dialog leads to getPermssion.
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean agreeAll = true;
        for (String parm : permission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(parm) != PackageManager.PERMISSION_GRANTED) {
                agreeAll = false;
                continue;
            }
        }
        if (agreeAll) {
            // mActivity is non-null here only because afterChecked ran just before this step in
            // the enter handler.
            if (mActivity != null) {
                Intent localIntent = new Intent(mActivity, MainActivity.class);
                startActivity(localIntent);
                UserManager.loadUser();
                finish();
            }
        } else  {
            final PermissionCameraDialog dialog = new PermissionCameraDialog(BaseActivity.this);
            final TextView noteView = dialog.findViewById(R.id.tv_note);
            final TextView privacyView = dialog.findViewById(R.id.tv_privacy_tips);
            final TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
            final TextView enterButton = dialog.findViewById(R.id.btn_toopen);
            noteView.setText("      主流日照需要申请读取图片权限      ");
            privacyView.setText("欢迎使用主流日照。主流日照需要读取本地缓存图片以来加载图片。拒绝或取消授权不影响使用其他服务。");
            dialog.show();
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    /**
     * Requests the three permissions with code 99, whose result onRequestPermissionsResult handles
     * by opening MainActivity when all are granted.
     */
    private void getPermssion() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        for (String parm : permission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(parm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permission, 99);
            }
        }
    }
}
