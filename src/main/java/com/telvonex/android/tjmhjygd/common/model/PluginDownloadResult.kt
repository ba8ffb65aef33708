package com.telvonex.android.tjmhjygd.common.model

import java.io.File

/**
 * State of one plugin download: progress while downloading, the zip file once complete.
 */
data class PluginDownloadResult(
    var success: Boolean = false,
    var downLoadIndex: Int = 0,
    var progress: Int = 0,
    var zipFile: File? = null,
    var msg: String = "",
    var downloading: Boolean = false,
) {
    fun isSuccess(): Boolean = success

    fun isDownloading(): Boolean = downloading
}
