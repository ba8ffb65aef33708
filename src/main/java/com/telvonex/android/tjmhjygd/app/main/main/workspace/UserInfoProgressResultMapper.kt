/*
 * Maps a response by the event MyApiEventProvider builds from its code and message. On success it
 * hands the payload to ObservableHandler.createData. Any other event is posted on the default
 * EventBus and becomes an ApiException error carrying the response's code, message and data.
 */
package com.telvonex.android.tjmhjygd.app.main.main.workspace

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import org.greenrobot.eventbus.EventBus

object UserInfoProgressResultMapper : Function<BaseResponse<*>, ObservableSource<Any>> {
    @Throws(Exception::class)
    override fun apply(result: BaseResponse<*>): ObservableSource<Any> {
        return when (val event = MyApiEventProvider().createApiEvent(result.code, result.msg)) {
            is ApiEvent.Success -> {
                // A null payload becomes a fresh UserInfo built with its no-arg constructor. If
                // that construction throws, apply throws, and flatMap signals it as an error.
                ObservableHandler.createData(
                    result.data ?: UserInfo::class.java.newInstance()
                )
            }
            else -> {
                EventBus.getDefault().post(event)
                Observable.error(ApiException(result.code, result.msg).apply {
                    this.data = result.data
                })
            }
        }
    }
}
