/*
 * Builds a Shadow PluginManager for one plugin part. The partKey gives both the manager id and the
 * class name of the process service the plugin runs in, and both are handed to
 * Shadow.getProcessPluginManager2. The branch keys mirror the partKey values of the
 * PrireVioShadowPluginApp objects. A new plugin therefore needs its own branch here, or it runs in
 * the default service. The object holds no state, so every call derives its values again from the
 * key alone.
 */
package com.telvonex.android.tjmhjygd.pluginsManage

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.BSBXPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.CJSXTPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.FKGLPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.FKYQPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.KCGLPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.KHGLPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.NYGLPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.SBXJPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.TestPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.WYJFPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.YJFPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.YWGPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.ZHXLPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.ZKYPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.ZXGLPluginProcessService
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.ZXJFPluginProcessService
import com.hl.shadow.Shadow
import com.tencent.shadow.dynamic.host.PluginManager

object ShadowPluginManagerFactory {

    /**
     * The key is nullable and is not validated, so any string, or null, still produces a manager
     * rather than an error.
     */
    fun create(context: Context, pluginPartKey: String?): PluginManager {
        // A Kotlin string template turns null into the text "null", giving "null-manager", while
        // "bsbx" gives "bsbx-manager". Objects that share a partKey, such as EquipmentCheck and
        // EquipmentCheckV2 with "sbxj", therefore get the same manager id and the same process
        // service.
        val uuidManager = "$pluginPartKey-manager"

        // Keys must equal the partKey values exactly and case-sensitively. Any other key,
        // including null, runs the plugin in TestPluginProcessService. "pzhc" is not listed, so
        // that plugin uses the default service.
        val process = when (pluginPartKey) {
            "bsbx" -> BSBXPluginProcessService::class.java.name
            "fkgl" -> FKGLPluginProcessService::class.java.name
            "kcgl" -> KCGLPluginProcessService::class.java.name
            "khgl" -> KHGLPluginProcessService::class.java.name
            "nygl" -> NYGLPluginProcessService::class.java.name
            "sbxj" -> SBXJPluginProcessService::class.java.name
            "wyjf" -> WYJFPluginProcessService::class.java.name
            "yjf" -> YJFPluginProcessService::class.java.name
            "ywg" -> YWGPluginProcessService::class.java.name
            "zhxl" -> ZHXLPluginProcessService::class.java.name
            "zky" -> ZKYPluginProcessService::class.java.name
            "zxgl" -> ZXGLPluginProcessService::class.java.name
            "zxjf" -> ZXJFPluginProcessService::class.java.name
            "cjsxt" -> CJSXTPluginProcessService::class.java.name
            "visitor_invite" -> FKYQPluginProcessService::class.java.name

            else -> TestPluginProcessService::class.java.name
        }
        // The service is passed as a fully qualified class name string from Class.name, not as a
        // Class object. For example, "sbxj" passes the name of SBXJPluginProcessService, and
        // "visitor_invite" passes FKYQPluginProcessService, whose class name does not follow its
        // key.
        return Shadow.getProcessPluginManager2(context, uuidManager, process)
    }
}
