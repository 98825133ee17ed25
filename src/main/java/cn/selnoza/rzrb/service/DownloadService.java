/*
 * Each start command carrying a DownloadBean under "data" appends the bean to loadings and
 * downloads its file on a pool of three threads; retry through the binder starts a listed bean
 * again. start sets the target path and state 0, and a worker streams the file and then sets state
 * 1 or -1. Every change posts a copy of the whole list to the bound listeners on the main thread.
 * Unbinding drops all listeners, and destroying the service tries to stop running downloads.
 */
package cn.selnoza.rzrb.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import cn.selnoza.rzrb.bean.DownloadBean;
import cn.selnoza.rzrb.bean.MediaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads media files into the folder the user chose. Each start with a DownloadBean under
 * "data" adds it to the list and downloads its file over HTTP. States: 0 loading, 1 done (the file
 * is at getFileAbsPath()), -1 failed. Listeners get the whole list on the main thread at each
 * change and progress step.
 */
public class DownloadService extends Service {

    private final List<DownloadBean> loadings = new ArrayList<>();
    private final List<UpdateListener> listeners = new ArrayList<>();
    /**
     * At most three files download at once; later ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadBean bean = intent == null ? null : (DownloadBean) intent.getSerializableExtra("data");
        if (bean != null) {
            loadings.add(bean);
            start(bean);
        }
        // The service is not restarted after its process is killed, so a killed download is not
        // resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        listeners.clear();
        // onUnbind comes when the last client leaves, so no listener outlives its client.
        return false;
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    private void start(final DownloadBean bean) {
        MediaBean media = bean.getData();
        String name = media.getFileName();
        if (TextUtils.isEmpty(name)) {
            // Without a file name, the last URL segment is used, e.g. .../media/a.mp4 gives a.mp4.
            name = media.getFileUrl().substring(media.getFileUrl().lastIndexOf('/') + 1);
        }
        bean.setFileAbsPath(new File(bean.getPath(), name).getAbsolutePath());
        bean.setState(0);
        bean.setProgress(0);
        update();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; state becomes 1 on success and -1 on failure.
                bean.setState(download(bean) ? 1 : -1);
                update();
            }
        });
    }

    private boolean download(DownloadBean bean) {
        HttpURLConnection connection = null;
        try {
            File file = new File(bean.getFileAbsPath());
            // Creates the chosen folder if it does not exist yet.
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(bean.getData().getFileUrl()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // -1 when the server sends no length; progress then stays 0 until the end sets it to
            // 100.
            long total = connection.getContentLength();
            long done = 0;
            int percent = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // Only whole-percent changes post an update. E.g. with total 200000, 8192-byte
                    // reads give 4, 8, 12 … percent, about 25 posts rather than one per read; done
                    // * 100 is computed in long.
                    if (total > 0 && (int) (done * 100 / total) != percent) {
                        percent = (int) (done * 100 / total);
                        bean.setProgress(percent);
                        update();
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            bean.setProgress(100);
            return true;
        } catch (Exception e) {
            // Any URL, HTTP or file error counts as failure; a partly written file is left on
            // disk.
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void update() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each listener gets its own copy of the list, so keeping or changing it does not
                // touch loadings.
                for (UpdateListener listener : new ArrayList<>(listeners)) {
                    listener.onAllUpdate(new ArrayList<>(loadings));
                }
            }
        });
    }

    public class DownloadBinder extends Binder {

        public void addUpdateListener(UpdateListener listener) {
            listeners.add(listener);
        }

        public List<DownloadBean> getLoadings() {
            return new ArrayList<>(loadings);
        }

        /**
         * The bean is already listed, so it is not added again; start resets its path, state and
         * progress.
         */
        public void retry(DownloadBean bean) {
            start(bean);
        }
    }

    public interface UpdateListener {
        void onAllUpdate(List<DownloadBean> loadings);
    }
}
