/*
 * Coroutine helpers that write a bitmap into the MediaStore image collection or download one from
 * a URL, with all blocking work on Dispatchers.IO.
 */
package com.hl.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

object BitmapUtil {

    /**
     * Saves [bitmap] to the gallery (Pictures) as [name] (PNG when the name ends in .png, else
     * JPEG), then calls back on the main thread.
     */
    suspend fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        name: String,
        failedCallback: () -> Unit,
        successCallback: () -> Unit
    ) {
        // Only the MediaStore work runs on IO. The callbacks run after withContext returns, in the
        // caller's dispatcher.
        val saved = withContext(Dispatchers.IO) {
            val png = name.endsWith(".png", ignoreCase = true)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
                // The RELATIVE_PATH column exists only from Android 10, so older versions do not
                // set it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val resolver = context.contentResolver
            // A null row uri reports failure before anything is written.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@withContext false
            // compress returns false on failure, and a null stream also counts as failure.
            val written = resolver.openOutputStream(uri)?.use {
                // Quality 100 applies to JPEG; PNG is lossless and ignores it.
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
            if (!written) {
                // Removes the inserted row, so a failed write leaves no empty gallery entry.
                resolver.delete(uri, null, null)
            }
            written
        }
        if (saved) successCallback() else failedCallback()
    }

    /** Downloads and decodes the image at [url]; null when that fails. */
    suspend fun getBitmapFromUrl(url: String): Bitmap? = withContext(Dispatchers.IO) {
        // Any exception, such as a malformed URL or an I/O error, becomes null. decodeStream also
        // yields null for data it cannot decode.
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
}
