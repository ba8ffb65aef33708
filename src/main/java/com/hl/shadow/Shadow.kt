package com.hl.shadow

import android.content.Context
import com.hl.shadow.pluginmanager.ProcessPluginManager2
import com.tencent.shadow.dynamic.host.PluginManager

/**
 * Entry to the Shadow plugin framework.
 */
object Shadow {

    /**
     * A plugin manager named uuidManager that runs its plugins in the PluginProcessService subclass
     * named pluginProcessServiceName.
     */
    fun getProcessPluginManager2(context: Context, uuidManager: String, pluginProcessServiceName: String): PluginManager =
        ProcessPluginManager2(context, uuidManager, pluginProcessServiceName)
}
