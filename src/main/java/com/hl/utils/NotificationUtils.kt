/*
 * Posts notifications through the Application stored by init, which must run first or the lateinit
 * field throws. Each call takes a new id, makes sure the channel exists on Android 8 and above,
 * and registers a one-shot broadcast receiver for an action unique to that id. Tapping the
 * notification sends that broadcast; the receiver unregisters itself and runs the caller's action.
 */
package com.hl.utils

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicInteger

object NotificationUtils {

    private lateinit var app: Application
    /**
     * Each id serves as both the notification id and the PendingIntent request code, so every
     * notification keeps its own click intent.
     */
    private val nextId = AtomicInteger(1)

    fun init(application: Application) {
        app = application
    }

    /**
     * Posts a notification on [channelId] (created on first use). Tapping it runs [action];
     * [builder] may adjust the notification before it is posted.
     */
    fun showNotification(
        @DrawableRes smallIcon: Int,
        title: String,
        content: String,
        channelId: String,
        action: () -> Unit = {},
        builder: NotificationCompat.Builder.() -> Unit = {}
    ) {
        val id = nextId.getAndIncrement()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists does not replace it, so repeating this on
            // each call is harmless. The channel's name is its id.
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Unique per notification, e.g. "<package>.notification.CLICK.3".
        val clickAction = "${app.packageName}.notification.CLICK.$id"
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                app.unregisterReceiver(this)
                action()
            }
        }
        app.registerReceiver(receiver, IntentFilter(clickAction))
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        // setPackage limits the broadcast to this app. FLAG_IMMUTABLE is available only from
        // Android 6, hence the version check.
        val clickIntent = PendingIntent.getBroadcast(app, id, Intent(clickAction).setPackage(app.packageName), flags)
        val notification = NotificationCompat.Builder(app, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(clickIntent)
            .setAutoCancel(true)
            .apply(builder)
            .build()
        NotificationManagerCompat.from(app).notify(id, notification)
    }
}
