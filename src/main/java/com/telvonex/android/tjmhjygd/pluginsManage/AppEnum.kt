/*
 * Maps each business module to a fixed businessCode string that PrireVioShadowPluginApp passes on
 * as appCode and that lookups by business code compare against; the codes do not follow
 * declaration order.
 */
package com.telvonex.android.tjmhjygd.pluginsManage

enum class AppEnum(
    val businessCode: String
) {
    REPORT_REPAIR("pkg1"),
    PROPERTY_PAYMENT("pkg2"),
    HOUSE_DELIVER("pkg3"),
    EQUIPMENT_CHECK("pkg4"),

    STOCK_MANAGER("pkg10"),
    PATROL_PLAN("pkg11"),
    QUALITY_CHECK("pkg12"),
    ENERGY_MANAGER("pkg13"),
    RISK_MANAGER("pkg14"),
    DECORATION_MANAGER("pkg15"),
    VISITOR_INVITATION("pkg17"),

    DELIVER_ONLINE("pkg8"),
    CONTRACTOR_COORDINATION("pkg26"),
    CUSTOMER_MANAGER("pkg27"),

    EQUIPMENT_CHECK_V2("pkg44"),
    PATROL_PLAN_V2("pkg45"),
    ;
}
