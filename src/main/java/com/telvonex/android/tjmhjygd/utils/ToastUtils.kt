package com.telvonex.android.tjmhjygd.utils

import android.widget.Toast
import com.prirevio.framework.BaseApplication
import com.prirevio.framework.view.FancyToast

/**
 * App toasts: plain ones through the framework ToastUtils, errors as an error-styled FancyToast.
 */
object ToastUtils {

    @JvmStatic
    fun showShort(msg: String?) {
        com.prirevio.framework.utils.android.ToastUtils.showShort(msg ?: "")
    }

    @JvmStatic
    fun showError(msg: String?) {
        FancyToast.makeText(BaseApplication.getContext(), msg ?: "", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show()
    }
}
