/*
 * Helpers over view trees: views lists a view and everything under it depth-first, each parent
 * before its children, and firstChooser returns the first ThemeChooserComponent in that order,
 * throwing when there is none.
 */
package com.garritro.offlinediary.testing

import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.themes.ThemeChooserComponent

/** The view and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun firstChooser(view: View): ThemeChooserComponent = views(view).filterIsInstance<ThemeChooserComponent>().first()
