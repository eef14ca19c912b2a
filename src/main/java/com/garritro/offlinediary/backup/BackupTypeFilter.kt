/*
 * Backup-log filter: every type, or only logs whose BackupType has the same name.
 */
package com.garritro.offlinediary.backup

enum class BackupTypeFilter {
    All,
    Auto,
    Manual
}
