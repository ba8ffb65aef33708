package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 轮播图图片文件
 */
data class BannerFile(
    // 图片访问地址
    var fileHttpPath: String? = null
)
