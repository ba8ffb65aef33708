package com.telvonex.android.tjmhjygd.app.main.main.newhome.banner

/**
 * Ordinals are used as view-type ids in CommonBannerAdapter, so reordering entries changes them.
 */
enum class BannerType(val desc: String) {
    // 首页顶部第一条 Banner
    HOME_TOP_FIRST("首页顶部第一条 Banner"),

    // 正常的基本 Banner
    NORMAL("正常 Banner")
}
