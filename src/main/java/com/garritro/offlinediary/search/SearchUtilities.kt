/*
 * Builds and parses label-search queries, which are plain strings that start with the label
 * prefix.
 */
package com.garritro.offlinediary.search

class SearchUtilities {
    companion object {
        private const val LABEL_PREFIX = "label:"

        @JvmStatic
        fun isLabelSearch(searchQuery: String): Boolean {
            return searchQuery.startsWith(LABEL_PREFIX)
        }

        @JvmStatic
        fun getLabelFromLabelSearch(searchQuery: String): String {
            return if (isLabelSearch(searchQuery)) {
                searchQuery.removePrefix(LABEL_PREFIX).trim()
            }
            else {
                ""
            }
        }

        @JvmStatic
        fun formatLabelSearch(label: String): String {
            // The space added here is removed on parsing because getLabelFromLabelSearch trims:
            // "work" becomes "label: work" and then "work" again.
            return "$LABEL_PREFIX $label"
        }
    }
}
