package com.garritro.offlinediary.backup.autobackups

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.OfflineDiaryApplication
import com.garritro.offlinediary.preferences.Preferences

/**
 * Arms the auto-backup alarm. Every write to the diary calls setTimer, so the backup runs once the
 * diary has been left alone for the auto-backup interval; with auto backups off the alarm is
 * cancelled.
 */
object ScheduledBackupAlarmRepository {
    @JvmStatic
    fun setTimer() {
        val context = OfflineDiaryApplication.getAppContext()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, AutoBackupReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        if (Preferences.getInstance().autoBackupEnabled) {
            val triggerAt = RightNow.getInstance().rightNow.getTime() + Preferences.DEFAULT_AUTO_BACKUP_TIMER_MINUTES * 60_000L
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }
}
