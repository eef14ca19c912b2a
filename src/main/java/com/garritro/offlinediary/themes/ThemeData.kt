/*
 * A fixed theme: each ITheme query returns one of its constructor values and ignores the context
 * holder, unlike a pair, which depends on night mode. usesDarkToolbarIcons is false unless
 * darkToolbarIcons is passed.
 */
package com.garritro.offlinediary.themes

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.garritro.core.IContextHolder

/**
 * One theme: its style, the three colours that show it in the chooser and its dialog style.
 */
class ThemeData @JvmOverloads constructor(
    override val id: Int,
    @StyleRes val themeResId: Int,
    @StringRes override val nameId: Int,
    @ColorRes val color1: Int,
    @ColorRes val color2: Int,
    @ColorRes val color3: Int,
    @StyleRes val dialogAlertThemeResId: Int,
    val isLightTheme: Boolean,
    private val darkToolbarIcons: Boolean = false
) : ITheme {
    /**
     * Starts null and is not set by this class.
     */
    override var parentThemePack: IThemePack? = null

    override fun getResId(contextHolder: IContextHolder): Int = themeResId
    override fun getDialogAlertThemeId(contextHolder: IContextHolder): Int = dialogAlertThemeResId
    override fun usesDarkToolbarIcons(contextHolder: IContextHolder): Boolean = darkToolbarIcons
}
