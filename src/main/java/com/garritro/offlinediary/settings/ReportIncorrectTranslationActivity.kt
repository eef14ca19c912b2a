/*
 * Collects a report of a wrong translation from four text fields and sends it as an email. The
 * button handler checks the three required fields in order and shows an alert for the first empty
 * one. Only when all three are filled does it build the subject from a string resource and the
 * body from a template plus diagnostic lines, then pass both to EmailUtilities.sendEmail.
 */
package com.garritro.offlinediary.settings

import android.os.Bundle
import android.view.View
import com.garritro.core.EmailUtilities
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.AlertDialogBuilder
import com.garritro.offlinediary.databinding.ActivityReportIncorrectTranslationBinding
import com.garritro.offlinediary.locale.LocaleRepository
import java.util.Locale

class ReportIncorrectTranslationActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME: String = ReportIncorrectTranslationActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityReportIncorrectTranslationBinding
    private lateinit var defaultSystemLocale: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        defaultSystemLocale = LocaleRepository.getInstance().defaultSystemLocaleForApp

        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityReportIncorrectTranslationBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.toolbar, binding.scrollableContent, true)

        binding.emailItButton.setOnClickListener {
            // The field contents are read at click time, so each press uses whatever is currently
            // typed.
            val where = binding.whereEditText.text
            val incorrectTranslation = binding.incorrectTranslationEditText.text
            val correctTranslation = binding.correctTranslationEditText.text
            val otherDetails = binding.otherDetailsEditText.text

            // Other details are optional; an empty where, wrong-text or correct-text field stops
            // the send and reports only that one field.
            if (where.isEmpty()) {
                AlertDialogBuilder().build(contextHolder, this).setMessageText(getString(R.string.report_incorrect_translation_activity_where_error))
                    .setPositiveButton(android.R.string.ok, null).show()
            }
            else if (incorrectTranslation.isEmpty()) {
                AlertDialogBuilder().build(contextHolder, this).setMessageText(getString(R.string.report_incorrect_translation_activity_incorrect_translation_error))
                    .setPositiveButton(android.R.string.ok, null).show()
            }
            else if (correctTranslation.isEmpty()) {
                AlertDialogBuilder().build(contextHolder, this).setMessageText(getString(R.string.report_incorrect_translation_activity_correct_translation_error))
                    .setPositiveButton(android.R.string.ok, null).show()
            }
            else {
                val subject = getString(R.string.choose_language_activity_incorrect_translation_email_subject)
                // The filled template is followed by the current language name and by the same
                // four fields again as labeled plain-text lines.
                val bodyPlusOtherDiagnosticDetails = getString(R.string.report_incorrect_translation_activity_email_body, where, incorrectTranslation, correctTranslation, otherDetails) +
                        "\n\nCurrent locale: ${LocaleRepository.getInstance().currentLanguageLocalizedName}\nWhere I saw it: $where" +
                        "\nWhat it said: $incorrectTranslation\nWhat it should say: $correctTranslation\nOther details: ${otherDetails}"

                // The recipient is fixed, and the subject and body are passed through unchanged.
                EmailUtilities.sendEmail(
                    contextHolder, "contact@developer.example",
                    subject, bodyPlusOtherDiagnosticDetails
                )
            }
        }

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    /**
     * Snackbars are anchored to the scrolling content rather than to the root view.
     */
    override fun getSnackbarContainerView(): View {
        return binding.scrollableContent
    }
}
