/*
 * Checks connectivity through the deprecated activeNetworkInfo; when there is no active network,
 * the result is false.
 */
package com.hl.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
