/*
 * Lists the Shadow plugin apps offered for lookup and finds one by its business code. The lookup
 * rebuilds the list on each call and scans it in order, so the entry order decides which object
 * wins if two ever share a code. Only objects placed in this list can be found, which makes it the
 * single place where an app becomes reachable by code.
 */
package com.telvonex.android.tjmhjygd.pluginsManage

import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.ContractorCoordination
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.CustomerManager
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.DecorationManager
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.DeliverOnline
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.EnergyManager
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.EquipmentCheck
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.HouseDeliver
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.PatrolPlan
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.PropertyPayment
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.QualityCheck
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.ReportRepair
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.RiskManager
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.StockManager
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp.VisitorInvitation

fun getAllPrireVioShadowPluginApp(): List<PrireVioShadowPluginApp> {
    // Holds 14 of the sealed objects. EquipmentCheckV2 and PatrolPlanV2 are not included, so
    // looking up "pkg44" or "pkg45" returns null even though those AppEnum codes exist.
    return listOf(
        ReportRepair,
        HouseDeliver,
        RiskManager,
        DeliverOnline,
        PropertyPayment,

        EquipmentCheck,
        PatrolPlan,
        QualityCheck,
        StockManager,
        EnergyManager,
        DecorationManager,
        VisitorInvitation,

        ContractorCoordination,
        CustomerManager,
    )
}

fun getPrireVioShadowPluginAppByBusinessCode(businessCode: String): PrireVioShadowPluginApp? {
    // A new list of the singleton objects is built on each call; no result is cached between
    // lookups.
    val allApps = getAllPrireVioShadowPluginApp()
    // This is an exact, case-sensitive match that returns the first hit or null. For example,
    // "pkg1" returns ReportRepair and "pkg10" returns StockManager.
    return allApps.find { it.appEnum.businessCode == businessCode }
}
