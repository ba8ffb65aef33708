package com.hl.arch.api

/**
 * Maps a response code to an ApiEvent.
 */
interface IApiEventProvider {

    fun provideSuccessApiEvent(): ApiEvent.Success

    fun provideFailedApiEvents(): List<ApiEvent.Failed>

    /**
     * The success event for its code, else the declared failed event with that code, else a plain Failed.
     */
    fun createApiEvent(code: Int, msg: String): ApiEvent {
        val success = provideSuccessApiEvent()
        if (code == success.code) return success
        return provideFailedApiEvents().firstOrNull { it.code == code } ?: ApiEvent.Failed(code, msg)
    }
}
