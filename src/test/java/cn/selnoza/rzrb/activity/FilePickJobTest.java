/*
 * Checks FileSelectActivity and FileMutiSelectActivity against a media index of its own.
 * MediaProvider is registered under the MediaStore authority, and setUp fills it with small files
 * in external storage. Each activity is launched from a bare caller's startActivityForResult
 * intent, then the test waits for its lists to load, lays them out with items, taps rows and reads
 * the result code and FileBean extras. TABLES is static and outlives each test, so setUp clears it
 * before adding rows; the over-size test then adds a second audio row.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.FileMutiSelectActivity;
import cn.selnoza.rzrb.activity.FileSelectActivity;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.fragment.FileSelectFragment;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.SPUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers list the device's media files and hand the choice back to the screen that opened them. */
@RunWith(RobolectricTestRunner.class)
public class FilePickJobTest {

    /** The device's media index: rows per table, answering the column lists and "col=?" filters the pickers ask. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows keyed by the content URI's path, one list per media table.
         */
        static final Map<String, List<ContentValues>> TABLES = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor always has the asked columns; an unknown table gives it no rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<ContentValues> rows = TABLES.get(uri.getPath());
            if (rows == null) return cursor;
            List<String> columns = new ArrayList<>();
            // Collects the column names of each col=? term in the selection; the i-th name is
            // compared with args[i].
            Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\\?").matcher(selection == null ? "" : selection);
            while (m.find()) columns.add(m.group(1));
            for (ContentValues row : rows) {
                // A row is kept when the selection names no column, or when at least one named
                // column equals its argument.
                boolean match = columns.isEmpty();
                for (int i = 0; i < columns.size(); i++) match |= args[i].equals(row.getAsString(columns.get(i)));
                if (!match) continue;
                Object[] values = new Object[projection.length];
                // Only the projected columns are copied; a column the row lacks becomes null.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a 1024-byte file under external storage and adds its row to the table. Ids count from
     * 1 per table, DATE_MODIFIED is in seconds, and duration is in milliseconds.
     */
    private static void media(Uri table, String dir, String name, String mime, long duration) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        List<ContentValues> rows = MediaProvider.TABLES.computeIfAbsent(table.getPath(), k -> new ArrayList<>());
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        row.put(MediaStore.Video.VideoColumns.DURATION, duration);
        rows.add(row);
    }

    /**
     * The stored version code and privacy consent are in place before any activity starts.
     */
    @Before
    public void setUp() throws Exception {
        SPUtil.put(MyApplication.APP, "sp_version_code", InfoUtils.getVersionCode());
        SPUtil.put(MyApplication.APP, "sp_privacy", true);
        MediaProvider.TABLES.clear();
        // Queries on MediaStore content URIs now reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Four image rows, one video and one song; the image lists below expect three of the four
        // images.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "a.jpg", "image/jpeg", 0);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "b.png", "image/png", 0);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Download", "c.jpg", "image/jpeg", 0);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Download", "d.gif", "image/gif", 0);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "v.mp4", "video/mp4", 65000);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "s.mp3", "audio/mpeg", 185000);
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 30 ms each round (about 3 s in
     * all), then idles once more and asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The item views the list shows (the refresh footer has no file_icon). */
    private static List<View> items(RecyclerView list) {
        // Lays the list out at a fixed 720 by 4000 px so the adapter binds every row as a child
        // view before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.file_icon) != null) items.add(list.getChildAt(i));
        }
        return items;
    }

    /** The text a TextImageView draws (it keeps it to itself). */
    private static String drawnText(View view) {
        // Reads the private text field by reflection.
        return ReflectionHelpers.getField(view, "text");
    }

    @Test
    public void pickersListDeviceFilesAndReturnTheChoice() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // One image: a tap returns it at once.
        FileSelectActivity.startSingle(caller, FileBean.Type.IMAGE);
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // startSingle must use the single-file request code.
        assertEquals(FileSelectActivity.REQEST_FILE_SINGLE, asked.requestCode);
        FileSelectActivity single = Robolectric.buildActivity(FileSelectActivity.class, asked.intent).setup().get();
        RecyclerView list = single.findViewById(R.id.rec);
        // The list loads off the main thread, so the test waits for the three images before laying
        // out.
        await(() -> single.fileBeans.size() == 3);
        List<View> shown = items(list);
        assertEquals(3, shown.size());
        // A single pick has no confirm button; the tap itself returns the file and finishes the
        // screen.
        assertEquals(View.GONE, single.findViewById(R.id.iv_handle).getVisibility());
        shown.get(0).performClick();
        assertEquals(200, shadowOf(single).getResultCode());
        FileBean picked = (FileBean) shadowOf(single).getResultIntent().getSerializableExtra("data");
        assertEquals(single.fileBeans.get(0).getPath(), picked.getPath());
        assertTrue(new File(picked.getPath()).isFile());
        assertTrue(single.isFinishing());

        // Up to two images: a third tap is refused, the confirm button returns both.
        FileSelectActivity.startMuti(caller, FileBean.Type.IMAGE, 2);
        asked = shadowOf(caller).getNextStartedActivityForResult();
        // startMuti must use the multiple-file request code.
        assertEquals(FileSelectActivity.REQEST_FILE_MUTI, asked.requestCode);
        FileSelectActivity muti = Robolectric.buildActivity(FileSelectActivity.class, asked.intent).setup().get();
        await(() -> muti.fileBeans.size() == 3);
        View handle = muti.findViewById(R.id.iv_handle);
        // A multiple pick shows the confirm button.
        assertEquals(View.VISIBLE, handle.getVisibility());
        RecyclerView mutiList = muti.findViewById(R.id.rec);
        // Taps rows 0 and 2, then row 1; with a limit of 2 the third tap leaves row 1 unmarked.
        items(mutiList).get(0).performClick();
        items(mutiList).get(2).performClick();
        items(mutiList).get(1).performClick();
        List<View> marked = items(mutiList);
        assertTrue(marked.get(0).findViewById(R.id.file_select).isSelected());
        assertTrue(!marked.get(1).findViewById(R.id.file_select).isSelected());
        assertTrue(marked.get(2).findViewById(R.id.file_select).isSelected());
        assertEquals(View.VISIBLE, marked.get(0).findViewById(R.id.file_select).getVisibility());
        handle.performClick();
        assertEquals(200, shadowOf(muti).getResultCode());
        ArrayList<?> chosen = (ArrayList<?>) shadowOf(muti).getResultIntent().getSerializableExtra("data");
        // The confirm button returns an ArrayList of the two marked files, row 0 then row 2.
        assertEquals(2, chosen.size());
        assertEquals(muti.fileBeans.get(0).getPath(), ((FileBean) chosen.get(0)).getPath());
        assertEquals(muti.fileBeans.get(2).getPath(), ((FileBean) chosen.get(1)).getPath());

        // Tabs for image, video and audio, each listing its kind; a tap on the song returns it.
        FileMutiSelectActivity.startSingle(caller);
        asked = shadowOf(caller).getNextStartedActivityForResult();
        FileMutiSelectActivity tabs = Robolectric.buildActivity(FileMutiSelectActivity.class, asked.intent).setup().get();
        TabLayout tab = tabs.findViewById(R.id.tab);
        // The tabs picker shows image, video and audio tabs in that order.
        assertEquals(3, tab.getTabCount());
        assertEquals("图片", tab.getTabAt(0).getText().toString());
        assertEquals("视频", tab.getTabAt(1).getText().toString());
        assertEquals("音频", tab.getTabAt(2).getText().toString());
        // Each tab's FileSelectFragment is found by the FileBean.Type in its data argument.
        Map<FileBean.Type, FileSelectFragment> byKind = new HashMap<>();
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileSelectFragment) byKind.put((FileBean.Type) f.getArguments().getSerializable("data"), (FileSelectFragment) f);
        }
        assertEquals(3, byKind.size());
        await(() -> byKind.get(FileBean.Type.IMAGE).fileBeans.size() == 3
                && byKind.get(FileBean.Type.VIDEO).fileBeans.size() == 1
                && byKind.get(FileBean.Type.AUDIO).fileBeans.size() == 1);
        assertEquals(3, items(byKind.get(FileBean.Type.IMAGE).getView().findViewById(R.id.rec)).size());
        View video = items(byKind.get(FileBean.Type.VIDEO).getView().findViewById(R.id.rec)).get(0);
        // 65000 ms is 65 s, drawn as 01:05.
        assertEquals("01:05", drawnText(video.findViewById(R.id.duration)));
        View song = items(byKind.get(FileBean.Type.AUDIO).getView().findViewById(R.id.rec)).get(0);
        // 185000 ms is 185 s, drawn as 03:05; tapping the song returns it as an AUDIO FileBean.
        assertEquals("03:05", drawnText(song.findViewById(R.id.duration)));
        song.performClick();
        assertEquals(200, shadowOf(tabs).getResultCode());
        FileBean audio = (FileBean) shadowOf(tabs).getResultIntent().getSerializableExtra("data");
        assertEquals("s.mp3", audio.getName());
        assertEquals(FileBean.Type.AUDIO, audio.getFileType());
    }

    @Test
    public void audioOverTheSizeLimitIsLeftOut() throws Exception {
        // A 3 GB recording: its size does not fit an int, and it is over the 500 MB limit.
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "concert.wav", "audio/x-wav", 18000000);
        List<ContentValues> songs = MediaProvider.TABLES.get(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.getPath());
        // Index 1 is the wav just added after setUp's song; 3 × 1024³ = 3221225472 bytes exceeds
        // Integer.MAX_VALUE, 2147483647.
        songs.get(1).put(MediaStore.MediaColumns.SIZE, 3L * 1024 * 1024 * 1024);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileMutiSelectActivity.startSingle(caller);
        FileMutiSelectActivity tabs = Robolectric.buildActivity(FileMutiSelectActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        Map<FileBean.Type, FileSelectFragment> byKind = new HashMap<>();
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileSelectFragment) byKind.put((FileBean.Type) f.getArguments().getSerializable("data"), (FileSelectFragment) f);
        }
        FileSelectFragment list = byKind.get(FileBean.Type.AUDIO);
        // The image and video tabs load on threads of their own; the test ends after they are done too.
        await(() -> !list.fileBeans.isEmpty() && byKind.get(FileBean.Type.IMAGE).fileBeans.size() == 3
                && byKind.get(FileBean.Type.VIDEO).fileBeans.size() == 1);
        // Only the mp3 is listed; the wav with the oversized size is dropped.
        assertEquals(1, list.fileBeans.size());
        assertEquals("s.mp3", list.fileBeans.get(0).getName());
    }
}
