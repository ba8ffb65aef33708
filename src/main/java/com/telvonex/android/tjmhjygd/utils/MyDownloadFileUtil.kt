/*
 * Streams a url straight into savePath on OkHttp's thread and relays every listener callback to
 * the main thread through one Handler. startDownLoad ties the call to the owner's lifecycle with
 * an observer that cancels it on ON_DESTROY. A cancel surfaces as a failure, so it still reaches
 * onError and onEnd. The local finish function is the single exit for both callbacks: it detaches
 * the observer, reports the outcome and then calls onEnd.
 */
package com.telvonex.android.tjmhjygd.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.listener.OnDownloadListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file to savePath. The listener hears onStart, onProgress (percent), onComplete or
 * onError, then onEnd, all on the main thread; the download is cancelled when owner is destroyed.
 */
object MyDownloadFileUtil {

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startDownLoad(
        owner: LifecycleOwner,
        url: String,
        savePath: String,
        headers: Map<String, String>?,
        listener: OnDownloadListener
    ) {
        val file = File(savePath)
        val request = Request.Builder().url(url).apply {
            // addHeader keeps any earlier value for the same name rather than replacing it.
            headers?.forEach { (name, value) -> addHeader(name, value) }
        }.build()
        val call = client.newCall(request)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel()
        }
        // Lifecycle observers must be added on the main thread. Posting this before enqueue also
        // queues onStart ahead of any progress or finish post on the same handler.
        mainHandler.post {
            owner.lifecycle.addObserver(observer)
            listener.onStart(file)
        }

        fun finish(error: Exception?) {
            mainHandler.post {
                owner.lifecycle.removeObserver(observer)
                if (error == null) listener.onComplete(file) else listener.onError(file, error)
                listener.onEnd(file)
            }
        }

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = response.body
                        // Thrown inside the try so that a failed status takes the same
                        // delete-and-report path as an I/O error.
                        if (!response.isSuccessful || body == null) {
                            throw IOException("HTTP ${response.code} $url")
                        }
                        file.parentFile?.mkdirs()
                        val total = body.contentLength()
                        var sum = 0L
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buf = ByteArray(8192)
                                while (true) {
                                    val len = input.read(buf)
                                    if (len == -1) break
                                    output.write(buf, 0, len)
                                    sum += len
                                    if (total > 0) {
                                        // Whole percent, reported only when it changes and only
                                        // when the length is known; 4096 of 10000 bytes gives 40.
                                        val progress = (sum * 100 / total).toInt()
                                        if (progress != lastProgress) {
                                            lastProgress = progress
                                            mainHandler.post { listener.onProgress(file, progress) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    finish(null)
                } catch (e: Exception) {
                    // Deletes whatever is at savePath, because the body is written there directly
                    // rather than to a temporary file.
                    file.delete()
                    finish(e)
                }
            }
        })
    }
}
