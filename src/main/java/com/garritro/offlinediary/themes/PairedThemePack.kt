package com.garritro.offlinediary.themes

import androidx.annotation.StringRes

/**
 * A free pack of paired themes; its themes are the light and dark halves of each pair.
 */
class PairedThemePack(
    override val id: Int,
    @StringRes override val nameId: Int,
    @StringRes override val descriptionId: Int,
    themePairs: Collection<PairedThemeData>
) : IThemePack {
    val themePairs: List<PairedThemeData> = themePairs.toList()
    override val themes: List<ITheme> = themePairs.flatMap { listOf(it.light, it.dark) }
    override val isPurchasable: Boolean = false
    override val productId: String? = null
}
