package com.hl.arch.api

/**
 * Response envelope of the suspend endpoints (same fields as BaseResponse).
 */
class PublicResp<T>(
    val code: Int = 0,
    val msg: String? = null,
    val state: String? = null,
    val data: T? = null
)
