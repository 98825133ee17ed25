/*
 * Downloads one URL to saveDir/fileName with OkHttp, streaming the body in 8 KB chunks, and posts
 * every listener call to a Handler on the main looper so the listener can touch views. A single
 * shared instance and client serve all downloads. A bad URL, a network error, a non-2xx status or
 * a write error each end in onDownloadFailed, and any partly written file is deleted.
 */
package cn.selnoza.rzrb.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a folder on a worker thread; the listener is called on the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get(Context context) {
        // synchronized so that two first callers cannot create two instances.
        if (instance == null) instance = new DownloadUtil();
        return instance;
    }

    public void download(Context context, String url, String saveDir, OnDownloadListener listener) {
        // The file is named after the URL's last path segment; see getNameFromUrl.
        download(context, url, saveDir, getNameFromUrl(url), listener);
    }

    public void download(Context context, String url, String saveDir, String fileName, final OnDownloadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final File file = new File(saveDir, fileName);
        final Runnable failed = new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        };
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, for
            // example one without a scheme; this is reported through the listener, not thrown to
            // the caller.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            handler.post(failed);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(failed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is handled like an I/O error, so no file is written for it.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    file.getParentFile().mkdirs();
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int last = -1, n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length, so progress
                            // stays 0; with a total of 20000 bytes, the first 8192 give 40.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percent changes, so a large file does not
                            // put one post per chunk on the main thread.
                            if (progress != last) {
                                last = progress;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Closed before success is posted, so the listener sees the complete file.
                        out.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess();
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file so a failed download does not leave a truncated
                    // copy.
                    file.delete();
                    handler.post(failed);
                } finally {
                    // Releases the connection after both success and failure.
                    response.close();
                }
            }
        });
    }

    /**
     * Last path segment without the query, e.g. "http://h/a/card.pdf?v=2" gives "card.pdf".
     */
    public String getNameFromUrl(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        return q < 0 ? name : name.substring(0, q);
    }

    /**
     * All three methods are called on the main thread.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
