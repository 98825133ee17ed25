/*
 * Collects a name, phone number, report text and pictures, then posts them as one multipart
 * request to the site's baoliao_save action. onCreate wires the toolbar, the picture grid and the
 * submit button. Pictures returned to onActivityResult are inserted before the adapter's trailing
 * placeholder entry. The adapter's path list is the shared state: submit reads every entry but the
 * last, re-encodes non-GIF images into temporary files under saveDir, and calls adapter.clear()
 * after a successful reply. A success also records the submit time, which blocks another submit
 * for 120 seconds, and stores the name and phone in the session for prefilling.
 */
package cn.selnoza.rzrb.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.HoldSession;
import cn.selnoza.rzrb.model.PictureRecycleAdapter;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.util.FileUtil;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoLiaoActivity extends AppCompatActivity implements View.OnClickListener {

    protected Toolbar navigationBar;
    protected TextView titleView;
    /**
     * Seconds since the epoch of the last successful submit; 0 means none, so the 120-second check
     * in the submit handler passes.
     */
    private long submitTime;

    private EditText bl_name;
    private EditText bl_phone;
    private EditText bl_content;

    private Thread baoliaoThread;

    private AlertDialog.Builder alert;
    private Button btnBLSubmit;

    private Bitmap photo;
    private ImageView addImageView;
    /**
     * Directory on external storage that receives the temp_baoliao files written during submit;
     * onCreate creates it if it is missing.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/rzrb/cache";

    private RecyclerView blRecyclerView;
    private PictureRecycleAdapter adapter;

    /**
     * Server err code that, together with 3, sends the user to the login screen instead of only
     * showing the reply text.
     */
    private int err_NOLOGIN = 2;
    /**
     * Upper bound on selected pictures; onCreate also uses it as the number of leftover temp files
     * to delete.
     */
    private int maxPicture = 3;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoliao);

        submitTime = 0;
        navigationBar = (Toolbar) findViewById(R.id.navigationV1);
        navigationBar.setTitle("");
        titleView = (TextView) navigationBar.findViewById(R.id.navigationTitle);
        titleView.setText("我要爆料");
        setSupportActionBar(navigationBar);

        ImageButton moreBtn = (ImageButton) navigationBar.findViewById(R.id.navigationBtnMore);
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                more();
            }
        });

        blRecyclerView = (RecyclerView) findViewById(R.id.blRecyclerView);
        // Four columns, vertical, with reverseLayout set to true so the grid fills from the end of
        // the view.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, true);
        layoutManager.setSmoothScrollbarEnabled(true);

        adapter = new PictureRecycleAdapter(this);
        adapter.setOnPictureItemClickListener(new PictureRecycleAdapter.OnPictureItemClickListener() {
            @Override
            public void onPictureClickListener(View view, int position) {
                // Only a tap on the last position, the placeholder, opens the selector. For
                // example, two pictures plus the placeholder give size 3, so remains = 3 - 3 + 1 =
                // 1.
                if (position == adapter.getPaths().size() - 1) {
                    int remains = maxPicture - adapter.getPaths().size() + 1;
                    if (remains > 0) {
                        ImageSelectorActivity.start(BaoLiaoActivity.this, remains, 1, true, true, false);
                    } else {
                        Toast.makeText(BaoLiaoActivity.this, "最多可以选择" + maxPicture + "张图片", 2000).show();
                    }
                }
            }

            @Override
            public void onDeleteListener(View view, int position) {
                // Removing shifts later entries down by one; notifyItemRemoved updates just that
                // position instead of rebinding the whole grid.
                adapter.getPaths().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });

        blRecyclerView.setAdapter(adapter);
        blRecyclerView.setLayoutManager(layoutManager);

        bl_name = (EditText) findViewById(R.id.bl_name);
        bl_phone = (EditText) findViewById(R.id.bl_phone);
        bl_content = (EditText) findViewById(R.id.bl_content);
        // Prefills name and phone from the shared session, which the success handler updates after
        // each accepted report.
        HoldSession holdSession = CommonUtil.holdSession;
        bl_name.setText(holdSession.getBaoliaoName());
        bl_phone.setText(holdSession.getBaoliaoPhone());
        btnBLSubmit = (Button) findViewById(R.id.btnBLSubmit);
        addImageView=(ImageView)findViewById(R.id.addImageView);
        // onClick recognises this view by the tag 10000 and unboxes it as an Integer, so any view
        // routed there needs an Integer tag.
        addImageView.setTag(10000);
        addImageView.setOnClickListener(this);

        File savePath = new File(saveDir);
        if (!savePath.exists()) {
            savePath.mkdirs();
        }

        // With maxPicture at 3, this removes temp_baoliao0.jpg through temp_baoliao2.jpg left over
        // from an earlier run.
        for (int i = 0; i < maxPicture; i++) {
            File file = new File(saveDir, "/temp_baoliao" + i + ".jpg");
            if (file.exists()) {
                file.delete();
            }
        }

        alert = new AlertDialog.Builder(this).setTitle("提示");

        btnBLSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seconds, matching submitTime; for example, a success at t=1000 blocks further
                // submits until t=1120.
                final long curTime = System.currentTimeMillis() / 1000;
                if (curTime - submitTime < 60 * 2) {
                    Toast.makeText(BaoLiaoActivity.this, "您刚刚提交过爆料信息，请稍后再提交新的信息", Toast.LENGTH_SHORT).show();
                } else {
                    final String txtName = bl_name.getText().toString();
                    final String txtPhone = bl_phone.getText().toString();
                    String txtContent = bl_content.getText().toString();
                    // The checks run in order and stop at the first failure, showing one message
                    // through the shared alert builder. The request is built only when all five
                    // pass, and the phone passes if it matches either the mobile or the landline
                    // format.
                    if ("".equals(txtName)) {
                        alert.setMessage("您的姓名不能为空").setPositiveButton("关闭", null).show();
                        return;
                    } else if (!CommonUtil.isRealname(txtName)) {
                        alert.setMessage("姓名格式不符合要求").setPositiveButton("关闭", null).show();
                        return;
                    } else if ("".equals(txtPhone)) {
                        alert.setMessage("您的联系电话不能为空").setPositiveButton("关闭", null).show();
                        return;
                    } else if (!CommonUtil.isMobile(txtPhone) && !CommonUtil.isPhone(txtPhone)) {
                        alert.setMessage("您的联系电话格式不正确").setPositiveButton("关闭", null).show();
                        return;
                    } else if ("".equals(txtContent)) {
                        alert.setMessage("爆料内容不能为空不能为空").setPositiveButton("关闭", null).show();
                        return;
                    }
                    final ProgressDialog waitDialog = CommonUtil.genWaitDialog(BaoLiaoActivity.this);
                    // Any key event on the wait dialog dismisses it; returning false leaves the
                    // event to normal handling.
                    waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            dialogInterface.dismiss();
                            if (baoliaoThread != null) {
                                baoliaoThread.interrupt();
                            }
                            return false;
                        }
                    });
                    waitDialog.show();

                    RequestParams params = new RequestParams();
                    // Sends the name and content as UTF-8 so non-ASCII text arrives intact.
                    params.setContentEncoding("UTF-8");
                    params.put("baoliao.bl_name", txtName);
                    params.put("baoliao.bl_phone", txtPhone);
                    params.put("baoliao.bl_content", txtContent);
                    try {
                        // the last path entry is the "add picture" placeholder
                        ArrayList<File> tmpFiles = new ArrayList<File>();
                        ArrayList<String> tmpPaths = adapter.getPaths();
                        // Index i names the temp file, so each picture gets its own output; for
                        // example, the second JPEG becomes temp_baoliao1.jpg under saveDir.
                        for (int i = 0; i < tmpPaths.size() - 1; i++) {
                            String tmpPath = tmpPaths.get(i);
                            String ext = FileUtil.getExtensionName(tmpPath);
                            String toFile = saveDir + "/temp_baoliao" + i + "." + ext;
                            File file = null;
                            // GIFs skip transImage and are sent from their original path. Other
                            // formats are re-encoded into toFile with the arguments 900 and 70.
                            if(!"gif".equalsIgnoreCase(ext)) {
                                file = CommonUtil.transImage(tmpPath, toFile, 900, 70);
                            }else{
                                file = new File(tmpPath);
                            }
                            // Entries that are null, missing, or 6 MB (6,291,456 bytes) or larger
                            // are dropped without failing the submit.
                            if (file != null && file.exists() && file.length() < 1024 * 1024 * 6) {
                                tmpFiles.add(file);
                            }
                        }
                        // The file part is added only when at least one picture survived, so a
                        // text-only report sends no file field.
                        if (tmpFiles.size() > 0) {
                            File[] myFiles = new File[tmpFiles.size()];
                            for (int i = 0; i < tmpFiles.size(); i++) {
                                myFiles[i] = tmpFiles.get(i);
                            }
                            params.put("file", myFiles);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        waitDialog.dismiss();
                        Toast.makeText(BaoLiaoActivity.this, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String baoliaoUrl = CommonUtil.getSite() + "/app/baoliao_save.action";
                    AsyncHttpUtil.post(baoliaoUrl, params, new JsonHttpResponseHandler() {

                        @Override
                        public void onFinish() {
                            waitDialog.dismiss();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            Toast.makeText(BaoLiaoActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            if (jsonObject != null) {
                                int err = 1;
                                String txt = "网络错误，请稍后重试";
                                try {
                                    // err is read only when the reply has exactly two keys;
                                    // otherwise it stays 1 and the reply counts as a failure,
                                    // though txt is still shown if present. A missing txt keeps
                                    // the default network-error text.
                                    if (jsonObject.length() == 2) {
                                        err = jsonObject.getInt("err");
                                    }
                                    txt = jsonObject.getString("txt");
                                } catch (JSONException e) {
                                    err = 1;
                                }
                                // On err 0 the timestamp starts the 120-second block and the
                                // content and pictures are reset. Name and phone stay in their
                                // fields and are saved to the session for the next visit.
                                if (err == 0) {
                                    submitTime = curTime;
                                    alert.setMessage(txt).setPositiveButton("关闭", null).show();
                                    bl_content.setText("");
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                    CommonUtil.holdSession.setBaoliaoName(txtName);
                                    CommonUtil.holdSession.setBaoliaoPhone(txtPhone);
                                } else {
                                    // Any failure resets submitTime to 0 so the user can retry at
                                    // once; err_NOLOGIN (2) and 3 also open the login screen.
                                    submitTime = 0;
                                    Toast.makeText(BaoLiaoActivity.this, txt, Toast.LENGTH_SHORT).show();
                                    if (err == err_NOLOGIN || err == 3) {
                                        showLoginActivity();
                                    }
                                }
                            } else {
                                // A null JSON body is treated like a network failure and leaves
                                // submitting open.
                                submitTime = 0;
                                Toast.makeText(BaoLiaoActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen with the slide-to-right transition; returning true for every
        // item marks all menu selections as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                CommonUtil.activityFinishToRight(BaoLiaoActivity.this);
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code used by showLoginActivity. Nothing is resubmitted after login,
        // so the user must tap submit again.
        if (requestCode == 10021) {
            //来自登录界面的返回，不做任何处理
        } else if (resultCode == RESULT_OK && requestCode == 66) {
            // Each path is inserted at size - 1, just before the placeholder, so the placeholder
            // stays last and the selection order is kept. For example, [P] plus a and b gives [a,
            // P], then [a, b, P].
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    ArrayList<String> tPaths = adapter.getPaths();
                    tPaths.add(tPaths.size() - 1, images.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        destoryImage();
        super.onDestroy();
    }

    private void selectPicture(int kind, int index) {
        destoryImage();
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File file = new File(saveDir, "temp_baoliao" + index + ".jpg");
            file.delete();
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, "照片创建失败!", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            ImageSelectorActivity.start(this, 9, 1, true, true, false);
        } else {
            Toast.makeText(this, "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Frees the bitmap's pixel memory and nulls the field, so a second call does nothing.
     */
    private void destoryImage() {
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    /**
     * The request code 10021 lets onActivityResult recognise the return from login and ignore it.
     */
    public void showLoginActivity() {
        Intent intent = new Intent(this, UserLoginActivity.class);
        startActivityForResult(intent, 10021);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Opens ListViewActivity on the server's baoliao_vlist listing, with headUrl and adsUrl passed
     * as null extras and needLogin set to true.
     */
    public void more() {
        Intent intent = new Intent(this, ListViewActivity.class);
        String title = "爆料列表";
        String headUrl = null;
        String adsUrl = null;
        String listUrl = CommonUtil.getSite() + "/app/baoliao_vlist.action?";
        intent.putExtra("title", title);
        intent.putExtra("headUrl", headUrl);
        intent.putExtra("adsUrl", adsUrl);
        intent.putExtra("listUrl", listUrl);
        intent.putExtra("needLogin", true);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void onClick(View view) {
        final int tag=((Integer)view.getTag()).intValue();
        if(tag==10000){
            int curPictureNum=adapter.getPaths().size() - 1;
            // The selector opens only while free slots remain. The count here leaves out the
            // placeholder entry.
            if(maxPicture>curPictureNum){
                // For example, one picture plus the placeholder gives curPictureNum 1, so the
                // picker is started with 3 - 1 = 2; at three pictures nothing opens and no message
                // is shown.
                ImageSelectorActivity.start(BaoLiaoActivity.this, maxPicture-curPictureNum, 1, true, true, false);
            }
        }
    }
}
