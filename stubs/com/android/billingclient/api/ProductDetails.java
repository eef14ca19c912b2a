// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the store's details of one product. The stand-in store sells nothing, so its products carry neither a one-time
// offer nor subscription offers (both null); the offer types are here because the project reads them.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public interface OneTimePurchaseOfferDetails {
        String getFormattedPrice();
    }

    public interface SubscriptionOfferDetails {
        String getBasePlanId();

        String getOfferToken();

        PricingPhases getPricingPhases();
    }

    public interface PricingPhases {
        List<PricingPhase> getPricingPhaseList();
    }

    public interface PricingPhase {
        String getFormattedPrice();
    }
}
