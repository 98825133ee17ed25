/*
 * Screen that lists local files of one FileBean.Type for the caller to pick from, started for a
 * result by startSingle or startMuti. Images and videos are read from MediaStore on background
 * threads and shown in a three-column grid. Documents come from a cached JSON list in shared
 * preferences, or else from a recursive scan of external storage whose result is written back to
 * that cache. All loaders append to the shared fileBeans list on the UI thread and then refresh
 * the RecyclerWrapView. With max 1 a tap returns that single bean at once with result code 200.
 * Otherwise taps toggle selection up to max, and the handle button returns the selected list.
 */
package com.bradetro.rizhao.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.GridItemDecoration;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.FileAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.utils.FileUtils;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileSelectActivity extends BaseActivity<FileBean.Type> {
    /**
     * Request codes passed to startActivityForResult, letting the caller tell single and multiple
     * picks apart.
     */
    public static final int REQEST_FILE_SINGLE = 8000;
    public static final int REQEST_FILE_MUTI = 8001;
    /**
     * Upper bound accepted by startMuti; larger requests never start the screen.
     */
    private static final int MAX = 9;
    RecyclerWrapView mRec;
    ImageView handle;
    /**
     * Rows shown by the adapter. They are filled only on the UI thread, while loader threads build
     * separate lists and hand them over.
     */
    public ArrayList<FileBean> fileBeans;
    public int max;
    public FileAdapter adapter;
    /**
     * Rebuilt by checkCurSelect from the selected flags in fileBeans; it is not updated on each
     * tap.
     */
    private ArrayList<FileBean> selectFiles;
    private boolean mutiAble = false;
    /**
     * Output of the document scan. It is cleared and filled on a worker thread, then copied into
     * fileBeans on the UI thread.
     */
    private final ArrayList<FileBean> scanFiles = new ArrayList<>();

    public static void startSingle(Activity activity, FileBean.Type type) {
        Intent intent = new Intent(activity, FileSelectActivity.class);
        intent.putExtra("data", type);
        intent.putExtra("max", 1);
        activity.startActivityForResult(intent, REQEST_FILE_SINGLE);
    }

    public static void startMuti(Activity activity, FileBean.Type type, int max) {
        Intent intent = new Intent(activity, FileSelectActivity.class);
        intent.putExtra("data", type);
        // The intent is built before this check. For example, max 12 shows the over-limit message
        // and returns without starting anything.
        if (max > MAX) {
            MyApplication.show("超过最大限制");
            return;
        }
        intent.putExtra("max", max);
        activity.startActivityForResult(intent, REQEST_FILE_MUTI);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_select;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra means a single pick. Any value other than 1 turns on multi-select and
        // the handle button.
        max = getIntent().getIntExtra("max", 1);
        initTop(getString(R.string.file_upload));
        mutiAble = max != 1;
        handle.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called for its side effect: it refreshes selectFiles from the current flags just
                // before they are returned.
                checkCurSelect();
                Intent intent = new Intent();
                intent.putExtra("data", selectFiles);
                setResult(200, intent);
                finish();
            }
        });
        selectFiles = new ArrayList<>();
        // IMAGE, VIDEO and IMAGEANDVIDEO get a three-column grid; every other type, such as TEXT,
        // gets a plain list with simple dividers.
        if (mData == FileBean.Type.IMAGE || mData == FileBean.Type.VIDEO || mData == FileBean.Type.IMAGEANDVIDEO) {
            mRec.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mRec.addItemDecoration(new GridItemDecoration(mActivity, 1));

        } else {
            mRec.setLayoutManager(new LinearLayoutManager(mActivity));
            mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        }
        fileBeans = new ArrayList<>();
        adapter = new FileAdapter(fileBeans, new BaseRecAdapter.AdapterListener<FileBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
                FileBean bean = fileBeans.get(position);
                // In single mode the tapped bean itself is returned with result code 200, so the
                // screen closes without a confirm step.
                if (max == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    setResult(200, intent);
                    finish();
                } else {
                    // The limit is checked before selecting. With max 3 and 3 already selected,
                    // a tap on an unselected item is refused and the over-size message is shown.
                    if (bean.isSelected() || checkCurSelect()) {
                        bean.setSelected(!bean.isSelected());
                        mRec.notifyDataChange();
                    } else {
                        MyApplication.show(getString(R.string.over_size));
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
            }
        });
        mRec.setAdapter(adapter);
        // Loading is disabled because every loader fetches all matches at once, which leaves the
        // upload callback empty.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                curPager = 0;
                // TEXT rows are not cleared here on purpose. loadDoc reads from the cache only
                // while fileBeans is empty, so the first load uses the cache, and a
                // pull-to-refresh with rows present clears the list itself and rescans storage.
                if (mData != FileBean.Type.TEXT) {
                    fileBeans.clear();
                    mRec.notifyDataChange();
                }
                loadData();
            }

            @Override
            public void upload() {

            }
        });

        mRec.startFresh();
    }

    private void loadData() {
        if (mData == FileBean.Type.IMAGE) {
            loadImage();
        } else if (mData == FileBean.Type.VIDEO) {
            loadVideo();
        } else if (mData == FileBean.Type.TEXT) {
            loadDoc();
        } else if (mData == FileBean.Type.IMAGEANDVIDEO) {
            loadVideo();
            loadImage();
        }
    }

    /**
     * Recounts the selected beans into selectFiles and reports whether another may be added. With
     * max 3, two selected returns true and three returns false.
     */
    private boolean checkCurSelect() {
        selectFiles.clear();
        for (int i = 0; i < fileBeans.size(); i++) {
            FileBean bean = fileBeans.get(i);
            if (bean.isSelected()) {
                selectFiles.add(bean);
            }
        }

        if (selectFiles.size() < max) {
            return true;
        } else {
            return false;
        }
    }

    private void loadImage() {
        // The MediaStore query runs off the UI thread; only the final addAll and refresh go
        // through runOnUiThread, because fileBeans backs the adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileBean> beans = new ArrayList<>();
                HashMap<String, List<FileBean>> mGroupMap = new HashMap<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME};
                //只查询jpeg和png的图片
                Cursor mCursor = getContentResolver().query(mImageUri, projection,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        //获取图片的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        long size = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                        // Beans are added in cursor order, so the list shows newest-modified JPEG
                        // and PNG images first.
                        beans.add(new FileBean(FileBean.Type.IMAGE, path, size, name));

                        //获取该图片的父路径名
                        String parentPath = new File(path).getParentFile().getAbsolutePath();
                        //根据父路径名将图片放入到mGruopMap中
                        if (mGroupMap.containsKey(parentPath)) {
                            mGroupMap.get(parentPath).add(new FileBean(FileBean.Type.IMAGE, path, size, name));
                        } else {
                            List<FileBean> chileList = new ArrayList<>();
                            chileList.add(new FileBean(FileBean.Type.IMAGE, path, size, name));
                            mGroupMap.put(parentPath, chileList);
                        }
                    }
                    mCursor.close();
                }
                // Only beans is published; the per-folder map built above is not read after the
                // loop.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fileBeans.addAll(beans);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    private void loadVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, List<FileBean>> mGroupMap = new HashMap<>();
                //获取视频的uri和显示名字，后面要根据uri来获取缩略图和数据
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED};
                //查询视频
                Cursor mCursor = getContentResolver().query(uri, projection, MediaStore.Video.Media.MIME_TYPE + "=?", new String[]{"video/mp4"}, MediaStore.Video.Media.DATE_MODIFIED + " desc");

                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        //获取视频的id
                        long id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        //获取视频的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        //获取视频的时长
                        int duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        //获取视频的大小
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                        // A negative stored size falls back to the file's length on disk.
                        if(size<0){
                            File file = new File(path);
                            size=file.length();
                        }

                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        long time = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                        //创建视频缩略图
                        MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        //获取视频缩略图
                        String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                        //根据视频ID来查询
                        Cursor thumbCursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                                thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                                new String[]{id + ""}, null);
                        String thumbPath = "";
                        while (thumbCursor.moveToNext()) {
                            thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                        thumbCursor.close();
                        //获取视频的父路径名
                        String parentPath = new File(path).getParentFile().getAbsolutePath();
                        //根据父路径名将视频放入到mGruopMap中
                        if (mGroupMap.containsKey(parentPath)) {
                            mGroupMap.get(parentPath).add(new FileBean(FileBean.Type.VIDEO, path, thumbPath, duration, size, name));
                        } else {
                            List<FileBean> chileList = new ArrayList<>();
                            chileList.add(new FileBean(FileBean.Type.VIDEO, path, thumbPath, duration, size, name));
                            mGroupMap.put(parentPath, chileList);
                        }
                    }
                    mCursor.close();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Videos are appended group by group in HashMap iteration order. Order by
                        // modification date is kept within one folder but not across folders.
                        for (Map.Entry<String, List<FileBean>> map : mGroupMap.entrySet()) {
                            List<FileBean> beans = map.getValue();
                            fileBeans.addAll(beans);
                        }
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    private void loadDoc() {
        String localCacheFile = SPUtils.getCacheSp().getString("cache_file_list", "");
        // The cache is used only when the list is empty and the stored JSON is non-empty;
        // otherwise the list is cleared and storage is rescanned.
        if (fileBeans.isEmpty() && !TextUtils.isEmpty(localCacheFile)) {
            Gson gson = new Gson();
            List<FileBean> list = gson.fromJson(localCacheFile, new TypeToken<List<FileBean>>() {
            }.getType());
            //去除不存在的文件
            for (int i = list.size() - 1; i >= 0; i--) {
                FileBean bean = list.get(i);
                File newFile = new File(bean.getPath());
                if (!newFile.exists() || !newFile.isFile()) {
                    list.remove(bean);
                }
            }

            fileBeans.addAll(list);
            mRec.notifyDataChange();
            mRec.stopRefresh(curPager, fileBeans.isEmpty());
        } else {
            fileBeans.clear();
            mRec.notifyDataChange();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String sdStr = Environment.getExternalStorageDirectory().getAbsolutePath();
                    // scanFiles is reset so that a rescan replaces the previous results rather
                    // than adding to them. The cache is then rewritten from this scan before the
                    // UI sees it.
                    scanFiles.clear();
                    loadAllFile(sdStr);

                    Gson gson = new Gson();
                    String json = gson.toJson(scanFiles);
                    SPUtils.getCacheSp().edit().putString("cache_file_list", json).apply();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileBeans.addAll(scanFiles);
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, fileBeans.isEmpty());
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Depth-first scan that adds Word, Excel, PowerPoint and PDF files to scanFiles. A path that
     * is empty or not a directory adds nothing.
     */
    private void loadAllFile(String path) {
        File fileNew = new File(path);
        if (!TextUtils.isEmpty(path) && fileNew.isDirectory()) {
            File[] files = fileNew.listFiles();
            // unreadable directories give no listing
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    loadAllFile(file.getAbsolutePath());
                } else {
                    String type = OpenFileUtils.getFileType(file);
                    int fileType = -1;
                    // The MIME type is mapped to a code from 0 to 3. For example, application/pdf
                    // gives 3 and the file is kept, while any other type leaves -1 and the file is
                    // skipped.
                    switch (type) {
                        case "application/msword":
                            //word
                            fileType = 0;
                            break;
                        case "application/vnd.ms-excel":
                            //excel
                            fileType = 1;
                            break;
                        case "application/vnd.ms-powerpoint":
                            //ppt
                            fileType = 2;
                            break;
                        case "application/pdf":
                            //pdf
                            fileType = 3;
                            break;
                        default:
                            break;
                    }

                    if (fileType == 0 || fileType == 1 || fileType == 2 || fileType == 3) {
                        FileBean bean = new FileBean(FileBean.Type.TEXT, file.getAbsolutePath(), file.length(), file.getName());
                        scanFiles.add(bean);
                    }
                }
            }
        }
    }

    /**
     * Queries every row of the external MediaStore files table and keeps rows whose path FileUtils
     * classifies as fileType and that still exist on disk. Each kept row becomes a TEXT bean
     * carrying the stored size.
     */
    public List<FileBean> getFilesByType(int fileType) {
        List<FileBean> fileList = new ArrayList();
        Cursor c = null;
        try {
            c = this.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    null, null, null);
            int dataIndex = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            while (c.moveToNext()) {
                String path = c.getString(dataIndex);
                if (FileUtils.getFileType(path) != fileType) continue;
                File f = new File(path);
                if (!f.exists()) continue;
                long size = c.getLong(sizeIndex);
                FileBean bean = new FileBean(FileBean.Type.TEXT, path, size, f.getName());
                fileList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return fileList;
    }
}
