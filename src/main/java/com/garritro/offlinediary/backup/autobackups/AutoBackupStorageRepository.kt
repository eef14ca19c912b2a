/*
 * Holds one IAutoBackupStorageRepository per process. getInstance lazily creates the
 * LoadFiles-backed implementation under a lock, and setInstance can replace it, without locking.
 */
package com.garritro.offlinediary.backup.autobackups

import com.garritro.core.filesystem.LoadFiles

object AutoBackupStorageRepository {
    private var _instance: IAutoBackupStorageRepository? = null

    @JvmStatic
    @Synchronized
    fun getInstance(): IAutoBackupStorageRepository {
        return _instance ?: AutoBackupStorageRepositoryImpl(LoadFiles.getInstance()).also { _instance = it }
    }

    @JvmStatic
    fun setInstance(instance: IAutoBackupStorageRepository) {
        _instance = instance
    }
}
