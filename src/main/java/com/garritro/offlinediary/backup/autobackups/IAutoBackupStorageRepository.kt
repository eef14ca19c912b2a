/*
 * Contract for pruning auto backups, deleting all of them, and counting backup files on the
 * device.
 */
package com.garritro.offlinediary.backup.autobackups

interface IAutoBackupStorageRepository {
    fun manageStorage()
    fun deleteAllAutoBackups()
    fun getNumberOfBackupsOnDevice(): Number
}
