package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

/**
 * qrCodeType标识扫码的格式
 */
data class ScanQRCodeParam(
    var qrCodeType: String? = null
)
