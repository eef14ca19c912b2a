/*
 * Names the six auto-backup intervals, from Never through Monthly.
 */
package com.garritro.offlinediary.backup.autobackups

enum class BackupSchedule {
    Never,
    FiveMinutes,
    Hourly,
    Daily,
    Weekly,
    Monthly
}
