/*
 * Supplies the localized display names for the search-field options by pairing each fixed id with
 * a string resource resolved through the context holder.
 */
package com.garritro.offlinediary.search

import com.garritro.core.IContextHolder
import com.garritro.core.displayNames.DisplayNameIdMapping
import com.garritro.core.displayNames.DisplayNameStringIdRepository
import com.garritro.offlinediary.R

/**
 * The strings are resolved once, at construction, so the names follow the locale that is active
 * when the repository is built.
 */
class SearchFieldsDisplayNameRepository(contextHolder: IContextHolder) : DisplayNameStringIdRepository(
    listOf(
        DisplayNameIdMapping("all", contextHolder.getString(R.string.search_field_all_fields)),
        DisplayNameIdMapping("titles-and-bodies", contextHolder.getString(R.string.search_field_titles_and_bodies)),
        DisplayNameIdMapping("titles", contextHolder.getString(R.string.search_field_titles)),
        DisplayNameIdMapping("bodies", contextHolder.getString(R.string.search_field_bodies)),
        DisplayNameIdMapping("labels", contextHolder.getString(R.string.search_field_labels))
    ))
