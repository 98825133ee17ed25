/*
 * Lets the user pick on-device files of the kind held in mData and hands them back to the calling
 * activity. The static starters pass a maximum count, which initData reads to choose single or
 * multiple mode. initData also picks a grid or list layout and installs a refresh listener that
 * clears the list and calls loadData. loadData dispatches by type to loaders that read MediaStore
 * or walk external storage on background threads, then append to the shared fileBeans list on the
 * UI thread. With a maximum of 1, a tap returns one FileBean at once; otherwise taps toggle
 * selection until the handle icon returns the list that checkCurSelect builds.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.content.ContentResolver;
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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.GridItemDecoration;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.FileAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument matches mData, which is compared against FileBean.Type constants to choose
 * both the layout and the loaders.
 */
public class FileSelectActivity extends BaseActivity<FileBean.Type> {
    /**
     * Upper bound that startMuti accepts; a larger request reports a message instead of starting
     * the activity.
     */
    private static final int MAX = 9;
    /**
     * Request codes given to startActivityForResult, so the caller's onActivityResult can tell a
     * single pick from a multiple pick.
     */
    public static final int REQEST_FILE_SINGLE = 8000;
    public static final int REQEST_FILE_MUTI = 8001;
    RecyclerWrapView mRec;
    /**
     * Adapter over fileBeans; it is told through setMutiAble whether to render selection state.
     */
    public FileAdapter adapter;
    /**
     * Backing list shared by the adapter and every loader: loaders append to it on the UI thread,
     * and refresh clears it for every type except TEXT.
     */
    public ArrayList<FileBean> fileBeans;
    /**
     * True whenever max is not 1; it shows the handle and switches the adapter into selection
     * mode.
     */
    private boolean mutiAble = false;
    /**
     * Maximum number of files that may be selected, read from the "max" extra with 1 as the
     * default.
     */
    public int max;
    /**
     * Confirm icon bound by the view binding; it is visible only in multiple mode.
     */
    ImageView handle;

    /**
     * Rebuilt from scratch by checkCurSelect from the selected flags; it is the list returned by
     * the handle.
     */
    private ArrayList<FileBean> selectFiles;
    /**
     * Accumulator that the recursive loadAllFile fills on a background thread; loadDoc clears it
     * before each scan and copies it afterwards.
     */
    private final List<FileBean> scanFiles = new ArrayList<>();

    /**
     * Always sends max 1, so a single tap returns the file immediately.
     */
    public static void startSingle(Activity activity, FileBean.Type type) {
        Intent intent = new Intent(activity, FileSelectActivity.class);
        intent.putExtra("data", type);
        intent.putExtra("max", 1);
        activity.startActivityForResult(intent, REQEST_FILE_SINGLE);
    }

    /**
     * For example, max 12 exceeds 9, so the method reports a message and returns and the caller
     * never gets a result. Passing max 1 here still gives single-tap behaviour, because initData
     * branches on max and not on the request code.
     */
    public static void startMuti(Activity activity, FileBean.Type type, int max) {
        Intent intent = new Intent(activity, FileSelectActivity.class);
        intent.putExtra("data", type);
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
        // A missing extra yields 1, which means single mode.
        max = getIntent().getIntExtra("max", 1);
        initTop(getString(R.string.file_upload));
        // For example, max 3 makes mutiAble true, and so does max 0, since only exactly 1 counts
        // as single.
        mutiAble = max != 1;
        handle.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds selectFiles so the result reflects the flags at this moment; its
                // boolean return is not needed here.
                checkCurSelect();
                Intent intent = new Intent();
                intent.putExtra("data", selectFiles);
                // Both the multiple and the single path return result code 200, with the payload
                // under "data".
                setResult(200, intent);
                finish();
            }
        });
        selectFiles = new ArrayList<>();
        // The five media types get a three-column grid; every other type, such as TEXT, gets a
        // plain vertical list.
        if (mData == FileBean.Type.IMAGE || mData == FileBean.Type.VIDEO || mData == FileBean.Type.IMAGEANDVIDEO || mData == FileBean.Type.MEDIA || mData == FileBean.Type.AUDIO) {
            mRec.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mRec.addItemDecoration(new GridItemDecoration(mActivity, 1));
        } else {
            mRec.setLayoutManager(new LinearLayoutManager(mActivity));
            mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        }
        fileBeans = new ArrayList<>();
        adapter = new FileAdapter(fileBeans, new BaseRecAdapter.AdapterListener<FileBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int i) {
                FileBean file = fileBeans.get(i);
                // Single mode skips selection entirely and returns the tapped FileBean.
                if (max == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("data", file);
                    setResult(200, intent);
                    finish();
                } else {
                    // The count is taken before toggling, so able means one more file may be
                    // added. Deselecting is always allowed. With max 3 and 3 already selected,
                    // tapping a selected item clears it, while tapping an unselected one shows
                    // over_size.
                    boolean able = checkCurSelect();
                    if (able || file.isSelected()) {
                        file.setSelected(!file.isSelected());
                        mRec.notifyDataChange();
                    } else {
                        MyApplication.show(getString(R.string.over_size));
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<FileBean> holder, int i) {

            }
        });
        adapter.setMutiAble(mutiAble);
        mRec.setAdapter(adapter);
        // Loading more is off because every loader returns its whole result in one pass; upload is
        // left empty.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                curPager = 0;
                // TEXT keeps the list so that loadDoc sees it as non-empty and rescans storage
                // instead of reusing the cache; loadDoc clears it itself.
                if (mData != FileBean.Type.TEXT) fileBeans.clear();
                loadData();
            }

            @Override
            public void upload() {
            }
        });
        mRec.startFresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Combined types start several loaders, each on its own thread. Each one appends and calls
        // stopRefresh independently, so the order of the groups in the list depends on which
        // finishes first.
        if (mData == FileBean.Type.IMAGE) {
            loadImage();
        } else if (mData == FileBean.Type.VIDEO) {
            loadVideo();
        } else if (mData == FileBean.Type.TEXT) {
            loadDoc();
        } else if (mData == FileBean.Type.IMAGEANDVIDEO) {
            loadVideo();
            loadImage();
        } else if (mData == FileBean.Type.MEDIA) {
            loadVideo();
            loadImage();
            loadAudio();
        } else if (mData == FileBean.Type.AUDIO) {
            loadAudio();
        }
    }

    /**
     * Collects the selected items in fileBeans order into selectFiles, then returns true when
     * fewer than max are selected. For example, max 3 with 2 selected returns true, and with 3
     * selected returns false.
     */
    private boolean checkCurSelect() {
        boolean able = false;
        selectFiles.clear();
        for (int i = 0; i < fileBeans.size(); i++) {
            FileBean fileBean = fileBeans.get(i);
            if (fileBean.isSelected())
                selectFiles.add(fileBean);
        }
        if (selectFiles.size() < max)
            able = true;
        return able;
    }

    /**
     * Reads JPEG and PNG rows from the external images table, newest first, turns each into an
     * IMAGE FileBean, and appends the whole batch on the UI thread.
     */
    private void loadImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileBean> result = new ArrayList<>();
                Map<String, List<FileBean>> dirChilds = new HashMap<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                //只查询jpeg和png的图片
                String[] columns = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DISPLAY_NAME
                };
                // The two placeholders are bound to the two MIME strings in the argument array, in
                // order; rows are sorted by modification date, descending.
                Cursor mCursor = getContentResolver().query(mImageUri,
                        columns,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");

                // A null cursor adds nothing, but the UI callback below still runs, so the refresh
                // indicator is still stopped.
                if (mCursor != null) {

                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        long size = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        //因为扫描手机全部的图片 所以这里拿到的图片是多个文件夹下的图片
                        result.add(new FileBean(FileBean.Type.IMAGE, path, size, name));
                        //得到这个图片的父文件夹 保存起来
                        File parentFile = new File(path).getParentFile();
                        String key = parentFile.getAbsolutePath();

                        //存入键值对的邻接表
                        if (dirChilds.containsKey(key)) {
                            //存在 直接添加
                            List<FileBean> temp = dirChilds.get(key);
                            temp.add(new FileBean(FileBean.Type.IMAGE, path, size, name));
                        } else {
                            //不存在新建
                            List<FileBean> temp = new ArrayList<>();
                            temp.add(new FileBean(FileBean.Type.IMAGE, path, size, name));
                            dirChilds.put(key, temp);
                        }
                    }
                    mCursor.close();
                }
                // fileBeans backs the adapter, so it is only changed on the main thread together
                // with the view update.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fileBeans.addAll(result);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    /**
     * Lists every row of the external audio table, since no selection is given, and also reads its
     * duration. Results are appended on the UI thread exactly as loadImage does.
     */
    private void loadAudio() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileBean> result = new ArrayList<>();
                Map<String, List<FileBean>> dirChilds = new HashMap<>();
                Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                String[] columns = {
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DISPLAY_NAME
                };
                Cursor mCursor = getContentResolver().query(audioUri,
                        columns,
                        null,
                        null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取音频的路径
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Audio.Media.DATA));
                        long size = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                        long duration = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        // The six-argument constructor is used so that the duration is kept on the
                        // bean.
                        result.add(new FileBean(FileBean.Type.AUDIO, "", path, duration, size, name));
                        //得到这个音频的父文件夹 保存起来
                        File parentFile = new File(path).getParentFile();
                        String key = parentFile.getAbsolutePath();

                        //存入键值对的邻接表
                        if (dirChilds.containsKey(key)) {
                            //存在 直接添加
                            List<FileBean> temp = dirChilds.get(key);
                            temp.add(new FileBean(FileBean.Type.AUDIO, path, size, name));
                        } else {
                            //不存在新建
                            List<FileBean> temp = new ArrayList<>();
                            temp.add(new FileBean(FileBean.Type.AUDIO, path, size, name));
                            dirChilds.put(key, temp);
                        }
                    }
                    mCursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fileBeans.addAll(result);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    /**
     * Reads MP4 rows newest first, obtains a thumbnail path for each, groups the beans by parent
     * folder, and appends the groups on the UI thread.
     */
    private void loadVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, List<FileBean>> dirChilds = new HashMap<>();
                Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                //只查询mp4
                String mp4Type = "video/mp4";
                ContentResolver mContentResolver = getContentResolver();

                String[] columns = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DATE_MODIFIED
                };
                Cursor mCursor = mContentResolver.query(videoUri,
                        columns,
                        MediaStore.Video.Media.MIME_TYPE + "=?",
                        new String[]{mp4Type}, MediaStore.Video.Media.DATE_MODIFIED + " desc");

                if (mCursor != null) {

                    while (mCursor.moveToNext()) {
                        // 获取视频的路径 媒体id
                        int vidoeId = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Video.Media.DATA));
                        int duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                        // A negative size from the media table falls back to the length of the
                        // file on disk.
                        if (size < 0)
                            size = new File(path).length();
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        long time = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                        // 生成缩略图后再查询其路径
                        MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), vidoeId, MediaStore.Images.Thumbnails.MICRO_KIND, null);

                        String[] projection = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                        Cursor cursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{vidoeId + ""}, null);
                        String thumbPath = "";
                        // When several thumbnail rows match, the last one wins; when none match,
                        // thumbPath stays empty.
                        while (cursor.moveToNext()) {
                            thumbPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                        cursor.close();
                        //得到这个视频的父文件夹 保存起来
                        File parentFile = new File(path).getParentFile();
                        String key = parentFile.getAbsolutePath();

                        //存入键值对的邻接表
                        if (dirChilds.containsKey(key)) {
                            //存在 直接添加
                            List<FileBean> temp = dirChilds.get(key);
                            temp.add(new FileBean(FileBean.Type.VIDEO, path, thumbPath, duration, size, name));
                        } else {
                            //不存在新建
                            List<FileBean> temp = new ArrayList<>();
                            temp.add(new FileBean(FileBean.Type.VIDEO, path, thumbPath, duration, size, name));
                            dirChilds.put(key, temp);
                        }
                    }
                    mCursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Videos from the same folder end up next to each other, newest first
                        // within the folder. The order of the folders follows HashMap iteration,
                        // which is not defined.
                        for (Map.Entry<String, List<FileBean>> item : dirChilds.entrySet()) {
                            List<FileBean> value = item.getValue();
                            fileBeans.addAll(value);
                        }
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    /**
     * Shows Word, Excel, PowerPoint and PDF files, either from a JSON cache stored under
     * "cache_file_list" or from a fresh scan of external storage.
     */
    private void loadDoc() {
        String json = SPUtils.getCacheSp().getString("cache_file_list", "");
        // It rescans when the cache is empty, or when the list already has items, which is the
        // case after the first load because refresh does not clear TEXT. The first open with a
        // cache therefore reads the cache, and a later refresh rescans.
        if (!fileBeans.isEmpty() || TextUtils.isEmpty(json)) {
            fileBeans.clear();
            // The list is cleared and redrawn before the scan starts, so entries from before the
            // scan disappear while it runs.
            mRec.notifyDataChange();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String phonePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    scanFiles.clear();
                    loadAllFile(phonePath);
                    List<FileBean> result = new ArrayList<>(scanFiles);
                    // Each scan replaces the cached JSON, so the next first open starts from this
                    // result.
                    SPUtils.getCacheSp().edit().putString("cache_file_list", new Gson().toJson(result)).apply();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileBeans.addAll(result);
                            mRec.notifyDataChange();
                            // Passing whether the list is empty as the second argument lets the
                            // refresh view know whether anything was found.
                            mRec.stopRefresh(curPager, fileBeans.isEmpty());
                        }
                    });
                }
            }).start();
        } else {
            // The cache path runs on the UI thread: it parses the JSON and checks each cached path
            // on disk.
            List<FileBean> cacheFiles = new Gson().fromJson(json, new TypeToken<List<FileBean>>() {
            }.getType());
            // Walks from the end so that removals do not skip entries still to be checked; files
            // that were deleted, or are no longer regular files, are dropped.
            for (int i = cacheFiles.size() - 1; i >= 0; i--) {
                FileBean cacheFile = cacheFiles.get(i);
                File file = new File(cacheFile.getPath());
                if (!file.exists() || !file.isFile()) {
                    cacheFiles.remove(cacheFile);
                }
            }
            fileBeans.addAll(cacheFiles);
            mRec.notifyDataChange();
            mRec.stopRefresh(curPager, fileBeans.isEmpty());
        }
    }

    /**
     * Depth-first walk that adds a TEXT FileBean to scanFiles for every file whose type from
     * OpenFileUtils.getFileType is one of the four MIME strings below. An empty path or a
     * non-directory ends the call at once.
     */
    private void loadAllFile(String absolutePath) {
        File file = new File(absolutePath);
        if (TextUtils.isEmpty(absolutePath) || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        // 无权限读取的目录返回null
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File tempFile = files[i];
            if (tempFile.isDirectory()) {
                loadAllFile(tempFile.getAbsolutePath());
            } else {
                // Any other MIME type leaves doctype at -1, so the check below keeps only the four
                // listed types.
                int doctype = -1;
                switch (OpenFileUtils.getFileType(tempFile)) {
                    case "application/msword":
                        doctype = 0;
                        break;
                    case "application/vnd.ms-excel":
                        doctype = 1;
                        break;
                    case "application/vnd.ms-powerpoint":
                        doctype = 2;
                        break;
                    case "application/pdf":
                        doctype = 3;
                        break;
                }
                if (doctype == 0 || doctype == 1 || doctype == 2 || doctype == 3) {
                    FileBean fileBean = new FileBean(FileBean.Type.TEXT, tempFile.getAbsolutePath(), tempFile.length(), tempFile.getName());
                    scanFiles.add(fileBean);
                }
            }
        }
    }

    /**
     * @param type : 与FileUtils.getFileType返回值比较的文件类型
     */
    public List<FileBean> getFilesByType(int type) {
        // Scans every row of the external Files table and keeps the existing files for which
        // FileUtils.getFileType(path) equals type. Any exception, including one from a null
        // cursor, is printed and whatever was collected so far is returned. The cursor is closed
        // in the finally block on every path.
        List<FileBean> fileBeanList = new ArrayList<>();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE}, null, null, null);
            int dataIndex = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            while (c.moveToNext()) {
                String path = c.getString(dataIndex);
                int fileType = FileUtils.getFileType(path);
                if (fileType == type) {
                    File file = new File(path);
                    // Rows whose file is gone from disk are skipped.
                    if (!file.exists()) continue;
                    long size = c.getLong(sizeIndex);
                    FileBean fileBean = new FileBean(FileBean.Type.TEXT, path, size, file.getName());
                    fileBeanList.add(fileBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return fileBeanList;
    }

}
