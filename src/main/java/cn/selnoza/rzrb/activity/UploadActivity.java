/*
 * Lets the user write a forum post with a title, body, pictures and a section, then either sends
 * it as a multipart post or keeps it as a local draft. initData builds the picture list and takes
 * the section from the launching intent; if there is none, it takes the first item of the first
 * group the server returns. It then restores any draft held in mData. The picture list ends with
 * an empty FileBean that serves as the add slot, so loops over real pictures stop one short of the
 * size and new pictures go in at that last index. Drafts are stored as a JSON list under
 * "user_draft" in the cache preferences.
 */
package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.DraftBean;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.ImagePicView;
import cn.selnoza.rzrb.views.TextImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * BaseActivity<DraftBean> supplies mData, the draft being edited; initDraft, upload and the save
 * button all treat a null mData as a new post with no stored draft to replace.
 */
public class UploadActivity extends BaseActivity<DraftBean> {
    TextImageView title;
    TextView sure;

    EditText inputTitle;
    EditText inputContent;
    ImagePicView picker;

    public List<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;

    /**
     * Request code for the section list; onActivityResult matches it and takes the chosen
     * ForumMenuItem.
     */
    private static final int REQUEST_SECTION = 800;

    /**
     * The section the post goes to. upload refuses to run while it is null and sends its lyId. It
     * can come from the intent, the server default, a restored draft or the section picker.
     */
    public ForumMenuItem menuItem;
    public String titleStr;
    public String contentStr;

    public BasePopUpWindow po;
    public ProgressDialog progressDialog;


    @Override
    protected void initData() {
        super.initData();
        // A section passed in by the caller wins; loadTop asks the server for a default only when
        // there is none.
        menuItem = (ForumMenuItem) getIntent().getSerializableExtra("item");
        if (menuItem != null) {
            title.setText(menuItem.getTitle());
        } else {
            loadTop();
        }
        imgDatas = new ArrayList<>();
        // the last entry is a placeholder that acts as the "add picture" slot
        FileBean addFile = new FileBean();
        imgDatas.add(addFile);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker cell carries its position as its view tag. Only the last cell, the
                // placeholder, opens the file picker, so taps on real pictures do nothing here.
                int position = (int) v.getTag();
                if (position == imgDatas.size() - 1) {
                    FileMutiSelectActivity.startSingle(mActivity);
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it is created through the picker
        // instance; later inserts into imgDatas are followed by notifyDataChanged to refresh it.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
        // Runs last because restoring draft pictures inserts before the placeholder and refreshes
        // the adapter, and both must exist by then.
        initDraft();
    }

    /**
     * Fetches the section list and uses the first item of the first group as the default section.
     * Only result 200 is accepted. An empty list or group leaves menuItem null, so sending stays
     * blocked until the user picks a section.
     */
    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        String url = "http://app.news.example/portal/frontAPI/achieveForumSectionList";
        HttpUtls.getInstance(mActivity).post(url, map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String  result) {
                super.onResponse(call, result);
                NetBean<List<ForumMenuBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                }.getType());
                if (netBean != null && netBean.getResult() == 200) {
                    List<ForumMenuBean> list = netBean.getInfo();
                    if (list != null && list.size() > 0) {
                        ForumMenuBean bean = list.get(0);
                        List<ForumMenuItem> items = bean.getList();
                        // The null check keeps a reply that arrives late from overwriting a
                        // section set meanwhile by initDraft or by the user's own pick.
                        if (items != null && items.size() > 0 && menuItem == null) {
                            menuItem = items.get(0);
                            title.setText(menuItem.getTitle());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Copies the draft in mData into the form: both text fields, each saved path wrapped in a
     * FileBean, and the saved section. Without a draft nothing changes.
     */
    private void initDraft() {
        if (mData != null) {
            inputContent.setText(mData.getContent());
            inputTitle.setText(mData.getTitle());
            List<String> imgs = mData.getImgs();
            if (imgs != null) {
                for (int i = 0; i < imgs.size(); i++) {
                    FileBean file = new FileBean();
                    file.setPath(imgs.get(i));
                    // Inserting at size - 1 keeps the placeholder last; for saved paths a and b
                    // the list goes [add] -> [a, add] -> [a, b, add].
                    imgDatas.add(imgDatas.size() - 1, file);
                }
                adapter.notifyDataChanged();
            }
            menuItem = mData.getItem();
            if (menuItem != null) {
                title.setText(menuItem.getTitle());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }


    /**
     * Handles clicks on cancel, sure and title_name. Sure checks the title, then the content, then
     * the section, and stops with a message at the first one missing; upload runs only when all
     * three are present. title_name opens the section list and waits for its result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.sure:
                // The trimmed text is kept in fields because upload reads them when it builds the
                // request.
                titleStr = inputTitle.getText().toString().trim();
                if (TextUtils.isEmpty(titleStr)) {
                    MyApplication.show(getString(R.string.check_title));
                    return;
                }
                contentStr = inputContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    MyApplication.show(getString(R.string.check_content));
                    return;
                }
                if (menuItem == null) {
                    MyApplication.show("请选择栏目");
                    return;
                }
                upload();
                break;
            case R.id.title_name:
                Intent intent = new Intent(mActivity, ForumAllKindActivity.class);
                startActivityForResult(intent, REQUEST_SECTION);
                break;
        }
    }

    /**
     * Sends the form fields and every real picture as files in one request, with a progress dialog
     * shown while it runs. On a response the edited draft is removed from storage and the screen
     * closes. On failure the error message is shown and the form stays open so the user can try
     * again.
     */
    private void upload() {
        ArrayList<File> files = new ArrayList<>();
        // Stopping before the last index skips the placeholder.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean bean = imgDatas.get(i);
            File file = new File(bean.getPath());
            files.add(file);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("title", titleStr);
        map.put("content", contentStr);
        // String concatenation turns the id into text for the form map.
        map.put("lyId", "" + menuItem.getLyId());
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("文件上传中，请耐心等待");
        progressDialog.show();
        String url = "http://app.news.example/portal/frontAPI/releaseNews";
        HttpUtls.getInstance(mActivity).post(url, map, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String  result) {
                super.onResponse(call, result);
                MyApplication.show(getString(R.string.upload_success));
                if (mData != null) {
                    removeDraft(mData);
                }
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

    /**
     * The last decoded draft list. removeDraft and onBackPressed each reload it from preferences
     * before using it, and the save button writes it back.
     */
    List<DraftBean> drafts;

    /**
     * Reloads the stored list, removes the matching draft and writes the list back. The match uses
     * DraftBean.equals, and when nothing matches, storage is left untouched. Gson returns null for
     * an empty string, which is why the missing-key case needs the empty-list fallback.
     */
    private void removeDraft(DraftBean draft) {
        String json = SPUtils.getCacheSp().getString("user_draft", "");
        Gson gson = new Gson();
        drafts = gson.fromJson(json, new TypeToken<List<DraftBean>>() {
        }.getType());
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        if (drafts.contains(draft)) {
            drafts.remove(draft);
            String myJson = new Gson().toJson(drafts);
            // commit writes the preferences synchronously before returning.
            SPUtils.getCacheSp().edit().putString("user_draft", myJson).commit();
        }
    }

    /**
     * Handles two results, each only when resultCode is 200. Request code 8000 brings a FileBean
     * in the "data" extra, which goes in before the add slot. REQUEST_SECTION brings a
     * ForumMenuItem in the same extra, which becomes the section.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8000) {
            if (resultCode == 200) {
                if (data != null) {
                    FileBean bean = (FileBean) data.getSerializableExtra("data");
                    if (bean != null) {
                        imgDatas.add(imgDatas.size() - 1, bean);
                        adapter.notifyDataChanged();
                    }
                }
            }
        } else if (requestCode == REQUEST_SECTION) {
            if (resultCode == 200) {
                menuItem = (ForumMenuItem) data.getSerializableExtra("data");
                title.setText(menuItem.getTitle());
            }

        }
    }

    /**
     * Instead of leaving at once, builds a draft from the current form and compares it with the
     * stored ones. An empty draft, or one equal to a stored draft, closes the screen directly;
     * otherwise a popup asks whether to save.
     */
    @Override
    public void onBackPressed() {
        String json = SPUtils.getCacheSp().getString("user_draft", "");
        Gson gson = new Gson();
        drafts = gson.fromJson(json, new TypeToken<List<DraftBean>>() {
        }.getType());
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        DraftBean draft = new DraftBean();
        titleStr = inputTitle.getText().toString().trim();
        draft.setTitle(titleStr);
        contentStr = inputContent.getText().toString().trim();
        draft.setContent(contentStr);
        ArrayList<String> imgs = new ArrayList<>();
        // Skips the placeholder, as upload does; only the paths are kept so the draft can be
        // stored as JSON.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean bean = imgDatas.get(i);
            imgs.add(bean.getPath());
        }
        draft.setImgs(imgs);
        draft.setItem(menuItem);
        // DraftBean.isEmpty decides what counts as nothing worth keeping.
        if (draft.isEmpty()) {
            super.onBackPressed();
            return;
        }

        // A draft equal under DraftBean.equals to one already stored needs no prompt.
        if (drafts.contains(draft)) {
            super.onBackPressed();
            return;
        }

        po = new BasePopUpWindow(mActivity, false);
        View v = LayoutInflater.from(mActivity).inflate(R.layout.pop_draft_save, null);
        // Declining closes the screen without writing anything.
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        v.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the old version of the edited draft before adding the new one replaces
                // it, so the list does not end up with both copies.
                if (mData != null) {
                    drafts.remove(mData);
                }
                drafts.add(draft);
                String json = new Gson().toJson(drafts);
                SPUtils.getCacheSp().edit().putString("user_draft", json).commit();
                MyApplication.show("保存成功");
                finish();
            }
        });
        po.setContentView(v);
        po.showAtLocation((ViewGroup) inputContent.getParent(), Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }
}
