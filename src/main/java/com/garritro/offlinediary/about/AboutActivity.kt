/*
 * Fills the About screen from Changelog. The version shown comes from the first entry that
 * getChangelogs returns, and the same list, joined into one text, fills the changelog dialog. The
 * other rows hand off to EmailUtilities with the support address and the app name, and to
 * WebIntentRepository for the store page.
 */
package com.garritro.offlinediary.about

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.garritro.core.EmailUtilities
import com.garritro.core.LogRepository
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.AdActivityBase
import com.garritro.offlinediary.databinding.ActivityAboutBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * The app's version, its changelog (every release's notes from Changelog, newest first), and
 * links to support and the maker's other apps.
 */
class AboutActivity : AdActivityBase() {
    companion object {
        private val CLASS_NAME: String = AboutActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.aboutActivityToolbar, binding.aboutActivityScrollableContent, true)

        // The version text comes from the first changelog entry, not from the installed package.
        val latest = Changelog.instance.getChangelogs().firstOrNull()
        binding.aboutActivityAppVersion.text = getString(R.string.about_activity_version, latest?.version.toString())
        binding.aboutActivityChangelog.setOnClickListener { showChangelog() }
        binding.aboutActivityContactSupport.setOnClickListener {
            EmailUtilities.sendEmail(contextHolder, getString(R.string.about_activity_support_email), getString(R.string.app_name), "")
        }
        binding.aboutActivityOtherApps.setOnClickListener {
            WebIntentRepository.getInstance().openLink(contextHolder, "https://play.google.com/store/apps/dev?id=0000000000000000000")
        }

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    /**
     * Lists every version with its changes, newest first, and records that the changelog was
     * opened.
     */
    private fun showChangelog() {
        // Each release becomes its version line followed by one bulleted line per change, with a
        // blank line between releases. For example: "1.2\n• A\n\n1.1\n• B".
        val text = Changelog.instance.getChangelogs().joinToString("\n\n") { versionChangelog ->
            versionChangelog.version.toString() + "\n" + versionChangelog.changes(contextHolder).joinToString("\n") { "• $it" }
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.about_activity_changelog)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The flag is recorded when the dialog is shown, not when it is dismissed.
        Preferences.getInstance().setHasOpenedChangelog(true)
    }

    override fun getSnackbarContainerView(): View {
        return binding.aboutActivityScrollableContent
    }
}
