package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 轮播图位置，bannerNo 为查询轮播图时传的编号
 */
enum class BannerPosition(val bannerNo: String) {
    // 首页顶部
    HOME_TOP("home_top"),

    // 首页中部
    HOME_MIDDLE("home_middle")
}
