/*
 * Shows the premium subscription screen: it syncs purchasable and then purchased items from
 * billing on a background thread, and on the UI thread shows one of three containers (store,
 * automatically upgraded, purchased) according to the premium status. A sync runs when the billing
 * service connects, on resume if already connected, and on swipe-to-refresh. The purchase and
 * already-owned listeners switch straight to the purchased container. In the store view each
 * subscribe button carries a plan id chosen by reduced-price eligibility. A click looks up that
 * plan, refreshes purchasable items once if it is missing, and then starts the purchase.
 */
package com.garritro.offlinediary.premium

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.garritro.ads.billing.BillingClient
import com.garritro.ads.billing.IItemAlreadyOwnedListener
import com.garritro.ads.billing.ISuccessfulPurchaseListener
import com.garritro.ads.billing.ProductIdOrderIdPair
import com.garritro.ads.billing.SubscriptionPlan
import com.garritro.core.DisplaySnackbarOnUiThread
import com.garritro.core.Utilities
import com.garritro.core.components.MultiLinkBuilder
import com.garritro.core.network.NetworkConnectedStatus
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.Ad
import com.garritro.offlinediary.billing.BillingActivity
import com.garritro.offlinediary.billing.BillingUtilities
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.databinding.ActivityPremiumSubscriptionBinding

class PremiumSubscriptionActivity : BillingActivity() {
    /***********************************************************************************************
     * important members
     **********************************************************************************************/
    private lateinit var binding: ActivityPremiumSubscriptionBinding

    /***********************************************************************************************
     * lifecycle methods
     **********************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.premiumSubscriptionActivityToolbar, binding.premiumSubscriptionActivityScrollableContent, true)

        val activity = this

        // Pulling down re-syncs; syncProducts clears the refreshing indicator when the sync
        // callback finishes, or at once when no billing client exists.
        binding.premiumSubscriptionActivitySwiperefreshlayout.setOnRefreshListener {
            activity.syncProducts()
        }

        binding.premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton.setOnClickListener {
            Utilities.openPlayStoreSubscription(
                activity.getContextHolder(),
                "diary_pro",
                "com.garritro.offlinediary")
        }

        // The legal text is split by '|' into plain text and link parts
        val legalizeString = getString(R.string.premium_subscription_activity_legalize)
        // The string must hold at least four '|' separators, giving five parts in the order text,
        // privacy link, text, terms link, text; fewer parts make the indexing below throw.
        val components = legalizeString.split('|')
        // LinkMovementMethod is needed for the clickable spans built below to receive taps.
        binding.premiumSubscriptionActivityTermsTextview.movementMethod = LinkMovementMethod.getInstance()
        binding.premiumSubscriptionActivityTermsTextview.setText(
            MultiLinkBuilder()
                .append(components[0])
                .append(components[1]) {
                    WebIntentRepository.getInstance().openLink(activity.getContextHolder(), "https://appmaker.example/offline-diary-privacy-policy")
                }
                .append(components[2])
                .append(components[3]) {
                    WebIntentRepository.getInstance().openLink(activity.getContextHolder(), "https://appmaker.example/offline-diary-terms")
                }
                .append(components[4])
                .buildSpan(),
            TextView.BufferType.SPANNABLE)

        // All three containers start hidden until a finished sync or a billing connection failure
        // calls updateProductStatus to pick one.
        hideEverything()

        isInitialized = true
    }

    /***********************************************************************************************
     * snackbar container
     **********************************************************************************************/
    override fun getSnackbarContainerView(): View {
        return binding.premiumSubscriptionActivityScrollableContent
    }

    /***********************************************************************************************
     * BillingActivity interface
     **********************************************************************************************/
    override fun buildSuccessfulPurchaseListener(): ISuccessfulPurchaseListener {
        val activity = this

        return object : ISuccessfulPurchaseListener {
            override fun onPurchaseSuccessful(productPairs: Set<ProductIdOrderIdPair>) {
                // Only the diary_pro product changes this screen; any other product ids in the set
                // are ignored.
                val productIds = productPairs.map { x -> x.productId }
                if (productIds.contains("diary_pro"))
                {
                    binding.premiumSubscriptionActivityThankYouMessage.visibility = View.VISIBLE

                    // Hiding everything first keeps the store and upgrade containers from staying
                    // visible next to the purchased one.
                    activity.hideEverything()
                    binding.premiumSubscriptionActivityPurchasedContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun buildItemAlreadyOwnedListener() : IItemAlreadyOwnedListener {
        val activity = this

        return object : IItemAlreadyOwnedListener {
            override fun onProductAlreadyOwned(productId: String) {
                if (productId == "diary_pro")
                {
                    binding.premiumSubscriptionActivityThankYouMessage.visibility = View.VISIBLE

                    // Unlike the purchase listener, this path also marks diary_pro as purchased in
                    // the repository before switching views.
                    InAppPurchaseRepository.getInstance().markAsPurchased("diary_pro", null, true)

                    activity.hideEverything()
                    binding.premiumSubscriptionActivityPurchasedContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getAd(): Ad? {
        return null
    }

    override fun onBillingServiceConnected() {
        // The first sync happens here, once the billing connection is up.
        syncProducts()
    }

    override fun onResume() {
        super.onResume()

        // Only re-syncs when already connected; before that, the sync waits for
        // onBillingServiceConnected.
        if (isBillingServiceConnected())
        {
            syncProducts()
        }
    }

    override fun onBillingServiceNotAbleToConnect() {
        super.onBillingServiceNotAbleToConnect()

        val activity = this

        // Renders status from whatever the repository already holds, with the view changes posted
        // to the UI thread.
        runOnUiThread {
            activity.updateProductStatus()
        }
    }

    /***********************************************************************************************
     * private methods
     **********************************************************************************************/
    private fun syncProducts() {
        val activity = this
        // Without Google Play there is no client to sync with.
        val client = BillingClient.getInstance() ?: run {
            // No sync callback will run, so the refresh indicator must be stopped here.
            binding.premiumSubscriptionActivitySwiperefreshlayout.isRefreshing = false
            return
        }

        // Runs off the UI thread; purchased items load only after the purchasable items call back,
        // and the view updates run in the last callback on the UI thread.
        val t = Thread {
            InAppPurchaseRepository
                .getInstance()
                .initializePurchasableItems(
                    client
                ) {
                    InAppPurchaseRepository
                        .getInstance()
                        .initializePurchasedItems(
                            client,
                            {
                                activity.runOnUiThread {
                                    // The purchased-names message is set before
                                    // updateProductStatus chooses which container shows it.
                                    activity.setAlreadyPurchasedMessage()

                                    activity.updateProductStatus()

                                    activity.binding.premiumSubscriptionActivitySwiperefreshlayout.isRefreshing = false
                                }
                            },
                            true
                        )
                }
        }

        t.start()
    }

    private fun setAlreadyPurchasedMessage() {
        // Keeps every known in-app item the repository reports as purchased, then maps them to
        // display names in sorted order.
        val allPurchasedItems = InAppPurchaseRepository.getInstance().getAllInAppItems()
            .filter { x -> InAppPurchaseRepository.getInstance().hasPurchased(x.productId, true) }

        val alreadyPurchasedItemNames = allPurchasedItems
            .map { x -> getString(x.nameId) }
            .sorted()

        // When nothing is purchased, the message text is left unchanged.
        if (alreadyPurchasedItemNames.isNotEmpty()) {
            // Counts only the names actually joined onto a non-empty accumulator
            var joinedCount = 0
            // A single name is returned as is; for A, B, C the first step gives "A, B"
            // (joinedCount 1 < 2) and the second "A, B, and C" (joinedCount 2 is not < 2).
            val alreadyPurchasedProductsString = alreadyPurchasedItemNames.reduce { acc, s ->
                if (acc.isEmpty()) {
                    s
                } else if (++joinedCount < alreadyPurchasedItemNames.size - 1) {
                    acc + ", " + s
                } else {
                    acc + ", and " + s
                }
            }

            binding.premiumSubscriptionActivityAlreadyPurchasedMessage.text = getString(
                R.string.premium_subscription_activity_automatic_upgrade_body1,
                alreadyPurchasedProductsString
            )
        }
    }

    /**
     * Hides the three containers; the thank-you message is left as it is.
     */
    private fun hideEverything() {
        binding.premiumSubscriptionActivityStoreContainer.visibility = View.GONE
        binding.premiumSubscriptionActivityAutomaticallyUpgradedContainer.visibility = View.GONE
        binding.premiumSubscriptionActivityPurchasedContainer.visibility = View.GONE
    }

    private fun updateProductStatus() {
        // Hiding first means each branch below only has to make its own container visible.
        hideEverything()

        when (PremiumStatusRepository.instance.getPremiumStatus(InAppPurchaseRepository.getInstance())) {
            PremiumStatus.NotPurchased -> {
                binding.premiumSubscriptionActivityStoreContainer.visibility = View.VISIBLE

                // One eligibility flag drives both the reduced-rate message and the plan ids that
                // both buttons use.
                val eligibleForReducedPrice = PremiumStatusRepository.instance.isEligibleForReducedPrice(InAppPurchaseRepository.getInstance())

                binding.premiumSubscriptionActivityStoreReducedRateMessageTextView.visibility = if (eligibleForReducedPrice)
                    View.VISIBLE
                else
                    View.GONE

                val activity = this
                // setOnClickListener replaces any listener from an earlier call, so repeated
                // status updates do not stack handlers.
                binding.premiumSubscriptionActivityMoreDetailsButton.setOnClickListener {
                    WebIntentRepository.getInstance().openLink(activity.getContextHolder(), "https://appmaker.example/offline-diary-premium")
                }

                // diary_pro must already be loaded here; the non-null assertion throws otherwise.
                val odPlusSubscription = InAppPurchaseRepository.getInstance().getInAppItem("diary_pro")!!

                run {
                    val annualShouldGetReduction = eligibleForReducedPrice
                    // Eligible users get ReducedPriceAnnual and others RegularPriceAnnual; the
                    // same id is shown as the price and passed on click, so the displayed and
                    // purchased plans match.
                    val annualPlanId = if (annualShouldGetReduction) PremiumSubscriptionIds.ReducedPriceAnnual else PremiumSubscriptionIds.RegularPriceAnnual
                    val annualButton = binding.premiumSubscriptionActivitySubscribeAnnualButton
                    // If the plan is not found, getDisplayPrice is skipped and null goes through
                    // the price formatting.
                    annualButton.setPrice(
                        Utilities.stripZerosOffOfPrice(
                            Utilities.spaceDollarSign(odPlusSubscription.getSubscriptionPlan(annualPlanId)?.getDisplayPrice())))
                    annualButton.setOnClickListener { activity.onClickSubscribe(annualPlanId) }
                }

                run {
                    val monthlyShouldGetReduction = eligibleForReducedPrice
                    // Same choice as the annual block, with the monthly plan ids.
                    val monthlyPlanId = if (monthlyShouldGetReduction) PremiumSubscriptionIds.ReducedPriceMonthly else PremiumSubscriptionIds.RegularPriceMonthly
                    val monthlyButton = binding.premiumSubscriptionActivitySubscribeMonthlyButton
                    monthlyButton.setPrice(
                        Utilities.stripZerosOffOfPrice(
                            Utilities.spaceDollarSign(odPlusSubscription.getSubscriptionPlan(monthlyPlanId)?.getDisplayPrice())))
                    monthlyButton.setOnClickListener { activity.onClickSubscribe(monthlyPlanId) }
                }
            }
            // Automatic upgrade and purchase each show only their own container, with no store
            // buttons.
            PremiumStatus.AutomaticallyUpgraded -> {
                binding.premiumSubscriptionActivityAutomaticallyUpgradedContainer.visibility = View.VISIBLE
            }
            PremiumStatus.Purchased -> {
                binding.premiumSubscriptionActivityPurchasedContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun onClickSubscribe(subscriptionPlanId: String) {
        // Button clicks start with no prior sync attempt, which allows one refresh and retry.
        val alreadyAttemptedSync = false
        onClickSubscribe(subscriptionPlanId, alreadyAttemptedSync)
    }

    private fun onClickSubscribe(subscriptionPlanId: String, alreadyAttemptedSync: Boolean) {
        // Without a billing client no purchase can start, so a snackbar explains and the method
        // stops.
        if (BillingClient.getInstance() == null) {
            val text = getString(R.string.common_google_play_not_available_purchases)
            showSnackbar(text)
            return
        }

        val odPlusSubscription = InAppPurchaseRepository.getInstance().getInAppItem("diary_pro")
        if (odPlusSubscription == null) {
            val text = getString(R.string.common_error_getting_product_from_google_play)
            showSnackbar(text)
            return
        }

        val subscriptionPlan = odPlusSubscription.getSubscriptionPlan(subscriptionPlanId)
        if (subscriptionPlan == null) {
            // The flag bounds the retry: the first miss refreshes purchasable items and calls back
            // with true, and a second miss shows an error instead of looping.
            if (alreadyAttemptedSync) {
                val text = getString(R.string.common_error_getting_subscription_from_google_play)
                showSnackbar(text)
            } else {
                val activity = this

                // Refresh the purchasable items once, then retry
                val t = Thread {
                    InAppPurchaseRepository
                        .getInstance()
                        .initializePurchasableItems(
                            BillingClient.getInstance()!!
                        ) {
                            // The retry goes back to the UI thread, since it may show a snackbar
                            // or start the purchase flow.
                            activity.runOnUiThread {
                                activity.onClickSubscribe(subscriptionPlanId, true)
                            }
                        }
                }

                t.start()
            }

            return
        }

        performPurchase(subscriptionPlan)
    }

    private fun performPurchase(subscriptionPlan: SubscriptionPlan)
    {
        // The plan's offer token picks which annual or monthly plan of diary_pro the purchase
        // uses.
        BillingUtilities.performPurchase(
            "diary_pro",
            BillingClient.getInstance()!!,
            this,
            NetworkConnectedStatus.getInstance(),
            InAppPurchaseRepository.getInstance(),
            DisplaySnackbarOnUiThread(this),
            subscriptionPlan.getOfferToken()
        )
    }
}
