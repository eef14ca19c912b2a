package com.garritro.offlinediary.newFeatures

import com.garritro.core.IContextHolder

/**
 * A feature announced once as a start-up popup. It may offer to turn on a preference, point to an
 * in-app product, or open a screen.
 */
interface INewFeature {
    fun id(): String
    fun imageResId(): Int
    fun title(): Int
    fun body1(): Int
    fun body2(): Int?
    fun hasEnableablePreference(): Boolean?
    fun preferencesKey(): String?
    fun isLinkedToInAppItem(): Boolean
    fun applicableInAppItemId(): String?
    fun canOpenActivity(): Boolean
    fun openActivityVerbId(): Int?
    fun openActivity(contextHolder: IContextHolder)
}
