/*
 * Runs a settings screen whose three push checkboxes, version row and cache row are bound in
 * onCreate and then filled by refresh from the stored preferences. Toggling a box saves the choice
 * through the preference service. The sound and vibrate boxes also rebuild the push notification
 * builder from the current state of both boxes. Cache size comes back from FileUtil.getDirSize
 * through dirSizeHandler, and clearing runs on a worker thread that reports back through
 * cacheHandler. While either runs, the cacheIng flag is set and the cache row is unclickable; each
 * Handler resets both when its result arrives.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.util.AppUpdate;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.FileUtil;

import java.io.File;

import org.xutils.x;

public class SetActivity extends AppCompatActivity {
    // 系统设置数据服务对象
    private SystemPreferenceService pushService;
    private Activity activity;
    private Toolbar navigationBar;

    // 推送开关
    private CheckBox pushSwtichBox;
    private CheckBox pushSoundBox;
    private CheckBox pushVibrateBox;
    private View versionLayer;
    private TextView versionTextView;
    private View cacheLayer;
    private TextView cacheTextView;
    private AppUpdate autoUpdate;

    /**
     * True while a size scan or a clear is running; refresh starts no new scan while it is set.
     */
    private boolean cacheIng;

    static final int MENU_MANUAL_REFRESH = 0;
    static final int MENU_DISABLE_SCROLL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        activity = this;
        navigationBar = (Toolbar) findViewById(R.id.navigationV1);
        navigationBar.setTitle("");
        ((TextView)navigationBar.findViewById(R.id.navigationTitle)).setText("系统设置");
        setSupportActionBar(navigationBar);


        // 获取数据服务接口
        this.pushService = new SystemPreferenceService(activity);
        autoUpdate = new AppUpdate(activity);
        cacheIng = false;

        // 推送开关
        this.pushSwtichBox = (CheckBox) this.findViewById(R.id.toggle_push_switch);
        this.pushSoundBox = (CheckBox) this.findViewById(R.id.toggle_push_sound);
        this.pushVibrateBox = (CheckBox) this.findViewById(R.id.toggle_push_vibrate);
        // Checking calls init and unchecking calls stopPush. The switch is stored as 1 or 0, which
        // matches refresh's comparison with 1. refresh calls setChecked on these boxes, so a
        // stored value that differs from the layout's initial state fires these listeners and
        // saves the value again.
        this.pushSwtichBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //推送激活
                    JPushInterface.init(SetActivity.this.activity);
                } else {
                    //推送暂停
                    JPushInterface.stopPush(SetActivity.this.activity);
                }
                // 修改系统设置
                SetActivity.this.pushService.saveSwitch(isChecked ? 1 : 0);
            }
        });

        pushSoundBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setPush reads the checked state of both boxes, which already includes this
                // change; the saved value comes from isChecked.
                SetActivity.this.setPush();
                SetActivity.this.pushService.saveSound(isChecked);
            }
        });

        pushVibrateBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SetActivity.this.setPush();
                SetActivity.this.pushService.saveVibrate(isChecked);
            }
        });

        // 版本信息
        versionLayer = this.findViewById(R.id.version_layer);
        versionLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetActivity.this.clickVersion(view);
            }
        });
        versionTextView = (TextView) this.findViewById(R.id.versionTextView);

        // 缓存管理
        cacheLayer = this.findViewById(R.id.cache_layer);
        cacheLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetActivity.this.clickCache(view);
            }
        });
        cacheTextView = (TextView) this.findViewById(R.id.txt_clearcache);

        // Runs last, after every view and listener is assigned, because it reads and sets all of
        // them.
        refresh();
    }

    // 重新刷新页面数据
    public void refresh() {
        // 设置项
        pushSwtichBox.setChecked(this.pushService.getSwitch() == 1);
        pushSoundBox.setChecked(this.pushService.getSound());
        pushVibrateBox.setChecked(this.pushService.getVibrate());

        //版本号
        this.versionTextView.setText("(当前版本号：" + CommonUtil.getCurrentVersionName() + ")");

        // Allows only one scan at a time; a second refresh during a scan or clear leaves the
        // current text and the disabled row alone.
        if (!cacheIng) {
            cacheIng = true;
            cacheTextView.setText("(缓存计算中...)");
            // The row stays unclickable until dirSizeHandler fires, so a clear cannot start during
            // the scan.
            cacheLayer.setClickable(false);
            // The xUtils cache directory is measured, and the byte total is delivered to
            // dirSizeHandler.
            File cacheDir = org.xutils.common.util.FileUtil.getCacheDir("");
            FileUtil.getDirSize(dirSizeHandler, cacheDir.getAbsoluteFile());
        }

    }

    /**
     * Created with the activity, so it handles messages on the UI thread and may touch views. It
     * expects msg.obj to be a Long byte count.
     */
    Handler dirSizeHandler = new Handler() {
        public void handleMessage(Message msg) {
            long dirSize = (Long) msg.obj;
            String cacheSize = FileUtil.getFormatMemorySize(dirSize,2);
            SetActivity.this.cacheTextView.setText("(当前缓存：" + cacheSize + ")");
            cacheLayer.setClickable(true);
            cacheIng = false;
        }
    };

    /**
     * Builds the default-flags mask from the two boxes. Both checked gives DEFAULT_VIBRATE |
     * DEFAULT_SOUND, and neither checked gives 0, so notifications get no default sound or
     * vibration. The builder is registered with JPush under builder id 1.
     */
    public void setPush() {
        int flags = 0;
        if (this.pushVibrateBox.isChecked()) flags |= Notification.DEFAULT_VIBRATE;
        if (this.pushSoundBox.isChecked()) flags |= Notification.DEFAULT_SOUND;
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.notificationDefaults = flags;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    // 检查更新
    public void clickVersion(View view) {
        autoUpdate.check(true);
    }

    // 清理缓存
    public void clickCache(View view) {
        // Nothing changes until the user confirms; the negative button only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("您确定要清除缓存吗").setMessage("缓存可以减少您浏览网页时的流量，您确定要清理吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cacheTextView.setText("(清理中...)");
                cacheLayer.setClickable(false);
                cacheIng = true;
                // xUtils' clearCacheFiles runs on a new thread, and the views change only in
                // cacheHandler, which runs on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.image().clearCacheFiles();
                        cacheHandler.sendEmptyMessage(1);
                    }
                }).start();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    /**
     * Shows a fixed 0M after clearing instead of measuring again, then re-enables the row and
     * clears the busy flag.
     */
    Handler cacheHandler = new Handler() {
        public void handleMessage(Message msg) {
            Toast.makeText(SetActivity.this, "清理成功", 1000).show();
            cacheTextView.setText("(当前缓存：0M)");
            cacheLayer.setClickable(true);
            cacheIng = false;
        }
    };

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
        // Home, the toolbar's up button, finishes through CommonUtil with a rightward transition.
        // Every item returns true, so none reaches the default menu handling.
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
