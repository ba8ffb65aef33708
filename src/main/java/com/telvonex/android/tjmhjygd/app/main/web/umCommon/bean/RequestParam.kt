/*
 * Describes a request by URL, method, data, timeout and headers, all defaulting to null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

import java.util.HashMap

data class RequestParam(
    var url: String? = null,
    var method: String? = null,//"GET","POST"等
    var data: String? = null,
    var timeout: Long? = null,
    var header: HashMap<String, String>? = null
)
