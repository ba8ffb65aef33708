package com.hl.utils.activityResult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Starts activities for a result on behalf of [fragment] and hands each result to the
 * [OnActivityResult] given with the launch. Create it before the fragment is created
 * (e.g. as a property initializer).
 */
class ActivityResultHelper(private val fragment: Fragment) {

    private var pending: OnActivityResult? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val callback = pending ?: return@registerForActivityResult
        pending = null
        when (it.resultCode) {
            Activity.RESULT_OK -> callback.onResultOk(it.data)
            Activity.RESULT_CANCELED -> callback.onResultCanceled(it.data)
            else -> callback.onResultOther(it.resultCode, it.data)
        }
    }

    val context: Context
        get() = fragment.requireContext()

    fun launch(intent: Intent, callback: OnActivityResult) {
        pending = callback
        launcher.launch(intent)
    }
}
