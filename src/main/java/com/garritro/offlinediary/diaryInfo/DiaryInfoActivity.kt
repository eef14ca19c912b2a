/*
 * Builds a diary statistics screen. onCreate loads every stored entry once through EntriesProvider
 * and hands the list to showInfo. showInfo fills one DiaryInfoComponent row per fact: counts, the
 * oldest, newest and last-updated entries, plus the install date, last backup date and backup
 * count read from Preferences and BackupLogRepository. Every number passes through
 * Utilities.formatNumberForDisplay and every date through DateTimeFormatter.formatMediumDate. A
 * missing entry or date shows the diary_info_none text instead.
 */
package com.garritro.offlinediary.diaryInfo

import android.os.Bundle
import android.view.View
import com.garritro.core.LogRepository
import com.garritro.core.Utilities
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateTimeFormatter
import com.garritro.core.dateTime.DateUtilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.AdActivityBase
import com.garritro.offlinediary.backup.BackupLogRepository
import com.garritro.offlinediary.databinding.ActivityDiaryInfoBinding
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.EntriesProvider
import com.garritro.offlinediary.storage.Entry
import java.util.Date

/**
 * Facts about the diary, counted from the stored entries each time the screen opens.
 */
class DiaryInfoActivity : AdActivityBase() {
    companion object {
        /**
         * Tag passed to LogRepository for this screen's method begin and end logs.
         */
        private val CLASS_NAME: String = DiaryInfoActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityDiaryInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityDiaryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.diaryInfoActivityToolbar, binding.diaryInfoActivityScrollableContent, true)
        // The flag is set as soon as the screen opens, before any entry is loaded.
        Preferences.getInstance().setHasOpenedDiaryInfo(true)

        // The entries are loaded once here, so the rows are a snapshot taken when the screen was
        // created and are not refreshed while it stays open.
        showInfo(EntriesProvider(contextHolder).loadDiary())

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun showInfo(entries: List<Entry>) {
        // Taken once, so the week, month and year counts all measure back from the same instant.
        val now = DateUtilities.getRightNow()
        // Counts entries created strictly after DateTime(now).removeDays(days). For example,
        // createdSince(7) leaves out an entry whose created time equals that moment exactly.
        fun createdSince(days: Int) = Utilities.formatNumberForDisplay(entries.count { it.created.after(DateTime(now).removeDays(days)) })
        // A null entry, which the min and max lookups give for an empty diary, shows the none
        // text; otherwise the result is the medium date, a space, then the title.
        fun entryText(entry: Entry?) = entry?.let { DateTimeFormatter.formatMediumDate(it.created) + " " + it.title } ?: getString(R.string.diary_info_none)
        // The reader gets a fresh Date and returns whether it has a value to give. True shows that
        // Date formatted; false shows the none text.
        fun dateText(read: (Date) -> Boolean): String {
            val date = Date()
            return if (read(date)) DateTimeFormatter.formatMediumDate(DateTime(date)) else getString(R.string.diary_info_none)
        }

        binding.diaryInfoActivityNumberOfEntries.setInfo(getString(R.string.diary_info_number_of_entries), Utilities.formatNumberForDisplay(entries.size))
        binding.diaryInfoActivityNumberOfEntriesCreatedInLastWeek.setInfo(getString(R.string.diary_info_created_in_last_week), createdSince(7))
        binding.diaryInfoActivityNumberOfEntriesCreatedInLastMonth.setInfo(getString(R.string.diary_info_created_in_last_month), createdSince(30))
        binding.diaryInfoActivityNumberOfEntriesCreatedInLastYear.setInfo(getString(R.string.diary_info_created_in_last_year), createdSince(365))
        // Total images across all entries, not the number of entries that have images.
        binding.diaryInfoActivityNumberOfImages.setInfo(getString(R.string.diary_info_number_of_images), Utilities.formatNumberForDisplay(entries.sumOf { it.images.size }))
        binding.diaryInfoActivityNumberOfListEntries.setInfo(getString(R.string.diary_info_number_of_list_entries), Utilities.formatNumberForDisplay(entries.count { it.isList }))
        // minByOrNull gives null for an empty list, and on equal created times it keeps the first
        // such entry in list order.
        binding.diaryInfoActivityOldestEntry.setInfo(getString(R.string.diary_info_oldest_entry), entryText(entries.minByOrNull { it.created.getTime() }))
        binding.diaryInfoActivityNewestEntry.setInfo(getString(R.string.diary_info_newest_entry), entryText(entries.maxByOrNull { it.created.getTime() }))
        // Picks by updated time, so an old entry edited recently can appear here.
        binding.diaryInfoActivityLastUpdatedEntry.setInfo(getString(R.string.diary_info_last_updated_entry), entryText(entries.maxByOrNull { it.updated.getTime() }))
        binding.diaryInfoActivityInstallDate.setInfo(getString(R.string.diary_info_install_date), dateText { Preferences.getInstance().getInstallDate(it) })
        binding.diaryInfoActivityLastBackup.setInfo(getString(R.string.diary_info_last_backup), dateText { Preferences.getInstance().getLastBackupDate(it) })
        // The backup count is the number of logs that loadBackupLogs returns.
        binding.diaryInfoActivityNumBackups.setInfo(getString(R.string.diary_info_number_of_backups), Utilities.formatNumberForDisplay(BackupLogRepository.getInstance().loadBackupLogs().size))
    }

    /**
     * Snackbars attach to the scrolling content.
     */
    override fun getSnackbarContainerView(): View {
        return binding.diaryInfoActivityScrollableContent
    }
}
