/*
 * Supplies the display names for the three auto-link choices, each read from a string resource
 * through the context holder and paired with its enum value for the generic display-name
 * repository.
 */
package com.garritro.offlinediary.autoLink

import com.garritro.core.IContextHolder
import com.garritro.core.displayNames.DisplayNameIdMapping
import com.garritro.core.displayNames.DisplayNameIdRepository
import com.garritro.offlinediary.R

class AutoLinkDisplayNameRepository(contextHolder: IContextHolder) : DisplayNameIdRepository<AutoLinkType>(
    listOf(
        DisplayNameIdMapping(AutoLinkType.Always,
            contextHolder.getString(R.string.auto_link_always)),
        DisplayNameIdMapping(AutoLinkType.UrlPrefix,
            contextHolder.getString(R.string.auto_link_url_prefixes)),
        DisplayNameIdMapping(AutoLinkType.Never,
            contextHolder.getString(R.string.auto_link_never)))
) {
    /**
     * Ids match by plain equality of the enum values.
     */
    override fun compareIds(id1: AutoLinkType, id2: AutoLinkType) = (id1 == id2)
}
