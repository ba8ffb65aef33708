package com.hl.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun TextView.text2String(): String = text.toString()

/** Shows the password in plain text while [button] is checked, masked otherwise. */
fun EditText.attachDisplayPWCompoundButton(button: CompoundButton) {
    val display = { show: Boolean ->
        transformationMethod = if (show) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        setSelection(text.length)
    }
    display(button.isChecked)
    button.setOnCheckedChangeListener { _, isChecked -> display(isChecked) }
}

/**
 * Disables the (SMS code) button and counts [seconds] down in its text using [countingFormat]
 * (e.g. "重新获取(%s)"), then re-enables it showing [finishText].
 */
fun TextView.verifyCodeCountDown(
    scope: CoroutineScope,
    countingFormat: String,
    finishText: String,
    seconds: Int = 60
) {
    scope.launch {
        isEnabled = false
        try {
            for (left in seconds downTo 1) {
                text = String.format(countingFormat, left)
                delay(1000L)
            }
        } finally {
            isEnabled = true
            text = finishText
        }
    }
}
