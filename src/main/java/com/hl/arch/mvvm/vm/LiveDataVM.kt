package com.hl.arch.mvvm.vm

import androidx.lifecycle.LiveData
import com.hl.arch.api.ApiEvent

/**
 * A view model that reports its request state through LiveData.
 */
interface LiveDataVM {
    /** Failed API events to dispatch to the page. */
    val apiEventFailedLiveData: LiveData<ApiEvent.Failed>?

    /** True while a request that asked for loading is running. */
    val loadingLiveData: LiveData<Boolean>

    /** Exceptions thrown by requests. */
    val errorLiveData: LiveData<Throwable>
}
