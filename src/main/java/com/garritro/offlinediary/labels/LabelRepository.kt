package com.garritro.offlinediary.labels

import android.content.Context

import com.garritro.core.PipeListEncoder
import com.garritro.offlinediary.OfflineDiaryApplication
import com.garritro.offlinediary.preferences.Preferences

/**
 * The labels one can give entries, kept pipe-encoded in the app's preferences file under
 * Preferences.KEY_LABELS, starting from Preferences.DEFAULT_LABELS.
 */
object LabelRepository {
    @JvmStatic
    fun getInstance(): LabelRepository = this

    private val preferences
        get() = OfflineDiaryApplication.getAppContext().getSharedPreferences("com.garritro.offlinediary", Context.MODE_PRIVATE)

    fun getLabels(): List<String> {
        val storedLabels = preferences.getString(Preferences.KEY_LABELS, null)
        return (if (storedLabels == null) ArrayList(Preferences.DEFAULT_LABELS) else PipeListEncoder.decode(storedLabels)).sorted()
    }

    fun getLabels(filterText: String): List<String> = getLabels().filter { it.contains(filterText.trim(), true) }

    /**
     * Returns the new label's position in getLabels(), or -1 when it was there already.
     */
    @Synchronized
    fun addLabel(label: String): Int {
        val labels = getLabels()
        if (labels.contains(label)) {
            return -1
        }

        val newLabels = (labels + label).sorted()
        preferences.edit().putString(Preferences.KEY_LABELS, PipeListEncoder.encode(newLabels)).apply()
        return newLabels.indexOf(label)
    }

    @Synchronized
    fun removeLabel(label: String) {
        preferences.edit().putString(Preferences.KEY_LABELS, PipeListEncoder.encode(getLabels() - label)).apply()
    }

    /**
     * Lower case, with runs of white space as one dash, so that "label:" searches read a label as
     * one word.
     */
    @JvmStatic
    fun transformToValidLabel(text: String): String = text.trim().lowercase().replace(Regex("\\s+"), "-")
}
