package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 资讯展示样式；code 同时作为列表的 itemViewType
 */
enum class InformationShowType(val code: Int) {
    // 纯文字
    TEXT(1),

    // 大图
    BIG_IMAGE(2),

    // 单图
    SINGLE_IMAGE(3),

    // 多图
    MULTI_IMAGE(4);

    companion object {
        /**
         * Unknown or missing codes show as text.
         */
        fun fromCode(code: Int?): InformationShowType = values().firstOrNull { it.code == code } ?: TEXT
    }
}
