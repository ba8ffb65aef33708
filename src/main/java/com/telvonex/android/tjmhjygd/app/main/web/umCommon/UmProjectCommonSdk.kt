/*
 * Declares, as an extension of ISdk, the operations for user-centre info, logout, permissions,
 * location, QR scanning, the navigation bar, tab switching and opening a native screen. Each one
 * takes only a handler name, whose default is read at call time from index 1 of the current
 * thread's stack trace.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon

import com.hl.arch.web.sdk.ISdk

interface UmProjectCommonSdk : ISdk {
    /**
     * 获取用户中心信息
     */
    fun getUserInfo(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * 登出
     */
    fun logout(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * 获取权限信息
     */
    fun getAuth(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * 获取定位信息
     */
    fun getLocation(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * 扫描二维码
     */
    fun scanQRCode(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * 设置导航
     */
    fun setNavigationBar(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * Like its siblings, switchTab gets no payload through its signature, only the handler name.
     */
    fun switchTab(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

    /**
     * 根据协议，跳转指定原生界面
     */
    fun nativeTo(handlerName: String = Thread.currentThread().stackTrace[1].methodName)

}
