/*
 * Collects feedback text, a contact string and optional images, then posts them with the user id
 * as a multipart request. imgDatas always ends with an empty FileBean that serves as the picker's
 * add slot. Tapping that last cell checks storage permissions, asks through a dialog and the
 * system prompt if needed, then opens FileSelectActivity for one image. onActivityResult inserts
 * the picked image before the slot, and upload sends every entry except the last.
 */
package cn.selnoza.rzrb.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.dialog.PermssionDialog;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.ImagePicView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity
{

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.tips)
    LinearLayout tips;
    @BindView(R.id.input_topic)
    EditText inputContent;
    @BindView(R.id.imgPicker)
    ImagePicView picker;
    @BindView(R.id.contact)
    EditText contact;

    /**
     * Built over imgDatas, so inserts into that list appear only after notifyDataChanged.
     */
    private ImagePicView.ImgAdapter adapter;
    public List<FileBean> imgDatas;
    private String contentStr;
    public String contactStr;
    private ProgressDialog progressDialog;

    @Override
    protected void initData()
    {
        super.initData();

        initTop("反馈", "发布");

        imgDatas = new ArrayList<>();
        // With no images the list holds only this slot, size 1, and upload sends no files.
        FileBean imgBean = new FileBean();
        imgDatas.add(imgBean);

        picker.setListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each cell's tag is its position, and only the last position starts picking. With
                // two images, size is 3 and only tag 2 reacts.
                int tag = (int) v.getTag();
                if (tag == imgDatas.size() - 1)
                {
                    showPermissionDialog();
                }
            }
        });

        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    @OnClick(R.id.title_right)
    public void onViewClicked()
    {

        // Text is trimmed, so input of only spaces counts as empty and stops the submit.
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr))
        {
            MyApplication.show(getString(R.string.check_content));
            return;
        }

        contactStr = contact.getText().toString().trim();
        if (TextUtils.isEmpty(contactStr))
        {
            MyApplication.show("请输入联系方式");
            return;
        }

        upload();
    }

    private void upload()
    {

        ArrayList<File> files = new ArrayList<>();
        // Stops before size() - 1 so the empty add slot is never turned into a File.
        for (int i = 0; i < imgDatas.size() - 1; i++)
        {
            FileBean fileBean = imgDatas.get(i);
            File file = new File(fileBean.getPath());
            files.add(file);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("content", contentStr);
        params.put("phone", contactStr);

        // Shown before the request and dismissed in both callbacks below.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("加载中...");
        progressDialog.show();

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/feedBack", params, files, new HttpUtls.RealCallback()
        {
            @Override
            public void onResponse(Call call, String response)
            {
                // On success the user gets a toast and the activity finishes.
                super.onResponse(call, response);
                MyApplication.show(getString(R.string.upload_success));
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e)
            {
                // On failure the exception message is shown and the activity stays open with its
                // input, so the user can submit again.
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    private void showPermissionDialog()
    {

        String[] permssions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        boolean granted = true;
        for (String permssion : permssions)
        {
            // Below API 23 permissions are granted at install, so the check is skipped and granted
            // stays true.
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permssion) != PackageManager.PERMISSION_GRANTED)
                granted = false;
        }
        if (granted)
        {
            FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            return;
        }

        // Reached only when a permission is missing; the dialog's confirm button leads to the
        // system request.
        PermssionDialog dialog = new PermssionDialog(this);
        TextView cancel = dialog.findViewById(R.id.btn_cancel);
        TextView toOpen = dialog.findViewById(R.id.btn_toopen);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        toOpen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                getPermssion();
            }
        });
    }

    private void getPermssion()
    {
        String[] permssions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Requests both permissions together, and only once, as soon as one is found missing; the
        // answer arrives in onRequestPermissionsResult with request code 1.
        for (String permssion : permssions)
        {
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permssion) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, permssions, 1);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array means the request was cancelled, so nothing happens. Any
        // single denial shows a toast instead of opening the picker.
        if (permissions.length > 0)
        {
            boolean granted = true;
            for (int result : grantResults)
            {
                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    granted = false;
                    break;
                }
            }
            if (granted)
            {
                FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
            }
            else
            {
                MyApplication.show(getString(R.string.request_permission));
            }
        }
    }

    /** A picked image goes before the trailing "add" slot. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the single-file picker that return code 200 with data are taken.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200 && data != null)
        {
            // With one image already, size is 2, so the new image lands at index 1 and pushes the
            // add slot to index 2.
            imgDatas.add(imgDatas.size() - 1, (FileBean) data.getSerializableExtra("data"));
            adapter.notifyDataChanged();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_feedback;
    }
}
