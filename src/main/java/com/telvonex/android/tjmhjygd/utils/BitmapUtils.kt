/*
 * Writes a bitmap as a PNG into the shared images collection through MediaStore and reports
 * whether it was stored.
 */
package com.telvonex.android.tjmhjygd.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Saves images into the shared Pictures collection, where the gallery shows them.
 */
object BitmapUtils {

    fun saveBmp2Gallery(context: Context, bmp: Bitmap, name: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH exists only from Android 10 (Q), so older versions leave it out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            // false when no stream can be opened or compress reports failure.
            resolver.openOutputStream(uri)?.use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            // Removes the inserted row so a failed write leaves no empty entry behind.
            resolver.delete(uri, null, null)
            false
        }
    }
}
