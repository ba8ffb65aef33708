/*
 * Stops plugin processes by reading the running processes from AndroidProcesses, matching their
 * names, and calling Process.killProcess on each matching pid. No state is kept, and each call
 * reads a fresh process list.
 */
package com.telvonex.android.tjmhjygd.pluginsManage

import android.os.Process
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.jaredrummler.android.processes.AndroidProcesses

object PluginProcessHelper {

    /**
     * 关闭插件进程
     */
    fun killPluginProcess(pluginProcessName: String) {
        val runningAppProcesses = AndroidProcesses.getRunningAppProcesses()
        val targetProcess = runningAppProcesses.find {
            // This is a case-insensitive substring match, so only the first process whose name
            // contains the given text is killed, and nothing happens when none matches.
            it.name.contains(pluginProcessName, ignoreCase = true)
        }
        targetProcess?.let {
            //关闭进程
            XLog.d("关闭插件进程：${it.name}")
            Process.killProcess(it.pid)
        }
    }

    /**
     * 关闭所有插件进程
     */
    fun killAllPluginProcess() {
        val runningAppProcesses = AndroidProcesses.getRunningAppProcesses()
        XLog.d("当前 app 运行的所有进程：${Gson().toJson(runningAppProcesses)}")
        // Every process whose name contains "plugin" in any case is killed, not only the first
        // match.
        runningAppProcesses.filter {
            it.name.contains("plugin", ignoreCase = true)
        }.forEach {
            //关闭进程
            XLog.d("关闭插件进程: ${it.name}")
            Process.killProcess(it.pid)
        }
    }
}
