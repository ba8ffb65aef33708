/*
 * Sends a local file as a multipart upload and hands the stored file's url back to a listener.
 * uploadImage builds two parts, the file name as plain text and the file wrapped in ProgressBody,
 * then calls the upload API on the io scheduler. While OkHttp writes the body, ProgressBody posts
 * percent updates to the main thread. The reply is parsed with Gson and judged on the main thread,
 * so the listener hears progress and completion on the same thread.
 */
package com.telvonex.android.tjmhjygd.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.prirevio.framework.request.retrofit.AppErrorCode;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a local file to the file service (api/v1/file_manage/file/upload) and reports the
 * stored file's url.
 */
public class FileTransMgr {

    /**
     * Main-looper handler that carries progress updates off the thread that writes the request
     * body.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * listener.onProgress gets 0..100 while the file is sent; onComplecte gets the success flag,
     * the file's url (data.fileFullPath) and the parsed reply (null when there is none), on the
     * main thread.
     */
    public static void uploadImage(String path, UpLoadCompleteListenner listener) {
        File file = new File(path);
        // A missing path or a directory fails at once, on the calling thread, before any request
        // is made.
        if (!file.isFile()) {
            listener.onComplecte(false, null, null);
            return;
        }
        RequestBody description = RequestBody.create(file.getName(), MediaType.parse("text/plain"));
        RequestBody fileBody = new ProgressBody(file, MediaType.parse("application/octet-stream"), listener);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestBusiness.getInstance().getApi().uploadFile(description, part)
                .map(body -> new Gson().fromJson(body.string(), HttpEntity_UploadResource.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Success needs a parsed reply, the success code and a data object; any
                    // network or parse error goes to the second lambda with a null model.
                    boolean ok = entity != null && entity.code == AppErrorCode.SUCCESS && entity.data != null;
                    listener.onComplecte(ok, ok ? entity.data.fileFullPath : null, entity);
                }, e -> listener.onComplecte(false, null, null));
    }

    public interface UpLoadCompleteListenner {
        void onComplecte(boolean isSucess, String resourceUrl, HttpEntity_UploadResource model);

        void onProgress(int progress);
    }

    /** File body that reports how much of the file has been written. */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final UpLoadCompleteListenner listener;

        ProgressBody(File file, MediaType type, UpLoadCompleteListenner listener) {
            this.file = file;
            this.type = type;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            long total = contentLength();
            long sent = 0;
            int last = -1;
            try (Source source = Okio.source(file)) {
                Buffer buffer = new Buffer();
                long read;
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    sent += read;
                    // Integer percent, truncated: with a 20000-byte file the first 8192-byte chunk
                    // gives 8192*100/20000 = 40. A total of zero would divide by zero, so it
                    // counts as 100 instead.
                    int progress = total > 0 ? (int) (sent * 100 / total) : 100;
                    // Posts only when the percent changes, so each percent value reaches the main
                    // thread at most once.
                    if (progress != last) {
                        last = progress;
                        MAIN.post(() -> listener.onProgress(progress));
                    }
                }
            }
        }
    }
}
