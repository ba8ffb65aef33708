package com.telvonex.android.tjmhjygd.app.main.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.TimerTask

/**
 * Shows the soft keyboard for the given input when the timer fires. The call is posted to the
 * view's thread, since the timer runs on its own thread.
 */
class ShowSoftKeyboardTask(private val commentText: EditText) : TimerTask() {

    override fun run() {
        commentText.post {
            val imm = commentText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(commentText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
