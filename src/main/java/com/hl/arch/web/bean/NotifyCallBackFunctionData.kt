package com.hl.arch.web.bean

import java.io.Serializable

/**
 * Extra of a com.hl.arch.ACTION_CALL_BACK broadcast: the outcome and data of a stored bridge call.
 */
class NotifyCallBackFunctionData(var status: Boolean = false, var data: Any? = null) : Serializable
