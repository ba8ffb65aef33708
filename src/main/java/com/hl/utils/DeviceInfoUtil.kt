package com.hl.utils

import android.os.Build

object DeviceInfoUtil {

    /** The device's model name, e.g. "Pixel 6". */
    fun getDeviceId(): String = Build.MODEL

    /** Android release, e.g. "13". */
    fun getDeviceAndroidVersion(): String = Build.VERSION.RELEASE
}
