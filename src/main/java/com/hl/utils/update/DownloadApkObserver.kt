package com.hl.utils.update

/** Progress of an APK download started by [UpdateHelper.downloadApk]; called on the main thread. */
interface DownloadApkObserver {
    fun onStart()

    /** [progress] in percent, 0..100. */
    fun onDownload(progress: Int)

    /** Whether the downloaded APK is signed like the installed app. */
    fun onMd5CheckResult(result: Boolean)

    fun onFinish()

    fun onError(e: Throwable)
}
