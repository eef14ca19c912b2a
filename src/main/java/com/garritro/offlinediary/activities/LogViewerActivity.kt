/*
 * Shows LogRepository's lines as one block joined by newlines, with their count above it, and
 * emails that same text to the support address. The logs are read once in onCreate, and the email
 * button sends that snapshot. Lines logged while the screen is open appear only after it is
 * reopened.
 */
package com.garritro.offlinediary.activities

import android.os.Bundle
import android.view.View
import com.garritro.core.EmailUtilities
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivityLogViewerBinding

/**
 * Debug screen: the app's log lines, their count, and a button that emails them.
 */
class LogViewerActivity : ActivityBase() {
    private lateinit var binding: ActivityLogViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogViewerBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.logViewerActivityToolbar, binding.logViewerActivityScrollableContent, true)

        val logs = LogRepository.getLogs()
        binding.logViewActivityNumEntries.text = logs.size.toString()
        binding.logViewerActivityLogText.text = logs.joinToString("\n")
        // Filtering and paging are not offered; the whole list is shown at once.
        binding.logViewActivityFilterButton.visibility = View.GONE
        binding.logViewerActivityLoadNextPageButton.visibility = View.GONE
        binding.logViewerFabEmail.setOnClickListener {
            EmailUtilities.sendEmail(contextHolder, getString(R.string.about_activity_support_email), getString(R.string.app_name), logs.joinToString("\n"))
        }
        setInitialized(true)
    }

    override fun getSnackbarContainerView() = binding.logViewerActivityContainer
}
