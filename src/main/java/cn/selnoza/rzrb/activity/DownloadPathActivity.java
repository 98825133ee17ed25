/*
 * Lets the user walk down a directory tree and choose one folder as a download location. With no
 * FileBean passed in, it starts at FileUtils.DOWNLOAD; only subdirectories are listed. Tapping a
 * folder opens another instance of this screen for a result, and when any level presses choose,
 * result 200 with a "path" extra is passed up through each level's onActivityResult, closing the
 * whole chain. The title-right button opens a popup that creates a folder in the current
 * directory. The cancel and all buttons work on selected flags in the shared list, and a data
 * observer keeps the selection-count text current.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.DocAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.TabLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadPathActivity extends BaseActivity<FileBean>
        implements View.OnClickListener {
    /**
     * Request code for the nested picker; onActivityResult only forwards results that arrive under
     * this code.
     */
    public static final int REQUEST_PATH = 800;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right)
    ImageView mTitleRight;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.delete)
    TabLinearLayout mDelete;
    @BindView(R.id.move)
    TabLinearLayout mMove;
    @BindView(R.id.copy)
    TabLinearLayout mCopy;
    @BindView(R.id.other)
    TabLinearLayout mOther;
    @BindView(R.id.handle)
    LinearLayout mHandle;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.current)
    TextView mCurrent;
    @BindView(R.id.all)
    TextView mAll;
    @BindView(R.id.info)
    View mInfo;
    /**
     * The layout is shared with the document screen, and this choose button is made visible only
     * here in initData.
     */
    @BindView(R.id.choose)
    View mChoose;
    private DocAdapter mAdapter;
    private ArrayList<FileBean> mDataList;
    /**
     * Flips on every press of the all button, so it records the state that was just applied.
     */
    private boolean isSelectAll = false;
    private BasePopUpWindow mWindow;
    private EditText mNewFileEdit;
    private List<FileBean> selectedDatas;


    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.mine_document));

        selectedDatas = new ArrayList<>();

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new DocAdapter(mDataList, new BaseRecAdapter.AdapterListener<FileBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
                FileBean bean = mDataList.get(position);
                // In edit mode a tap only toggles selection. Otherwise holder view type 0 opens a
                // nested picker on that entry, and any other type opens it as a file.
                if (mAdapter.isEditEnable()) {
                    bean.setSelected(!bean.isSelected());
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (holder.getItemViewType() == 0) {
                        Intent intent = new Intent(mActivity, DownloadPathActivity.class);
                        intent.putExtra("data", bean);
                        startActivityForResult(intent, REQUEST_PATH);
                    } else {
                        OpenFileUtils.openFile(mActivity, new File(bean.getPath()));
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
            }
        });
        // Recounts selections on every full-data change; for example, with 3 of 5 entries selected
        // the %d in the text becomes 3. Item-range notifications do not trigger onChanged, so only
        // full refreshes update the count.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int count = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelected()) {
                        count++;
                    }
                }
                mCurrent.setText(String.format("当前已选中%d个", count));
            }
        });
        mRec.setAdapter(mAdapter);

        // mData is null when no bean was passed in; loadFile then substitutes the default root.
        loadFile(mData);

        mChoose.setVisibility(View.VISIBLE);
    }

    private void loadFile(FileBean bean) {
        File file;
        if (bean != null) {
            file = new File(bean.getPath());
        } else {
            // mData is replaced rather than left null, so choose and folder creation later read
            // the default directory's path from it.
            mData = new FileBean();
            mData.setName(getString(R.string.mine_document));
            mData.setPath(FileUtils.DOWNLOAD);
            file = new File(FileUtils.DOWNLOAD);
        }
        File[] files = file.listFiles();
        // The list is cleared only when curPager is 0; otherwise the new entries are appended.
        if (curPager == 0) {
            mDataList.clear();
        }
        // listFiles() returns null when the directory does not exist yet
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                FileBean fileBean1 = new FileBean();
                fileBean1.setName(f.getName());
                fileBean1.setPath(f.getAbsolutePath());
                // Only directories are added, so every listed bean gets type 0; for a folder
                // holding a/ and b.txt, only a is shown.
                if (f.isDirectory()) {
                    fileBean1.setType(f.isDirectory() ? 0 : 1);
                    mDataList.add(fileBean1);
                }
            }
        }
        // Stops the refresh indicator even when the directory could not be listed.
        mRec.notifyDataChange();
        mRec.stopRefresh(curPager, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document;
    }

    @OnClick({R.id.title_right, R.id.cancel, R.id.all, R.id.choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mAdapter.setEditEnable(false);
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
                mInfo.setVisibility(View.GONE);
                mHandle.setVisibility(View.GONE);
                break;
            case R.id.all:
                // The first press selects every entry and relabels the button to select none; the
                // next press reverses both.
                if (!isSelectAll) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setSelected(true);
                    }
                    mAll.setText(getString(R.string.select_none));
                } else {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setSelected(false);
                    }
                    mAll.setText(getString(R.string.select_all));
                }
                mAdapter.notifyDataSetChanged();
                isSelectAll = !isSelectAll;
                break;
            case R.id.title_right:
                create();
                break;
            case R.id.choose:
                // Reuses the launching intent and answers with code 200, the same code each parent
                // level's onActivityResult waits for.
                Intent intent = getIntent();
                intent.putExtra("path", mData.getPath());
                setResult(200, intent);
                finish();
                break;
        }
    }

    private void create() {
        // A new popup is built on each press, and mNewFileEdit is repointed to that popup's input
        // field.
        mWindow = new BasePopUpWindow(mActivity, false);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);
        // The popup's buttons go to onClick below, not to onViewClicked. The popup's cancel shares
        // the screen's R.id.cancel id, but only the popup's views have this listener.
        inflate.findViewById(R.id.cancel).setOnClickListener(this);
        inflate.findViewById(R.id.confirm).setOnClickListener(this);
        TextView titile = inflate.findViewById(R.id.pop_title);
        titile.setText(getString(R.string.create_file));
        // This is the popup's own input field, separate from the screen's mInfo view that has the
        // same id.
        mNewFileEdit = inflate.findViewById(R.id.info);
        mWindow.setContentView(inflate);
        mWindow.showAtLocation((ViewGroup) mRec.getParent(),
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mWindow.dismiss();
                break;
            case R.id.confirm:
                String newF = mNewFileEdit.getText().toString().trim();
                // Empty or blank input shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(newF)) {
                    MyApplication.show(getString(R.string.check_content));
                    return;
                }
                mWindow.dismiss();

                // The name is resolved under the current directory; mkdirs also creates any
                // missing parents, so "a/b" makes both a and b.
                File file = new File(mData.getPath(), newF);
                if (file.exists()) {
                    MyApplication.show(getString(R.string.file_exist));
                } else {
                    // If mkdirs fails, no entry is added and no message is shown.
                    if (file.mkdirs()) {
                        FileBean file1 = new FileBean();
                        file1.setName(newF);
                        file1.setPath(file.getAbsolutePath());
                        mDataList.add(file1);
                        mRec.notifyDataChange();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child level chose a folder: its intent with "path" is passed up unchanged and this
        // level finishes too. Other result codes leave this level open.
        if (requestCode == REQUEST_PATH && resultCode == 200) {
            setResult(200, data);
            finish();
        }
    }
}
