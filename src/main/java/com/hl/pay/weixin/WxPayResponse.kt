package com.hl.pay.weixin

/**
 * The order signed by the server for a WeChat Pay request.
 */
class WxPayResponse {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var `package`: String? = null
    var sign: String? = null
}
