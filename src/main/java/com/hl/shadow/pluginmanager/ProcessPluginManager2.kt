/*
 * Plugin manager that enters a plugin in three steps. enter reads the zip's config.json on a
 * background thread. Back on the main thread, it binds the plugin process service. Once the
 * service connects, it hands over to PluginManager.enter and unbinds. The loading view opened at
 * the start is closed when reading fails, when binding fails, or when the service connects.
 */
package com.hl.shadow.pluginmanager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.tencent.shadow.dynamic.host.EnterCallback
import com.tencent.shadow.dynamic.host.PluginManager
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors
import java.util.zip.ZipFile

/**
 * A plugin manager that installs a plugin zip (bundle key "pluginZipPath"), starts the plugin
 * process by binding pluginProcessServiceName, and then enters the plugin.
 */
class ProcessPluginManager2(
    context: Context,
    val uuidManager: String,
    val pluginProcessServiceName: String
) : PluginManager() {

    /**
     * The same application context both binds and unbinds, and the connection holds no activity.
     */
    private val appContext: Context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reads the zip's config.json. Throws when the zip or its config is missing or unreadable.
     */
    fun installPluginFromZip(zip: File, hash: String?): PluginConfig {
        // use closes the zip even when reading the entry throws.
        ZipFile(zip).use { zipFile ->
            val entry = zipFile.getEntry(CONFIG_FILE_NAME)
                ?: throw IllegalArgumentException("${zip.name} has no $CONFIG_FILE_NAME")
            val json = JSONObject(zipFile.getInputStream(entry).bufferedReader().use { it.readText() })
            // optString returns "" for a missing key, which becomes null here; getInt throws when
            // "version" is missing or not a number, and enter catches that.
            return PluginConfig(
                json.getInt("version"),
                json.optString("UUID").takeIf { it.isNotEmpty() },
                json.optString("UUID_NickName").takeIf { it.isNotEmpty() }
            )
        }
    }

    override fun enter(context: Context, fromId: Long, bundle: Bundle, callback: EnterCallback?) {
        callback?.onShowLoadingView(null)
        // The executor has one thread, so installs from several enter calls run one after another,
        // off the main thread.
        executor.execute {
            val config = try {
                // A missing "pluginZipPath" makes requireNotNull throw, which is handled like an
                // unreadable zip.
                installPluginFromZip(File(requireNotNull(bundle.getString(KEY_PLUGIN_ZIP_PATH))), null)
            } catch (e: Exception) {
                Log.e(TAG, "$uuidManager: installing the plugin failed", e)
                null
            }
            // Binding and the EnterCallback calls run on the main looper.
            mainHandler.post {
                if (config == null) {
                    callback?.onCloseLoadingView()
                } else {
                    bindPluginProcess(context, fromId, bundle, callback)
                }
            }
        }
    }

    private fun bindPluginProcess(context: Context, fromId: Long, bundle: Bundle, callback: EnterCallback?) {
        val intent = Intent().setComponent(ComponentName(appContext, pluginProcessServiceName))
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                callback?.onCloseLoadingView()
                // super@ProcessPluginManager2 calls PluginManager.enter, not this override, which
                // would read the zip and bind again without end.
                super@ProcessPluginManager2.enter(context, fromId, bundle, callback)
                // The connection is only used to wait for the plugin process to start, so it is
                // dropped once the plugin is entered.
                appContext.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // A false result means no connection callback will come, so the loading view is closed
        // here.
        if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Log.e(TAG, "$uuidManager: cannot bind $pluginProcessServiceName")
            callback?.onCloseLoadingView()
        }
    }

    private companion object {
        const val TAG = "ProcessPluginManager2"
        const val CONFIG_FILE_NAME = "config.json"
        const val KEY_PLUGIN_ZIP_PATH = "pluginZipPath"
        /**
         * Held in the companion, so every instance shares this single thread.
         */
        val executor = Executors.newSingleThreadExecutor()
    }
}
