/*
 * Drives the settings screen and the screens reached from its rows under Robolectric, and checks
 * that each user action reaches the shared Preferences singleton and, where relevant, shows in
 * other screens. Before each test, newProcess clears the Preferences instance and builds a locale
 * repository on the one that replaces it. restoreLocale puts the JVM default locale back
 * afterwards. The helpers build a fully set-up SettingsActivity, find rows by id, read a row's
 * description, and pick an option in the single-choice dialog a row opens. Results are read back
 * from preferences, from views, or from the intents Robolectric records as started.
 */
package com.garritro.offlinediary.settings

import android.content.Intent
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.ChooseAppLockTypeActivity
import com.garritro.offlinediary.DisplayDateFormatter
import com.garritro.offlinediary.R
import com.garritro.offlinediary.UnlockActivity
import com.garritro.offlinediary.components.SettingsRow
import com.garritro.offlinediary.entryDetails.EntryDetailActivity
import com.garritro.offlinediary.entryDetails.EntryDetailReadonlyActivity
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.testing.waitUntil
import org.robolectric.fakes.RoboMenuItem
import com.garritro.offlinediary.repos.SearchHistoryRepository
import com.garritro.offlinediary.storage.EntryBuilder
import com.garritro.offlinediary.storage.EntryRepository
import com.garritro.offlinediary.storage.room.EntryUris
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.locale.LocaleRepositoryImpl
import com.garritro.offlinediary.preferences.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The settings screen and the screens its rows open, used as a person would: rows clicked, dialog
 * choices picked, fields typed in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, not a stored value: each read goes to whatever instance Preferences.getInstance
     * returns at that moment, which matters because newProcess replaces it before every test.
     */
    private val preferences get() = Preferences.getInstance()
    /**
     * Captured before each test and restored after it, because
     * truncatedMediumDateFormatsLeaveOutTheYear sets the default locale directly.
     */
    private lateinit var systemLocale: Locale

    @Before
    fun newProcess() {
        // Each test has a new Application: the holders must not keep the last test's.
        systemLocale = Locale.getDefault()
        // The instance is cleared first, so the locale repository below is handed what getInstance
        // gives after the reset rather than an instance kept from an earlier test.
        Preferences.setInstance(null)
        LocaleRepository.instance = LocaleRepositoryImpl(Preferences.getInstance())
        // This must follow the assignment above, since getInstance returns the repository just
        // built; it is initialized with the current test's Application wrapped by ContextHolder.
        LocaleRepository.getInstance().initialize(ContextHolder.hold(RuntimeEnvironment.getApplication()))
    }

    @After
    fun restoreLocale() {
        // Without this, a locale set in one test would leak into the date and text assertions of
        // later tests in the same JVM.
        Locale.setDefault(systemLocale)
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so rows
     * are laid out and clickable. Each call builds a new activity that reads preferences as they
     * are at that moment.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private fun SettingsActivity.row(id: Int) = findViewById<SettingsRow>(id)
    /**
     * Reads the row's secondary text, which choice rows use to show the selected option's label.
     */
    private fun SettingsRow.description() = findViewById<TextView>(R.id.settings_row_component_description_text).text.toString()
    /**
     * The cast expects the most recently shown dialog to be an androidx AlertDialog; a dialog of
     * any other type throws ClassCastException here.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Picks a choice of the dialog the row opens. */
    private fun choose(row: SettingsRow, index: Int) {
        // The row click shows the choice dialog, and latestDialog then returns that dialog. The
        // index is zero-based within the radio group, so index 3 is the fourth option.
        row.performClick()
        (latestDialog().findViewById<RadioGroup>(R.id.single_choice_alert_component_choices_container)!!.getChildAt(index) as RadioButton).performClick()
    }

    @Test
    fun switchRowsToggleTheirPreferences() {
        // A PIN lock is in place before the activity is built, so the screen starts with an app
        // lock set while the lock-related switches are toggled.
        preferences.setAppLockTypePIN("1234")
        val settings = settings()
        // Each row id maps to a lambda that reads the preference live, so the same reader gives
        // the value before and after the click. mapOf keeps insertion order, so rows are toggled
        // in the order listed.
        val switches = mapOf<Int, () -> Boolean>(
            R.id.settings_biometrics to { preferences.biometricAuthenticationEnabled },
            R.id.settings_inactivity_auto_unlock_after_match to { preferences.autoUnlockWhenAppLockMatches },
            R.id.settings_lock_when_switch_apps to { preferences.lockWhenSwitchApps },
            R.id.settings_hide_window_contents to { preferences.hideWindowContents },
            R.id.settings_show_labels to { preferences.showLabelsInEntryList },
            R.id.settings_show_first_line_body to { preferences.showFirstLineBodyInEntryList },
            R.id.settings_show_entry_icon to { preferences.showEmojiPickerOnEntryDetails },
            R.id.settings_show_tips to { preferences.showTips },
            R.id.settings_auto_capitalize_entry_titles to { preferences.autoCapitalizeEntryTitles },
            R.id.settings_auto_capitalize_entry_bodies to { preferences.autoCapitalizeEntryBodies },
            R.id.settings_auto_save_entries to { preferences.autoSave },
            R.id.settings_markdown_entries to { preferences.useMarkdownForNewEntries },
            R.id.settings_save_to_gallery to { preferences.savePhotosToGallery })
        // Each switch is toggled exactly once: its checked state must first match the stored
        // value, then one click must invert the stored value.
        for ((id, read) in switches) {
            val before = read()
            assertEquals(before, settings.row(id).isChecked)
            settings.row(id).performClick()
            // The resource entry name is the assertion message, so a failure names the row that
            // did not toggle rather than a bare boolean mismatch.
            assertEquals(settings.resources.getResourceEntryName(id), !before, read())
        }
        // The list refreshes on this result.
        assertEquals(SettingsActivity.RESULT_CODE_SETTINGS_CHANGED, shadowOf(settings).resultCode)
    }

    @Test
    fun choiceRowsStoreTheChosenValueAndShowIt() {
        val settings = settings()
        // Option index 3 stores the "always" value, and the row description then shows the English
        // label, so this test depends on the default English resources.
        choose(settings.row(R.id.settings_keep_screen_on), 3)
        assertEquals(Preferences.VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS, preferences.keepScreenOn)
        assertEquals("Always", settings.row(R.id.settings_keep_screen_on).description())
        choose(settings.row(R.id.settings_date_format_settings), 3)
        assertEquals(Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_SHORT, preferences.entryListDateFormat)
        choose(settings.row(R.id.settings_list_date_display_settings), 1)
        assertEquals(Preferences.VALUE_ENTRY_LIST_DATE_TO_DISPLAY_UPDATED, preferences.entryListDateToDisplay)
        choose(settings.row(R.id.settings_auto_link), 2)
        assertEquals(Preferences.VALUE_AUTO_LINK_NEVER, preferences.autoLink)
        assertEquals("Never", settings.row(R.id.settings_auto_link).description())
        // Option index 4 of the recent-searches row stores 50.
        choose(settings.row(R.id.settings_num_recent_searches), 4)
        assertEquals(50, preferences.numRecentSearchesToDisplay)
        // Option index 3 stores a timeout of 300 seconds, shown as "5 minutes" (300 / 60 = 5).
        choose(settings.row(R.id.settings_inactivity_auto_lock), 3)
        assertEquals(300, preferences.inactivityAutoLockTimeout)
        assertEquals("5 minutes", settings.row(R.id.settings_inactivity_auto_lock).description())
    }

    @Test
    fun truncatedMediumDateFormatsLeaveOutTheYear() {
        val holder = ContextHolder.hold(RuntimeEnvironment.getApplication())
        val date = DateTime(2026, 12, 10, 9, 0, 0)
        // The formatter reads the default locale at call time, so switching it between calls
        // changes the pattern. US output puts the month first, UK output the day first, and
        // neither includes the year.
        Locale.setDefault(Locale.US)
        assertEquals("Dec 10", DisplayDateFormatter.formatDate(holder, date, Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM))
        assertEquals("Thu, Dec 10", DisplayDateFormatter.formatDate(holder, date, Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM_DAY_OF_WEEK))
        Locale.setDefault(Locale.UK)
        assertEquals("10 Dec", DisplayDateFormatter.formatDate(holder, date, Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM))
    }

    @Test
    fun screenRowsOpenTheirScreens() {
        val settings = settings()
        // Each row must start, for a result, an activity whose component is the mapped class.
        val screens = mapOf(R.id.settings_app_lock to ChooseAppLockTypeActivity::class.java,
            R.id.settings_current_language to ChooseLanguageActivity::class.java,
            R.id.settings_font_size to FontSizeSettingsActivity::class.java,
            R.id.settings_current_theme to com.garritro.offlinediary.themes.ThemeActivity::class.java)
        for ((id, screen) in screens) {
            settings.row(id).performClick()
            // nextStartedActivityForResult removes the recorded start from the queue, so each loop
            // pass sees only the start caused by its own click.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)
        }
    }

    @Test
    fun passwordShorterThanTheMinimumIsRefusedAndASetPasswordLocksTheApp() {
        val settings = settings()
        // With no app lock set, this call returns false. After the password is saved, the same
        // call returns true.
        assertFalse(settings.showLockScreenIfAppLockIsEnabled(true))

        // The password setup screen is built on its own rather than through the settings row, so
        // its save rules are tested directly.
        val setup = Robolectric.buildActivity(SetupPasswordActivity::class.java).setup().get()
        // Both fields get the same text, so only the length rule can reject the entry.
        fun save(password: String) {
            setup.findViewById<EditText>(R.id.setup_password_activity_new_password).setText(password)
            setup.findViewById<EditText>(R.id.setup_password_activity_confirm_password).setText(password)
            setup.findViewById<android.view.View>(R.id.setup_password_activity_save_button).performClick()
        }
        // Three characters is one short of the minimum of four. The error dialog shows the
        // minimum-length string, and no lock is stored.
        save("abc")
        assertEquals(setup.getString(R.string.password_must_be_at_least_4_characters_long),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(preferences.isAppLockSet)

        // Four characters pass the length rule. The lock type becomes password, and the typed text
        // is stored as the password.
        save("abcd")
        assertTrue(preferences.isAppLockTypePassword)
        assertEquals("abcd", preferences.password)
        // No questions yet: they are asked next.
        assertEquals(SecurityQuestionsActivity::class.java.name, shadowOf(setup).nextStartedActivityForResult.intent.component!!.className)

        // Locking (as the lock menu item does) now opens the lock screen.
        assertTrue(settings.showLockScreenIfAppLockIsEnabled(true))
        // The lock screen is started plainly, not for a result, so it is read with
        // nextStartedActivity.
        assertEquals(UnlockActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun choosingALanguageChangesTheTexts() {
        val language = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
        language.findViewById<SettingsRow>(R.id.preferred_language_row).performClick()
        val choices = latestDialog().findViewById<RadioGroup>(R.id.single_choice_alert_component_choices_container)!!
        (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }.first { it.text.startsWith("Français") }.performClick()
        assertEquals(Locale("fr"), preferences.locale)

        // A settings activity built after the change must show its language row's title and
        // description in French, as the assertions below expect.
        val settings = settings()
        assertEquals("Langue", settings.row(R.id.settings_current_language).findViewById<TextView>(R.id.settings_row_component_title_text).text.toString())
        assertEquals("Français", settings.row(R.id.settings_current_language).description())
    }

    @Test
    fun securityQuestionsAreAskedAndAnsweredToResetTheLock() {
        // A PIN lock is set first, so security questions are being added to an existing lock.
        preferences.setAppLockTypePIN("1234")
        val questions = Robolectric.buildActivity(SecurityQuestionsActivity::class.java).setup().get()
        val next = questions.findViewById<android.view.View>(R.id.security_questions_activity_button_next)
        // Next is clicked once before any answer is typed, then once after each of the three
        // prefilled answers. The third answer is empty.
        next.performClick()
        for (answer in listOf("rex", "paris", "")) {
            questions.findViewById<EditText>(R.id.security_questions__edittext_prefilled_answer).setText(answer)
            next.performClick()
        }
        // An empty answer is refused.
        assertFalse(preferences.areSecurityQuestionsSet)
        // Choosing the custom question and giving it an answer lets the third step pass. All three
        // questions are then stored, the third being the custom one, and the screen finishes.
        questions.findViewById<RadioButton>(R.id.security_questions__radio_custom).performClick()
        questions.findViewById<EditText>(R.id.security_questions__edittext_custom_question).setText("Best friend?")
        questions.findViewById<EditText>(R.id.security_questions__edittext_custom_answer).setText("Sam")
        next.performClick()
        assertTrue(preferences.areSecurityQuestionsSet)
        assertEquals("Best friend?", preferences.securityQuestion3)
        assertTrue(questions.isFinishing)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // The reset screen shows the first stored question verbatim.
        assertEquals(preferences.securityQuestion1, reset.findViewById<TextView>(R.id.reset_password_activity_question_1_textview).text.toString())
        // The first answer differs from the stored "rex" by case and a trailing space, and the
        // second answer is wrong, so the lock stays set.
        reset.findViewById<EditText>(R.id.reset_password_activity_answer_1_edittext).setText("Rex ")
        reset.findViewById<EditText>(R.id.reset_password_activity_answer_2_edittext).setText("london")
        reset.findViewById<android.view.View>(R.id.reset_password_activity_next_button).performClick()
        assertTrue(preferences.isAppLockSet)
        // With only the second answer corrected, and in different case, the reset is accepted and
        // the lock is cleared. The first answer's case and trailing space therefore did not count
        // against it.
        reset.findViewById<EditText>(R.id.reset_password_activity_answer_2_edittext).setText("PARIS")
        reset.findViewById<android.view.View>(R.id.reset_password_activity_next_button).performClick()
        assertFalse(preferences.isAppLockSet)
    }

    @Test
    fun pinMustMatchAndHaveFourDigits() {
        val setup = Robolectric.buildActivity(SetupPinActivity::class.java).setup().get()
        fun save(pin: String, confirm: String) {
            setup.findViewById<EditText>(R.id.setup_pin_activity_new_pin).setText(pin)
            setup.findViewById<EditText>(R.id.setup_pin_activity_confirm_pin).setText(confirm)
            setup.findViewById<android.view.View>(R.id.setup_pin_activity_save_button).performClick()
        }
        // Two saves are refused before the valid one: "123" is too short, and "1234" does not
        // match its confirmation "1243". Neither stores a lock.
        save("123", "123")
        save("1234", "1243")
        assertFalse(preferences.isAppLockSet)
        save("1234", "1234")
        assertTrue(preferences.isAppLockTypePIN)
        // The PIN is read back through the password property, so PIN and password locks share that
        // stored value.
        assertEquals("1234", preferences.password)
    }

    @Test
    fun fontSizeChangesInStepsAndResets() {
        val fontSize = Robolectric.buildActivity(FontSizeSettingsActivity::class.java).setup().get()
        val body = fontSize.findViewById<TextView>(R.id.font_size_settings_font_size_entry_detail_body)
        val size = body.textSize
        // One click on the bigger button raises the factor from 1.0 to 1.1.
        fontSize.findViewById<android.view.View>(R.id.font_size_settings_font_size_bigger).performClick()
        assertEquals(1.1f, preferences.fontSizeFactor, 0.001f)
        // The preview body's pixel size scales by the same factor, within half a pixel to allow
        // for rounding.
        assertEquals(size * 1.1f, body.textSize, 0.5f)
        // The label shows the factor as a percentage: 1.1 × 100 = 110%.
        assertEquals("Font size: 110%", fontSize.findViewById<TextView>(R.id.font_size_settings_font_size_default).text.toString())
        fontSize.findViewById<android.view.View>(R.id.font_size_settings_reset_font_size).performClick()
        assertEquals(1.0f, preferences.fontSizeFactor, 0.001f)
    }

    @Test
    fun incorrectTranslationIsReportedByEmailOnceItsFieldsAreGiven() {
        val report = Robolectric.buildActivity(ReportIncorrectTranslationActivity::class.java).setup().get()
        val emailIt = report.findViewById<android.view.View>(R.id.email_it_button)
        // With all fields empty, the first click shows a dialog asking where the error is, instead
        // of sending anything.
        emailIt.performClick()
        assertEquals(report.getString(R.string.report_incorrect_translation_activity_where_error),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        report.findViewById<EditText>(R.id.where_edit_text).setText("Settings")
        report.findViewById<EditText>(R.id.incorrect_translation_edit_text).setText("Langage")
        report.findViewById<EditText>(R.id.correct_translation_edit_text).setText("Langue")
        // Once all three fields are filled, the click starts an ACTION_SENDTO intent whose body
        // text includes the corrected translation.
        emailIt.performClick()
        val email = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Langue"))
    }

    @Test
    fun theEditorAndTheEntryViewFollowTheirRows() {
        // editor() builds a new editor each call, with entry id 0 and the content URI as data. The
        // body size is captured before any setting changes, as the baseline for the font factor.
        fun editor() = Robolectric.buildActivity(EntryDetailActivity::class.java, Intent().putExtra("entry_id", 0L).setData(EntryUris.CONTENT_URI)).setup().get()
        val bodySize = editor().findViewById<EditText>(R.id.entry_detail_fragment_body).textSize
        val settings = settings()
        // Each row is clicked once from its starting value, and the assertions below give the
        // expected outcome in a newly built editor.
        settings.row(R.id.settings_show_entry_icon).performClick()
        settings.row(R.id.settings_auto_capitalize_entry_titles).performClick()
        choose(settings.row(R.id.settings_auto_link), 1)
        // A separate font size screen raises the factor to 1.1, as fontSizeChangesInStepsAndResets
        // shows.
        Robolectric.buildActivity(FontSizeSettingsActivity::class.java).setup().get()
            .findViewById<View>(R.id.font_size_settings_font_size_bigger).performClick()

        val editor = editor()
        assertEquals(View.GONE, editor.findViewById<View>(R.id.entry_detail_fragment_icon_emoji_picker).visibility)
        // Kotlin's infix and binds tighter than !=, so this tests whether the capitalize-sentences
        // bit is set in the title's input type.
        assertTrue(editor.findViewById<EditText>(R.id.entry_detail_fragment_name).inputType and InputType.TYPE_TEXT_FLAG_CAP_SENTENCES != 0)
        val body = editor.findViewById<EditText>(R.id.entry_detail_fragment_body)
        // Body capitalization was not toggled, so its input type must not have the bit.
        assertEquals(0, body.inputType and InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        assertEquals(bodySize * 1.1f, body.textSize, 0.5f)

        // Links with a URL prefix only: www.example.org is linked, example.com is not.
        val id = EntryRepository.saveNewEntry(ContextHolder.hold(RuntimeEnvironment.getApplication()),
            EntryBuilder("Links", "see example.com and www.example.org").setRandomUuid().build())
        // The read-only view is opened for the entry just saved, so it renders that text under the
        // new auto-link choice.
        val view = Robolectric.buildActivity(EntryDetailReadonlyActivity::class.java, Intent().putExtra("entry_id", id)).setup().get()
        val text = view.findViewById<TextView>(R.id.entry_detail_readonly_body).text as Spanned
        // The text under every ClickableSpan is collected, and exactly one link is expected.
        assertEquals(listOf("www.example.org"), text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
    }

    @Test
    fun recentSearchesShownFollowTheirRow() {
        (1..12).forEach { SearchHistoryRepository.getInstance().addSearchHistory("q$it") }
        assertEquals(listOf("q12", "q11", "q10", "q9", "q8"), SearchHistoryRepository.getInstance().getSearchHistory())
        // Option index 1 sets the shown count to 10, so 10 of the 12 stored searches are then
        // returned. This means more than five were kept.
        choose(settings().row(R.id.settings_num_recent_searches), 1)
        assertEquals(10, SearchHistoryRepository.getInstance().getSearchHistory().size)
    }

    @Test
    fun theListFollowsItsRowsOnReturnFromSettings() {
        EntryRepository.saveNewEntry(ContextHolder.hold(RuntimeEnvironment.getApplication()), EntryBuilder("Trip", "We went to the sea.").setRandomUuid().build())
        // Intro screens are marked accepted, so the launcher intent opens the list itself.
        preferences.setHasAcceptedIntroScreens(true)
        val controller = Robolectric.buildActivity(EntryListActivity::class.java, ShowLauncherScreen.launcherIntent()).setup()
        val list = controller.get()
        fun body() = list.findViewById<android.view.ViewGroup>(R.id.recycler_view).getChildAt(0)?.findViewById<TextView>(R.id.row_entry_body)
        // waitUntil polls rather than asserting once, because the row's body view is read from the
        // recycler after setup returns.
        waitUntil { body()?.visibility == View.VISIBLE }

        // Selecting the settings menu item starts settings for a result. Its intent is reused to
        // build the settings activity, as the system would.
        list.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_settings))
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        // The list is paused and stopped, as it would be while settings covers it.
        controller.pause().stop()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        settings.row(R.id.settings_show_first_line_body).performClick()
        // The settings result code is delivered to the list with the original intent, before the
        // list restarts. The first-line body is then expected to be hidden.
        shadowOf(list).receiveResult(opened, shadowOf(settings).resultCode, null)
        controller.restart().resume()
        waitUntil { body()?.visibility == View.GONE }
    }

    @Test
    fun theBiometricsRowLetsTheSystemPromptUnlock() {
        preferences.setAppLockTypePassword("secret")
        // The row click turns biometric unlock on, with a password lock already set.
        settings().row(R.id.settings_biometrics).performClick()
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        unlock.findViewById<View>(R.id.unlock_activity_pop_biometrics_login_button).performClick()
        // Pressing the biometrics button alone does not unlock the app; the unlock screen stays
        // open until the prompt reports success.
        assertFalse(unlock.isFinishing)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Idling the main looper runs the work queued after the successful prompt, after which the
        // unlock screen is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(unlock.isFinishing)
    }
}
