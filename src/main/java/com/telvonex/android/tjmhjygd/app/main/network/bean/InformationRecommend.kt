package com.telvonex.android.tjmhjygd.app.main.network.bean

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 首页资讯推荐
 */
data class InformationRecommend(
    var newsUuid: String? = null,
    var newsTitle: String? = null,
    // 展示样式，见 InformationShowType.code
    var newsShowType: Int? = null,
    var newsImageUrlList: List<String>? = null,
    // 行业
    var industryName: String? = null,
    // 发布人
    var publishUserName: String? = null,
    // 阅读数
    var readCount: Int? = null,
    // 发布时间 yyyy-MM-dd HH:mm:ss
    var publishTime: String? = null
) {
    val informationShowType: InformationShowType
        get() = InformationShowType.fromCode(newsShowType)

    /**
     * Empty when there is no read count.
     */
    val readCountString: String
        get() = readCount?.let { "${it}阅读" } ?: ""

    /**
     * 发布时间的月日，e.g. "2023-05-06 10:00:00" gives "05-06"; an unparsable time is shown as it is.
     */
    val publishForMonthDay: String?
        get() {
            val time = publishTime ?: return null
            return try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)
                SimpleDateFormat("MM-dd", Locale.CHINA).format(date!!)
            } catch (e: Exception) {
                time
            }
        }
}
