/*
 * Holds an ordered list of announcements and keeps their seen state in Preferences by id.
 * getNextUnseenNewFeature returns the first unseen one in list order, or null once all are seen.
 * setNewFeatureAsSeen records an id so that later calls move past it.
 */
package com.garritro.offlinediary.newFeatures

import com.garritro.core.IContextHolder
import com.garritro.offlinediary.R
import com.garritro.offlinediary.preferences.Preferences

/**
 * The features announced as start-up popups, each shown once until marked as seen.
 */
class NewFeatureRepository : INewFeatureRepository {
    /**
     * Offers to turn on the KEY_AUTO_SAVE preference; it has no product link and no screen to
     * open.
     */
    private class AutoSaveFeature : INewFeature {
        override fun id() = "autoSave"
        override fun imageResId() = R.drawable.tip_image
        override fun title() = R.string.new_feature_auto_save_title
        override fun body1() = R.string.new_feature_auto_save_body
        override fun body2(): Int? = null
        override fun hasEnableablePreference() = true
        override fun preferencesKey() = Preferences.KEY_AUTO_SAVE
        override fun isLinkedToInAppItem() = false
        override fun applicableInAppItemId(): String? = null
        override fun canOpenActivity() = false
        override fun openActivityVerbId(): Int? = null
        override fun openActivity(contextHolder: IContextHolder) {}
    }

    /**
     * List order is announcement order; ids must differ, since seen state is stored per id.
     */
    private val newFeatures: List<INewFeature> = listOf(AutoSaveFeature())

    override fun getNextUnseenNewFeature(contextHolder: IContextHolder): INewFeature? =
        newFeatures.firstOrNull { !Preferences.getInstance().getHasSeenNewFeature(it.id()) }

    override fun setNewFeatureAsSeen(id: String) {
        Preferences.getInstance().setHasSeenNewFeature(id)
    }

    companion object {
        private val instance = NewFeatureRepository()

        @JvmStatic
        fun getInstance(): INewFeatureRepository = instance
    }
}
