package com.garritro.offlinediary.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.databinding.ComponentViewThemePackBinding

/**
 * A theme pack: its name, a lock while a paid pack is not bought, and a chooser per theme.
 */
class ViewThemePackComponent @JvmOverloads constructor(
    context: Context,
    themePack: IThemePack,
    selectedThemeId: Int = -1,
    listener: ThemeChooserComponent.OnThemeChooserActionsListener? = null
) : LinearLayout(context) {
    val isLocked: Boolean = isLocked(themePack)

    init {
        val binding = ComponentViewThemePackBinding.inflate(LayoutInflater.from(context), this, true)
        binding.componentViewThemePackName.setText(themePack.nameId)
        binding.componentViewThemePackImageLock.visibility = if (isLocked) View.VISIBLE else View.GONE
        themePack.themes.filterIsInstance<ThemeData>().forEach {
            binding.componentViewThemePackThemeChooserList.addView(
                ThemeChooserComponent(context, it, themePack.id, it.id == selectedThemeId, isLocked, listener))
        }
    }

    companion object {
        /** A paid pack stays locked until its product is bought. */
        @JvmStatic
        fun isLocked(themePack: IThemePack): Boolean =
            themePack.isPurchasable && !InAppPurchaseRepository.getInstance().hasPurchased(themePack.productId!!)
    }
}
