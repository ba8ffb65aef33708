/*
 * Distinct subclass of Shadow's PluginProcessService, adding no behaviour of its own.
 */
package com.telvonex.android.tjmhjygd.app.main.shadow.pps

import com.tencent.shadow.dynamic.host.PluginProcessService

class WYJFPluginProcessService : PluginProcessService()
