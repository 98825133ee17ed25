/*
 * Lists media or document files of one requested kind and lets the user pick a file, which goes
 * back to the hosting activity. initData reads the kind from the "data" argument, chooses a grid
 * or a linear layout, wires the click handler and sets a refresh listener; each refresh clears
 * fileBeans and calls loadData. loadData starts one or more loaders. Each media loader queries
 * MediaStore on its own background thread and then appends its results to the shared fileBeans
 * list on the UI thread, so for combined kinds the sections appear in whatever order their threads
 * finish. Documents come either from a JSON cache in SharedPreferences or from a recursive walk of
 * external storage, whose result is written back to that cache.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.GridItemDecoration;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.FileAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileSelectFragment extends BaseFragment {

    private static final int MAX = 9;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    /**
     * Derived from max in initData; since max is set to 1 there, this is false.
     */
    private boolean mutiAble = false;
    /**
     * With 1, a tap returns the file at once; a larger value turns taps into selection toggles,
     * and checkCurSelect caps how many can be selected.
     */
    public int max ;
    public FileAdapter adapter;

    public ArrayList<FileBean> fileBeans;
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes. The product is computed in int arithmetic and still
     * fits below Integer.MAX_VALUE before it is widened to long.
     */
    public static final long MAX_FILE_SIZE = 500 * 1024 * 1024;
    /**
     * The requested file kind; it decides both the layout and which loaders loadData runs.
     */
    FileBean.Type mData;

    /**
     * Scratch list rebuilt from scratch on every checkCurSelect call.
     */
    private ArrayList<FileBean> selectFiles;
    /**
     * Starts true and is cleared on the first loadDoc call, so the document cache can be used at
     * most once per fragment instance.
     */
    private boolean docCacheAllowed = true;
    /**
     * Filled by loadAllFile on the walk thread and copied before the UI thread sees it.
     */
    private final ArrayList<FileBean> scanBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_select;
    }

    @Override
    protected void initData() {
        max = 1;
        mutiAble = max != 1;
        Bundle bundle = getArguments();
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // that holds the type under "data".
        mData = (FileBean.Type) bundle.getSerializable("data");
        selectFiles = new ArrayList<>();
        // The visual kinds and audio get a 3-column grid; every other kind, such as TEXT, gets a
        // single-column list.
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
            public void onItemClick(BaseRecAdapter.BaseHolder<FileBean> holder, int position) {
                FileBean bean = fileBeans.get(position);
                // Anything over 500 MiB is refused before it can be returned or selected.
                if (bean.getSize() > MAX_FILE_SIZE) {
                    MyApplication.show("文件过大，请上传500M以内文件");
                    return;
                }
                if(max == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    // The chosen bean goes back under the "data" extra with result code 200, and
                    // the activity closes.
                    mActivity.setResult(200, intent);
                    mActivity.finish();
                } else {
                    // checkCurSelect runs before the toggle. It allows the change only while fewer
                    // than max items are selected.
                    if(checkCurSelect()) {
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
        // Paging is turned off, so the empty upload callback below is not expected to do any work.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                // curPager belongs to BaseFragment and is reset so that stopRefresh reports the
                // first page.
                curPager = 0;
                // Clearing first matters because each loader only appends; without it, every
                // refresh would duplicate the list.
                fileBeans.clear();
                loadData();
            }

            @Override
            public void upload() {

            }
        });

        mRec.startFresh();
    }

    /**
     * Collects every bean whose isSelected is true into selectFiles and checks the count against
     * max. For example, with max 3, two selected gives true and three gives false.
     */
    private boolean checkCurSelect() {
        selectFiles.clear();
        for(int i=0;i<fileBeans.size();i++){
            FileBean fileBean = fileBeans.get(i);
            if(fileBean.isSelected()) {
                selectFiles.add(fileBean);
            }
        }
        return selectFiles.size() < max;
    }

    private void loadData() {

        // Each branch starts its own thread, and each thread calls stopRefresh when it finishes.
        // IMAGEANDVIDEO therefore ends the refresh twice, and MEDIA three times. A kind not listed
        // here starts no loader.
        if (mData == FileBean.Type.IMAGE) {
            loadImage();
        } else if (mData == FileBean.Type.VIDEO) {
            loadVideo();
        } else if(mData == FileBean.Type.TEXT) {
            loadDoc();
        } else if(mData == FileBean.Type.AUDIO) {
            loadAudio();
        } else if(mData == FileBean.Type.IMAGEANDVIDEO){
            loadVideo();
            loadImage();
        } else if(mData == FileBean.Type.MEDIA){
            loadVideo();
            loadImage();
            loadAudio();
        }
    }

    /**
     * Reads JPEG and PNG images newest-first on a worker thread. It builds the result in a local
     * list so that fileBeans is only touched on the UI thread.
     */
    private void loadImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileBean> imageFolders = new ArrayList();
                List<FileBean> subImgList;
                HashMap<String, List<FileBean>> mgroupMap = new HashMap<String, List<FileBean>>();

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME};
                //只查询jpeg和png的图片
                Cursor mCursor = mActivity.getContentResolver().query(mImageUri, projection,
                        MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED + " desc");

                // A null cursor still falls through to the UI post below, which appends an empty
                // list and stops the refresh.
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        // Oversized images are dropped here rather than shown and then refused on
                        // tap.
                        if (size > FileSelectFragment.MAX_FILE_SIZE) {
                            continue;
                        }
                        String display_name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        imageFolders.add(new FileBean((FileBean.Type.IMAGE), path, size, display_name));
                        // 获取该图片的父路径名
                        String parentName = new File(path).getParentFile().getAbsolutePath();
                        if (mgroupMap.containsKey(parentName)) {
                            subImgList = mgroupMap.get(parentName);
                            subImgList.add(new FileBean(FileBean.Type.IMAGE, path, size, display_name));
                        } else {
                            subImgList = new ArrayList<>();
                            subImgList.add(new FileBean(FileBean.Type.IMAGE, path, size, display_name));
                            mgroupMap.put(parentName, subImgList);
                        }
                    }
                    mCursor.close();
                }
                // Appended on the UI thread, together with telling the adapter.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fileBeans.addAll(imageFolders);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    /**
     * Works the same way as loadImage, but it has no MIME filter, so every audio row is read. It
     * also uses the constructor that carries a duration, with an empty cover.
     */
    private void loadAudio() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileBean> imageFolders = new ArrayList();
                List<FileBean> subImgList;
                HashMap<String, List<FileBean>> mgroupMap = new HashMap<String, List<FileBean>>();

                Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DISPLAY_NAME};

                Cursor mCursor = mActivity.getContentResolver()
                        .query(audioUri, projection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " desc");

                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取音频的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                        if (size > FileSelectFragment.MAX_FILE_SIZE) {
                            continue;
                        }
                        String display_name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                        long duration = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                        imageFolders.add(new FileBean(FileBean.Type.AUDIO, "",path, duration, size, display_name));

                        // 获取该音频的父路径名
                        String parentName = new File(path).getParentFile().getAbsolutePath();
                        if (mgroupMap.containsKey(parentName)) {
                            subImgList = mgroupMap.get(parentName);
                            subImgList.add(new FileBean(FileBean.Type.AUDIO, path, size, display_name));
                        } else {
                            subImgList = new ArrayList<>();
                            subImgList.add(new FileBean(FileBean.Type.AUDIO, path, size, display_name));
                            mgroupMap.put(parentName, subImgList);
                        }
                    }
                    mCursor.close();
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fileBeans.addAll(imageFolders);
                        mRec.notifyDataChange();
                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }


    /**
     * Reads MP4 videos newest-first on a worker thread and looks up each video's thumbnail path.
     * It then groups the rows by parent folder before publishing them.
     */
    private void loadVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //查询所有视频文件，按文件夹分类好
                HashMap<String, List<FileBean>> groupMap = new HashMap<String, List<FileBean>>();
                //扫描视频文件
                Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] mVideoProjection = {MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED};
                Cursor mVideoCursor = mActivity.getContentResolver().query(mVideoUri, mVideoProjection,
                        MediaStore.Video.Media.MIME_TYPE + "=?",
                        new String[]{"video/mp4"}, //只查询mp4视频
                        MediaStore.MediaColumns.DATE_MODIFIED + " desc");

                if (mVideoCursor != null) {
                    while (mVideoCursor.moveToNext()) {
                        int videoId = mVideoCursor.getInt(mVideoCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String path = mVideoCursor.getString(mVideoCursor.getColumnIndex(MediaStore.Video.Media.DATA));

                        int duration = mVideoCursor.getInt(mVideoCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        long size = mVideoCursor.getLong(mVideoCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                        // A negative stored size falls back to the file's length on disk, so the
                        // 500 MiB filter still applies to such rows.
                        if (size < 0) {
                            File videoFile = new File(path);
                            size = videoFile.length();
                        }
                        if (size > FileSelectFragment.MAX_FILE_SIZE) {
                            continue;
                        }
                        String display_name = mVideoCursor.getString(mVideoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        mVideoCursor.getLong(mVideoCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));

                        // 获取视频的缩略图
                        MediaStore.Video.Thumbnails.getThumbnail(mActivity.getContentResolver(), videoId,
                                MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        String[] thumbnailColumns = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                        Cursor mThumbnailCursor = mActivity.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns,
                                MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                                new String[]{videoId + ""}, null);
                        // Stays empty when no thumbnail row exists; when there are several rows,
                        // the last one read wins.
                        String cover = "";
                        while (mThumbnailCursor.moveToNext()) {
                            cover = mThumbnailCursor.getString(mThumbnailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                        mThumbnailCursor.close();

                        // 获取该视频的父路径名
                        String dirPath = new File(path).getParentFile().getAbsolutePath();
                        //存储对应关系
                        if (groupMap.containsKey(dirPath)) {
                            List<FileBean> data = groupMap.get(dirPath);
                            data.add(new FileBean(FileBean.Type.VIDEO, path, cover, duration, size, display_name));
                            continue;
                        } else {
                            List<FileBean> data = new ArrayList<>();
                            data.add(new FileBean(FileBean.Type.VIDEO, path, cover, duration, size, display_name));
                            groupMap.put(dirPath, data);
                        }
                    }
                    mVideoCursor.close();
                }
                // Flattening the HashMap makes the output follow the map's iteration order folder
                // by folder. Only the newest-first order inside each folder is kept from the
                // cursor.
                final List<FileBean> videos = new ArrayList<>();
                Iterator<Map.Entry<String, List<FileBean>>> it = groupMap.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, List<FileBean>> entry = it.next();
                    List<FileBean> value = entry.getValue();
                    videos.addAll(value);
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        fileBeans.addAll(videos);
                        mRec.notifyDataChange();

                        mRec.stopRefresh(curPager, true);
                    }
                });
            }
        }).start();
    }

    /**
     * 展示doc文件
     */
    private void loadDoc() {
        // The document list is cached as JSON in SharedPreferences. A stored cache is used for
        // the first load only; later refreshes, or a missing cache, run the storage walk.
        String cacheFileList = SPUtils.getCacheSp().getString("cache_file_list", "");
        // The flag is captured and then cleared, so only the very first call can take the cache
        // branch; every later refresh walks storage again.
        boolean useCache = docCacheAllowed;
        docCacheAllowed = false;
        // The cache is also skipped when the list already has items or when nothing has been
        // stored yet.
        if(useCache && fileBeans.isEmpty() && !TextUtils.isEmpty(cacheFileList)) {
            List<FileBean> lists = new Gson().fromJson(cacheFileList, new TypeToken<List<FileBean>>(){}.getType());
            // The loop runs backward so that removing an entry does not shift any entry still
            // waiting to be checked. An entry is dropped when its path no longer names an existing
            // regular file.
            for(int j= lists.size() -1;j>=0;j--) {
                FileBean fileBean = lists.get(j);
                File file = new File(fileBean.getPath());
                if(!(file.exists() && file.isFile())) {
                    lists.remove(fileBean);
                }
            }
            fileBeans.addAll(lists);
            mRec.notifyDataChange();
            mRec.stopRefresh(curPager, fileBeans.isEmpty());
        } else {
            // The list is emptied and redrawn right away, so old entries do not stay visible
            // during a walk that may be slow.
            fileBeans.clear();
        mRec.notifyDataChange();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    scanBeans.clear();
                    loadAllFile(path);
                    // This snapshot lets the UI thread and the cache writer work on their own
                    // list, separate from scanBeans.
                    final ArrayList<FileBean> found = new ArrayList<>(scanBeans);
                    // apply() writes asynchronously. An empty walk stores "[]", which is not an
                    // empty string, so a later fragment instance would still take the cache branch
                    // and show an empty list.
                    SPUtils.getCacheSp().edit().putString("cache_file_list", new Gson().toJson(found)).apply();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileBeans.addAll(found);
                            mRec.notifyDataChange();
                            mRec.stopRefresh(curPager, fileBeans.isEmpty());
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 遍历文件夹下所有文档文件
     */
    private void loadAllFile(String path){
        // Walks depth-first from path. It returns at once for an empty path or a non-directory, so
        // the first call with a bad root adds nothing.
        File file = new File(path);
        if(TextUtils.isEmpty(path) || !file.isDirectory()) return;
        File[] files = file.listFiles();
        // 无读取权限的目录返回 null
        if(files == null) return;
        for(int i=0;i<files.length;i++){
            File file1 = files[i];
            if(file1.isDirectory()) {
                loadAllFile(file1.getAbsolutePath());
            } else {
                String fileType = OpenFileUtils.getFileType(file1);
                // Only the Word, Excel, PowerPoint and PDF MIME types get an index from 0 to 3.
                // Every other type stays at -1 and is skipped.
                int typePos = -1;
                switch (fileType) {
                    case "application/msword":
                        typePos = 0;
                        break;
                    case "application/vnd.ms-excel":
                        typePos = 1;
                        break;
                    case "application/vnd.ms-powerpoint":
                        typePos = 2;
                        break;
                    case "application/pdf":
                        typePos = 3;
                        break;
                }
                // Any index from 0 to 3 qualifies. The limit here is inclusive, so a file of
                // exactly 524,288,000 bytes is kept, which matches the strict greater-than checks
                // used elsewhere.
                if((typePos == 0 || typePos == 1 || typePos == 2 || typePos == 3) && file1.length() <= MAX_FILE_SIZE) {
                    FileBean fileBean = new FileBean(FileBean.Type.TEXT, file1.getAbsolutePath(), file1.length(), file1.getName());
                    // Collected by the walk thread; the caller hands them to the list on the UI thread.
                    scanBeans.add(fileBean);
                }
            }
        }
    }
}
