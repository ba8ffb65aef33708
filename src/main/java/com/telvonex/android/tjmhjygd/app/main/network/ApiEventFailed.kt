/*
 * Declares fixed failure events, each a singleton ApiEvent.Failed with its own code and an empty
 * message, plus UnknownError, which carries whatever code it is given.
 */
package com.telvonex.android.tjmhjygd.app.main.network

import com.hl.arch.api.ApiEvent

/**
 * 请求失败事件
 */
sealed class ApiEventFailed(failCode:Int, failMsg:String) : ApiEvent.Failed(failCode, failMsg){
    object Error : ApiEvent.Failed(3002,"")//服务错误
    object NoResource : ApiEvent.Failed(3003,"")//无资源
    object NoLogin : ApiEvent.Failed(3004,"")//无登录信息
    object NoPermission : ApiEvent.Failed(3005,"")//无操作权限
    object RefreshToken : ApiEvent.Failed(403,"")//刷新token
    object ParamError : ApiEvent.Failed(3007,"")//参数错误
    object NoProjectPermission : ApiEvent.Failed(3008,"")//没有该项目的权限
    object FrequentOperation : ApiEvent.Failed(3010,"")//频繁操作  请稍后操作


    /**
     * A new instance is made per code, and as a data class two instances with the same code
     * compare equal.
     */
    data class UnknownError(val unknownCode:Int) : ApiEvent.Failed(unknownCode,"")
}
