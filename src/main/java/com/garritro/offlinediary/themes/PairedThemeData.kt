/*
 * Every ITheme query is forwarded to whichever ThemeData half matches the current night-mode
 * setting, so the answer changes when the device switches mode without the pair being rebuilt.
 */
package com.garritro.offlinediary.themes

import android.content.res.Configuration
import androidx.annotation.StringRes
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.R

/**
 * A theme that follows the device: its light theme by day, its dark theme in night mode.
 */
class PairedThemeData(
    override val id: Int,
    @StringRes override val nameId: Int,
    @StringRes val descriptionId: Int,
    val light: ThemeData,
    val dark: ThemeData
) : ITheme {
    /**
     * The shorter constructor uses an empty description string.
     */
    constructor(id: Int, @StringRes nameId: Int, light: ThemeData, dark: ThemeData) :
        this(id, nameId, R.string.common_empty_string, light, dark)

    override var parentThemePack: IThemePack? = null

    fun getCurrentTheme(contextHolder: IContextHolder): ThemeData {
        // The mask keeps only the night bits of uiMode; UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both fall through to the light theme.
        val nightMode = contextHolder.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (nightMode == Configuration.UI_MODE_NIGHT_YES) dark else light
    }

    override fun getResId(contextHolder: IContextHolder): Int = getCurrentTheme(contextHolder).getResId(contextHolder)
    override fun getDialogAlertThemeId(contextHolder: IContextHolder): Int = getCurrentTheme(contextHolder).getDialogAlertThemeId(contextHolder)
    override fun usesDarkToolbarIcons(contextHolder: IContextHolder): Boolean = getCurrentTheme(contextHolder).usesDarkToolbarIcons(contextHolder)
}
