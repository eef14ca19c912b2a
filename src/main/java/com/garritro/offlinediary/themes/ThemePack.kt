/*
 * A pack of fixed themes; it is purchasable exactly when it has a product id.
 */
package com.garritro.offlinediary.themes

import androidx.annotation.StringRes

class ThemePack(
    override val id: Int,
    override val productId: String?,
    @StringRes override val nameId: Int,
    @StringRes override val descriptionId: Int,
    override val themes: List<ThemeData>
) : IThemePack {
    override val isPurchasable: Boolean
        get() = productId != null
}
