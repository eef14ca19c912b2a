/*
 * Supplies the app's release notes as one shared, lazily built changelog object that the rest of
 * the program reads through a single static property. The getter of that property takes a
 * class-wide lock, reuses any object already stored, and otherwise creates an anonymous
 * ChangelogBase subclass and stores it for later reads. That subclass builds its list of version
 * entries only on the first call to getChangelogs and keeps it in a field, so later calls return
 * the same list. Entries are ordered newest first. Recent versions name their lines through
 * Android string resource IDs, and older versions carry literal text. Assigning the property
 * replaces the stored object, and the getter then returns that object unchanged.
 */
package com.garritro.offlinediary.about

import com.garritro.core.ChangelogBase
import com.garritro.core.DottedVersion
import com.garritro.core.IChangelog
import com.garritro.core.IVersionChangelog
import com.garritro.core.VersionChangelogInt
import com.garritro.core.VersionChangelogText
import com.garritro.offlinediary.R

/**
 * A Kotlin object, so there is exactly one Changelog holder per process. Its only state is the
 * stored IChangelog behind the instance property. Nothing is built until the getter is first read.
 */
object Changelog {
    /**
     * Backing store for instance. It is null until the getter runs for the first time or the
     * setter assigns a value. While it is null, the next read of instance creates the default
     * changelog and stores it here. Once it is non-null, the getter returns it as is.
     */
    private var _instance : IChangelog? = null

    @JvmStatic
    var instance: IChangelog
        get() {
            // The lock is the Changelog class object. Reading _instance, creating the default, and
            // storing it all happen inside one synchronized block. Two threads reading instance at
            // the same moment therefore cannot each build their own changelog and overwrite each
            // other's. The value of the synchronized block, which is the chosen IChangelog,
            // becomes the getter's result.
            return synchronized(Changelog::class.java) {
                // The elvis operator keeps any object already in _instance, whether it came from
                // an earlier get or from the setter. Only when _instance is null is a new
                // anonymous ChangelogBase subclass created. The local val is typed as IChangelog,
                // so callers can reach only the interface's members on the result, not the
                // changeLog field declared inside the anonymous object.
                val instance: IChangelog = _instance ?: object : ChangelogBase() {
                    // Per-object cache of the version list, null until getChangelogs first runs.
                    // It belongs to this anonymous object. A replacement object installed through
                    // the setter does not share it.
                    var changeLog : List<IVersionChangelog>? = null

                    // Returns every version entry in descending version order, starting at 3.62
                    // and ending at 2.15.1. The versions are not contiguous: for example, 2.41 is
                    // followed directly by 2.39. Some versions have a third component, such as
                    // 2.36.1 or 2.17.5. The same resource ID can appear under more than one
                    // version, as under 3.58 and 3.56. A few text lines contain inline anchor
                    // markup, and how that markup is shown is left to whoever reads the returned
                    // entries.
                    override fun getChangelogs(): Iterable<IVersionChangelog> {
                        // This check means the long list below is allocated only on the first call
                        // for a given object. Later calls skip straight to the return and hand
                        // back the same list. Without it, every call would rebuild every entry.
                        if (changeLog == null) {
                            // The listOf result is copied into a new ArrayList, and that copy is
                            // what the field keeps. Entries from 3.55 through 3.62 are
                            // VersionChangelogInt, whose lines are R.string resource IDs that have
                            // to be resolved against app resources. Entries from 3.54 down are
                            // VersionChangelogText, holding literal strings. A
                            // VersionChangelogText is given either a list of lines or a single
                            // string when a version has only one note, as for 3.27.
                            changeLog = ArrayList(listOf(
                                VersionChangelogInt(
                                    DottedVersion(3, 62),
                                    listOf(
                                        R.string.changelog_fixed_crash_at_end_of_backup,
                                        R.string.changelog_fixed_color_of_number_of_entries_text_in_entries_list
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 61),
                                    listOf(
                                        R.string.changelog_fixed_crash_on_startup
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 60),
                                    listOf(
                                        R.string.changelog_added_ability_to_pin_entries_to_the_top_of_the_entries_list,
                                        R.string.changelog_fixed_bug_where_labels_weren_t_saved_to_the_labels_list_on_restore
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 59),
                                    listOf(
                                        R.string.changelog_added_setting_to_control_when_to_create_links_from_text,
                                        R.string.changelog_added_setting_to_ignore_backup_image_errors,
                                        R.string.changelog_fixed_some_translations,
                                        R.string.changelog_android_library_updates
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 58),
                                    listOf(
                                        R.string.changelog_fixed_a_bug_with_auto_backups_not_being_automatically_deleted_when_needed
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 57),
                                    listOf(
                                        R.string.changelog_fixed_a_bug_when_showing_the_preferred_language
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 56),
                                    listOf(
                                        R.string.changelog_fixed_a_bug_with_auto_backups_not_being_automatically_deleted_when_needed
                                    )
                                ),
                                VersionChangelogInt(
                                    DottedVersion(3, 55),
                                    listOf(
                                        R.string.changelog_added_support_for_multiple_languages
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 54),
                                    listOf(
                                        "⭐ Refreshed the about screen",
                                        "🐛 Fixed some padding and other little bugs",
                                        "🐛 Fixed issues with ads"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 53),
                                    listOf(
                                        "⭐ UI refresh",
                                        "🐛 Fixed some other general bugs"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 52),
                                    listOf(
                                        "🐛 Fixed a crash during startup on some devices"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 51),
                                    listOf(
                                        "🐛 Keeps scroll position after creating and editing entries",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 50),
                                    listOf(
                                        "🐛 Fixed a crash during startup on some devices"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 49),
                                    listOf(
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 48),
                                    listOf(
                                        "🐛 Hide v4 notification"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 47),
                                    listOf(
                                        "⭐ GDPR consent support",
                                        "⭐ Add new entry app shortcut"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 46),
                                    listOf(
                                        "🐛 Fixed crash when searching a phrase with a single quote",
                                        "🐛 Fixed crash when leaving the main entries page on older Android devices"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 45),
                                    listOf(
                                        "🐛 Fixed crashes when upgrading to v3.43"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 44),
                                    listOf(
                                        "🐛 Fixed ad layout"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 43),
                                    listOf(
                                        "⭐ Added Year In Review for 2023",
                                        "⭐️ Added option to not show tips in popups",
                                        "🐛 Fixed crash when parsing backup logs",
                                        "⚙️ Removed tips from the ad bar",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 42),
                                    listOf(
                                        "🐛 Fixed bug with ads",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 41),
                                    listOf(
                                        "🐛 Fixed large images failing to load on devices with less memory",
                                        "🐛 Fixed bug where select all after label search would only select some entries"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 40),
                                    listOf(
                                        "⭐️ Added ability to refine searches",
                                        "🐛 Fixed date in date chooser popup when editing an entry"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 39),
                                    listOf(
                                        "⭐️ Support new predictive back feature in Android 14",
                                        "⚙️ More behind the scenes updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 38),
                                    listOf(
                                        "🐛 Minor bug fixes",
                                        "⚙️ Some behind the scenes updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 37),
                                    listOf(
                                        "⭐️ Auto-capitalize list items",
                                        "⭐️ Linkify links when viewing entries"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 36),
                                    listOf(
                                        "🐛 Fixed app crashing when leaving entry details page",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 35),
                                    listOf(
                                        "⭐️ New premium subscription",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 34),
                                    listOf(
                                        "⭐️ Better support for Gboard",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 33),
                                    listOf(
                                        "⭐️ Added biometric authentication (face-unlock and fingerprints)"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 32),
                                    listOf(
                                        "🐛 Fixed app crashing when editing entries in landscape mode"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 31),
                                    listOf(
                                        "🐛 Fixed reset password screen in landscape mode",
                                        "🐛 Fixed so app won't auto-lock when on reset password screen",
                                        "⚙️ Updated ad framework",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 30),
                                    listOf(
                                        "⭐️ Added setting to keep screen on",
                                        "⭐️ Added setting to auto-lock after inactivity",
                                        "⭐️ Added setting to auto-unlock after entering the correct password/PIN",
                                        "⭐️ Added setting to configure whether to lock when switching apps or when screen turns off",
                                        "⭐️ Reorganize lock screen for more modern look"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 29),
                                    listOf(
                                        "⭐️ Can now long click on image to remove it when editing an entry",
                                        "⭐️ Added delete menu item to the backup details screen",
                                        "🐛 Keyboard will now pop up when creating a new entry",
                                        "🐛 Made some more screens better formatted to landscape mode on tablets",
                                        "🐛 Fixed a bug with images causing crashes due to how Google Play bundles apps",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 28),
                                    listOf(
                                        "⭐️ Added ability to choose the image quality when doing manual or automatic backups",
                                        "⭐️ Now shows an estimated backup file size before starting the backup",
                                        "⭐️ Now persists all settings when doing a manual backup",
                                        "⭐️ Added new 'short day' entry list date format",
                                        "🐛 Fixed bug with the emoji icon sometimes showing multiple icons on a single entry",
                                        "🐛 Fixed bug with the emoji icon menu showing up for Android versions that don't support it"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 27),
                                    "⭐️ Entries got emoji icons! \uD83D\uDE0D\uD83D\uDC31\uD83D\uDE80"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 26),
                                    "🐛 Whoops! Auto backups were happening even if you had them turned off. Fixed it and removed all auto backups that were made."
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 25),
                                    listOf(
                                        "⭐️ Labels are now colored with theme colors",
                                        "🐛 Fixed bug with intro pages not coloring images"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 24),
                                    listOf(
                                        "⭐️ Automatic backups are now supported",
                                        "🐛 Fixed bug in PDF paragraphs spanning pages",
                                        "🐛 Fixed popups being sized incorrectly",
                                        "🐛 Fixed shop screen not centering in tablets"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 23),
                                    listOf(
                                        "⭐ Improved default PDF image quality",
                                        "⭐ Added an option for PDF image quality",
                                        "⭐ Added an option to include images in PDF"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 22),
                                    "🐛 Fixed race condition bug in Year In Review"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 21),
                                    listOf(
                                        "⭐ Added Year In Review for 2022",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 20),
                                    listOf(
                                        "🐛 Shortened month name when editing entries so it won't wrap on smaller screens",
                                        "🐛 Fixed the floating action button not displaying when the main entry list resumes",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 19),
                                    listOf(
                                        "⭐ Added <a href='https://vendor.example/android/themed-app-icon-v3-19/'>support for themed icons in Android 13</a>",
                                        "⭐ Removed unneeded permissions for Android"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 18),
                                    listOf(
                                        "⭐ Added support for checkable list entries and now non-checkable/regular list entries",
                                        "🐛 Fixed bug when duplicating entries that have labels",
                                        "🐛 Fixed bug when viewing themes from the shop screen"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 17),
                                    "⭐ Added new feature where you can add labels to entries and filter by them"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 16),
                                    "🐛 Fixed bug where search history wasn't ordered correctly"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 15),
                                    "⚙️ Android library updates"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 14),
                                    "⚙️ Some behind the scenes changes (finally adding Kotlin support!)"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 13),
                                    "⭐ Added support for a new Material You based theme for devices that support Material You"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 12),
                                    listOf(
                                        "🐛 Fixed negative dates showing up in the list of entries",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 11),
                                    listOf(
                                        "🐛 Bug fix to help Google Play tests"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 10),
                                    listOf(
                                        "🐛 Fixed screen width size for smaller tablets",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 9),
                                    "🐛 Fixed exporting and backing up for devices using Android 10"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 8),
                                    listOf(
                                        "⭐️ Updated the toolbar across the app",
                                        "🐛 Fixed theming of the toolbar popup menu",
                                        "⭐️ Changed theming of the welcome screens"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 7),
                                    listOf(
                                        "⭐️ Updated settings, diary info and backup/export/import/restore screens using modern Android UI",
                                        "🐛 Modified several screens to work on tablets better",
                                        "🐛 Fixed backup pack ad crash on tablets"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 6),
                                    "⭐ Added new Diary Info view to show lots of diary info and statistics"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 5),
                                    "🐛 Fixed crash when some devices first startup"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 4),
                                    listOf(
                                        "🐛 Bug fix to only show dark mode switching themes if the device supports it",
                                        "⭐ Tweaked some theme colors to look better",
                                        "🐛 Fixed crash when exiting the app right after startup",
                                        "🐛 Fixed crash when scrolling after a long press",
                                        "🐛 Various bug fixes for tablets"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 3),
                                    listOf(
                                        "⭐ Multi-select is now supported for deleting and exporting",
                                        "⭐ Changed all of the popups to be themed",
                                        "⭐ Animated Floating Action Button",
                                        "🐛 Fixed ad in place rather than make it annoyingly popup later",
                                        "🐛 Bug fix when sharing a entry with list items",
                                        "🐛 Bug fix to show correct colors when selecting a theme on older devices",
                                        "🐛 Bug fix for light toolbar themes on older devices",
                                        "⭐ Rearranged menu items for tablets",
                                        "⚙️ Android library updates"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 2),
                                    listOf(
                                        "🐛 Fixed bug displaying new settings when locking screen for first time from settings screen",
                                        "⭐ Added support to not show system notification if already purchased product"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 1),
                                    "🐛 Bug fix causing a crash when showing notifications"
                                ),
                                VersionChangelogText(
                                    DottedVersion(3, 0),
                                    listOf(
                                        "⭐ Big themes upgrade: All themes have been improved for aesthetics and readability",
                                        "⭐ Updated app icon",
                                        "⭐ The whole UI has been brought up-to-date using Material UI",
                                        "⭐ Dark themes now have dark themed popups",
                                        "⭐ Added new Simple Light/Dark theme which supports matching the system dark theme mode",
                                        "⭐ Added font size menu item to the entry detail views",
                                        "⭐ Other small bug fixes and tweaks"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 84),
                                    "🐛 Fixed bug showing theme packs"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 83),
                                    listOf(
                                        "⭐ Added verification to backup files.",
                                        "🐛 Supports switching to a different app or rotating the screen during a backup/restore or import/export"
                                    )
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 82),
                                    "⭐️ To support <a href='https://developer.android.com/about/versions/10/privacy/changes'>privacy changes in Android 10</a>, we now only allow backups and exports to the Downloads folder and file picking for restore and import uses the Android OS file picker."
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 81),
                                    "⚙️ Just some behind the scenes changes."
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 80),
                                    listOf(
                                        "🐛 Fixed a bug where list items would lose their checked state after a new list item was inserted.",
                                        "🐛 Fixed a bug where the checked state didn't transfer to a new list item."
                                        )
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 79),
                                    listOf(
                                        "🐛 Fixed an occasional crash when closing an entry.",
                                        "🐛 Fixed an occasional crash when opening the restore screen.",
                                        "🐛 Fixed an occasional crash when showing ads.")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 78),
                                    listOf(
                                        "⚙️ Android library updates",
                                        "🐛 Fixed a bug in processing purchases.",
                                        "🐛 Fixed an issue with the Trump Watch ad always showing")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 77),
                                    listOf(
                                        "⭐ Added new feature where you can press 'Undo' and undelete a entry after it has been deleted.",
                                        "🐛 Fixed a bug where tablets weren't loading the saved entry in the side panel after closing an entry.",
                                        "🐛 Fixed a bug where temporary images weren't being removed from the cache.")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 76),
                                    listOf(
                                        "🐛 Fixed a bug on tablets when returning to entries list after cancelling a new entry",
                                        "🐛 Fixed a bug when purchasing theme packs")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 75),
                                    listOf(
                                        "🐛 Fixed a bug with older devices where the entries list wasn't being updated after exiting search mode",
                                        "⚙️ Android library updates")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 74),
                                    "🐛 Fixed crash on tablets when returning to entries list from details view"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 73),
                                    "🐛 Fixed crash on some devices when rotated"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 72),
                                    listOf(
                                        "🐛 Fixed bug with in app purchases not immediately syncing when installed for first time on new device",
                                        "🐛 Fixed bug with dates in entries list being grayed out at wrong times",
                                        "⚙️ Updated to Google Play Billing Library v4")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 71),
                                    listOf(
                                        "🐛 Fixed bug where it showed '-1 day ago' in the entry list",
                                        "⚙️ Android library updates")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 70),
                                    "🐛 Fixed crash when selecting entries"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 69),
                                    listOf(
                                        "🐛 Change future dates to show specific dates in the entry list",
                                        "⭐️ Grayed out future dates in the entry list",
                                        "⭐ Added ability to clear recent search history")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 68),
                                    "🐛 Fixed bug introduced in last version where app won't startup for tablets"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 67),
                                    listOf(
                                        "⭐ Added sort order option to PDF backup and plaintext export",
                                        "⚙️ Android library updates",
                                        "🐛 Fixed title of export and backup views")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 66),
                                    listOf(
                                        "⭐️ Changed icons and messages when converting to and from a list type of entry",
                                        "🐛 No longer showing a confirmation popup when converting to a list entry if nothing was changed first",
                                        "⭐ Added ability to press backspace at the start of a list item to combine it with the list item above it",
                                        "🐛 Put cursor in correct place when converting to a list entry and back to a text entry")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 65),
                                    "⭐️ Now shows helpful tips in place of ads when device is offline"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 64),
                                    listOf(
                                        "🐛 Changed viewing images in full screen to make them actually full screen",
                                        "🐛 Fixed a bug with exporting to PDF files")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 63),
                                    "🐛 Fixed bug with loading large images and the device running out of memory"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 62),
                                    "🐛 Fixed bug with showing ads on tablets"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 61),
                                    listOf(
                                        "⭐ Added ability to search entries",
                                        "🐛 Fixed bug where entry details were still visible when tablets were in portrait mode")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 60),
                                    listOf(
                                        "⚙️ Android library updates",
                                        "🐛 Fixed bug where the body text wasn't being shown in the entry list after changing the setting",
                                        "⚙️ Refactored some code")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 59),
                                    "⚙️ Android library updates"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 58),
                                    listOf(
                                        "⭐ Added ability to export entries into a PDF file",
                                        "🐛 Fixed crash when displaying images in an entry")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 57),
                                    listOf(
                                        "⭐ Added ability to share in images from other apps into new entries",
                                        "⭐ Added ability to share out images from the full screen image view")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 56),
                                    "⭐️ Supports zooming into images using pinch and zoom gesture"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 55),
                                    listOf(
                                        "🐛 Fixed crash for tablets when viewing an entry",
                                        "🐛 Fixed crash for some users when choosing an image",
                                        "🐛 Fixed crash when an opening an entry that doesn't exist",
                                        "🐛 Fixed crash when the result of a permission request doesn't come back")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 54),
                                    listOf(
                                        "⭐ Added option to overwrite existing files when performing a backup or export",
                                        "⭐️ Tweaked plaintext export to put created date on new line",
                                        "🐛 Fixed readonly view of entries, since sometimes the very bottom of the text was being cut off",
                                        "⭐️ When backing up, the 'include images' checkbox will be checked again if you check it or if any of your entries have images or photos attached")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 53),
                                    listOf(
                                        "⭐ Added option to include images with backups",
                                        "🐛 Fixed checkboxes that weren't themed on plaintext export")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 52),
                                    listOf(
                                        "⭐ Added ability to add images and take photos",
                                        "🐛 Fixed bug where sometimes duplicate list items appears when switching away from and then back to the app")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 51),
                                    listOf(
                                        "⭐️ Updated all of the icons",
                                        "🐛 Fixed the themed text color in popups",
                                        "🐛 Fixed a bug where auto-saving would occur while you're being prompted to save")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 50),
                                    listOf(
                                        "⭐ Added ability to duplicate entries",
                                        "⭐ Added ability to share entries")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 49),
                                    "🐛 Fixed bug where extra checkbox list items were added to entries"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 48),
                                    "🐛 Fixed crash when opening an checkbox entry with list items"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 47),
                                    listOf(
                                        "🐛 Fixed bug when plaintext export was coming out as a wordpress export",
                                        "🐛 Fixed bug where plaintext export updated date wrote a unicode character instead of a colon")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 46),
                                    "🐛 Fixed crash during database upgrade that occasionally happens"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 45),
                                    listOf(
                                        "⭐️ Tweaked ability to open backup files by clicking on them and through the share menu",
                                        "🐛 Fixed backup and restore screens if you minimize the app and Android OS kills it",
                                        "⚙️ Tweaked ad framework")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 44),
                                    listOf(
                                        "⭐️ Support ability to share text and links to a new entry through the Android share menu",
                                        "⭐ Improved ability to open backup files automatically in Offline Diary when a backup file is clicked on",
                                        "🐛 Fixed a crash when ad fails to load")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 43),
                                    "⚙️ Android library updates"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 42),
                                    "🐛 Fixed an occasional crash when the app is minimized while editing an entry"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 41),
                                    listOf(
                                        "⭐️ Pre-validates the file that is shared to the app to make sure it's a valid backup file",
                                        "🐛 Deletes the backup file that was in progress when backing up fails or is canceled",
                                        "🐛 Fixed bug causing a crash on older devices when editing an entry",
                                        "⚙️ Android library updates")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 39),
                                    "⭐️ Supported encrypted backups and made the whole backup and restore process a lot easier"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 38),
                                    "🐛 Fixed bug where entries would sometimes lose their list items after saving with auto-save enabled"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 37),
                                    listOf(
                                        "🐛 Fixed bug where sometimes a duplicate entry is made after switching apps, then switching back and making changes with auto-save enabled",
                                        "⚙️ Android library updates")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 36, 1),
                                    listOf(
                                        "🐛 Make security questions answer text boxes single line",
                                        "⚙️ Internal optimizations")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 35, 6),
                                    listOf(
                                        "🐛 Hid the details of the list and entry views when you switch away from the app if you have a password or PIN, so that entries aren't exposed until the app is unlocked",
                                        "⭐️ Now shows \"(No Title)\" and \"(No Body)\" if the entry doesn't have a title or a body on the entry readonly screen",
                                        "🐛 Changed ad layout so it doesn't make the screen jump after it's loaded",
                                        "⭐ Added ability to email logs to support if backup or restore fails for any reason")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 34),
                                    listOf(
                                        "⭐ Added a clickable date icon to the created date in edit entry screen to make it more obvious",
                                        "⭐ Added a tip popup to help explain that entries' created dates can be changed")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 33, 1),
                                    listOf(
                                        "🐛 Fixed a crash on certain devices that occurred during auto-saving",
                                        "⚙️ Tweaked the backup pack description to make it clear that it's an offline only backup")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 32, 1),
                                    listOf(
                                        "🐛 Fixed the background of the checkboxes when using dark themes",
                                        "🐛 Fixed a bug where the app crashed when user pressed home button if there was an error during import",
                                        "🐛 Fixed a bug where the app would crash when resuming the app at rare times due to a database issue",
                                        "⭐ Added cancel button to date and time picker on the entry edit screen on older devices ",
                                        "🐛 Fixed a bug when canceling the date and time picker on the entry edit screen ",
                                        "🐛 Changed the margins in the entry view, so that it's easier to select or paste text on the edges of the screen")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 31, 1),
                                    listOf(
                                        "⭐ Added an auto-save saving indicator when editing entries",
                                        "🐛 Fixed a bug where the app relocked after unlocking it, if the user didn't have their security questions answered.",
                                        "🐛 Fixed a bug where the app didn't auto-lock if a popup was currently open.")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 30),
                                    "🐛 Fixed the color on the New Entry button in the themes where it wasn't styled correctly"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 29),
                                    "⭐ Added ability to send logs to support"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 28, 1),
                                    listOf(
                                        "🐛 Fixed a bug that prevented exporting files",
                                        "⚙️ Android library updates")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 27, 1),
                                    "⭐️ Updated the floating action button in the entry list"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 26, 2),
                                    listOf(
                                        "⭐️ Better accessibility support",
                                        "⚙️ Android library updates",
                                        "⚙️ Tweaked the ad framework",
                                        "🐛 Back button now goes to the home screen when pressed on the lock screen")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 25, 2),
                                    listOf(
                                        "⭐️ Reworked the UI framework for the intro screens and improved their accessibility",
                                        "🐛 Bug fix for the missing space in the updated date")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 24, 2),
                                    "🐛 Bug fix for a crash when opening the app"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 23, 1),
                                    listOf(
                                        "🐛 Bug fix for a crash when opening the app",
                                        "🐛 Bug fix for a crash when opening an entry that fails to load",
                                        "🐛 Bug fix for overlapping UI elements on entry list screen",
                                        "🐛 Bug fix for a auto-save setting showing incorrectly")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 22),
                                    listOf(
                                        "🐛 Bug fix when you click enter on a list item",
                                        "⚙️ Android library updates")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 21),
                                    "⭐ Added auto-save to diary entries"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 20),
                                    "⚙️ Android library updates"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 19),
                                    "⚙️ Android library updates"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 18),
                                    "⭐ Added about screen and changelog screen"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 17, 5),
                                    "⭐ Added logging to better debug crashes"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 17, 4),
                                    "⚙️ Lock screen tweaks"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 17, 3),
                                    "⭐ Added new feature popup for PIN locks"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 17, 2),
                                    listOf(
                                        "⭐️ PIN and passwords locks now require at least four digits/characters",
                                        "🐛 PIN lock fixes")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 17, 1),
                                    "⭐ Added ability to lock diary via PIN"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 16),
                                    "⭐ Added tips to help you learn all the features of the app"
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 15, 2),
                                    listOf(
                                        "⭐️ Made backup/restore process easier",
                                        "⭐ Added instructions on how to transfer via Gmail or SD card")
                                ),
                                VersionChangelogText(
                                    DottedVersion(2, 15, 1),
                                    listOf(
                                        "⭐️ Themed the alert popups",
                                        "🐛 Fixed the font size view not loading")
                                )
                            ))
                        }

                        // The non-null assertion cannot fail here. Either the field was non-null
                        // on entry, or it was assigned a freshly constructed ArrayList just above.
                        // The same list object is returned on every call, typed as Iterable.
                        return changeLog!!
                    }
                }
                // Storing the new object makes later reads of instance return this same changelog.
                // Its cached version list is then reused too. If this assignment were skipped,
                // every read would create a new anonymous object, and each one would rebuild the
                // list on its first getChangelogs call.
                _instance = instance
                // As the last expression of the synchronized lambda, this is the value the getter
                // returns. It is either the object that was already stored or the one just created
                // and stored.
                instance
            }
        }
        set(instance) {
            // Replaces the stored changelog with the given object, discarding the default one and
            // its cached list if they were already built. Later reads of instance return this
            // object, because the getter's elvis check only builds a default while _instance is
            // null. This assignment is not inside the synchronized block that the getter uses.
            _instance = instance
        }
}
