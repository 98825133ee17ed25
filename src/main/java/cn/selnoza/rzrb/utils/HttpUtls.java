/*
 * Wraps one shared OkHttpClient for POST requests. An instance only carries the cancellation tag
 * and the checkResult flag. post builds the body, serverUrl may swap the host, and Dispatch turns
 * the OkHttp outcome into RealCallback calls. An answer whose call has been cancelled by the time
 * it reaches the main thread is dropped, so a screen that cancels its tag on exit gets no late
 * callbacks.
 */
package cn.selnoza.rzrb.utils;

import android.os.Handler;
import android.os.Looper;

import cn.selnoza.rzrb.manager.NetErrorException;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs form fields (multipart when files are given) and answers on the main thread. With checkResult,
 * a body whose "result" is not 200 goes to onFailure as a NetErrorException carrying its "message".
 * Every request is tagged with the object given to getInstance and with its URL as written, so
 * cancel(tag) or cancel(url) stops it.
 */
public class HttpUtls {

    /**
     * System property with the server address (scheme://host[:port]). When it is set, the scheme, host
     * and port of every request URL are replaced by it; empty means the URLs go out as written.
     */
    public static final String SERVER_PROPERTY = "rzrb.server";

    /**
     * Shared by every instance, so all requests use one connection pool and one dispatcher, which
     * cancel scans; writing a request body may take up to 60 s, for uploads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Object tag;
    private final boolean checkResult;

    private HttpUtls(boolean checkResult, Object tag) {
        this.checkResult = checkResult;
        this.tag = tag;
    }

    public static HttpUtls getInstance(Object tag) {
        return new HttpUtls(true, tag);
    }

    public static HttpUtls getInstance(boolean checkResult, Object tag) {
        return new HttpUtls(checkResult, tag);
    }

    private static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || base == null) return url;
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void post(String url, Map<String, ?> params, RealCallback callback) {
        post(url, params, null, callback);
    }

    public void post(String url, Map<String, ?> params, List<File> files, RealCallback callback) {
        RequestBody body;
        // A URL-encoded form without files; multipart only when there is at least one file.
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    // Null values are left out; other values are sent as their String.valueOf
                    // text.
                    if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    if (e.getValue() != null) multi.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            for (File file : files) {
                // The type is guessed from the file name, e.g. "a.jpg" gives image/jpeg; an
                // unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // Every file is sent under the same field name, "file".
                multi.addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file));
            }
            body = multi.build();
        }
        // The URL as written, not the rewritten one, is the String tag, so cancel(url) matches the
        // caller's own string.
        Request.Builder request = new Request.Builder().url(serverUrl(url)).post(body).tag(String.class, url);
        if (tag != null) request.tag(Object.class, tag);
        CLIENT.newCall(request.build()).enqueue(new Dispatch(callback, checkResult));
    }

    /**
     * Cancels the running and queued requests made with this tag (or to this URL as written).
     * Returns true when at least one was still live.
     */
    public boolean cancel(Object tag) {
        // Queued calls are included, so requests that have not started yet are stopped too.
        List<Call> calls = new ArrayList<>(CLIENT.dispatcher().queuedCalls());
        calls.addAll(CLIENT.dispatcher().runningCalls());
        boolean cancelled = false;
        for (Call call : calls) {
            Request request = call.request();
            // Calls that were already cancelled do not count, so the result reports only calls
            // that this call stopped.
            if (!call.isCanceled() && (tag.equals(request.tag(Object.class)) || tag.equals(request.tag(String.class)))) {
                call.cancel();
                cancelled = true;
            }
        }
        return cancelled;
    }

    private static class Dispatch implements Callback {
        private final RealCallback callback;
        private final boolean checkResult;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Dispatch(RealCallback callback, boolean checkResult) {
            this.callback = callback;
            this.checkResult = checkResult;
        }

        @Override
        public void onFailure(final Call call, final IOException e) {
            fail(call, e);
        }

        @Override
        public void onResponse(final Call call, Response response) {
            final String body;
            try {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                body = response.body().string();
                if (checkResult) {
                    JSONObject json = new JSONObject(body);
                    // optInt gives 0 when "result" is missing, so such a body fails too; a body
                    // that is not JSON throws JSONException and also ends in onFailure.
                    if (json.optInt("result") != 200) throw new NetErrorException(json.optString("message"));
                }
            } catch (Exception e) {
                fail(call, e);
                return;
            } finally {
                // The body string has already been read, so the connection is released before the
                // main thread receives the answer.
                response.close();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked at delivery on the main thread, so a cancel made after the response
                    // arrived still suppresses the callback.
                    if (!call.isCanceled()) callback.onResponse(call, body);
                }
            });
        }

        private void fail(final Call call, final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!call.isCanceled()) callback.onFailure(call, e);
                }
            });
        }
    }

    /**
     * Both methods are optional overrides; the default onFailure only logs the error.
     */
    public abstract static class RealCallback {

        public void onResponse(Call call, String json) {
        }

        public void onFailure(Call call, Exception e) {
            LogUtils.w("request failed: " + e);
        }
    }
}
