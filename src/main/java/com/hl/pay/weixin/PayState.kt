package com.hl.pay.weixin

/** Outcome of a payment. */
enum class PayState {
    SUCCESS,
    FAILED,
    CANCEL
}
