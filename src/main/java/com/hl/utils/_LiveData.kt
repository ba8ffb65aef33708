package com.hl.utils

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Observes with [owner], first dropping the observers [owner] already has on this LiveData, so
 * that repeated calls keep only the last observer.
 */
fun <T> LiveData<T>.onceLastObserve(owner: LifecycleOwner, observer: (T) -> Unit) {
    removeObservers(owner)
    observe(owner, Observer { observer(it) })
}

@JvmName("onceLastObserveOf")
fun <T> onceLastObserve(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.onceLastObserve(owner, observer)
}

/** Sets the value on the main thread, or posts it from any other thread. */
fun <T> MutableLiveData<T>.setSafeValue(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}
