/*
 * Carries one nullable string holding a QR scan's content, null by default.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class ScanQRCodeReturn(
    var qrContent: String? = null
)
