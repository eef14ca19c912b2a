/*
 * Whether a backup was made by the alarm or by hand.
 */
package com.garritro.offlinediary.backup

enum class BackupType {
    Auto,
    Manual
}
