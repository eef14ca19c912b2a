/*
 * Helpers used across the app: list and number conversions, file and directory queries, text and
 * price formatting, keyboard and focus handling, delayed work on the main thread, and small
 * dialogs. Each method stands alone, and the object keeps no state between calls. Methods that
 * need a Context reach it through an IContextHolder.
 */
package com.garritro.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.garritro.core.webIntents.WebIntentRepository
import java.io.File
import java.text.NumberFormat
import java.util.Locale

object Utilities {
    /**
     * Appends item and returns its index, e.g. the column index of a cursor built from the list.
     */
    @JvmStatic
    fun addObjectToArray(list: MutableList<String>, item: String): Int {
        list.add(item)
        // The index of the appended item: for a list of 3, the new item gets index 3.
        return list.size - 1
    }

    /**
     * Shows text with each web address in it as a link that opens through webIntentRepository.
     */
    @JvmStatic
    fun autoLinkLinksInTextView(
        contextHolder: IContextHolder,
        textView: TextView,
        text: String?,
        onlyUrlPrefixes: Boolean,
        webIntentRepository: WebIntentRepository
    ) {
        // Null text shows as empty.
        val spannable = SpannableString(text ?: "")
        var searchFrom = 0
        for (url in StringUtilities.findAllUrls(text, onlyUrlPrefixes)) {
            // searchFrom moves past each match, so a url listed twice links its successive
            // occurrences rather than the first one again; a url not found from that point is
            // skipped.
            val start = spannable.indexOf(url, searchFrom)
            if (start < 0) continue
            searchFrom = start + url.length
            // Each span captures its own url, so a tap opens the address that was matched.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    webIntentRepository.openLink(contextHolder, url)
                }
            }, start, searchFrom, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Adds a separator only when directory lacks a trailing one: "/a" and "/a/" both give "/a/b"
     * for name b.
     */
    @JvmStatic
    fun buildPath(directory: String, name: String): String =
        if (directory.endsWith(File.separator)) directory + name else directory + File.separator + name

    /**
     * No spaces: [1, 2, 3] gives "1,2,3", and an empty list gives an empty string.
     */
    @JvmStatic
    fun commaSeparateLongsInList(list: List<Long>): String = list.joinToString(",")

    /**
     * Null-safe equality: two nulls are equal.
     */
    @JvmStatic
    fun compare(a: String?, b: String?): Boolean = a == b

    /**
     * True for an empty string, since all holds when there is nothing to check.
     */
    @JvmStatic
    fun containsOnlyDigits(text: String): Boolean = text.all { it in '0'..'9' }

    /**
     * Accepts both the top-row digit keys and the numeric-keypad digit keys.
     */
    @JvmStatic
    fun isKeyCodeDigit(keyCode: Int): Boolean =
        keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 || keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9

    @JvmStatic
    fun convertBooleanToInt(value: Boolean): Int = if (value) 1 else 0

    /**
     * Any nonzero value is true, not just 1.
     */
    @JvmStatic
    fun convertIntToBoolean(value: Int): Boolean = value != 0

    /**
     * Null becomes empty, and whitespace left around block tags is trimmed.
     */
    @JvmStatic
    fun convertHtmlToText(html: String?): String =
        Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY).toString().trim()

    /**
     * Decodes as UTF-8; malformed bytes become replacement characters.
     */
    @JvmStatic
    fun fromBytesToString(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    /**
     * mkdir creates only the last level, and returns false when the folder exists or its parent is
     * missing.
     */
    @JvmStatic
    fun createSubDirectory(path: String): Boolean = File(path).mkdir()

    /**
     * False when the path does not exist.
     */
    @JvmStatic
    fun isDirectory(path: String): Boolean = File(path).isDirectory

    /**
     * True when child lies strictly below parent.
     */
    @JvmStatic
    fun isSubDirectory(child: String, parent: String): Boolean {
        // Canonical paths resolve ".." and symbolic links before the comparison.
        val childPath = File(child).canonicalPath
        val parentPath = File(parent).canonicalPath.trimEnd('/')
        // The added slash keeps /data/abc from counting as below /data/ab, and it stops a folder
        // such as /data/ab from counting as below itself.
        return childPath.startsWith("$parentPath/")
    }

    @JvmStatic
    fun getSDCardPath(): String = Environment.getExternalStorageDirectory().absolutePath

    /**
     * Names of the folders in directory, sorted ignoring case.
     */
    @JvmStatic
    fun getSubDirectoriesInDirectory(directory: String): Iterable<String> =
        (File(directory).listFiles() ?: arrayOf()).filter { it.isDirectory }.map { it.name }
            .sortedWith(String.CASE_INSENSITIVE_ORDER)

    /**
     * Names of the files in directory whose name ends with one of the dotted extensions (any
     * case), sorted ignoring case; with no extensions, every file.
     */
    @JvmStatic
    fun getFilesInDirectory(directory: String, dottedExtensions: List<String>): Iterable<String> =
        (File(directory).listFiles() ?: arrayOf()).filter { it.isFile }.map { it.name }
            .filter { name -> dottedExtensions.isEmpty() || dottedExtensions.any { name.endsWith(it, true) } }
            .sortedWith(String.CASE_INSENSITIVE_ORDER)

    /**
     * Empty when the Uri has no path segment.
     */
    @JvmStatic
    fun getFileNameFromUri(uri: Uri): String = uri.lastPathSegment ?: ""

    @JvmStatic
    fun focusAndSetCursorAtEnd(editText: EditText, contextHolder: IContextHolder) {
        // Focus comes first so that the selection and the keyboard apply to this field.
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        // When the input service is absent, the keyboard request is skipped instead of failing.
        val inputMethodManager =
            contextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun formatNumberForDisplay(number: Int): String = formatNumberForDisplay(number.toLong())

    /**
     * Uses the default locale's grouping, e.g. 1234567 shows as 1,234,567 in English.
     */
    @JvmStatic
    fun formatNumberForDisplay(number: Long): String = NumberFormat.getIntegerInstance().format(number)

    /**
     * A byte count as "512 B", "1.5 KB", "2.0 MB" or "1.2 GB".
     */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        // Below 1 KB the count is shown exactly. Otherwise each pass divides by 1024 and stops at
        // the first unit under 1024: 1536 gives "1.5 KB". GB is the last unit, so 5 TB shows as
        // "5120.0 GB". Locale.US keeps the dot as the decimal mark.
        if (bytes < 1024) return "$bytes B"
        var value = bytes.toDouble()
        for (unit in listOf("KB", "MB", "GB")) {
            value /= 1024
            if (value < 1024 || unit == "GB") return String.format(Locale.US, "%.1f %s", value, unit)
        }
        return "$bytes B"
    }

    /**
     * A size held as text is formatted when it is a byte count, else shown as it is.
     */
    @JvmStatic
    fun formatSize(bytes: String): String = bytes.toLongOrNull()?.let { formatSize(it) } ?: bytes

    /**
     * toInt keeps only the low 32 bits, so values outside the Int range come out changed.
     */
    @JvmStatic
    fun fromLongArrayToIntArray(list: List<Long>): ArrayList<Int> = list.mapTo(ArrayList()) { it.toInt() }

    /**
     * -1 when item is not in the list.
     */
    @JvmStatic
    fun getSelectionIndex(list: List<String>, item: String?): Int = list.indexOf(item)

    /**
     * The colour a theme attribute names, following a reference to a colour resource.
     */
    @JvmStatic
    fun getThemeColor(contextHolder: IContextHolder, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        contextHolder.context.theme.resolveAttribute(attr, typedValue, true)
        // A colour value is returned directly, and a reference to a resource is read through
        // ContextCompat. Anything else returns the raw data.
        return if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT)
            typedValue.data
        else if (typedValue.resourceId != 0)
            ContextCompat.getColor(contextHolder.context, typedValue.resourceId)
        else
            typedValue.data
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View) {
        // activity may be null; in that case the view's own context supplies the service.
        val inputMethodManager =
            (activity ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isEnterKeyUpEvent(event: KeyEvent): Boolean = isEnterKeyUpEvent(event.keyCode, event.action)

    /**
     * Only key-up counts, so one press of Enter is handled once, not on both key-down and key-up.
     */
    @JvmStatic
    fun isEnterKeyUpEvent(keyCode: Int, action: Int): Boolean =
        (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && action == KeyEvent.ACTION_UP

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /**
     * Checks the build properties; any single match counts as an emulator.
     */
    @JvmStatic
    fun isRunningOnEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")

    /**
     * Opens the store's page for managing the given subscription.
     */
    @JvmStatic
    fun openPlayStoreSubscription(contextHolder: IContextHolder, sku: String, packageName: String) {
        WebIntentRepository.getInstance().openLink(
            contextHolder,
            "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
        )
    }

    @JvmStatic
    fun runAfterTimeout(milliseconds: Long, listener: IOnFinishedListener) {
        // Runs on the main thread after the delay, from whichever thread schedules it.
        Handler(Looper.getMainLooper()).postDelayed({ listener.onFinished() }, milliseconds)
    }

    /**
     * Nothing runs when activity is null.
     */
    @JvmStatic
    fun runOnUiThreadAfterTimeout(activity: Activity?, milliseconds: Int, action: () -> Unit) {
        // activity is checked for null only when the delay ends; on the main looper, runOnUiThread
        // then runs action straight away.
        Handler(Looper.getMainLooper()).postDelayed({ activity?.runOnUiThread(action) }, milliseconds.toLong())
    }

    /**
     * Queues action on the UI thread and returns at once, even when called on the UI thread.
     */
    @JvmStatic
    fun runOnUiThreadNoBlocking(activity: Activity, action: () -> Unit) {
        // post always queues the action, unlike runOnUiThread, which runs it at once when already
        // on the UI thread.
        Handler(activity.mainLooper).post(action)
    }

    /**
     * Underlines the text view (showing text, when given) and runs onClick when it is tapped.
     */
    @JvmStatic
    fun setupUnderlinedClickableLink(textView: TextView, text: String?, onClick: () -> Unit) {
        if (text != null) {
            textView.text = text
        }
        // The or keeps any paint flags the view already has.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textView.setOnClickListener { onClick() }
    }

    @JvmStatic
    fun showSimpleAlert(contextHolder: IContextHolder, message: String) {
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(contextHolder.context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun showToast(contextHolder: IContextHolder, message: String) {
        Toast.makeText(contextHolder.context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun sleep(milliseconds: Long) {
        try {
            Thread.sleep(milliseconds)
        } catch (_: InterruptedException) {
            // The sleep ends early, and restoring the interrupt flag lets callers further up see
            // the interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * "$4.99" becomes "$ 4.99", "US$4.99" becomes "US$ 4.99".
     */
    @JvmStatic
    fun spaceDollarSign(price: String?): String? = price?.replace(Regex("\\$(?=\\S)"), "\\$ ")

    /**
     * Drops zero cents: "$ 4.00" becomes "$ 4", "4,00 €" becomes "4 €"; "$ 4.50" stays.
     */
    @JvmStatic
    fun stripZerosOffOfPrice(price: String?): String? = price?.replace(Regex("[.,]00(?!\\d)"), "")

    /**
     * The text before selectionStart and after selectionEnd; a selected part is in neither.
     */
    @JvmStatic
    fun splitText(text: String, selectionStart: Int, selectionEnd: Int): LeftRightText {
        // Out-of-range values are clamped, and end is kept at or after start. A reversed selection
        // therefore drops nothing: on "abcdefg" with start 5 and end 2, left is "abcde" and right
        // is "fg".
        val start = selectionStart.coerceIn(0, text.length)
        val end = selectionEnd.coerceIn(start, text.length)
        return LeftRightText(text.substring(0, start), text.substring(end))
    }
}
