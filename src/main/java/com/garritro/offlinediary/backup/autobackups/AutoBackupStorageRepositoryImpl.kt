/*
 * Prunes automatic backup files found in the downloads folder. Each selector receives (date, file)
 * pairs parsed from file names and reduces them with getLatest to the newest match. The newest
 * backup is kept from last calendar year, from the previous calendar month, from the week range
 * around seven days ago, from each of the previous seven days, and overall. Every other dated auto
 * backup is deleted. "Now" comes from getRightNow, which subclasses can override to fix the clock.
 */
package com.garritro.offlinediary.backup.autobackups

import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.dateTime.RightNow
import com.garritro.core.filesystem.IFileWrapper
import com.garritro.core.filesystem.ILoadFiles
import com.garritro.offlinediary.data.backup.BackupExporter

open class AutoBackupStorageRepositoryImpl (private val loadFiles: ILoadFiles)
    : IAutoBackupStorageRepository {
    private val CLASS_NAME = AutoBackupStorageRepositoryImpl::class.simpleName.toString()

    override fun manageStorage() {
        LogRepository.logInformation(CLASS_NAME, "managing storage...")
        val autoBackups = loadAutoBackups(loadFiles)

        // A name that yields no date is left out (and kept), so it cannot stop the cleanup.
        val dateBackupsMap = autoBackups.map { backup ->
            BackupExporter.getDateFromAutoBackupFileName(backup.name)?.let { timeStamp ->
                timeStamp to backup
            }
        }.filterNotNull()

        val lastYearBackup = getLastYearBackup(dateBackupsMap)
        val lastMonthBackup = getLastMonthBackup(dateBackupsMap)
        val lastWeekBackup = getLastWeekBackup(dateBackupsMap)
        val previousWeeksWorthOfBackups = getPreviousWeeksWorthOfBackups(dateBackupsMap)
        val lastBackup = getLastBackup(dateBackupsMap)
        // A file may be picked by several selectors. Duplicates are harmless because the list is
        // only used for membership. The selectors return the same instances held in
        // dateBackupsMap, so the membership check matches them.
        val dontDelete = listOfNotNull(lastYearBackup, lastMonthBackup, lastWeekBackup, lastBackup) + previousWeeksWorthOfBackups
        // Only backups with a parsed date can be deleted. An empty folder deletes nothing.
        val backupsToDelete = dateBackupsMap.map { it.second }.filter { it !in dontDelete }

        backupsToDelete.forEach { it.delete() }
    }

    /**
     * Unlike manageStorage, this removes every auto backup, including those whose names yield no
     * date.
     */
    override fun deleteAllAutoBackups() {
        LogRepository.logInformation(CLASS_NAME, "deleting all auto backups...")

        loadAutoBackups(loadFiles).forEach { file ->
            file.delete()
        }
    }

    /**
     * Counts files through loadBackups with "odbv", not through loadAutoBackups with "auto.odbv".
     */
    override fun getNumberOfBackupsOnDevice(): Number {
        return loadBackups(loadFiles).size
    }

    /**
     * Each selector calls this separately, so one manageStorage run reads the clock several times.
     */
    protected open fun getRightNow(): DateTime {
        return RightNow.getInstance().rightNow
    }

    protected open fun getLastYearBackup(
        dateBackupsMap: List<Pair<DateTime, IFileWrapper>>
    ): IFileWrapper? {
        val rightNow = getRightNow()

        // If now falls in year Y, only backups dated in year Y-1 qualify. The current year's
        // backups are not considered here.
        val lastYear = rightNow.year - 1
        return dateBackupsMap.filter {
            it.first.year == lastYear
        }.fold(null as Pair<DateTime, IFileWrapper>?) { mostRecentBackup, curBackup ->
            getLatest(mostRecentBackup, curBackup)
        }?.second
    }

    protected open fun getLastMonthBackup(
        dateBackupsMap: List<Pair<DateTime, IFileWrapper>>
    ): IFileWrapper? {
        val rightNow = getRightNow()

        val lastMonthYear: Int
        val lastMonth: Int

        // January wraps back to December of the previous year. For example, month 1 of year Y
        // yields month 12 of Y-1, and month 5 yields month 4 of Y.
        if (rightNow.month == 1) {
            lastMonthYear = rightNow.year - 1
            lastMonth = 12
        } else {
            lastMonthYear = rightNow.year
            lastMonth = rightNow.month - 1
        }

        return dateBackupsMap.filter {
            (it.first.month == lastMonth) && (it.first.year == lastMonthYear)
        }.fold(null as Pair<DateTime, IFileWrapper>?) { mostRecentBackup, curBackup ->
            getLatest(mostRecentBackup, curBackup)
        }?.second
    }

    protected open fun getLastWeekBackup(
        dateBackupsMap: List<Pair<DateTime, IFileWrapper>>
    ): IFileWrapper? {
        // The week boundaries are whatever DateUtilities.getWeekRange returns for the day seven
        // days before now.
        val lastWeekFirstDay = DateUtilities.removeDays(getRightNow(), 7)

        val dateRange = DateUtilities.getWeekRange(lastWeekFirstDay)

        return dateBackupsMap.filter {
            DateUtilities.isDateInRange(it.first, dateRange)
        }.fold(null as Pair<DateTime, IFileWrapper>?) { mostRecentBackup, curBackup ->
            getLatest(mostRecentBackup, curBackup)
        }?.second
    }

    protected open fun getPreviousWeeksWorthOfBackups(
        dateBackupsMap: List<Pair<DateTime, IFileWrapper>>
    ): List<IFileWrapper> {
        val rightNow = getRightNow()
        val backupsToKeep = mutableListOf<IFileWrapper>()

        (1..7).map {
            val day = DateUtilities.addDays(rightNow, -it)

            backupsToKeep.add(dateBackupsMap.filter {
                DateUtilities.isSameDay(it.first, day)
            }.fold(null as Pair<DateTime, IFileWrapper>?) { mostRecentBackup, curBackup ->
                getLatest(mostRecentBackup, curBackup)
            }?.second ?: return@map)
        }

        return backupsToKeep
    }

    protected open fun getLastBackup(
        dateBackupsMap: List<Pair<DateTime, IFileWrapper>>
    ): IFileWrapper? {
        return dateBackupsMap.fold(null as Pair<DateTime, IFileWrapper>?) { mostRecentBackup, curBackup ->
            getLatest(mostRecentBackup, curBackup)
        }?.second
    }

    private fun getLatest(
        mostRecentBackup: Pair<DateTime, IFileWrapper>?,
        curBackup: Pair<DateTime, IFileWrapper>
    ): Pair<DateTime, IFileWrapper> {
        // The comparison uses a strict after. When two timestamps are equal, the pair met earlier
        // in list order is kept.
        return if ((mostRecentBackup == null) || (curBackup.first.after(mostRecentBackup.first))) {
            curBackup
        } else {
            mostRecentBackup
        }
    }

    companion object {
        @JvmStatic
        fun loadBackups(fileLoader: ILoadFiles) : List<IFileWrapper> {
            // The same filter mechanism is used by loadAutoBackups, differing only in the string
            // passed: "odbv" here versus "auto.odbv".
            return fileLoader.loadFilesFromDownloadsFolder("odbv").toList()
        }

        @JvmStatic
        fun loadAutoBackups(fileLoader: ILoadFiles) : List<IFileWrapper> {
            return fileLoader.loadFilesFromDownloadsFolder("auto.odbv").toList()
        }
    }
}
