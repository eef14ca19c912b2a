package com.garritro.offlinediary.themes

import androidx.annotation.StringRes

interface IThemePack {
    val id: Int
    @get:StringRes
    val nameId: Int
    @get:StringRes
    val descriptionId: Int
    val themes: List<ITheme>
    /** A pack sold in the store: locked until its product is bought. */
    val isPurchasable: Boolean
    val productId: String?
}
