/*
 * Holds the order numbers of a WeChat payment, each nullable.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class WxPayData(
    var platformOrderNumber: String? = null,
    var businessOrderNo: String? = null,
    var preOrderId:String?=null
)
