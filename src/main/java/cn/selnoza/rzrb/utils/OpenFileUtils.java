package cn.selnoza.rzrb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class OpenFileUtils {

    /**
     * MIME type by extension. Documents get the type of their kind (docx, xlsx and pptx that of doc,
     * xls and ppt, by which the pickers and icons group them); pictures, sound and video the
     * wildcard of their group, e.g. "image/*"; anything else the match-all type.
     */
    public static String getFileType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "apk":
                return "application/vnd.android.package-archive";
            case "pdf":
                return "application/pdf";
            case "doc":
            case "docx":
                return "application/msword";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            case "ppt":
            case "pptx":
                return "application/vnd.ms-powerpoint";
            case "txt":
                return "text/plain";
            case "htm":
            case "html":
                return "text/html";
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return "image/*";
            case "mp3":
            case "wav":
            case "amr":
            case "ogg":
            case "m4a":
            case "aac":
                return "audio/*";
            case "mp4":
            case "3gp":
            case "avi":
            case "mkv":
            case "mov":
            case "wmv":
            case "flv":
                return "video/*";
            default:
                return "*/*";
        }
    }

    /**
     * Hands the file to the app that views its type (the package installer for an .apk).
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getOpenType(file));
        context.startActivity(intent);
    }

    /** The exact type of a docx, xlsx or pptx file; getFileType's for any other. */
    private static String getOpenType(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        if (name.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (name.endsWith(".xlsx")) return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        if (name.endsWith(".pptx")) return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        return getFileType(file);
    }

    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) return;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the link in the given app; throws ActivityNotFoundException when it is not installed.
     */
    public static void openUrl(Activity activity, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
