/*
 * Runs requests against a lazily built RequestApiInterface and supplies the event rules that
 * apiLaunch uses. serviceLaunch wraps the caller's block so it receives the service, and passes
 * the loading, failure-dispatch and callback options to apiLaunch unchanged. All three
 * IApiEventProvider methods delegate to a private MyApiEventProvider, so success and failure
 * classification is defined there.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.Repository
import com.telvonex.android.tjmhjygd.app.main.network.RequestApiInterface
import com.hl.arch.api.ApiEvent
import com.hl.arch.api.IApiEventProvider
import com.hl.arch.api.PublicResp
import com.hl.arch.mvvm.vm.BaseLiveDataVM

open class BaseViewModel : BaseLiveDataVM(), IApiEventProvider {

    /**
     * Each view model instance holds its own provider.
     */
    private val apiEventProvider = MyApiEventProvider()

    // Reuses the cached API instance or builds it, switching to the mock URL when one is set
    protected val service: RequestApiInterface by lazy {
        Repository.buildApi<RequestApiInterface>()
    }

    protected fun <BODY> serviceLaunch(
        needLoading: Boolean = true,
        needDispatchFailEvent: Boolean = true,
        reqBlock: suspend (RequestApiInterface) -> PublicResp<BODY>,
        onFail: ((code: String, msg: String) -> Unit)? = null,
        onSuccess: (bodyData: BODY) -> Unit = {}
    ) {
        // service is read only when the wrapped block runs, so the API is built on the first
        // request.
        apiLaunch(
            needLoading, needDispatchFailEvent,
            { reqBlock(service) },
            onFail,
            onSuccess,
        )
    }

    override fun createApiEvent(code: Int, msg: String): ApiEvent {
        return apiEventProvider.createApiEvent(code, msg)
    }

    override fun provideFailedApiEvents(): List<ApiEvent.Failed> {
        return apiEventProvider.provideFailedApiEvents()
    }

    override fun provideSuccessApiEvent(): ApiEvent.Success {
        return apiEventProvider.provideSuccessApiEvent()
    }

}
