/*
 * Posts an Android notification on a channel looked up by id, first registering that channel with
 * the system on Android 8.0 and later. Tapping the notification opens the given activity through a
 * PendingIntent. Each failure path logs and returns false instead of throwing, so callers learn
 * the outcome only from the result.
 */
package com.garritro.core.systemNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository
import com.garritro.core.NotificationChannelRepository

class SystemNotificationSenderImpl : ISystemNotificationSender {

    @Suppress("DEPRECATION")
    override fun sendNotification(contextHolder: IContextHolder, iconId: Int, iconColor: Int, channelId: String?, notificationId: Int, title: String?, body: String?, intendedActivity: Class<*>?): Boolean {
        val context = contextHolder.context

        // An unknown channel id stops the call here with false, and no notification or channel is
        // created.
        val channel = NotificationChannelRepository.instance.getChannel(channelId)
        if (channel == null) {
            LogRepository.logWarning(CLASS_NAME, "Could not find AppNotificationChannel with id: $channelId")
            return false
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; re-creating an id that is already registered keeps the
        // user's settings and only updates the name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channel.id,  channel.name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = channel.description
            notificationChannel.canShowBadge()
            notificationChannel.setShowBadge(true) // Launcher badge

            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, channel.id)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(iconId)
            .setColor(iconColor)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true) // Dismiss the notification when it is tapped.

        try {
            val intent = Intent(context, intendedActivity)
            // The immutability flag is added only from API 23, where it exists; with request code
            // 0 and FLAG_UPDATE_CURRENT, sends for the same activity share one PendingIntent.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)

            notificationBuilder.setContentIntent(pendingIntent)
        } catch (ex: Exception) {
            LogRepository.logException(CLASS_NAME, ex)
            return false
        }

        try {
            // Posting again with the same notificationId replaces the notification already shown
            // under that id.
            notificationManager.notify(notificationId, notificationBuilder.build())
            return true
        } catch (ex: Exception) {
            LogRepository.logException(CLASS_NAME, ex)
            return false
        }
    }

    companion object {
        private val CLASS_NAME = SystemNotificationSenderImpl::class.simpleName.toString()
    }
}
