/*
 * Supplies a single, lazily built changelog object that carries a fixed, hard-coded list of
 * version entries with their release notes. The first read of `instance` wraps `CHANGELOG_ITEMS`
 * in an anonymous `ChangelogBase` subclass and caches it in `mInstance`, and later reads return
 * that cached object. Assigning `instance` replaces the cached object, so every later read returns
 * the assigned value instead of the built-in one. The only data path is `instance` getter, then
 * `getChangelogItems()`, then the shared `CHANGELOG_ITEMS` list, with both the lazy build and the
 * reads going through one lock on the `Changelog` class.
 */
package com.garritro.offlinediary

import com.garritro.core.ChangelogBase
import com.garritro.core.DottedVersion
import com.garritro.core.IChangelog
import com.garritro.core.VersionChangelog

/**
 * As a Kotlin `object`, there is exactly one `Changelog` per class loader, created when the class
 * is first touched. Its properties are initialized in declaration order: `mInstance` to null, then
 * the `CHANGELOG_ITEMS` list. `instance` has a custom getter and setter that never use `field`, so
 * it has no backing field and nothing to initialize. Because the getter reads `CHANGELOG_ITEMS`
 * only when it is called, at run time, the list is always built by the time it is needed, even
 * though it is declared below the property that uses it.
 */
object Changelog {

    @JvmStatic
    var instance: IChangelog
        get() {
            // The lock is the `java.lang.Class` object of `Changelog`, so the null check and the
            // creation happen as one step for all threads that enter here. For example, if thread
            // A and thread B both read `instance` before anything is cached, A enters first and
            // builds the object while B waits. B then sees a non-null `mInstance` and returns the
            // same object A built, so only one default changelog is ever created through this
            // path. Any other code that synchronizes on `Changelog::class.java` would contend for
            // this same monitor.
            synchronized(Changelog::class.java) {
                // A null `mInstance` means neither a previous read nor the setter has supplied a
                // changelog yet. Only in that case is the default built. If the setter ran before
                // the first read, this branch is skipped and the default object is never created.
                if (mInstance == null) {
                    // The anonymous subclass calls `ChangelogBase`'s no-argument constructor and
                    // overrides only `getChangelogItems()`, so all other behavior comes from
                    // `ChangelogBase` unchanged. The object expression is created inside the
                    // object declaration and captures nothing from the getter. Its single link to
                    // this file's data is the reference to `CHANGELOG_ITEMS`.
                    mInstance = (object : ChangelogBase() {
                        // The return type is `MutableIterable<VersionChangelog>`. The `ArrayList`
                        // produced by `arrayListOf` satisfies this type directly, so no conversion
                        // or wrapping is needed before returning it.
                        override fun getChangelogItems(): MutableIterable<VersionChangelog> {
                            // The same `ArrayList` instance is handed out on every call, not a
                            // copy. A caller that removes elements through the mutable iterator
                            // would change what every later call, and every other holder of this
                            // changelog, sees. Repeated calls are cheap because nothing is
                            // rebuilt.
                            return CHANGELOG_ITEMS
                        }
                    })
                }

                // The `!!` is needed because `mInstance` is a mutable member property, which
                // Kotlin will not smart-cast to non-null after the check above. Within this locked
                // block the preceding branch assigns a value whenever it was null, so the
                // assertion matches the state the getter itself leaves. The `return` sits inside
                // the `synchronized` lambda, which is inline, so it returns from the getter itself
                // and the lock is released on the way out.
                return mInstance!!
            }
        }
        set(value) {
            // The setter overwrites the cached object directly. It does not build the default or
            // touch `CHANGELOG_ITEMS`. After it runs, every getter call returns `value`, because
            // the getter only builds the default when `mInstance` is null, and a non-null
            // `IChangelog` assigned here keeps that from happening. Calling the setter again
            // simply swaps in the newer value.
            mInstance = value
        }

    /**
     * This is the cache behind `instance`. It starts as null, is filled either by the first getter
     * call or by the setter, and is never reset to null by any code in this object. It is private,
     * so other code can reach it only through the `instance` accessors.
     */
    private var mInstance: IChangelog? = null

    /**
     * The release notes are stored newest first, running from 3.23 down to 2.15.1, so a new
     * release is added at the top to keep that descending order. `VersionChangelog` is built in
     * two shapes: with a single `String` for a one-note release, or with a `List<String>` for
     * several notes. `DottedVersion` takes two numbers, as in `(3, 23)`, or three, as in `(2, 36,
     * 1)`. Text is stored exactly as written, including the inline HTML anchor markup in the 3.19
     * and 2.82 notes and the escaped quotes in 2.35.6, so whatever shows the notes receives that
     * markup unchanged.
     */
    private val CHANGELOG_ITEMS = arrayListOf(
        VersionChangelog(DottedVersion(3, 23), listOf(
            "Improved default PDF image quality",
            "Added an option for PDF image quality",
            "Added an option to include images in PDF"
        )),
        VersionChangelog(DottedVersion(3, 22), "Fix for race condition bug in Year In Review"),
        VersionChangelog(DottedVersion(3, 21), listOf(
            "Added Year In Review for 2022",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(3, 20), listOf(
            "Shortened month name when editing entries so it won't wrap on smaller screens",
            "Fixed the floating action button not displaying when the main entry list resumes",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(3, 19), listOf(
            "Added <a href='https://app.example/android/themed-app-icon-v3-19/'>support for themed icons in Android 13</a>",
            "Removed unneeded permissions for Android"
        )),
        VersionChangelog(DottedVersion(3, 18), listOf(
            "Added support for checkable list entries and now non-checkable/regular list entries",
            "Fixed bug when duplicating entries that have labels",
            "Fixed bug when viewing themes from the shop screen"
        )),
        VersionChangelog(DottedVersion(3, 17), "Added new feature where you can add labels to entries and filter by them"),
        VersionChangelog(DottedVersion(3, 16), "Fixed bug where search history wasn't ordered correctly"),
        VersionChangelog(DottedVersion(3, 15), "Android library updates"),
        VersionChangelog(DottedVersion(3, 14), "Some behind the scenes changes (finally adding Kotlin support!)"),
        VersionChangelog(DottedVersion(3, 13), "Added support for a new Material You based theme for devices that support Material You"),
        VersionChangelog(DottedVersion(3, 12), listOf(
            "Fixed negative dates showing up in the list of entries",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(3, 11), listOf("Bug fix to help Google Play tests")),
        VersionChangelog(DottedVersion(3, 10), listOf(
            "Fixed screen width size for smaller tablets",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(3, 9), "Fixed exporting and backing up for devices using Android 10"),
        VersionChangelog(DottedVersion(3, 8), listOf(
            "Updated the toolbar across the app",
            "Fixed theming of the toolbar popup menu",
            "Changed theming of the welcome screens"
        )),
        VersionChangelog(DottedVersion(3, 7), listOf(
            "Updated settings, diary info and backup/export/import/restore screens using modern Android UI",
            "Modified several screens to work on tablets better",
            "Fixed backup pack ad crash on tablets"
        )),
        VersionChangelog(DottedVersion(3, 6), "Added new Diary Info view to show lots of diary info and statistics"),
        VersionChangelog(DottedVersion(3, 5), "Fixed crash when some devices first startup"),
        VersionChangelog(DottedVersion(3, 4), listOf(
            "Bug fix to only show dark mode switching themes if the device supports it",
            "Tweaked some theme colors to look better",
            "Fixed crash when exiting the app right after startup",
            "Fixed crash when scrolling after a long press",
            "Various bug fixes for tablets"
        )),
        VersionChangelog(DottedVersion(3, 3), listOf(
            "Multi-select is now supported for deleting and exporting",
            "Changed all of the popups to be themed",
            "Animated Floating Action Button",
            "Fixed ad in place rather than make it annoyingly popup later",
            "Bug fix when sharing a entry with list items",
            "Bug fix to show correct colors when selecting a theme on older devices",
            "Bug fix for light toolbar themes on older devices",
            "Rearranged menu items for tablets",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(3, 2), listOf(
            "Fixed bug displaying new settings when locking screen for first time from settings screen",
            "Added support to not show system notification if already purchased product"
        )),
        VersionChangelog(DottedVersion(3, 1), "Bug fix causing a crash when showing notifications"),
        VersionChangelog(DottedVersion(3, 0), listOf(
            "Big themes upgrade: All themes have been improved for aesthetics and readability",
            "Updated app icon",
            "The whole UI has been brought up-to-date using Material UI",
            "Dark themes now have dark themed popups",
            "Added new Simple Light/Dark theme which supports matching the system dark theme mode",
            "Added font size menu item to the entry detail views",
            "Other small bug fixes and tweaks"
        )),
        VersionChangelog(DottedVersion(2, 84), "Fixed bug showing theme packs"),
        VersionChangelog(DottedVersion(2, 83), listOf(
            "Added verification to backup files.",
            "Supports switching to a different app or rotating the screen during a backup/restore or import/export"
        )),
        VersionChangelog(DottedVersion(2, 82), "To support <a href='https://developer.android.com/about/versions/10/privacy/changes'>privacy changes in Android 10</a>, we now only allow backups and exports to the Downloads folder and file picking for restore and import uses the Android OS file picker."),
        VersionChangelog(DottedVersion(2, 81), "Just some behind the scenes changes."),
        VersionChangelog(DottedVersion(2, 80), listOf(
            "Fixed a bug where list items would lose their checked state after a new list item was inserted.",
            "Fixed a bug where the checked state didn't transfer to a new list item."
        )),
        VersionChangelog(DottedVersion(2, 79), listOf(
            "Fixed an occasional crash when closing an entry.",
            "Fixed an occasional crash when opening the restore screen.",
            "Fixed an occasional crash when showing ads."
        )),
        VersionChangelog(DottedVersion(2, 78), listOf(
            "Android library updates.",
            "Fixed a bug in processing purchases.",
            "Fixed an issue with the Trump Watch ad always showing"
        )),
        VersionChangelog(DottedVersion(2, 77), listOf(
            "Added new feature where you can press 'Undo' and undelete a entry after it has been deleted.",
            "Fixed a bug where tablets weren't loading the saved entry in the side panel after closing an entry.",
            "Fixed a bug where temporary images weren't being removed from the cache."
        )),
        VersionChangelog(DottedVersion(2, 76), listOf(
            "Fixed a bug on tablets when returning to entries list after cancelling a new entry",
            "Fixed a bug when purchasing theme packs"
        )),
        VersionChangelog(DottedVersion(2, 75), listOf(
            "Fixed a bug with older devices where the entries list wasn't being updated after exiting search mode",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(2, 74), "Fixed crash on tablets when returning to entries list from details view"),
        VersionChangelog(DottedVersion(2, 73), "Fixed crash on some devices when rotated"),
        VersionChangelog(DottedVersion(2, 72), listOf(
            "Fixed bug with in app purchases not immediately syncing when installed for first time on new device",
            "Fixed bug with dates in entries list being grayed out at wrong times",
            "Updated to Google Play Billing Library v4"
        )),
        VersionChangelog(DottedVersion(2, 71), listOf(
            "Fixed bug where it showed '-1 day ago' in the entry list",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(2, 70), "Fixed crash when selecting entries"),
        VersionChangelog(DottedVersion(2, 69), listOf(
            "Change future dates to show specific dates in the entry list",
            "Grayed out future dates in the entry list",
            "Added ability to clear recent search history"
        )),
        VersionChangelog(DottedVersion(2, 68), "Fixed bug introduced in last version where app won't startup for tablets"),
        VersionChangelog(DottedVersion(2, 67), listOf(
            "Added sort order option to PDF backup and plaintext export",
            "Android library updates",
            "Fixed title of export and backup views"
        )),
        VersionChangelog(DottedVersion(2, 66), listOf(
            "Changed icons and messages when converting to and from a list type of entry",
            "No longer showing a confirmation popup when converting to a list entry if nothing was changed first",
            "Added ability to press backspace at the start of a list item to combine it with the list item above it",
            "Put cursor in correct place when converting to a list entry and back to a text entry"
        )),
        VersionChangelog(DottedVersion(2, 65), "Now shows helpful tips in place of ads when device is offline"),
        VersionChangelog(DottedVersion(2, 64), listOf(
            "Changed viewing images in full screen to make them actually full screen",
            "Fixed a bug with exporting to PDF files"
        )),
        VersionChangelog(DottedVersion(2, 63), "Fixed bug with loading large images and the device running out of memory"),
        VersionChangelog(DottedVersion(2, 62), "Fixed bug with showing ads on tablets"),
        VersionChangelog(DottedVersion(2, 61), listOf(
            "Added ability to search entries",
            "Fixed bug where entry details were still visible when tablets were in portrait mode"
        )),
        VersionChangelog(DottedVersion(2, 60), listOf(
            "Android library updates",
            "Fixed bug where the body text wasn't being shown in the entry list after changing the setting",
            "Refactored some code"
        )),
        VersionChangelog(DottedVersion(2, 59), "Android library updates"),
        VersionChangelog(DottedVersion(2, 58), listOf(
            "Added ability to export entries into a PDF file",
            "Fixed crash when displaying images in an entry"
        )),
        VersionChangelog(DottedVersion(2, 57), listOf(
            "Added ability to share in images from other apps into new entries",
            "Added ability to share out images from the full screen image view"
        )),
        VersionChangelog(DottedVersion(2, 56), "Supports zooming into images using pinch and zoom gesture"),
        VersionChangelog(DottedVersion(2, 55), listOf(
            "Fixed crash for tablets when viewing an entry",
            "Fixed crash for some users when choosing an image",
            "Fixed crash when an opening an entry that doesn't exist",
            "Fixed crash when the result of a permission request doesn't come back"
        )),
        VersionChangelog(DottedVersion(2, 54), listOf(
            "Added option to overwrite existing files when performing a backup or export",
            "Tweaked plaintext export to put created date on new line",
            "Fixed readonly view of entries, since sometimes the very bottom of the text was being cut off",
            "When backing up, the 'include images' checkbox will be checked again if you check it or if any of your entries have images or photos attached"
        )),
        VersionChangelog(DottedVersion(2, 53), listOf(
            "Added option to include images with backups",
            "Fixed checkboxes that weren't themed on plaintext export"
        )),
        VersionChangelog(DottedVersion(2, 52), listOf(
            "Added ability to add images and take photos",
            "Fixed bug where sometimes duplicate list items appears when switching away from and then back to the app"
        )),
        VersionChangelog(DottedVersion(2, 51), listOf(
            "Updated all of the icons",
            "Fixed the themed text color in popups",
            "Fixed a bug where auto-saving would occur while you're being prompted to save"
        )),
        VersionChangelog(DottedVersion(2, 50), listOf(
            "Added ability to duplicate entries",
            "Added ability to share entries"
        )),
        VersionChangelog(DottedVersion(2, 49), "Fixed bug where extra checkbox list items were added to entries"),
        VersionChangelog(DottedVersion(2, 48), "Fixed crash when opening an checkbox entry with list items"),
        VersionChangelog(DottedVersion(2, 47), listOf(
            "Fixed bug when plaintext export was coming out as a wordpress export",
            "Fixed bug where plaintext export updated date wrote a unicode character instead of a colon"
        )),
        VersionChangelog(DottedVersion(2, 46), "Fixed crash during database upgrade that occasionally happens"),
        VersionChangelog(DottedVersion(2, 45), listOf(
            "Tweaked ability to open backup files by clicking on them and through the share menu",
            "Fixed backup and restore screens if you minimize the app and Android OS kills it",
            "Tweaked ad framework"
        )),
        VersionChangelog(DottedVersion(2, 44), listOf(
            "Support ability to share text and links to a new entry through the Android share menu",
            "Improved ability to open backup files automatically in Offline Diary when a backup file is clicked on",
            "Fixed a crash when ad fails to load"
        )),
        VersionChangelog(DottedVersion(2, 43), "Android library updates"),
        VersionChangelog(DottedVersion(2, 42), "Fixed an occasional crash when the app is minimized while editing an entry"),
        VersionChangelog(DottedVersion(2, 41), listOf(
            "Pre-validates the file that is shared to the app to make sure it's a valid backup file",
            "Deletes the backup file that was in progress when backing up fails or is canceled",
            "Fixed bug causing a crash on older devices when editing an entry",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(2, 39), "Supported encrypted backups and made the whole backup and restore process a lot easier"),
        VersionChangelog(DottedVersion(2, 38), "Fixed bug where entries would sometimes lose their list items after saving with auto-save enabled"),
        VersionChangelog(DottedVersion(2, 37), listOf(
            "Fixed bug where sometimes a duplicate entry is made after switching apps, then switching back and making changes with auto-save enabled",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(2, 36, 1), listOf(
            "Make security questions answer text boxes single line",
            "Internal optimizations"
        )),
        VersionChangelog(DottedVersion(2, 35, 6), listOf(
            "Hid the details of the list and entry views when you switch away from the app if you have a password or PIN, so that entries aren't exposed until the app is unlocked",
            "Now shows \"(No Title)\" and \"(No Body)\" if the entry doesn't have a title or a body on the entry readonly screen",
            "Changed ad layout so it doesn't make the screen jump after it's loaded",
            "Added ability to email logs to support if backup or restore fails for any reason"
        )),
        VersionChangelog(DottedVersion(2, 34), listOf(
            "Added a clickable date icon to the created date in edit entry screen to make it more obvious",
            "Added a tip popup to help explain that entries' created dates can be changed"
        )),
        VersionChangelog(DottedVersion(2, 33, 1), listOf(
            "Fixed a crash on certain devices that occurred during auto-saving",
            "Tweaked the backup pack description to make it clear that it's an offline only backup"
        )),
        VersionChangelog(DottedVersion(2, 32, 1), listOf(
            "Fixed the background of the checkboxes when using dark themes",
            "Fixed a bug where the app crashed when user pressed home button if there was an error during import",
            "Fixed a bug where the app would crash when resuming the app at rare times due to a database issue",
            "Added cancel button to date and time picker on the entry edit screen on older devices ",
            "Fixed a bug when canceling the date and time picker on the entry edit screen ",
            "Changed the margins in the entry view, so that it's easier to select or paste text on the edges of the screen"
        )),
        VersionChangelog(DottedVersion(2, 31, 1), listOf(
            "Added an auto-save saving indicator when editing entries",
            "Fixed a bug where the app relocked after unlocking it, if the user didn't have their security questions answered.",
            "Fixed a bug where the app didn't auto-lock if a popup was currently open."
        )),
        VersionChangelog(DottedVersion(2, 30), "Fixed the color on the New Entry button in the themes where it wasn't styled correctly"),
        VersionChangelog(DottedVersion(2, 29), "Added ability to send logs to support"),
        VersionChangelog(DottedVersion(2, 28, 1), listOf(
            "Fixed a bug that prevented exporting files",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(2, 27, 1), "Updated the floating action button in the entry list"),
        VersionChangelog(DottedVersion(2, 26, 2), listOf(
            "Better accessibility support",
            "Android library updates",
            "Tweaked the ad framework",
            "Back button now goes to the home screen when pressed on the lock screen"
        )),
        VersionChangelog(DottedVersion(2, 25, 2), listOf(
            "Reworked the UI framework for the intro screens and improved their accessibility",
            "Bug fix for the missing space in the updated date"
        )),
        VersionChangelog(DottedVersion(2, 24, 2), "Bug fix for a crash when opening the app"),
        VersionChangelog(DottedVersion(2, 23, 1), listOf(
            "Bug fix for a crash when opening the app",
            "Bug fix for a crash when opening an entry that fails to load",
            "Bug fix for overlapping UI elements on entry list screen",
            "Bug fix for a auto-save setting showing incorrectly"
        )),
        VersionChangelog(DottedVersion(2, 22), listOf(
            "Bug fix when you click enter on a list item",
            "Android library updates"
        )),
        VersionChangelog(DottedVersion(2, 21), "Added auto-save to diary entries"),
        VersionChangelog(DottedVersion(2, 20), "Android library updates"),
        VersionChangelog(DottedVersion(2, 19), "Android library updates"),
        VersionChangelog(DottedVersion(2, 18), "Added about screen and changelog screen"),
        VersionChangelog(DottedVersion(2, 17, 5), "Added logging to better debug crashes"),
        VersionChangelog(DottedVersion(2, 17, 4), "Lock screen tweaks"),
        VersionChangelog(DottedVersion(2, 17, 3), "Added new feature popup for PIN locks"),
        VersionChangelog(DottedVersion(2, 17, 2), listOf(
            "PIN and passwords locks now require at least four digits/characters",
            "PIN lock fixes"
        )),
        VersionChangelog(DottedVersion(2, 17, 1), "Added ability to lock diary via PIN"),
        VersionChangelog(DottedVersion(2, 16), "Added tips to help you learn all the features of the app"),
        VersionChangelog(DottedVersion(2, 15, 2), listOf(
            "Made backup/restore process easier",
            "Added instructions on how to transfer via Gmail or SD card"
        )),
        VersionChangelog(DottedVersion(2, 15, 1), listOf(
            "Themed the alert popups",
            "Fixed the font size view not loading"
        ))
    )
}
