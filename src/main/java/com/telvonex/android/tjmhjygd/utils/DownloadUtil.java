/*
 * Downloads a url to a file through one OkHttpClient held by a lazily built singleton. download
 * enqueues the request, and the callback streams the body into a .tmp file beside the target,
 * reporting each new whole percent, then renames it to the final name. The final name therefore
 * appears only once the whole body is written. Any failure deletes the temp file and reaches
 * onDownloadFailed; otherwise the call ends in onDownloadSuccess.
 */
package com.telvonex.android.tjmhjygd.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File download over OkHttp. The listener is called on OkHttp's worker thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Downloads url into saveDir/fileName, replacing an existing file.
     */
    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body fails without touching the disk; the message
                // carries the status code and the url.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code() + " " + url));
                    return;
                }
                File dir = new File(saveDir);
                File file = new File(dir, fileName);
                File tmp = new File(dir, fileName + ".tmp");
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream()) {
                    // The directory is made inside the try so that a failure here also goes
                    // through the catch below.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    try (FileOutputStream fos = new FileOutputStream(tmp)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // contentLength is -1 when the server sends no length, and progress is
                            // skipped then. With a total of 20000, progress after 8192 bytes is
                            // 40.
                            if (total > 0) {
                                int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                        fos.flush();
                    }
                    if (!tmp.renameTo(file)) {
                        throw new IOException("cannot rename " + tmp + " to " + file);
                    }
                } catch (Exception e) {
                    // Removes a partial temp file; an existing target file is left as it was.
                    tmp.delete();
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    response.close();
                }
                // Runs after finally, so the response is closed before the listener sees the file.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
