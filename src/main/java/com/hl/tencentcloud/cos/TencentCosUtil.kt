/*
 * Uploads a local file with one HTTP PUT through OkHttp and reports to a TransferListener. The
 * listener gets IN_PROGRESS when sending starts, a percent each time it changes, then COMPLETED
 * with the access URL or FAILED with a message. OkHttp answers on its own threads, and every
 * listener call is posted to the main looper.
 */
package com.hl.tencentcloud.cos

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.tencent.cos.xml.transfer.TransferState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import java.io.File
import java.io.IOException

/**
 * Uploads files to object storage with an HTTP PUT to {host}/{bucket}/{cosPath}. The host is the
 * string resource "cos_host" of the app.
 */
object TencentCosUtil {

    /**
     * The string resource is looked up by name at run time, since its id is not known here.
     */
    private const val HOST_RESOURCE_NAME = "cos_host"

    /**
     * One lazily built client serves all uploads, so its connection pool is shared.
     */
    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Uploads the file at srcPath to cosPath in bucket. uploadId names an earlier unfinished upload;
     * this PUT always sends the whole file.
     */
    fun uploadFile(bucket: String, cosPath: String, srcPath: String, uploadId: String?, listener: TransferListener) {
        val file = File(srcPath)
        // isFile is false for a missing path or a directory, and the failure is reported without
        // any network call.
        if (!file.isFile) {
            notifyFailed(listener, "文件不存在：$srcPath")
            return
        }
        val host = readHost()
        if (host.isNullOrBlank()) {
            notifyFailed(listener, "未配置存储地址")
            return
        }
        // Trimming keeps a single slash at the joins: host "h/", bucket "b" and cosPath "/a.png"
        // give "h/b/a.png".
        val accessUrl = "${host.trimEnd('/')}/$bucket/${cosPath.trimStart('/')}"
        val request = Request.Builder()
            .url(accessUrl)
            .put(ProgressFileBody(file, "application/octet-stream".toMediaTypeOrNull(),
                onStart = { post { listener.onTransState(TransferState.IN_PROGRESS) } },
                onProgress = { percent -> post { listener.onTransferProgress(percent) } }
            ))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                notifyFailed(listener, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, which releases its connection.
                response.use {
                    if (it.isSuccessful) {
                        post {
                            listener.onTransState(TransferState.COMPLETED)
                            listener.onTransferSuccess(accessUrl)
                        }
                    } else {
                        // Any non-2xx status becomes a failure carrying the status code and reason
                        // phrase.
                        notifyFailed(listener, "HTTP ${it.code} ${it.message}")
                    }
                }
            }
        })
    }

    private fun readHost(): String? {
        val app = Utils.getApp()
        // getIdentifier returns 0 when the app has no string with that name.
        val id = app.resources.getIdentifier(HOST_RESOURCE_NAME, "string", app.packageName)
        return if (id == 0) null else app.getString(id)
    }

    /**
     * The state and the message go in one posted block, so the listener always sees FAILED just
     * before the message.
     */
    private fun notifyFailed(listener: TransferListener, message: String?) = post {
        listener.onTransState(TransferState.FAILED)
        listener.onTransferFail(message)
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    /** Sends the file, reporting when sending starts and the percent written. */
    private class ProgressFileBody(
        private val file: File,
        private val contentType: MediaType?,
        private val onStart: () -> Unit,
        private val onProgress: (Int) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = contentType

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            // Starting at -1 makes the first chunk always report a percent.
            var lastPercent = -1
            onStart()
            file.source().use { source ->
                while (true) {
                    // Each pass moves up to 8192 bytes into the sink's buffer, and flush sends
                    // them on, so progress counts bytes written out rather than only buffered.
                    val read = source.read(sink.buffer, 8192L)
                    if (read == -1L) break
                    sink.flush()
                    written += read
                    // For a 20000-byte file, 8192 bytes give 40, 16384 give 81, and 20000 give
                    // 100; the zero check guards the division.
                    val percent = if (total == 0L) 100 else (written * 100 / total).toInt()
                    // Chunks that stay within the same percent produce one call only.
                    if (percent != lastPercent) {
                        lastPercent = percent
                        onProgress(percent)
                    }
                }
            }
        }
    }
}
