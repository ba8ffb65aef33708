package com.telvonex.android.tjmhjygd.pluginsManage

/**
 * Each object binds a deep-link route to an AppEnum, whose businessCode becomes the appCode passed
 * up to ShadowPluginApp. It also binds the Shadow plugin data: pluginName, partKey and the
 * activity launched first. In every object here, pluginName is "plugin-<partKey>-release", so
 * partKey "bsbx" gives "plugin-bsbx-release". partKey is the value
 * ShadowPluginManagerFactory.create switches on to pick a process service and to build the manager
 * id "<partKey>-manager". Several objects share one plugin: the V2 objects reuse the sbxj and zhxl
 * plugins under their own codes, pkg44 and pkg45. route is a var and can be reassigned at runtime,
 * while every other field stays fixed.
 */
sealed class PrireVioShadowPluginApp constructor(
    var route: String,
    val appEnum: AppEnum,
    override val pluginName: String,
    override val partKey: String,
    override val startActivity: String,
    override val appName: String
) : ShadowPluginApp(pluginName, partKey, startActivity, appEnum.businessCode, appName) {

    /**
     * 报事报修
     */
    object ReportRepair : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg1/reportRepair",
        appEnum = AppEnum.REPORT_REPAIR,
        pluginName = "plugin-bsbx-release",
        partKey = "bsbx",
        startActivity = "com.youmatech.bsbx.PluginSplashActivity",
        appName = "报事报修"
    )

    /**
     * 优交付
     */
    object HouseDeliver : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/houseDeliver",
        appEnum = AppEnum.HOUSE_DELIVER,
        pluginName = "plugin-yjf-release",
        partKey = "yjf",
        startActivity = "com.youmatech.yjf.PluginSplashActivity",
        appName = "优交付"
    )

    /**
     * 风控管理
     */
    object RiskManager : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/riskManage",
        appEnum = AppEnum.RISK_MANAGER,
        pluginName = "plugin-fkgl-release",
        partKey = "fkgl",
        startActivity = "com.youmatech.fkgl.PluginSplashActivity",
        appName = "风控管理"
    )

    /**
     * 在线交付
     */
    object DeliverOnline : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/deliverOnline",
        appEnum = AppEnum.DELIVER_ONLINE,
        pluginName = "plugin-zxjf-release",
        partKey = "zxjf",
        startActivity = "com.youmatech.zxjf.PluginSplashActivity",
        appName = "在线交付"
    )

    /**
     * 物业缴费
     */
    object PropertyPayment : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/propertyPayment",
        appEnum = AppEnum.PROPERTY_PAYMENT,
        pluginName = "plugin-wyjf-release",
        partKey = "wyjf",
        startActivity = "com.youmatech.wyjf.PluginSplashActivity",
        appName = "物业缴费"
    )

    /**
     * 设备巡检
     */
    object EquipmentCheck : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg4",
        appEnum = AppEnum.EQUIPMENT_CHECK,
        pluginName = "plugin-sbxj-release",
        partKey = "sbxj",
        startActivity = "com.youmatech.sbxj.PluginSplashActivity",
        appName = "设备巡检"
    )

    /**
     * 综合巡逻
     */
    object PatrolPlan : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg11",
        appEnum = AppEnum.PATROL_PLAN,
        pluginName = "plugin-zhxl-release",
        partKey = "zhxl",
        startActivity = "com.youmatech.zhxl.PluginSplashActivity",
        appName = "综合巡逻"
    )

    /**
     * 设备巡检 v2
     */
    object EquipmentCheckV2 : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg44",
        appEnum = AppEnum.EQUIPMENT_CHECK_V2,
        pluginName = "plugin-sbxj-release",
        partKey = "sbxj",
        startActivity = "com.youmatech.sbxj.PluginSplashActivity",
        appName = "设备巡检"
    )

    /**
     * 综合巡逻 v2
     */
    object PatrolPlanV2 : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg45",
        appEnum = AppEnum.PATROL_PLAN_V2,
        pluginName = "plugin-zhxl-release",
        partKey = "zhxl",
        startActivity = "com.youmatech.zhxl.PluginSplashActivity",
        appName = "综合巡逻"
    )

    /**
     * 品质核查
     */
    object QualityCheck : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg12/qualityCheck",
        appEnum = AppEnum.QUALITY_CHECK,
        pluginName = "plugin-pzhc-release",
        partKey = "pzhc",
        startActivity = "com.youmatech.pzhc.PluginSplashActivity",
        appName = "品质核查"
    )

    /**
     * 库存管理
     */
    object StockManager : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg10/stockManage",
        appEnum = AppEnum.STOCK_MANAGER,
        pluginName = "plugin-kcgl-release",
        partKey = "kcgl",
        startActivity = "com.youmatech.kcgl.PluginSplashActivity",
        appName = "库存管理"
    )

    /**
     * 能源管理
     */
    object EnergyManager : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/energyManage",
        appEnum = AppEnum.ENERGY_MANAGER,
        pluginName = "plugin-nygl-release",
        partKey = "nygl",
        startActivity = "com.youmatech.nygl.PluginSplashActivity",
        appName = "能源管理"
    )

    /**
     * 装修管理
     */
    object DecorationManager : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/decorationManage",
        appEnum = AppEnum.DECORATION_MANAGER,
        pluginName = "plugin-zxgl-release",
        partKey = "zxgl",
        startActivity = "com.youmatech.zxgl.PluginSplashActivity",
        appName = "装修管理"
    )

    /**
     * 访客邀请
     */
    object VisitorInvitation : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg17/visitorInvitation",
        appEnum = AppEnum.VISITOR_INVITATION,
        pluginName = "plugin-visitor_invite-release",
        partKey = "visitor_invite",
        startActivity = "com.youmatech.visitor_invite.ui.PluginSplashActivity",
        appName = "访客邀请"
    )

    /**
     * 承建商协同
     */
    object ContractorCoordination : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/application/pkg26/contractorCoordination",
        appEnum = AppEnum.CONTRACTOR_COORDINATION,
        pluginName = "plugin-cjsxt-release",
        partKey = "cjsxt",
        startActivity = "com.prirevio.cjspro.PluginSplashActivity",
        appName = "承建商协同"
    )

    /**
     * 客户管理
     */
    object CustomerManager : PrireVioShadowPluginApp(
        route = "tjmhjyyd://app/customerManager",
        appEnum = AppEnum.CUSTOMER_MANAGER,
        pluginName = "plugin-khgl-release",
        partKey = "khgl",
        startActivity = "com.youmatech.khgl.PluginSplashActivity",
        appName = "客户管理"
    )

}
