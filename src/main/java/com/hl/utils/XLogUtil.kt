package com.hl.utils

import java.io.File

object XLogUtil {

    /** Folder the app's xlog files are written to. */
    val defaultLogFolderPath: String
        get() = File(BaseUtil.app.filesDir, "xlog").absolutePath
}
