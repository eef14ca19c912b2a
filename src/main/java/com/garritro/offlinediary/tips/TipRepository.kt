package com.garritro.offlinediary.tips

import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.R
import com.garritro.offlinediary.preferences.Preferences

/**
 * The tips in the order they are shown; each is shown until it is marked as seen.
 */
class TipRepository : ITipRepository {
    private class Tip(private val id: String, private val title: Int, private val body1: Int, private val body2: Int? = null) : ITip {
        override fun id() = id
        override fun imageResId() = R.drawable.tip_image
        override fun title() = title
        override fun body1() = body1
        override fun body2() = body2
    }

    private val tips = listOf(
        Tip("searchByLabel", R.string.tip_search_by_label_title, R.string.tip_search_by_label_body),
        Tip("multiSelect", R.string.tip_multi_select_title, R.string.tip_multi_select_body),
        Tip("calendar", R.string.tip_calendar_title, R.string.tip_calendar_body))

    /** None until the week counter's weeks ("See less often" raises it) have passed since the last tip was shown. */
    override fun getNextUnseenTip(): ITip? {
        val preferences = Preferences.getInstance()
        val lastShown = preferences.lastTipShownDate
        if (lastShown != null && RightNow.getInstance().getRightNow().getTime() < lastShown.getTime() + DateUtilities.convertWeeksToMilliseconds(preferences.numWeeksToShowTips.toLong())) {
            return null
        }
        return tips.firstOrNull { !preferences.getHasSeenTip(it.id()) }
    }

    override fun setTipAsSeen(id: String) {
        Preferences.getInstance().setHasSeenTip(id)
        Preferences.getInstance().setLastTipShownDate(RightNow.getInstance().getRightNow())
    }

    companion object {
        private val instance = TipRepository()

        @JvmStatic
        fun getInstance(): ITipRepository = instance
    }
}
