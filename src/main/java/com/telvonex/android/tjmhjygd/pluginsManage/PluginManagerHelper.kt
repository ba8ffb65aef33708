/*
 * Checks one plugin against the server and downloads its zip when nothing is cached locally or the
 * cached copy is older. checkPluginUpdate finds the zips in the external "plugins" directory and
 * reads the plugin's local version by installing its cached zip through the plugin manager. It
 * then sends the version to PluginApiHelper and branches on the status the server returns, either
 * showing UpdateProcessPop or calling the observer straight away. downloadRemotePlugin streams a
 * zip to the cache file and calls itself again on error while its countdown is above zero. The
 * object keeps no mutable fields, so the only state shared between calls is the cache directory on
 * disk.
 */
package com.telvonex.android.tjmhjygd.pluginsManage

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckChildInfo
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckChildParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginLocalInfo
import com.telvonex.android.tjmhjygd.common.model.PluginDownloadResult
import com.telvonex.android.tjmhjygd.utils.MyDownloadFileUtil
import com.telvonex.android.tjmhjygd.utils.ToastUtils
import com.telvonex.android.tjmhjygd.xpop.UpdateProcessPop
import com.telvonex.android.tjmhjygd.xpop.XPopUtils
import com.elvishew.xlog.XLog
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnDownloadListener
import com.hl.shadow.pluginmanager.ProcessPluginManager2
import com.hl.utils.BaseUtil
import java.io.File

object PluginManagerHelper {
    /**
     * 下载失败重试次数
     */
    private const val DOWNLOAD_RETRY_COUNT = 1

    /**
     * 对单个插件进行版本更新
     * @param isNeedToast 成功失败与否是否用Toast显示
     * @param observer 插件版本更新 回调
     */
    fun checkPluginUpdate(
        context: Context,
        shadowPluginApp: PrireVioShadowPluginApp,
        appUuid: String?,
        isNeedToast: Boolean = true,
        observer: (PluginDownloadResult) -> Unit
    ) {
        // A plugin counts as cached only when a zip whose name contains its pluginName sits in the
        // cache directory and that zip maps back to a plugin with the same route.
        val shadowPluginApps = findCachedPlugins()
        val haveLocalAppPlugin = checkLocalHavePlugin(shadowPluginApp.route, shadowPluginApps)
        val pluginApps = arrayListOf<PrireVioShadowPluginApp>()
        pluginApps.add(shadowPluginApp)
        // This runs before the network call, so its versionCode is the local version compared in
        // the status 1 branch below.
        val pluginLocalInfoList = shadowPluginApp2PluginLocalInfo(BaseUtil.getApp(), shadowPluginApp)

        // Passing true for isFromIndex makes a missing local version go to the server as "0.0.0"
        // instead of "null".
        checkPluginsUpdate(true, appUuid, pluginApps) {
            if (it == null) {
                observer(PluginDownloadResult())
                return@checkPluginsUpdate
            }
            // An empty list from the server means there is nothing to update, so the observer gets
            // a result with success set.
            if (it.isEmpty()) {
                val pluginDownloadResult = PluginDownloadResult()
                pluginDownloadResult.success = true
                observer(pluginDownloadResult)
                return@checkPluginsUpdate
            }

            // Only the first entry is read because the request carries just this one plugin.
            val infoChild = it[0]
            if (haveLocalAppPlugin) {
                // Only status 1 can reach the observer here; statuses 0 and -1 at most show a
                // toast, and any other status does nothing.
                if (infoChild.status == 1) {
                    // For example, remote "12" against local "9" parses both as Long and gives
                    // true, so the download popup opens.
                    val isNeedUpdate =
                        checkUpdateStatus(
                            infoChild.applicationVersion,
                            pluginLocalInfoList.versionCode.toString()
                        )
                    if (isNeedUpdate) {
                        val result = arrayListOf<PluginCheckChildInfo>()
                        result.add(infoChild)
                        // The observer is called only when the popup reports success; a failed
                        // download produces no callback.
                        XPopUtils.showPop(
                            context,
                            UpdateProcessPop(context, true, result) { isSuccess, pluginDownloadResult ->
                                if (isSuccess) observer(
                                    pluginDownloadResult
                                )
                            }, false
                        )
                    } else {
                        // An up-to-date plugin is reported as success, with downloading also set
                        // to true.
                        val pluginDownloadResult = PluginDownloadResult()
                        pluginDownloadResult.success = true
                        pluginDownloadResult.downloading = true
                        observer(pluginDownloadResult)
                    }
                } else if (infoChild.status == 0) {
                    if (isNeedToast) ToastUtils.showShort(" 插件已经被禁用 ")
                } else if (infoChild.status == -1) {
                    if (isNeedToast) ToastUtils.showShort(" 插件已经被删除 ")
                }
            } else {
                //本地没有插件
                val result = arrayListOf<PluginCheckChildInfo>()
                result.add(infoChild)
                // Without a cached zip the popup is shown whatever status the server returned.
                XPopUtils.showPop(
                    context,
                    UpdateProcessPop(context, true, result) { isSuccess, pluginDownloadResult ->
                        if (isSuccess) observer(
                            pluginDownloadResult
                        )
                    }, false
                )
            }
        }
    }

    /**
     * 获取本地已缓存插件包对应的插件
     */
    private fun findCachedPlugins(): List<PrireVioShadowPluginApp> {
        val cacheDir = getPluginCacheDir(BaseUtil.getApp()) // 插件缓存目录
        // A missing cache directory, or a path that is not a directory, means no plugin is treated
        // as cached.
        if (!cacheDir.exists() || !cacheDir.isDirectory) return emptyList()
        val installPluginFiles = cacheDir.listFiles { file ->
            getAllPrireVioShadowPluginApp().any {
                // The filter keeps files that end in "zip" and whose name contains any known
                // pluginName.
                file.name.contains(it.pluginName) && file.extension == "zip"
            }
        }
        // Each kept zip maps back to the first plugin whose name it contains, so two zips for the
        // same plugin give duplicate entries.
        return installPluginFiles.asSequence().map { pluginZipFile ->
            getAllPrireVioShadowPluginApp().firstOrNull { pluginZipFile.name.contains(it.pluginName) }!!
        }.toList()
    }


    /**
     * 检查插件是否有更新 与服务器通信
     * @param isFromIndex 是否是从首页请求的
     */
    private fun checkPluginsUpdate(
        isFromIndex: Boolean,
        appUuid: String?,
        shadowPluginApps: List<ShadowPluginApp>,
        observer: (List<PluginCheckChildInfo>?) -> Unit
    ) {
        val app = BaseUtil.getApp()
        // Every plugin is turned into its local info first, which installs each cached zip to read
        // its version.
        shadowPluginApps.map { shadowPluginApp2PluginLocalInfo(app, it) }.let {
            val checkParams = pluginLocalInfo2CheckParam(isFromIndex, appUuid, it)
            PluginApiHelper.instance.init(app).checkPluginsUpdate(checkParams, {
                // A failed check gives null, which checkPluginUpdate reports as a failed result.
                observer(null)
                true
            }, { observer(it) })
        }
    }


    /**
     * 检查本地版已经安装的插件嘛
     */
    private fun checkLocalHavePlugin(
        pluginRoute: String,
        shadowPluginApps: List<PrireVioShadowPluginApp>
    ): Boolean {

        if (shadowPluginApps.isEmpty()) return false
        shadowPluginApps.forEach {
            // This is a linear scan by route, and the first match returns true.
            if (pluginRoute == it.route) return true
        }
        return false
    }


    /**
     * 获取本地插件信息
     */
    private fun shadowPluginApp2PluginLocalInfo(
        application: Application,
        shadowPluginApp: ShadowPluginApp
    ): PluginLocalInfo {
        val partKey = shadowPluginApp.partKey /* 插件 key */
        val pluginPackageName = shadowPluginApp.pluginName /* 插件名字 */
        val appCode = shadowPluginApp.appCode
        // An appCode missing from getPluginCacheName gives an empty name, so the path ends in
        // "plugins/.zip".
        val cacheName = getPluginCacheName(appCode) //插件 zip 包 name
        val cacheFile = getPluginCacheFile(application, cacheName)

        val pluginManager = ShadowPluginManagerFactory.create(application, partKey)

        // The config is read only when the zip exists and the manager is a ProcessPluginManager2;
        // in every other case it stays null.
        val config = if (cacheFile.exists() && pluginManager is ProcessPluginManager2) {
            try {
                pluginManager.installPluginFromZip(cacheFile, null)
            } catch (e: Exception) {
                // A zip that fails to install is deleted, so the next check finds no local plugin
                // and offers a fresh download.
                val result = cacheFile.delete()
                XLog.e("获取本地插件 $pluginPackageName 当前版本异常， 删除插件 == $result", e)
                null
            }
        } else null

        // With no config the version is 0, and versionCode and UUID are null.
        val pluginVersion: Int = config?.version ?: 0
        val versionCode = config?.UUID_NickName
        XLog.d("检查本地插件 $pluginPackageName 是否需要更新，当前版本 ：$versionCode")
        return PluginLocalInfo(
            pluginPackageName,
            appCode,
            pluginVersion,
            versionCode,
            config?.UUID,
            partKey
        )

    }


    /**
     * 获取插件存储路径，扩展存储路径
     */
    private fun getPluginCacheDir(context: Context): File =
        File(context.getExternalFilesDir(null), "plugins")

    /**
     * 获取系统-插件文件路径
     */
    fun getPluginCacheFile(context: Context, pluginName: String): File {
        // For example, pluginName "plugin-bsbx-release" resolves to "<external
        // files>/plugins/plugin-bsbx-release.zip".
        return File(getPluginCacheDir(context), "$pluginName.zip")
    }


    /**
     * 根据插件代码获取插件文件名
     */
    private fun getPluginCacheName(pluginCode: String): String {
        // This maps the server's pkg code to the zip base name, so downloads and local lookups
        // share the same file.
        return when (pluginCode) {
            "pkg1" -> "plugin-bsbx-release"
            "pkg2" -> "plugin-wyjf-release"
            "pkg3" -> "plugin-yjf-release"
            "pkg4" -> "plugin-sbxj-release"
            "pkg8" -> "plugin-zxjf-release"
            "pkg10" -> "plugin-kcgl-release"
            "pkg11" -> "plugin-zhxl-release"
            "pkg12" -> "plugin-pzhc-release"
            "pkg13" -> "plugin-nygl-release"
            "pkg14" -> "plugin-fkgl-release"
            "pkg15" -> "plugin-zxgl-release"
            "pkg17" -> "plugin-visitor_invite-release"
            "pkg26" -> "plugin-cjsxt-release"
            "pkg27" -> "plugin-khgl-release"
            else -> ""
        }
    }


    /**
     * 检查本地版本是否低于服务器返回的版本
     */
    fun checkUpdateStatus(remoteVersion: String, localVersion: String): Boolean {
        val remote = remoteVersion.toLongOrNull()
        val local = localVersion.toLongOrNull()
        // Numeric strings compare as numbers. If either side fails to parse, the comparison is
        // lexicographic: "1.2.5" against "1.3.0" compares '2' with '3' and returns true.
        return if (remote != null && local != null) local < remote else localVersion < remoteVersion
    }

    /**
     * 将本地插件信息转换为检查更新的请求参数
     */
    private fun pluginLocalInfo2CheckParam(
        isFromIndex: Boolean,
        appUuid: String?,
        pluginLocalInfoLists: List<PluginLocalInfo>
    ): PluginCheckParam {
        val bean = PluginCheckParam()
        val appList = ArrayList<PluginCheckChildParam>()
        // Each local plugin becomes one child param with the same fixed app code and app version,
        // and with appUuid, or an empty string when it is null.
        pluginLocalInfoLists.forEach {
            val childParam = PluginCheckChildParam()
            childParam.appCode = "tjmhj_staff_android"
            childParam.appVersion = "1.19.4"
            childParam.applicationCode = appUuid ?: ""
            childParam.pkg = it.pluginCode.toString()
            // A null versionCode becomes the literal string "null" through toString, which the
            // check below replaces.
            childParam.applicationVersion = it.versionCode.toString()
            // The "0.0.0" substitution happens only for requests marked as coming from the index;
            // other callers send "null" unchanged.
            if (isFromIndex && ("null" == childParam.applicationVersion
                        || childParam.applicationVersion == null)
            ) {
                childParam.applicationVersion = "0.0.0"
            }
            appList.add(childParam)
        }
        bean.applications = appList
        return bean
    }


    /**
     * 插件下载
     */
    fun updateLocalPlugin(
        isNeedToast: Boolean,
        pluginRemoteInfo: PluginCheckChildInfo,
        observer: (PluginDownloadResult?) -> Unit
    ) {
        val downloadUrl = pluginRemoteInfo.appSourceUrl
        // Without a URL the download never starts, and the observer receives null instead of a
        // result.
        if (downloadUrl == null) {
            if (isNeedToast) ToastUtils.showError("插件下载地址有误")
            observer(null)
            return
        }
        val cacheName = getPluginCacheName(pluginRemoteInfo.pkg)
        // This is the first download attempt, so it uses index 1 and DOWNLOAD_RETRY_COUNT retries.
        downloadRemotePlugin(
            isNeedToast,
            1,
            downloadUrl,
            getPluginCacheFile(BaseUtil.getApp(), cacheName),
            DOWNLOAD_RETRY_COUNT
        ) { it ->
            observer(it)
        }
    }

    /**
     * 开始下载远程插件
     */
    fun downloadRemotePlugin(
        isNeedToast: Boolean,
        downLoadIndex: Int,
        downloadUrl: String,
        pluginCacheFile: File,
        downloadRetryCount: Int,
        observer: (PluginDownloadResult) -> Unit
    ) {
        // Each call keeps its own countdown, which onStart decrements; a retry passes the current
        // value to a new call.
        var countDown = downloadRetryCount
        MyDownloadFileUtil.startDownLoad(
            ApplicationLifecycle.getInstance() as LifecycleOwner,
            downloadUrl,
            pluginCacheFile.absolutePath,
            null,
            object : OnDownloadListener {
                override fun onStart(zipFile: File) {
                    XLog.i("开始下载插件")
                    // With the default count of 1, the start toast appears only on the first
                    // attempt; after the decrement, later starts stay silent.
                    if (countDown == 1 && isNeedToast) {
                        ToastUtils.showShort("开始下载插件")
                    }
                    countDown--
                }

                override fun onProgress(applications: File, progress: Int) {
                    XLog.d("正在下载插件 ------> $progress")
                    // Progress updates report success false and downloading true, and carry no
                    // file yet.
                    val pluginDownloadResult =
                        PluginDownloadResult(false, downLoadIndex, progress, null, "正在下载插件", true)
                    observer(pluginDownloadResult)
                }

                override fun onComplete(zipFile: File) {
                    XLog.d("插件下载完成")
                    // Setting the countdown to zero means a later error from this download cannot
                    // trigger a retry.
                    countDown = 0
                    val pluginDownloadResult =
                        PluginDownloadResult(true, downLoadIndex, 100, zipFile, "插件下载完成", false)
                    observer(pluginDownloadResult)
                }

                override fun onEnd(zipFile: File) {

                }

                override fun onError(zipFile: File?, e: Exception) {
                    // A retry happens only while the countdown is positive. With a count of 1, an
                    // error before onStart retries once, while an error after onStart goes
                    // straight to the final failure.
                    if (countDown > 0) {
                        XLog.d("插件下载出错（重试）", e)
                        // The retry reuses the same index, target file and observer, so the caller
                        // sees a single stream of results.
                        downloadRemotePlugin(
                            isNeedToast,
                            downLoadIndex,
                            downloadUrl,
                            pluginCacheFile,
                            countDown,
                            observer
                        )
                    } else {
                        XLog.e("插件下载出错（结束）", e)
                        if (isNeedToast) ToastUtils.showError("插件下载出错")
                        val pluginDownloadResult =
                            PluginDownloadResult(false, -1, 0, null, "正在下载插件", false)
                        observer(pluginDownloadResult)
                    }
                }
            })
    }


    fun checkLocalAllPlugin(context: Context) {
        // 暂不做任何处理
    }
}
