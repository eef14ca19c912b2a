package com.garritro.offlinediary.entryList

/**
 * What the entry list is searched for: free text, or a label (from a "label:" search).
 */
class SearchTerm private constructor(val text: String, val searchTermType: SearchTermType) {
    enum class SearchTermType {
        Text, Label
    }

    companion object {
        fun buildTextSearchTerm(text: String) = SearchTerm(text, SearchTermType.Text)

        fun buildLabelSearchTerm(label: String) = SearchTerm(label, SearchTermType.Label)
    }
}
