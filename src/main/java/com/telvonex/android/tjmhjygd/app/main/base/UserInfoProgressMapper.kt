/*
 * Unwraps a raw user-info response for getUserInfo's progress branch. The code and message become
 * an ApiEvent. A Success event emits the data, and any other event is posted on EventBus before an
 * ApiException ends the stream.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus

object UserInfoProgressMapper : Function<BaseResponse<UserInfo>, ObservableSource<UserInfo>> {

    override fun apply(t: BaseResponse<UserInfo>): ObservableSource<UserInfo> {
        val event = MyApiEventProvider().createApiEvent(t.code, t.msg)
        if (event is ApiEvent.Success) {
            // Null data is replaced by a UserInfo created through reflection, which needs an
            // accessible no-argument constructor.
            return ObservableHandler.createData(t.data ?: UserInfo::class.java.newInstance())
        } else {
            EventBus.getDefault().post(event)
        }
        // The exception keeps the response data, so error callbacks can still inspect what the
        // server sent.
        val exception = ApiException(t.code, t.msg)
        exception.data = t.data;
        return Observable.error(exception)
    }
}
