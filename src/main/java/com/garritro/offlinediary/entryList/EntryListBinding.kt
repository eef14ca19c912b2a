/*
 * Wraps whichever generated view binding was inflated, phone or tablet, behind one set of getters
 * so callers need not know the layout. initialize must run before any getter is read. Each shared
 * getter reads the phone binding first and falls back to the tablet one. If neither binding
 * exists, the !! in that fallback throws. entryDetailContainer is the one view with no phone
 * counterpart.
 */
package com.garritro.offlinediary.entryList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.core.LogRepository
import com.garritro.offlinediary.databinding.ActivityEntryListPhoneBinding
import com.garritro.offlinediary.databinding.ActivityEntryListTabletBinding

class EntryListBinding
{

    private var activityEntryListPhoneBinding: ActivityEntryListPhoneBinding? = null
    private var activityEntryListTabletBinding: ActivityEntryListTabletBinding? = null

    // Inflates one binding per call. Calling it again in the other mode keeps the earlier binding,
    // and because the phone binding is read first, it would then win in every shared getter.
    fun initialize(isTabletLandscapeMode: Boolean, layoutInflater: LayoutInflater) {
        if (isTabletLandscapeMode) {
            LogRepository.logInformation(CLASS_NAME, "Should load tablet layout since we're a tablet in landscape mode")
            activityEntryListTabletBinding = ActivityEntryListTabletBinding.inflate(layoutInflater)
        }
        else {
            LogRepository.logInformation(CLASS_NAME, "Should load phone layout since we're a phone")
            activityEntryListPhoneBinding = ActivityEntryListPhoneBinding.inflate(layoutInflater)
        }
    }

    // Phone wins when it is set. The `as View` widens the result to the common View type whichever
    // binding supplies it.
    val root get() = activityEntryListPhoneBinding?.root
        ?: activityEntryListTabletBinding!!.root as View

    val entryListToolbar get() = activityEntryListPhoneBinding?.entryListToolbar
        ?: activityEntryListTabletBinding!!.entryListToolbar

    val chooseSearchQueryContainer get() = activityEntryListPhoneBinding?.commonEntryList?.run { entryListActivityChooseSearchQueryContainer }
        ?: activityEntryListTabletBinding!!.commonEntryList.entryListActivityChooseSearchQueryContainer

    // The elvis result has the shared supertype of both layouts' fields, so the cast narrows it to
    // ViewGroup for callers.
    val unlockedContainer get() = (activityEntryListPhoneBinding?.entryListUnlockedContainer
        ?: activityEntryListTabletBinding!!.entryListUnlockedContainer) as ViewGroup

    val outerEntryListContainer get() = (activityEntryListPhoneBinding?.outerEntryListContainer
        ?: activityEntryListTabletBinding!!.outerEntryListContainer) as ViewGroup

    val fab get() = activityEntryListPhoneBinding?.entryListFab
        ?: activityEntryListTabletBinding!!.entryListFab

    // Has no fallback, so this is null whenever the phone binding was inflated.
    val entryDetailContainer get() = activityEntryListTabletBinding?.entryDetailContainer

    val adComponent get() = activityEntryListPhoneBinding?.adComponent
        ?: activityEntryListTabletBinding!!.adComponent

    val notebookFilter get() = activityEntryListPhoneBinding?.commonEntryList?.notebookFilter
        ?: activityEntryListTabletBinding!!.commonEntryList.notebookFilter

    val calendarList get() = activityEntryListPhoneBinding?.commonEntryList?.calendarList
        ?: activityEntryListTabletBinding!!.commonEntryList.calendarList

    val numEntries get() = activityEntryListPhoneBinding?.numEntriesTextView
        ?: activityEntryListTabletBinding!!.numEntriesTextView

    companion object {
        /**
         * simpleName is nullable, and toString turns null into the text "null" rather than
         * throwing.
         */
        val CLASS_NAME = EntryListBinding::class.simpleName.toString()
    }

}
