/*
 * Maps one scan response to a stream. MyApiEventProvider turns the response's code and msg into an
 * ApiEvent. A Success yields a single ScanResult. Any other event is posted on the default
 * EventBus, and then the stream fails with an ApiException. RequestScanCustomTransformer applies
 * this object through flatMap.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.scan.entity.ScanResult
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus

object RequestScanCustomMapper : Function<BaseResponse<ScanResult?>, ObservableSource<ScanResult?>> {
    @Throws(Exception::class)
    override fun apply(result: BaseResponse<ScanResult?>): ObservableSource<ScanResult?> {
        val eventProvider = MyApiEventProvider()
        val apiEvent = eventProvider.createApiEvent(result.code, result.msg)
        if (apiEvent is ApiEvent.Success) {
            val data = result.data
            // A null payload on success is replaced by a ScanResult built by reflection through
            // its no-argument constructor; if that constructor is missing, newInstance throws and
            // flatMap reports the error.
            return ObservableHandler.createData(data ?: ScanResult::class.java.newInstance()) as ObservableSource<ScanResult?>
        } else {
            EventBus.getDefault().post(apiEvent)
        }
        return Observable.error(
            ApiException(
                result.code,
                result.msg
            ).apply { setData(result.data) }
        )
    }
}
