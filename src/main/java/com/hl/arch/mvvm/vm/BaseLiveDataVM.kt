package com.hl.arch.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hl.arch.api.ApiEvent
import com.hl.arch.api.IApiEventProvider
import com.hl.arch.api.PublicResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Runs suspend API calls in viewModelScope and maps their codes through IApiEventProvider.
 */
abstract class BaseLiveDataVM : ViewModel(), LiveDataVM, IApiEventProvider {

    private val failedLiveData = MutableLiveData<ApiEvent.Failed>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Throwable>()
    private var loadingCount = 0

    override val apiEventFailedLiveData: LiveData<ApiEvent.Failed>? get() = failedLiveData
    override val loadingLiveData: LiveData<Boolean> get() = loading
    override val errorLiveData: LiveData<Throwable> get() = error

    /**
     * Calls reqBlock; a success code hands the data to onSuccess, any other code goes to onFail and,
     * when asked, to apiEventFailedLiveData. Exceptions go to errorLiveData.
     */
    protected fun <BODY> apiLaunch(
        needLoading: Boolean = true,
        needDispatchFailEvent: Boolean = true,
        reqBlock: suspend () -> PublicResp<BODY>,
        onFail: ((code: String, msg: String) -> Unit)? = null,
        onSuccess: (bodyData: BODY) -> Unit = {}
    ) {
        viewModelScope.launch {
            if (needLoading) changeLoading(1)
            try {
                val resp = reqBlock()
                // Code 0 with state "success" counts as the success code, as BaseRequestBusiness does.
                val code = if (resp.code == 0 && resp.state == "success") provideSuccessApiEvent().code else resp.code
                val msg = resp.msg ?: ""
                when (val event = createApiEvent(code, msg)) {
                    is ApiEvent.Success -> {
                        @Suppress("UNCHECKED_CAST")
                        onSuccess(resp.data as BODY)
                    }
                    is ApiEvent.Failed -> {
                        onFail?.invoke(code.toString(), msg)
                        if (needDispatchFailEvent) failedLiveData.value = ApiEvent.Failed(event.code, msg)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
            } finally {
                if (needLoading) changeLoading(-1)
            }
        }
    }

    /**
     * Starts the call at once and returns a LiveData that receives its data on success.
     */
    protected fun <T> createApiLaunchLiveData(
        needLoading: Boolean = true,
        needDispatchFailEvent: Boolean = true,
        block: suspend () -> PublicResp<T>
    ): LiveData<T> {
        val liveData = MutableLiveData<T>()
        apiLaunch(needLoading, needDispatchFailEvent, block, null) { liveData.value = it }
        return liveData
    }

    private fun changeLoading(delta: Int) {
        loadingCount += delta
        loading.value = loadingCount > 0
    }
}
