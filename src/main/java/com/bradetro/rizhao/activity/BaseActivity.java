/*
 * Base for activities that receive one Serializable payload of type T under the "data" intent
 * extra. onCreate either restarts the app from WelcomeActivity, when restored state arrives while
 * MyApplication.APP_STATUS is not 1, or reads mData, styles the status bar, sets the subclass
 * layout, locks portrait, binds views with ButterKnife and checks permissions. initData then runs
 * either at once or from onRequestPermissionsResult. Subclasses change behaviour by overriding
 * hooks that return null or false here: requestPermissions, hideSoftByEditViewIds, filterViewByIds
 * and isDarkStatus. finish retries itself after 300 ms while HttpUtls reports it cancelled
 * requests for this activity.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.fragment.BaseFragment;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.KeyBoardUtils;
import com.bradetro.rizhao.utils.LogUtils;
import com.bradetro.rizhao.utils.PermissionUtils;
import com.bradetro.rizhao.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseActivity<T extends Serializable> extends AppCompatActivity {
  /**
   * Time in milliseconds of the previous back press on the last open activity, compared in
   * onBackPressed for the double-press exit.
   */
  private long lastPress = 0;
  private Unbinder mBind;
  protected T mData;
  public BaseActivity mActivity;
  public Bundle savedInstanceState;
  /**
   * Zero-based page index; getLoadpager sends it one-based, so curPager 0 yields "1".
   */
  public int curPager;

  public String getLoadpager() {
    return String.valueOf(curPager+1);
  }

  /**
   * A receiving BaseActivity reads the "data" extra into mData in its onCreate; the "extra" value
   * of the overload below is left for the receiver to read itself.
   */
  public void startActivityWithData(Serializable data, Class class1) {
    Intent intent = new Intent(mActivity,class1);
    intent.putExtra("data",data);
    mActivity.startActivity(intent);
  }

  public void startActivityWithData(Serializable data,Serializable sData, Class class1) {
    Intent intent = new Intent(mActivity,class1);
    intent.putExtra("data",data);
    intent.putExtra("extra",sData);
    mActivity.startActivity(intent);
  }

  /**
   * Subclasses return the runtime permissions they need; null or an empty array makes
   * chenckPermission call initData straight away. It is called several times per check, so an
   * override should return the same array each time.
   */
  public
  @Nullable
  String[] requestPermissions() {
    return null;
  }

  /**
   * Starts a shared-element transition in which v is matched to the view carrying the
   * R.string.tra_name transition name in the started activity.
   */
  public void startActivityWithData(Serializable data, Class class1, View v) {
    Intent intent = new Intent(mActivity,class1);
    intent.putExtra("data",data);
    startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
        v, this.getString(R.string.tra_name)).toBundle());
  }

  /**
   * True locks portrait, false landscape; a null Boolean throws on unboxing.
   */
  public void setScreenRoate(Boolean b){
    if (b) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.savedInstanceState=savedInstanceState;
    // Restored state while the app status is not 1 is treated as a process restart: the welcome
    // screen opens in a fresh task and this activity finishes. The return skips everything below,
    // so mBind and mActivity stay null and initData never runs.
    if (savedInstanceState != null && MyApplication.APP_STATUS != 1) {
      LogUtils.w("非正常启动流程");
      Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      getApplication().startActivity(intent);
      finish();
      return;
    }
    StatusBarUtils.transparencyBar(this);
    Intent intent = getIntent();
    // mData stays null when the extra is absent; the cast to T is unchecked, so a payload of
    // another type fails only where mData is used as T.
    if (intent.hasExtra("data")) {
      mData = (T) intent.getSerializableExtra("data");
    }
    boolean isDarkStatus = this.isDarkStatus();
    StatusBarUtils.setAndroidNativeLightStatusBar(this, isDarkStatus);
    // ButterKnife.bind must follow setContentView because it looks views up in the inflated
    // layout, and mActivity must be set before chenckPermission because initData and the
    // permission callback use it.
    setContentView(getLayoutId());
    mActivity = this;
    setScreenRoate(true);
    mBind = ButterKnife.bind(this);
    chenckPermission();
  }

  /**
   * The value is passed straight to StatusBarUtils.setAndroidNativeLightStatusBar before the
   * layout is set.
   */
  public boolean isDarkStatus() {
    return false;
  }

  /**
   * Runs once per onCreate after views are bound: either from chenckPermission or, if a permission
   * request was shown, from onRequestPermissionsResult.
   */
  protected void initData() {

  }


  @LayoutRes
  protected abstract int getLayoutId();

 /**
  * Acts only when the layout contains R.id.title, and then expects title_name and title_left to
  * exist too; the back icon finishes the activity.
  */
 protected void initTop(String title) {
    ImageView mTitleLeft = findViewById(R.id.title_left);
   TextView mTitleName = findViewById(R.id.title_name);
   ConstraintLayout mTitle = findViewById(R.id.title);
    if (mTitle != null) {
      mTitleName.setText(title);
      mTitleLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
    }
  }

  /**
   * Same as the single-argument form, plus showing title_right with the given text.
   */
  protected void initTop(String title,String right) {
    ImageView mTitleLeft = findViewById(R.id.title_left);
    TextView mTitleName = findViewById(R.id.title_name);
    TextView mTitleRight = findViewById(R.id.title_right);
    ConstraintLayout mTitle = findViewById(R.id.title);
    if (mTitle != null) {
      mTitleName.setText(title);
      mTitleLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      mTitleRight.setVisibility(View.VISIBLE);
      mTitleRight.setText(right);
    }
  }

  /**
   * rightId is a drawable resource shown in title_right_icon.
   */
  protected void initTop(String title,int rightId) {
    ImageView mTitleLeft = findViewById(R.id.title_left);
    TextView mTitleName = findViewById(R.id.title_name);
    ImageView mTitleRightIcon = findViewById(R.id.title_right_icon);
    ConstraintLayout mTitle = findViewById(R.id.title);
    if (mTitle != null) {
      mTitleName.setText(title);
      mTitleLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      mTitleRightIcon.setVisibility(View.VISIBLE);
      mTitleRightIcon.setImageResource(rightId);
    }
  }

  /**
   * Below API 23 no permission is checked, so initData runs. Otherwise the first permission not
   * granted triggers one request for the whole array with request code 1, and initData waits for
   * the result callback.
   */
  private void chenckPermission() {
    if (requestPermissions() != null && requestPermissions().length > 0) {
      boolean needInit = true;
      for (String permission : requestPermissions()) {
        if (Build.VERSION.SDK_INT >= 23) {
          if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, requestPermissions(), 1);
            needInit = false;
            break;
          }
        }
      }
      if (needInit) {
        initData();
      }
    } else {
      initData();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // initData runs in every branch, so a denied permission still initialises the screen, then
    // shows a notice and starts PermissionUtils' own request. An empty permissions array, as for
    // an interrupted request, also just runs initData; the request code is not checked.
    if (permissions.length > 0) {
      boolean isOk = true;
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          isOk = false;
          break;
        }
      }
      if (isOk) {
        initData();
      } else {
        initData();
        MyApplication.show(getString(R.string.request_permission));
        PermissionUtils.get(mActivity).startRequestPermisssion();
      }
    } else {
      initData();
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // mBind is null when onCreate returned early for the restart case.
    if (mBind != null)
      mBind.unbind();
  }

  /**
   * Hook returning ids of EditTexts whose focus is dropped and keyboard hidden on a touch down
   * that lands outside the views from filterViewByIds.
   */
  public int[] hideSoftByEditViewIds() {
    return null;
  }

  /**
   * Clears focus only when v's own id is in the list; null v or no ids do nothing.
   */
  public void clearViewFocus(View v, int... vIds) {
    if (null == v || vIds == null || vIds.length <= 0) {
      return;
    }
    for (int vId : vIds) {
      if (v.getId() == vId) {
        v.clearFocus();
        break;
      }
    }
  }

  /**
   * True only when v is an EditText whose id is in vIds; a null v fails the instanceof and gives
   * false.
   */
  public boolean isFocusEditText(View v, int... vIds) {
    if (v instanceof EditText) {
      EditText et = (EditText) v;
      for (int vId : vIds) {
        if (et.getId() == vId) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Bounds are exclusive: a view at screen position (100,200) sized 50 by 40 counts a touch only
   * for 100 < x < 150 and 200 < y < 240. The location array is reused for each view.
   */
  public boolean isTouchView(View[] views, MotionEvent ev) {
    if (views == null || views.length == 0) {
      return false;
    }
    int[] location = new int[2];
    for (View view : views) {
      view.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      int right = left + view.getWidth();
      int bottom = top + view.getHeight();
      if (ev.getX() > left && ev.getX() < right
          && ev.getY() > top && ev.getY() < bottom) {
        return true;
      }
    }
    return false;
  }

  public View[] filterViewByIds() {
    return null;
  }

  /**
   * Only ACTION_DOWN is inspected, and every path still passes the event to super, so hiding the
   * keyboard never consumes the touch.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (isTouchView(filterViewByIds(), ev)) {
        return super.dispatchTouchEvent(ev);
      }
      if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
        return super.dispatchTouchEvent(ev);
      }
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
    // With only one activity left in MyApplication.mActivitys, two presses within 1000 ms are
    // needed. A press at 5000 ms shows the prompt; one at 5600 ms gives 600 < 1000 and exits.
    // lastPress is updated on every press.
    if (MyApplication.mActivitys.size() == 1) {
      long thisTime = System.currentTimeMillis();
      if (thisTime - lastPress < 1000) {
        super.onBackPressed();
      } else
        MyApplication.show("再次点击退出APP");
      lastPress = thisTime;
    } else {
      super.onBackPressed();
    }
  }
  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration configuration = new Configuration();
    // Resets the configuration, including font scale, to defaults each time resources are fetched,
    // so the system font size setting does not change text sizes.
    configuration.setToDefaults();//设置默认
    resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    return resources;
  }

  @Override
  public void finish() {
    // When HttpUtls reports cancelling this activity's requests, finishing is delayed 300 ms on
    // the UI thread and retried through this same override, so it repeats while cancel keeps
    // returning true. A null mActivity, as in the restart case, goes straight to super.finish.
    if (mActivity != null && HttpUtls.getInstance(mActivity).cancel(mActivity)) {
      Task.delay(300).continueWith(new Continuation<Void, Object>() {
                  @Override
                  public Object then(Task<Void> task) throws Exception {
                    if (!isFinishing())
                      BaseActivity.this.finish();
                    return null;
                  }
                }, Task.UI_THREAD_EXECUTOR
      );
    } else
      super.finish();
  }

  /**
   * Forwards the user change to each top-level BaseFragment in the support fragment manager; child
   * fragments nested inside them are not visited.
   */
  public void onUserChange(User user){
   List<Fragment> fragmentList=getSupportFragmentManager().getFragments();
   for(int i=0;i<fragmentList.size();i++){
     Fragment fragment=fragmentList.get(i);
     if(fragment instanceof BaseFragment){
       ((BaseFragment) fragment).onUserChange(user);
     }
   }
  }

}
