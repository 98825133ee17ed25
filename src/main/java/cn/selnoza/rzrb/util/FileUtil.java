package cn.selnoza.rzrb.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public class FileUtil {

	/**
	 * Adds up the folder's size on a worker thread and sends it to the handler as a Long in msg.obj.
	 */
	public static void getDirSize(final Handler handler, final File dir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.sendMessage(handler.obtainMessage(0, sizeOf(dir)));
			}
		}).start();
	}

	private static long sizeOf(File file) {
		if (!file.isDirectory()) return file.length();
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) size += sizeOf(child);
		}
		return size;
	}

	/** Bytes with a unit letter, e.g. 1572864 with 2 decimals gives "1.50M". */
	public static String getFormatMemorySize(long size, int decimals) {
		if (size < 1024) return size + "B";
		String[] units = {"K", "M", "G", "T"};
		double value = size;
		int i = -1;
		do {
			value /= 1024;
			i++;
		} while (value >= 1024 && i < units.length - 1);
		return String.format(Locale.US, "%." + decimals + "f%s", value, units[i]);
	}

	/** The extension without its dot, or "" when the name has none. */
	public static String getExtensionName(String filename) {
		int dot = filename == null ? -1 : filename.lastIndexOf('.');
		return dot < 0 ? "" : filename.substring(dot + 1);
	}

	/** The app's picture folder on external storage, created when missing. */
	public static String getImgDir() {
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/rzrb/img");
		dir.mkdirs();
		return dir.getPath();
	}

	public static String getRandomFileName() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** The file path behind a file: or content: Uri (content via MediaStore's DATA column), or null. */
	public static String getRealFilePath(Context context, Uri uri) {
		if (uri == null) return null;
		String scheme = uri.getScheme();
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * Saves the picture (longest side at most 1280) as a JPEG, lowering the quality step by step
	 * until it fits in maxSize KB or reaches 10;
	 * false when it cannot be read or written.
	 */
	public static boolean saveasImage(String srcPath, String destPath, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) return false;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		while (bytes.size() > maxSize * 1024 && quality > 10) {
			quality -= 10;
			bytes.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		}
		bitmap.recycle();
		try {
			FileOutputStream out = new FileOutputStream(destPath);
			try {
				bytes.writeTo(out);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
