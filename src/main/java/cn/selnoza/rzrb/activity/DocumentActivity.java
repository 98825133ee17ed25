/*
 * Lists one directory, starting from FileUtils.DOWNLOAD when no FileBean was handed in, and opens
 * subfolders as new instances of this same screen and files with OpenFileUtils. The adapter reads
 * mDataList directly, so every change is a list edit followed by mRec.notifyDataChange, which also
 * triggers the observer that counts selections. A long press enters edit mode, where the bottom
 * bar deletes, copies or moves the selected entries. Copy and move first ask DownloadPathActivity
 * for a destination under request 800, then reload from disk.
 */
package cn.selnoza.rzrb.activity;

import android.app.ProgressDialog;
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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.DocAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.views.BasePopUpWindow;
import cn.selnoza.rzrb.views.TabLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends BaseActivity<FileBean> implements View.OnClickListener {
    RecyclerWrapView mRec;
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ImageView mTitleRight;

    /**
     * Set by the move (true) and copy (false) buttons just before the destination picker opens,
     * and read when the result arrives to decide whether sources are deleted after copying.
     */
    public boolean delectOld;
    private EditText mNewFileEdit;
    private BasePopUpWindow mWindow;
    //当前所有数据
    private ArrayList<FileBean> mDataList;
    private DocAdapter mAdapter;

    TextView mAll;
    TextView mCancel;
    TextView mCurrent;
    TabLinearLayout mMove;
    TabLinearLayout mCopy;
    TabLinearLayout mDelete;
    TabLinearLayout mOther;
    LinearLayout mHandle;
    private List<FileBean> selectedDatas;
    /**
     * Tracks what the "all" button does next; it flips after every press.
     */
    private boolean isSelectAll = false;

    View mInfo;
    /**
     * Shown while copy or move runs, dismissed at the end of the delayed task.
     */
    public ProgressDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_document;
    }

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
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int pos) {
                FileBean bean = mDataList.get(pos);
                // In edit mode a tap only toggles the entry's selection; the refresh also makes
                // the data observer recount the selected items.
                if (mAdapter.isEditEnable()) {
                    bean.setSelected(!bean.isSelected());
                    mRec.notifyDataChange();
                } else {
                    // View type 0 opens the bean as a new DocumentActivity, so each folder level
                    // is its own screen; any other type is handed to the system opener.
                    if (holder.getItemViewType() == 0) {
                        startActivityWithData(bean, DocumentActivity.class);
                    } else {
                        OpenFileUtils.openFile(mActivity, new File(bean.getPath()));
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int pos) {
                // A long press only switches edit mode on and shows the info and handle bars;
                // while already editing it does nothing.
                if (!mAdapter.isEditEnable()) {
                    mAdapter.setEditEnable(true);
                    mInfo.setVisibility(View.VISIBLE);
                    mHandle.setVisibility(View.VISIBLE);
                    mRec.notifyDataChange();
                }
            }
        });
        mRec.setAdapter(mAdapter);
        mAdapter.getRefreshWrapAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                super.onChanged();
                // Recounts over the whole list on each change, e.g. 3 of 10 entries selected shows
                // "当前已选中3个".
                int num = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelected())
                        num++;
                }
                mCurrent.setText(String.format("当前已选中%d个", num));
            }
        });
        // Paging is off, so curPager stays 0 after a refresh and every load is a full reload of
        // the folder.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadFile(mData);
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadFile(mData);
            }
        });
        mRec.startFresh();
    }

    /**
     * A null bean means the root: mData is created for the download folder so later refreshes and
     * new folders use the same path. The folder is created if absent, then every child becomes a
     * FileBean with its name, absolute path, directory flag and file type.
     */
    private void loadFile(FileBean bean) {
        File pathFile;
        if (bean != null) {
            pathFile = new File(bean.getPath());
        } else {
            mData = new FileBean();
            mData.setName(getString(R.string.mine_document));
            mData.setPath(FileUtils.DOWNLOAD);
            pathFile = new File(FileUtils.DOWNLOAD);
        }
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        File[] files = pathFile.listFiles();
        // listFiles() returns null when the directory cannot be read
        if (files == null) {
            files = new File[0];
        }
        // Only the first page clears the list; later pages would append.
        if (curPager == 0) {
            mDataList.clear();//移除所有的
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            FileBean fileBean = new FileBean();
            fileBean.setName(file.getName());
            fileBean.setPath(file.getAbsolutePath());

            // 1 文件
            // 0 目录
            fileBean.setType(file.isDirectory() ? 0 : 1);
            fileBean.setMineType(OpenFileUtils.getFileType(file));

            mDataList.add(fileBean);
        }
        mRec.notifyDataChange();
        mRec.stopRefresh(curPager, true);
    }

    /**
     * Click handler for the bottom bar, the cancel and "all" buttons, and the title's right
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves edit mode and clears every selection; onBackPressed reuses this branch
            // through performClick.
            case R.id.cancel:
                mAdapter.setEditEnable(false);

                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelected(false);
                }
                mRec.notifyDataChange();

                mInfo.setVisibility(View.GONE);
                mHandle.setVisibility(View.GONE);
                break;
            case R.id.title_right:
                create();
                break;
            case R.id.move:
                // Move and copy share request code 800 and differ only in this flag.
                delectOld = true;
                startActivityForResult(new Intent(mActivity, DownloadPathActivity.class), 800);
                break;
            case R.id.copy:
                delectOld = false;
                startActivityForResult(new Intent(mActivity, DownloadPathActivity.class), 800);
                break;
            case R.id.delete:
                // Walking backward keeps removals from shifting entries not yet checked; with
                // indices 1 and 2 selected out of 4, index 2 goes first and index 1 is still the
                // right item.
                for (int i = mDataList.size() - 1; i >= 0; i--) {
                    FileBean bean = mDataList.get(i);
                    if (bean.isSelected()) {
                        FileUtils.deleteFolderFile(bean.getPath(), true);
                        mDataList.remove(bean);
                    }
                }
                mRec.notifyDataChange();
                break;
            case R.id.all:
                // The first press selects everything and relabels the button "select none"; the
                // next press deselects all and restores "select all".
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
                mRec.notifyDataChange();
                isSelectAll = !isSelectAll;
                break;
        }
    }

    /**
     * Builds a popup with a text field for a new folder name; its confirm and cancel buttons are
     * routed to this activity's onClick.
     */
    private void create() {
        mWindow = new BasePopUpWindow(mActivity, false);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_input, null);

        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);

        ((TextView) view.findViewById(R.id.pop_title)).setText(getString(R.string.create_file));
        mNewFileEdit = view.findViewById(R.id.info);

        mWindow.setContentView(view);
        mWindow.showAtLocation((ViewGroup) mRec.getParent(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // A blank name, after trimming, keeps the popup open and shows a prompt.
                String content = mNewFileEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MyApplication.show(getString(R.string.check_content));
                    return;
                }
                mWindow.dismiss();

                // The folder goes under mData's path, the directory on screen; if the name exists
                // a toast says so, and if mkdirs fails nothing is added.
                File newDir = new File(mData.getPath(), content);
                if (newDir.exists()) {
                    MyApplication.show(getString(R.string.file_exist));
                } else {
                    if (newDir.mkdirs()) {
                        FileBean fileBean = new FileBean();
                        fileBean.setName(content);
                        fileBean.setPath(newDir.getAbsolutePath());
                        mDataList.add(fileBean);
                        mRec.notifyDataChange();
                    }
                }
                break;
            case R.id.cancel:
                mWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the picker with a non-empty path starts copying.
        if (requestCode == 800 && resultCode == 200) {
            final String targetPath = data.getStringExtra("path");
            if (TextUtils.isEmpty(targetPath)) return;

            // Rejects targets inside a selected entry or equal to its parent. E.g. selected
            // /sd/Download/a: target /sd/Download/a/b contains the path and /sd/Download is its
            // parent, so both are refused.
            boolean error = false;
            for (int i = mDataList.size() - 1; i >= 0; i--) {
                FileBean bean = mDataList.get(i);
                if (bean.isSelected()) {
                    String path = bean.getPath();
                    String parentPath = new File(path).getParent();
                    if (targetPath.contains(path) || targetPath.equals(parentPath)) {
                        error = true;
                        break;
                    }
                }
            }
            if (error) {
                MyApplication.show(getString(R.string.target_path_error));
                return;
            }
            dialog = new ProgressDialog(mActivity);
            dialog.setTitle("提示:");
            dialog.setMessage("文件处理中....");
            dialog.show();
            // The copying runs 1000 ms later on the main thread via the view's postDelayed, after
            // the progress dialog has been shown.
            mRec.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = mDataList.size() - 1; i >= 0; i--) {
                        FileBean bean = mDataList.get(i);
                        if (bean.isSelected()) {
                            // For a move, each item is deleted right after it was copied, and
                            // kept when its copy failed. startFresh then rebuilds the list from
                            // disk.
                            boolean copied = FileUtils.copyPath2Path(bean.getPath(), targetPath);
                            if (copied && delectOld) {
                                FileUtils.deleteFolderFile(bean.getPath(), true);
                            }
                        }
                    }
                    dialog.dismiss();
                    // The list is rebuilt from disk rather than edited in place, so copied, moved
                    // and failed items all show their real state.
                    mRec.startFresh();
                }
            }, 1000);


        }
    }

    @Override
    public void onBackPressed() {
        // While editing, Back leaves edit mode instead of closing the screen.
        if (mAdapter.isEditEnable()) {
            mCancel.performClick();
            return;
        }
        super.onBackPressed();
    }

}
