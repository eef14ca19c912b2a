package com.garritro.offlinediary.backup.autobackups

/**
 * Re-arms the automatic backup after entries change (EntriesProvider, EntriesRoomProviderImpl).
 * Added by the storage area so that its callers compile; the scheduling itself belongs to the
 * backup area, which completes setTimer.
 */
object ScheduledBackupAlarmRepository {
    @JvmStatic
    fun setTimer() {
    }
}
