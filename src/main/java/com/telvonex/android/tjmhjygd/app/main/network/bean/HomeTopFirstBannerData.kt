package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 首页顶部第一条 Banner：原 Banner 数据加上欢迎语、日期与定位城市
 */
class HomeTopFirstBannerData : BannerData() {
    var bannerTitle: String? = null
    var locateCity: LocateCity? = null
    var nowDate: String? = null
    var dayOfWeek: String? = null
    var lunarDate: String? = null

    /**
     * 复制 Banner 的原有数据
     */
    fun convertFromBannerData(bannerData: BannerData) {
        opBannerUuid = bannerData.opBannerUuid
        file = bannerData.file
        jumpMode = bannerData.jumpMode
        redirect = bannerData.redirect
        remark = bannerData.remark
        createTime = bannerData.createTime
    }
}
