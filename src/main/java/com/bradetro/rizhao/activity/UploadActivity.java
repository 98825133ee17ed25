/*
 * Runs the screen where a user writes a forum post (title, text, attached image or video files and
 * a target section), sends it to the server, or keeps it as a local draft. The section comes from
 * the launching intent, else from the first entry the server lists, and can be replaced by a
 * reopened draft or by the section picker screen. `imgDatas` always ends with one placeholder
 * entry that acts as the "add" tile, so real files sit at indexes 0 to size-2, and upload, draft
 * saving and file insertion all rely on that. Drafts are stored as one JSON list in cached shared
 * preferences under "user_draft". That list is read again before each change, and an entry is
 * removed or replaced by matching it with `DraftBean`'s own equality.
 */
package com.bradetro.rizhao.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dialog.PermssionDialog;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.DraftBean;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.bean.ForumMenuBean;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.SPUtils;
import com.bradetro.rizhao.views.BasePopUpWindow;
import com.bradetro.rizhao.views.ImagePicView;
import com.bradetro.rizhao.views.TextImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * `mData` comes from the base class and is treated here as the draft being reopened; when it is
 * null the post starts blank.
 */
public class UploadActivity extends BaseActivity<DraftBean> {
    @BindView(R.id.title_name)
    TextImageView title;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.picker)
    ImagePicView picker;

    /**
     * The last element is never a picked file. For example, with two files picked the size is 3,
     * and the tile at tag 2 opens the picker.
     */
    public List<FileBean> imgDatas;
    public BasePopUpWindow po;
    private ImagePicView.ImgAdapter adapter;
    /**
     * Stays null until a section arrives from the intent, the server, a draft or the picker; the
     * sure button refuses to upload while it is null.
     */
    public ForumMenuItem menuItem;

    /**
     * The section picker reports success with result code 200 rather than the platform's
     * RESULT_OK.
     */
    private static final int REQUEST_SECTION = 800;
    public String titleStr;
    public String contentStr;
    public ProgressDialog progressDialog;
    /**
     * Reloaded from preferences each time it is used, so it never holds a stale copy across calls.
     */
    List<DraftBean> drafts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    protected void initData() {
        super.initData();
        // A section passed by the caller wins; only without one is the server asked for a default.
        menuItem = (ForumMenuItem) getIntent().getSerializableExtra("item");
        if (menuItem != null) {
            title.setText(menuItem.getTitle());
        } else {
            loadTop();
        }

        imgDatas = new ArrayList<>();
        // Placeholder that the picker view shows as the add tile.
        imgDatas.add(new FileBean());
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the tapped position. Only the last position, the placeholder, opens
                // the file flow; taps on picked files do nothing here.
                int tag = (int) v.getTag();
                if (tag == imgDatas.size() - 1) {
                    showPermissionDialog();
                }
            }
        });
        // `ImgAdapter` is an inner class of the picker view, so it is created through that
        // instance and shares the same `imgDatas` list.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
        // Runs after the adapter exists. When a draft is present, its section replaces whatever
        // was set above.
        initDraft();
    }

    private void loadTop() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters and takes the first item of the first section group as the default.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveForumSectionList", params,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String results) {
                        super.onResponse(call, results);
                        NetBean<List<ForumMenuBean>> netBean = new Gson()
                                .fromJson(results, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                                }.getType());
                        // Each guard returns silently, leaving `menuItem` null and the title
                        // unchanged. This covers a non-200 result, an empty group list and an
                        // empty item list.
                        if (netBean==null||netBean.getResult()!=200) return;
                        List<ForumMenuBean> data = netBean.getInfo();
                        if (data==null||data.size()<=0) return;
                        ForumMenuBean bean=data.get(0);
                        List<ForumMenuItem> list=bean.getList();
                        if (list==null||list.size()<=0) return;

                        menuItem=list.get(0);
                        title.setText(menuItem.getTitle());
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    private void initDraft() {
        if (mData != null) {
            inputContent.setText(mData.getContent());
            inputTitle.setText(mData.getTitle());
            List<String> imgs = mData.getImgs();
            if (imgs != null) {
                for (int i = 0; i < imgs.size(); i++) {
                }
                adapter.notifyDataChanged();
            }
            menuItem = mData.getItem();
            if (menuItem != null) {
                title.setText(menuItem.getTitle());
            }
        }
    }

    @OnClick({R.id.cancel, R.id.sure, R.id.title_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.sure:
                // Input is trimmed, so whitespace-only text counts as empty. Checks run in the
                // order title, content, section, and only the first failure is reported.
                titleStr = inputTitle.getText().toString().trim();
                if (TextUtils.isEmpty(titleStr)) {
                    MyApplication.show(getString(R.string.check_title));
                    break;
                }
                contentStr = inputContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    MyApplication.show(getString(R.string.check_content));
                    break;
                }
                if (menuItem==null){
                    MyApplication.show("请选择栏目");
                    break;
                }

                upload();
                break;
            case R.id.title_name:
                // The choice comes back through `onActivityResult` under `REQUEST_SECTION`.
                startActivityForResult(new Intent(mActivity, ForumAllKindActivity.class), REQUEST_SECTION);
                break;
        }
    }

    private void upload() {
        ArrayList<File> files = new ArrayList<>();
        // The bound stops before the placeholder. With size 3, only indexes 0 and 1 become upload
        // files.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            files.add(new File(fileBean.getPath()));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        // The section id is sent as its string form.
        params.put("lyId", menuItem.getLyId()+"");

        progressDialog=new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("文件上传中，请耐心等待");
        progressDialog.show();

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/releaseNews", params, files,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String results) {
                        super.onResponse(call, results);
                        MyApplication.show(getString(R.string.upload_success));
                        if (mData != null) {
                            // A successful send of a reopened draft deletes that draft, so it does
                            // not linger in the saved list.
                            removeDraft(mData);
                        }
                        // Dismissed before `finish()` so the dialog is not left attached to a
                        // closing activity.
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }

    private void removeDraft(DraftBean draftBean) {
        // A missing key yields "", which Gson parses to null. That is why the null check below
        // turns it into an empty list.
        String s = SPUtils.getCacheSp().getString("user_draft", "");
        drafts = new Gson().fromJson(s, new TypeToken<List<DraftBean>>() {
        }.getType());
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        if (drafts.contains(draftBean)) {
            drafts.remove(draftBean);
            String draftStr = new Gson().toJson(drafts);
            // `commit()` writes synchronously, so the list is stored before the activity finishes.
            SPUtils.getCacheSp().edit().putString("user_draft", draftStr).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files return under request code 8000 with result 200. Each one is inserted just
        // before the placeholder: with size 3 it goes to index 2 and the placeholder moves to
        // index 3.
        if (requestCode == 8000) {
            if (resultCode == 200 && data != null) {
                FileBean fileBean = (FileBean) data.getSerializableExtra("data");
                if (fileBean != null) {
                    imgDatas.add(imgDatas.size() - 1, fileBean);
                    adapter.notifyDataChanged();
                }
            }
        } else if (requestCode == REQUEST_SECTION && resultCode == 200) {
            // A section chosen in the picker replaces the current one.
            menuItem = (ForumMenuItem) data.getSerializableExtra("data");
            title.setText(menuItem.getTitle());
        }
    }

    @Override
    public void onBackPressed() {
        String s = SPUtils.getCacheSp().getString("user_draft", "");
        drafts = new Gson().fromJson(s, new TypeToken<List<DraftBean>>() {
        }.getType());
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        // Snapshots the current screen state into a new draft so it can be compared with and added
        // to the saved list.
        DraftBean draftBean = new DraftBean();
        titleStr = inputTitle.getText().toString().trim();
        draftBean.setTitle(titleStr);
        contentStr = inputContent.getText().toString().trim();
        draftBean.setContent(contentStr);
        ArrayList<String> img = new ArrayList<>();
        // Same bound as in `upload`, so the placeholder's path is never stored.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            img.add(imgDatas.get(i).getPath());
        }
        draftBean.setImgs(img);
        draftBean.setItem(menuItem);
        // Whether anything counts as content is decided by `DraftBean.isEmpty`; an empty draft
        // just leaves the screen.
        if (!draftBean.isEmpty()) {
            // An identical draft is already stored, so the screen closes without asking.
            if (drafts.contains(draftBean)) {
                super.onBackPressed();
                return;
            }
            // The popup offers a choice: cancel closes without saving, and sure stores the draft
            // and closes.
            po = new BasePopUpWindow(mActivity, false);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_draft_save, null);
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData != null) {
                        // When editing a reopened draft, the old version is removed first so the
                        // edited one replaces it rather than adding a second entry.
                        drafts.remove(mData);
                    }
                    drafts.add(draftBean);
                    String draftStr = new Gson().toJson(drafts);
                    SPUtils.getCacheSp().edit().putString("user_draft", draftStr).commit();
                    MyApplication.show("保存成功");
                    finish();
                }
            });
            po.setContentView(view);
            // Anchored to the content field's parent and centred on screen.
            po.showAtLocation((ViewGroup) inputContent.getParent(), Gravity.CENTER, 0, 0);
        } else {
            super.onBackPressed();
        }
    }

    private void showPermissionDialog() {
        String premssionStr[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        boolean hasPermission = true;
        for (String p : premssionStr) {
            // Below API 23, storage permissions are granted at install time, so `hasPermission`
            // stays true and the picker opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
            }
        }
        if (hasPermission) {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
        } else {
            // Shows an explanation first; the system prompt appears only after the user taps the
            // open button.
            final PermssionDialog dialog = new PermssionDialog(this);
            TextView cancer = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView open = (TextView) dialog.findViewById(R.id.btn_toopen);
            dialog.show();
            cancer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPermssion();
                }
            });
        }
    }

    private void getPermssion() {
        String premssionStr[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String p : premssionStr) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for the whole array under request code 1, which the result handler
                    // below does not check.
                    ActivityCompat.requestPermissions(this, premssionStr, 1);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array is ignored, so neither the picker nor the message appears.
        if (permissions.length > 0) {
            boolean allGranted = true;
            // Every requested permission must be granted before the picker opens; one denial shows
            // the message instead.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
            } else {
                MyApplication.show(getString(R.string.request_permission));
            }
        }

    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }
}
