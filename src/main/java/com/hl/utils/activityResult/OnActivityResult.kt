package com.hl.utils.activityResult

import android.content.Intent

/** Receives the result of an activity started through [ActivityResultHelper]. */
interface OnActivityResult {
    fun onResultOk(data: Intent?)

    fun onResultCanceled(data: Intent?) {}

    fun onResultOther(resultCode: Int, data: Intent?) {}
}
