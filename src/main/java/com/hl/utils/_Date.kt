package com.hl.utils

import java.util.Calendar

private val DAYS_OF_WEEK = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

/** Today's day of the week, e.g. "星期一". */
fun nowDayOfWeekString(): String = DAYS_OF_WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
