package com.garritro.offlinediary.data

/**
 * One item of a list entry. The body of a list entry holds one item a line, "[x] " before a
 * checked item and "[ ] " before an unchecked one.
 */
class EntryCheckableListItem(val text: String, val isChecked: Boolean) {
    companion object {
        private const val CHECKED = "[x] "
        private const val UNCHECKED = "[ ] "

        @JvmStatic
        fun decode(body: String?): ArrayList<EntryCheckableListItem> {
            val items = ArrayList<EntryCheckableListItem>()
            body?.lines()?.filter { it.isNotEmpty() }?.forEach {
                items.add(when {
                    it.startsWith(CHECKED) -> EntryCheckableListItem(it.substring(CHECKED.length), true)
                    it.startsWith(UNCHECKED) -> EntryCheckableListItem(it.substring(UNCHECKED.length), false)
                    else -> EntryCheckableListItem(it, false)
                })
            }
            return items
        }

        @JvmStatic
        fun encode(items: List<EntryCheckableListItem>): String =
            items.joinToString("\n") { (if (it.isChecked) CHECKED else UNCHECKED) + it.text }
    }
}
