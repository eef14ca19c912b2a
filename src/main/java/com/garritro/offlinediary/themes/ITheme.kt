/*
 * Contract for an applicable theme: its id, name and owning pack, plus its style, dialog style and
 * toolbar icon choice, each resolved per context.
 */
package com.garritro.offlinediary.themes

import androidx.annotation.StringRes
import com.garritro.core.IContextHolder

interface ITheme {
    val id: Int
    @get:StringRes
    val nameId: Int
    var parentThemePack: IThemePack?

    /** The style the screens apply. */
    fun getResId(contextHolder: IContextHolder): Int
    fun getDialogAlertThemeId(contextHolder: IContextHolder): Int
    fun usesDarkToolbarIcons(contextHolder: IContextHolder): Boolean
}
