package cn.selnoza.rzrb.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/rzrb";
    /** Folder of the downloaded app package. */
    public static final String APP = ROOT + "/app";
    public static final String APK = APP + "/app.apk";
    /** Root of the user's downloaded documents. */
    public static final String DOWNLOAD = ROOT + "/download";

    /**
     * Copies a file or a whole folder into the target folder, keeping its name. Returns false when
     * the copy failed.
     */
    public static boolean copyPath2Path(String fromPath, String toDir) {
        File from = new File(fromPath);
        File to = new File(toDir, from.getName());
        try {
            copy(from, to);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            if (children == null) return;
            for (File child : children) {
                copy(child, new File(to, child.getName()));
            }
            return;
        }
        to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(from);
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } finally {
            in.close();
            if (out != null) out.close();
        }
    }

    /**
     * Deletes everything under the path; with deleteThisPath the path itself goes too.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) file.delete();
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on, e.g. 65000 gives "01:05".
     */
    public static String generateFormateTime(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (h > 0) return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * Document kind of the path: 0 Word, 1 Excel, 2 PowerPoint, 3 PDF, -1 anything else.
     */
    public static int getFileType(String path) {
        switch (OpenFileUtils.getFileType(new File(path))) {
            case "application/msword":
                return 0;
            case "application/vnd.ms-excel":
                return 1;
            case "application/vnd.ms-powerpoint":
                return 2;
            case "application/pdf":
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Bytes with a unit, two decimals from KB on, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        if (size < 1024) return String.format(Locale.US, "%.0fB", size);
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = -1;
        do {
            size /= 1024;
            i++;
        } while (size >= 1024 && i < units.length - 1);
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }
}
