/*
 * Holds five nullable, mutable login values; each defaults to null, so no constructor argument is
 * required.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5LoginDataParam(
    var nonce: String? = null,
    var curTime: Long? = null,
    var signature: String? = null,
    var appKey: String? = null,
    var redirectUri: String? = null,
)
