/*
 * Declares a set of named operations on top of UmProjectCommonSdk, covering base data, media
 * picking, upload, requests, payment, project lookups, navigation, login, sharing and tracking.
 * Every method returns Unit and takes only a handlerName string. An implementation therefore keys
 * its work on that name and must deliver any result by some other path.
 */
package com.telvonex.android.tjmhjygd.app.main.web

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.UmProjectCommonSdk

// 每个方法的 handlerName 默认取调用栈中的方法名
interface QfySdk:UmProjectCommonSdk {

    /**
     * Kotlin evaluates this default anew on each call that omits the argument, walking the calling
     * thread's stack every time. Passing a name explicitly skips that walk and uses the given
     * string as is.
     */
    fun getBaseData(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun setBaseData(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun chooseImage(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun uploadFile(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun chooseVideo(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun request(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun pay(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun previewImage(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun selectProject(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun getProjectUuid(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun getBusProjectId(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun getCommunityGlobalId(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun getDefaultRoomCommunityGlobalId(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun getProjectName(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun quit(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun navigateToMiniProgram(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun login(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun refreshUserPage(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun refreshWebView(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun log(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun openLocation(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun checkUserId(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun savePhotoToAlbum(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun toLogin(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun callPhone(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    fun share2Platform(handlerName:String=Thread.currentThread().stackTrace[1].methodName)

    /**
     * Like every method above, this one carries the same stack-derived default. An implementing
     * class inherits that default and cannot declare its own on the override.
     */
    fun tracking(handlerName:String=Thread.currentThread().stackTrace[1].methodName)
}
