/*
 * Measures and empties the app's internal and external cache folders: getCacheSize adds up every
 * file under both and formats the total with FileUtils.getFormatSize, and clearCache deletes what
 * they contain.
 */
package cn.selnoza.rzrb.utils;

import java.io.File;

import cn.selnoza.rzrb.MyApplication;

/**
 * The app's cache folders: internal and external cache (the image cache lives there too).
 */
public class CacheUtils {

    public static String getCacheSize() {
        long size = 0;
        for (File dir : dirs()) size += sizeOf(dir);
        return FileUtils.getFormatSize(size);
    }

    public static void clearCache() {
        for (File dir : dirs()) {
            // The external cache is null when external storage is unavailable; false keeps each
            // cache folder itself and removes only its contents.
            if (dir != null) FileUtils.deleteFolderFile(dir.getAbsolutePath(), false);
        }
    }

    private static File[] dirs() {
        return new File[]{MyApplication.APP.getCacheDir(), MyApplication.APP.getExternalCacheDir()};
    }

    private static long sizeOf(File file) {
        // A null external cache folder counts as 0 bytes.
        if (file == null) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }
}
