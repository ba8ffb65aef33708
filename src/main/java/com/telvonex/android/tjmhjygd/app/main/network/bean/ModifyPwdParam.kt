package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 修改密码参数，password 为 RSA 加密后的新密码
 */
data class ModifyPwdParam(
    var smsCode: String? = null,
    var password: String? = null
)
