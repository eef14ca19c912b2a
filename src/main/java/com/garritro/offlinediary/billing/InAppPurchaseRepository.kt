/*
 * Keeps the fixed product catalogue and each product's ownership, combining the flags stored in
 * preferences with what the store reports. Items are built once per instance from their stored
 * purchase flags. initializePurchasableItems then fills in store details and prices, and
 * initializePurchasedItems marks owned products; each one chains a one-time-product query and then
 * a subscription query before calling onFinished. markAsPurchased and markAsNotPurchased change
 * the item in memory and, when persist is true, its stored flag. The shared instance is created on
 * first use and can be replaced through setInstance.
 */
package com.garritro.offlinediary.billing

import androidx.annotation.StringRes
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.garritro.ads.billing.IBillingClient
import com.garritro.ads.billing.IInAppItem
import com.garritro.ads.billing.IProductDetails
import com.garritro.ads.billing.IProductDetailsResponseListener
import com.garritro.ads.billing.IPurchase
import com.garritro.ads.billing.IPurchasesResponseListener
import com.garritro.ads.billing.InAppItem
import com.garritro.offlinediary.R
import com.garritro.offlinediary.preferences.Preferences

/**
 * The catalogue of products the app sells. Each item starts from its stored purchase state and
 * changes only when the store reports a purchase or the app marks one.
 */
class InAppPurchaseRepository : IInAppPurchaseRepository {
    /**
     * Only the premium product is a subscription; the other five are one-time packs. Each item
     * reads its stored purchase flag when the repository is created.
     */
    private val _items: List<IInAppItem> = listOf(
        buildItem(PREMIUM_PRODUCT_ID, R.string.in_app_item_diary_pro_name, R.string.in_app_item_diary_pro_description, true),
        buildItem("ad_free_pack", R.string.in_app_item_ad_free_pack_name, R.string.in_app_item_ad_free_pack_description, false),
        buildItem("import_export_pack", R.string.in_app_item_import_export_pack_name, R.string.in_app_item_import_export_pack_description, false),
        buildItem("rainbow_themes_pack", R.string.in_app_item_rainbow_themes_pack_name, R.string.in_app_item_rainbow_themes_pack_description, false),
        buildItem("dark_themes_pack", R.string.in_app_item_dark_themes_pack_name, R.string.in_app_item_dark_themes_pack_description, false),
        buildItem("christmas_themes_pack", R.string.in_app_item_christmas_themes_pack_name, R.string.in_app_item_christmas_themes_pack_description, false)
    )

    private fun buildItem(productId: String, @StringRes nameId: Int, @StringRes descriptionId: Int, isSubscription: Boolean): IInAppItem {
        return InAppItem(
            productId,
            R.drawable.in_app_item_image,
            nameId,
            descriptionId,
            null,
            productId,
            Preferences.getInstance().getHasPurchasedInAppItem(productId),
            null,
            null,
            isSubscription
        )
    }

    override fun getInAppItem(productId: String): IInAppItem? {
        // Returns null for an id outside the catalogue.
        return _items.firstOrNull { it.productId == productId }
    }

    override fun getAllInAppItems(): List<IInAppItem> {
        return _items
    }

    override fun hasPurchased(productId: String): Boolean {
        return hasPurchased(productId, false)
    }

    /**
     * Example: with premium owned, hasPurchased("dark_themes_pack") is true, but with
     * onlyThisProduct true it is false unless that pack is itself owned. The premium item is
     * always in the catalogue, so the !! finds it.
     */
    override fun hasPurchased(productId: String, onlyThisProduct: Boolean): Boolean {
        return getInAppItem(productId)?.isPurchased == true
            || (!onlyThisProduct && getInAppItem(PREMIUM_PRODUCT_ID)!!.isPurchased)
    }

    override fun markAsPurchased(productId: String, persist: Boolean) {
        markAsPurchased(productId, null, persist)
    }

    override fun markAsPurchased(productId: String, orderId: String?, persist: Boolean) {
        // Ids outside the catalogue are ignored, so a store report for an unknown product changes
        // nothing.
        val item = getInAppItem(productId) ?: return
        item.setIsPurchased()
        // A null order id keeps whatever order id the item already had.
        orderId?.let { item.orderId = it }
        if (persist) {
            Preferences.getInstance().setHasPurchasedInAppItem(item.preferencesKey!!, true)
        }
    }

    override fun markAsNotPurchased(productId: String, persist: Boolean) {
        val item = getInAppItem(productId) ?: return
        item.setIsNotPurchased()
        if (persist) {
            Preferences.getInstance().setHasPurchasedInAppItem(item.preferencesKey!!, false)
        }
    }

    override fun initializePurchasableItems(billingClient: IBillingClient, onFinished: () -> Unit) {
        // One-time products first, then subscriptions; an answer other than OK changes nothing.
        billingClient.queryOneTimePurchaseProductDetailsAsync(
            billingClient.buildQueryOneTimePurchaseProductDetailsParams(buildProducts(false)),
            object : IProductDetailsResponseListener {
                override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: List<IProductDetails>) {
                    updateProductDetails(billingResult, productDetails)
                    // The subscription query starts only inside the first callback, so onFinished
                    // runs once, after both answers have arrived, and runs even if both queries
                    // failed.
                    billingClient.querySubscriptionProductDetailsAsync(
                        billingClient.buildQuerySubscriptionProductDetailsParams(buildProducts(true)),
                        object : IProductDetailsResponseListener {
                            override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: List<IProductDetails>) {
                                updateProductDetails(billingResult, productDetails)
                                onFinished()
                            }
                        })
                }
            })
    }

    /**
     * Builds the query list for one product type: true yields only diary_pro as SUBS, and false
     * yields the five packs as INAPP.
     */
    private fun buildProducts(subscriptions: Boolean): List<QueryProductDetailsParams.Product> {
        return _items.filter { it.isSubscription == subscriptions }.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(if (subscriptions) ProductType.SUBS else ProductType.INAPP)
                .build()
        }
    }

    private fun updateProductDetails(billingResult: BillingResult, productDetails: List<IProductDetails>) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            return
        }
        // Details for ids outside the catalogue are dropped.
        productDetails.forEach { details ->
            getInAppItem(details.productId)?.let { item ->
                item.productDetails = details
                item.displayPrice = details.oneTimePurchaseDisplayPrice
                item.subscriptionPlans = details.subscriptionPlans
            }
        }
    }

    override fun initializePurchasedItems(billingClient: IBillingClient, onFinished: () -> Unit) {
        initializePurchasedItems(billingClient, onFinished, false)
    }

    /**
     * One-time purchases are queried first and subscriptions second. Each pass clears unreported
     * products only among items of its own type, so one query's answer never unmarks products of
     * the other type.
     */
    override fun initializePurchasedItems(billingClient: IBillingClient, onFinished: () -> Unit, markUnreportedAsNotPurchased: Boolean) {
        billingClient.queryInAppPurchasesAsync(object : IPurchasesResponseListener {
            override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<IPurchase>) {
                updatePurchasedItems(billingResult, purchases, false, markUnreportedAsNotPurchased)
                billingClient.querySubscriptionsAsync(object : IPurchasesResponseListener {
                    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<IPurchase>) {
                        updatePurchasedItems(billingResult, purchases, true, markUnreportedAsNotPurchased)
                        onFinished()
                    }
                })
            }
        })
    }

    private fun updatePurchasedItems(billingResult: BillingResult, purchases: List<IPurchase>, subscriptions: Boolean, markUnreportedAsNotPurchased: Boolean) {
        // A failed query says nothing about ownership, so the stored state stays.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            return
        }
        // A pending purchase is not paid yet.
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Each reported product is also stored, so its ownership outlasts a restart even if a
        // later query fails.
        purchased.forEach { purchase ->
            purchase.products.forEach { markAsPurchased(it, purchase.orderId, true) }
        }
        if (markUnreportedAsNotPurchased) {
            // Example: if the one-time query reports only ad_free_pack, the four other packs are
            // marked not purchased and stored, while diary_pro, a subscription, is left for the
            // subscription pass.
            val reportedProductIds = purchased.flatMap { it.products }
            _items.filter { it.isSubscription == subscriptions && it.productId !in reportedProductIds }
                .forEach { markAsNotPurchased(it.productId, true) }
        }
    }

    companion object {
        const val PREMIUM_PRODUCT_ID = "diary_pro"

        @JvmField
        val PURCHASABLE_THEME_PACK_IDS: List<String> = listOf("rainbow_themes_pack", "dark_themes_pack", "christmas_themes_pack")

        private var _instance: IInAppPurchaseRepository? = null

        @JvmStatic
        fun getInstance(): IInAppPurchaseRepository {
            // The lock makes concurrent first calls share a single created instance.
            synchronized(InAppPurchaseRepository::class.java) {
                return _instance ?: InAppPurchaseRepository().also { _instance = it }
            }
        }

        @JvmStatic
        fun setInstance(instance: IInAppPurchaseRepository) {
            _instance = instance
        }
    }
}
