/*
 * Collects a question submission and posts it, with any attached files, to the server. The
 * submission holds a title, a type, content, a receiving organization, an optional name and phone,
 * an open or private choice, and up to five image or video files. Organization and type are picked
 * in OrgListActivity and AskingListActivity and come back through onActivityResult. Files come
 * from FileSelectActivity after a storage permission check. imgDatas always ends with a
 * placeholder FileBean that acts as the add item, so chosen files sit before it. send validates
 * the fields in order, builds the form map and file list, and finishes the activity once the
 * server replies.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dialog.PermssionDialog;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.AskingBean;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.OrgBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.ImagePicView;
import com.bradetro.rizhao.views.RadioView;
import com.bradetro.rizhao.views.TextImageView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class BrokePoliticActivity extends BaseActivity {
  @Override protected int getLayoutId() {
    return R.layout.activity_broke_politic;
  }

  @Override protected void initData() {
    super.initData();
    initTop("发布问政");


    Log.i("dev", "进入: ");
    inputContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s == null) {
          return;
        }
        // Trimming to MAX and calling setText re-enters this watcher, and that second pass sees
        // exactly MAX characters and only updates the counter. For example, pasting 510 characters
        // leaves 500 and shows 500/500.
        if (s.length() > MAX) {
          s.delete(MAX, s.length());
          inputContent.setText(s);
          // Puts the cursor back at the end after the text has been replaced.
          inputContent.setSelection(s.length());
        }
        contentCount.setText(s.length() + "/" + MAX);
      }
    });
    imgDatas = new ArrayList<>();
    // This FileBean is the placeholder that stays last; send skips it, and a click on the last
    // index means add.
    FileBean add = new FileBean();
    imgDatas.add(add);
    //点击最后一项时选择文件
    picker.setListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The tag is read as the item's index, and only the last index, the placeholder, reacts.
        int index = (int) v.getTag();
        if (index == imgDatas.size() - 1) {
          // The size includes the placeholder, so 6 means five real files are already chosen and a
          // sixth is refused.
          if (imgDatas.size() > 5) {
            MyApplication.show("最多上传5个文件");
            return;
          }
          showPermissionDialog();
          return;
        }
      }
    });
    // ImgAdapter is an inner class of ImagePicView, so it is created through the picker instance.
    adapter = picker.new ImgAdapter(imgDatas);
    picker.setAdapter(adapter);
  }

  private void showPermissionDialog() {
    String[] permissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入
        Manifest.permission.READ_EXTERNAL_STORAGE,//读取
    };
    boolean has = true;
    // Below Android M the check is skipped, so has stays true and the file picker opens directly.
    for (String permission : permissions) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Both permissions must be granted; if either is missing, PermssionDialog is shown
        // instead.
        has = has & checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
      }
    }
    if (has) {
      FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
    } else {
      final PermssionDialog dialog = new PermssionDialog(this);
      TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
      TextView btn_toopen = dialog.findViewById(R.id.btn_toopen);
      dialog.show();
      btn_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
      // Only this button goes on to the system permission request; cancel just closes the dialog.
      btn_toopen.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
          getPermssion();
        }
      });
    }
  }

  /**
   * 获取存储权限
   */
  private void getPermssion() {
    String[] permissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入
        Manifest.permission.READ_EXTERNAL_STORAGE,//读取
    };
    for (String permission : permissions) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, permissions, 1);
        }
      }
    }
  }

  /**
   * 权限回调
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty permissions array, as when the request is cancelled, does nothing. Otherwise every
    // result must be granted before the file picker opens.
    if (permissions.length > 0) {
      boolean has = true;
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          has = false;
          break;
        }
      }
      if (has) {
        FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
      } else {
        MyApplication.show(getString(R.string.request_permission));
      }
    }
  }

  /**
   * One handler serves three views, told apart by id; org and type wait for a result under
   * REQUEST_ORG or REQUEST_TYPE.
   */
  @OnClick({ R.id.org, R.id.type, R.id.send }) public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.org:
        //----------查询爆料组织
        Intent aIntent = new Intent(mActivity,OrgListActivity.class);
        startActivityForResult(aIntent,REQUEST_ORG);
        break;
      case R.id.type:
        Intent bIntent = new Intent(mActivity,AskingListActivity.class);
        startActivityForResult(bIntent,REQUEST_TYPE);
        break;
      case R.id.send:
        // send runs only when UserManager.isLoginOr2login() returns true.
        if (UserManager.isLoginOr2login()) {
          send();
        }
        break;
    }
  }

  /**
   * 发送问政内容
   */
  private void send() {
    // The checks run in the order title, type, content, organization. The first that fails shows a
    // message and returns, so nothing is sent.
    titleStr = inputTitle.getText().toString().trim();
    if (TextUtils.isEmpty(titleStr)) {
      MyApplication.show("请输入标题");
      inputTitle.requestFocus();
      return;
    }
    if (askingBean == null) {
      MyApplication.show("请选择问政类型");
      return;
    }
    contentStr = inputContent.getText().toString().trim();
    if (TextUtils.isEmpty(contentStr)){
      MyApplication.show("请输入内容");
      inputContent.requestFocus();
      return;
    }
    if (orgBean == null) {
      MyApplication.show("请选择受理单位");
      return;
    }
    // Name and phone are optional and are sent as trimmed text, empty if left blank.
    pStr = people.getText().toString().trim();
    numStr = number.getText().toString().trim();
    int isOpen = open.getCurRadio();

    ArrayList<File> arrayList = new ArrayList<>();
    // Stops at size - 1 to leave out the placeholder. With two files chosen, imgDatas has size 3
    // and only indices 0 and 1 are sent.
    for (int i = 0; i < imgDatas.size() - 1; i++) {
      FileBean fileBean = imgDatas.get(i);
      File file = new File(fileBean.getPath());
      arrayList.add(file);
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("appuserId", UserManager.getUserId());
    map.put("title",titleStr);
    map.put("content",contentStr);
    map.put("type",""+askingBean.getType());
    map.put("acceptId",""+orgBean.getAcceptId());

    map.put("name",""+pStr);
    map.put("phone",""+numStr);
    // A RadioView value of 0 is sent as isOpen 2, and any other value as 1.
    if (isOpen == 0){
      //表示私密
      map.put("isOpen","2");
    }else{
      //表示公开
      map.put("isOpen","1");
    }
    // Dismissed in both the response and the failure callback.
    progressDialog = new ProgressDialog(mActivity);
    progressDialog.setTitle(getString(R.string.notify));
    progressDialog.setMessage("保存中，请耐心等待");
    progressDialog.show();
    HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/releaseQuestion", map, arrayList, new HttpUtls.RealCallback(){
      @Override
      public void onResponse(Call call, String response) {
        super.onResponse(call, response);
        NetBean netBean = new Gson().fromJson(response, NetBean.class);
        MyApplication.show(netBean.getMessage());
        progressDialog.dismiss();
        // The activity closes after any parsed reply, showing the server's message whatever it
        // says.
        finish();
      }

      @Override
      public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
        progressDialog.dismiss();
        MyApplication.show(e.getMessage());
      }
    });
  }

  private ProgressDialog progressDialog;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // With result 200, a FileBean under the key data is inserted just before the placeholder. One
    // already in the list by equals, or a null one, shows the duplicate message instead.
    if (requestCode == 8000){
      if (resultCode == 200 && data != null) {
        FileBean fileBean = (FileBean) data.getSerializableExtra("data");
        if (fileBean != null && !imgDatas.contains(fileBean)) {
          imgDatas.add(imgDatas.size() - 1, fileBean);
          adapter.notifyDataChanged();
          // Posted so the scroll runs after the strip has laid out the new item, bringing it into
          // view at the right end.
          bottom.post(new Runnable() {
            @Override public void run() {
              bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
          });
        } else {
          MyApplication.show("请勿重复上传");
        }
      }
    }else if (requestCode == REQUEST_ORG){
      if (resultCode == 200 && data != null) {
        orgBean = (OrgBean) data.getSerializableExtra("org");
        if (orgBean != null) {
          org.setText(orgBean.getName());
        }
      }
    }else if (requestCode == REQUEST_TYPE){
      if (resultCode == 200 && data !=null){
        // The AskingBean is read from the extra named org, the same key the organization branch
        // uses.
        askingBean = (AskingBean)data.getSerializableExtra("org");
        if (askingBean != null){
          type.setText(askingBean.getName());
        }
      }
    }
  }

  @BindView(R.id.title_left) ImageView titleLeft;
  @BindView(R.id.title_name) TextView titleName;
  @BindView(R.id.title_right) TextView titleRight;
  @BindView(R.id.title_right_icon) ImageView titleRightIcon;
  @BindView(R.id.title) ConstraintLayout title;
  @BindView(R.id.tips) LinearLayout tips;
  @BindView(R.id.org) TextImageView org;
  @BindView(R.id.input_title) EditText inputTitle;
  @BindView(R.id.type) TextImageView type;
  @BindView(R.id.input_content) EditText inputContent;
  @BindView(R.id.content_count) TextView contentCount;
  @BindView(R.id.open) RadioView open;
  @BindView(R.id.people) EditText people;
  @BindView(R.id.picker) ImagePicView picker;
  @BindView(android.support.v4.R.id.bottom) HorizontalScrollView bottom;
  @BindView(R.id.number) EditText number;
  @BindView(R.id.send) TextView send;
  /**
   * Request codes that route onActivityResult to the organization and type branches.
   */
  private static final int REQUEST_ORG = 500;
  private static final int REQUEST_TYPE = 600;
  /**
   * Character limit for the content box, shown in the counter as length/MAX.
   */
  public final int MAX = 500;
  private ImagePicView.ImgAdapter adapter;
  private ArrayList<FileBean> imgDatas;
  /**
   * askingBean and orgBean stay null until their pickers return one, and send refuses to submit
   * while either is null.
   */
  private AskingBean askingBean;
  public OrgBean orgBean;
  public String titleStr;
  public String contentStr;
  public String pStr;
  public String numStr;
}
