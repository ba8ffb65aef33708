package com.telvonex.android.tjmhjygd.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Size and clearing of the app's external storage (external files, which hold the downloaded
 * plugins and offline data, and the external cache).
 */
object CleanUtil {

    private fun externalDirs(context: Context): List<File> =
        listOfNotNull(context.getExternalFilesDir(null), context.externalCacheDir)

    fun getExternalFileFormatSize(context: Context): String {
        return formatSize(externalDirs(context).sumOf { folderSize(it) })
    }

    /**
     * Deletes everything inside the external files and cache folders; false when something could
     * not be deleted.
     */
    fun cleanExternalFile(context: Context): Boolean {
        var ok = true
        externalDirs(context).forEach { dir ->
            dir.listFiles()?.forEach { child ->
                if (!child.deleteRecursively()) ok = false
            }
        }
        return ok
    }

    private fun folderSize(file: File): Long {
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    private fun formatSize(size: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = BigDecimal(size).divide(BigDecimal(1024))
        var unit = 0
        while (value >= BigDecimal(1024) && unit < units.size - 1) {
            value = value.divide(BigDecimal(1024))
            unit++
        }
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit]
    }
}
