/*
 * Schedules a one-shot check at the next occurrence of a given clock time. schedule works out the
 * delay, a new Timer fires once after it, and the task moves to the main thread to run the
 * offline-data check and then the optional callback.
 */
package com.telvonex.android.tjmhjygd.app.main.worktask

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.OffLineHelper
import com.telvonex.android.tjmhjygd.common.MyApplication
import com.elvishew.xlog.XLog
import com.hl.utils.NotificationUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

object WorkTimerHelper {

    fun schedule(appContext: Context, hourOfDay: Int, minute: Int, timeOutListener: (() -> Unit)? = null) {
        XLog.d("收到的定时任务时间 $hourOfDay:$minute")
        val currentDate = Calendar.getInstance()
        val setDate = Calendar.getInstance()

        setDate.set(Calendar.HOUR_OF_DAY, hourOfDay) //时
        setDate.set(Calendar.MINUTE, minute) //分
        // Only the hour and minute are replaced, so seconds and milliseconds stay those of now.
        // For example, at 10:30:15 a request for 9:00 is already past and moves to 9:00:15
        // tomorrow.
        if (setDate.before(currentDate)) {
            XLog.d("已过设定的时间【$hourOfDay:$minute】，转为次日【$hourOfDay:$minute】通知")
            setDate.add(Calendar.DAY_OF_YEAR, 1)
        }

        val delta = setDate.timeInMillis - System.currentTimeMillis()

        // A zero or negative delta falls back to a one-second delay.
        val millis = if (delta > 0) delta else 1000L
        XLog.d("定时任务的提醒通知距离现在 $millis 毫秒")
        val timerTask = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    XLog.d("到达定时任务设定的时间，执行检查离线模块是否有待上传数据")
                    checkOffLine()
                    timeOutListener?.invoke()
                }
            }
        }
        // Each call creates its own Timer, so repeated calls schedule independent tasks.
        val timer = Timer()
        timer.schedule(timerTask, millis)

    }


    private fun checkOffLine() {
        val message = OffLineHelper.instance.checkUpdate()
        XLog.d("离线数据：$message")
        // A notification is posted only when the check returns a non-null message; otherwise
        // nothing is shown.
        message?.let {
            NotificationUtils.init(MyApplication.getInstance()!!)
            NotificationUtils.showNotification(
                R.drawable.app_logo,
                "待上传提醒",
                message,
                "offline_notice",
                action = {

                }) {

            }

        }
    }
}
