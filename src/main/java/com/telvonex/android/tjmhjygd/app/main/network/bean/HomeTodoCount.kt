package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 首页待办统计
 */
data class HomeTodoCount(
    // 待办总数
    var todoCount: Int? = null,
    // 今日待办
    var todayTodoCount: String? = null,
    // 已逾期
    var overdueCount: String? = null
)
