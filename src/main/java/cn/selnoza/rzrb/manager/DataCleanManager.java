package cn.selnoza.rzrb.manager;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes a file, or a folder with everything in it. Entries that cannot be deleted are left.
     */
    public static void DeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                DeleteFile(child);
            }
        }
        file.delete();
    }
}
