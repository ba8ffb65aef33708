package com.telvonex.android.tjmhjygd.app.main.enterprise.entity

/**
 * 行业分类查询参数
 */
data class IndustryLevel1Param(
    var classifyName: String? = null,
    var gradeLevel: Int = 1,
    var parentClassifyId: String? = null
)
