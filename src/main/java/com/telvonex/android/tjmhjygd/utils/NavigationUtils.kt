/*
 * Starts driving-route planning in AMap, Baidu Maps or Tencent Maps by building each app's URI
 * scheme and opening it with an ACTION_VIEW intent pinned to that app's package.
 * checkMapAppsIsExist tells which of these apps is installed.
 */
package com.telvonex.android.tjmhjygd.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Route planning in the installed map apps (AMap, Baidu, Tencent) to a GCJ-02 coordinate.
 */
object NavigationUtils {

    private const val PKG_GAODE = "com.autonavi.minimap"
    private const val PKG_BAIDU = "com.baidu.BaiduMap"
    private const val PKG_TENCENT = "com.tencent.map"

    fun checkMapAppsIsExist(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openGaoDeMap(context: Context, latitude: Double, longitude: Double, address: String?) {
        val uri = "amapuri://route/plan/?sourceApplication=${Uri.encode(context.packageName)}" +
                "&dlat=$latitude&dlon=$longitude&dname=${Uri.encode(address ?: "")}&dev=0&t=0"
        startMap(context, uri, PKG_GAODE)
    }

    fun openBaiduMap(context: Context, latitude: Double, longitude: Double, address: String?) {
        // The whole destination value is encoded at once. coord_type=gcj02 tells Baidu the point
        // is GCJ-02 rather than its own coordinate system.
        val uri = "baidumap://map/direction?destination=" +
                Uri.encode("latlng:$latitude,$longitude|name:${address ?: ""}") +
                "&coord_type=gcj02&mode=driving&src=${Uri.encode(context.packageName)}"
        startMap(context, uri, PKG_BAIDU)
    }

    fun openTencent(context: Context, latitude: Double, longitude: Double, address: String?) {
        val uri = "qqmap://map/routeplan?type=drive&to=${Uri.encode(address ?: "")}" +
                "&tocoord=$latitude,$longitude&referer=${Uri.encode(context.packageName)}"
        startMap(context, uri, PKG_TENCENT)
    }

    private fun startMap(context: Context, uri: String, packageName: String) {
        // With setPackage, an uninstalled app makes startActivity throw ActivityNotFoundException,
        // so check with checkMapAppsIsExist first.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        context.startActivity(intent)
    }
}
