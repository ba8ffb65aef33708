/*
 * Converts a Gregorian Calendar date into a Chinese lunar date string using the per-year table.
 * epochDay turns the date into a day offset from the table's first lunar new year. Whole lunar
 * years are subtracted with yearDays, then the months of the year reached, and the leap month is
 * counted right after the month it follows. What remains is the day. The small helpers read month
 * lengths and the leap month from the table's bits.
 */
package com.hl.utils

import java.util.Calendar

/*
 * Chinese lunar calendar, table based, for 1900-01-31 (lunar 1900-01-01) to 2100.
 * Each entry: bits 0-3 leap month (0 = none); bits 4-15 months 12..1, set = 30 days;
 * bit 16 set = the leap month has 30 days.
 */
private val LUNAR_INFO = intArrayOf(
    0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
    0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
    0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
    0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
    0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
    0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
    0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
    0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
    0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
    0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
    0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
    0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
    0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
    0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
    0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
    0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
    0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
    0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
    0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
    0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
    0x0d520 // 2100
)

/**
 * Indexed by (year - 4) % 10. For 1984 the index is 0, giving the first stem.
 */
private const val HEAVENLY_STEMS = "甲乙丙丁戊己庚辛壬癸"
/**
 * Indexed by (year - 4) % 12. For 1984 the index is 0, so that year reads as 甲子.
 */
private const val EARTHLY_BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
private val LUNAR_MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
private val DAY_TENS = arrayOf("初", "十", "廿", "三")
private val DAY_UNITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

/**
 * The low 4 bits hold the leap month's number, or 0 for none.
 */
private fun leapMonth(year: Int): Int = LUNAR_INFO[year - 1900] and 0xf

private fun leapMonthDays(year: Int): Int =
    if (leapMonth(year) == 0) 0 else if (LUNAR_INFO[year - 1900] and 0x10000 != 0) 30 else 29

/**
 * The mask moves down one bit per month: month 1 tests 0x8000 (bit 15) and month 12 tests 0x10
 * (bit 4).
 */
private fun monthDays(year: Int, month: Int): Int =
    if (LUNAR_INFO[year - 1900] and (0x10000 shr month) != 0) 30 else 29

/**
 * The 12 regular months of 29 or 30 days each, plus the leap month when the year has one.
 */
private fun yearDays(year: Int): Int = (1..12).sumOf { monthDays(year, it) } + leapMonthDays(year)

/** Days since 1970-01-01 of a Gregorian date. */
private fun epochDay(year: Int, month: Int, day: Int): Long {
    // Counting January and February in the previous year puts 29 February at the end of a
    // March-based year.
    val y = if (month <= 2) year - 1 else year
    // floorDiv keeps years before 0 correct. Each 400-year era holds 146097 days.
    val era = Math.floorDiv(y, 400)
    val yoe = y - era * 400
    // Days since 1 March: month 3 gives day - 1, and month 1 gives (153 × 10 + 2) / 5 = 306 days
    // before 1 January.
    val doy = (153 * (if (month > 2) month - 3 else month + 9) + 2) / 5 + day - 1
    val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
    // Subtracting 719468 moves the origin from that March-based count to 1970-01-01.
    return era * 146097L + doe - 719468
}

/**
 * This calendar's date as a Chinese lunar date, e.g. "三月初五", "闰四月廿一", "腊月三十";
 * with [withYear] the sexagenary year goes first, e.g. "甲辰年三月初五".
 */
fun Calendar.toLunarString(withYear: Boolean): String {
    // Calendar.MONTH is zero-based, hence + 1. The offset is 0 on 1900-01-31, lunar new year 1900.
    var offset = (epochDay(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH)) -
            epochDay(1900, 1, 31)).toInt()
    var year = 1900
    // The date must lie on or after 1900-01-31 and inside the years the table covers, since years
    // past its end index beyond the array.
    while (offset >= yearDays(year)) {
        offset -= yearDays(year)
        year++
    }
    val leap = leapMonth(year)
    var month = 1
    var isLeap = false
    while (true) {
        val days = if (isLeap) leapMonthDays(year) else monthDays(year, month)
        if (offset < days) break
        offset -= days
        // With leap month 4, the order runs month 4, leap 4, then month 5; isLeap marks the step
        // in between.
        if (!isLeap && month == leap) {
            isLeap = true
        } else {
            isLeap = false
            month++
        }
    }
    // The offset is zero-based, so offset 0 is day 1.
    val day = offset + 1
    // Days 10, 20 and 30 need their own forms because day % 10 - 1 would be -1. Otherwise 1 gives
    // 初一, 15 gives 十五 and 21 gives 廿一.
    val dayString = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1]
    }
    // The lunar month is 1-based, so month 11 reads 冬 and month 12 reads 腊 from the array.
    val monthString = (if (isLeap) "闰" else "") + LUNAR_MONTHS[month - 1] + "月"
    val yearString = if (withYear) {
        "${HEAVENLY_STEMS[(year - 4) % 10]}${EARTHLY_BRANCHES[(year - 4) % 12]}年"
    } else {
        ""
    }
    return yearString + monthString + dayString
}
