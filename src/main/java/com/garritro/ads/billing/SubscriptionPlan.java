package com.garritro.ads.billing;

/**
 * One plan of a subscription as the store offers it: the base plan id, the price to show and the
 * offer token a purchase of this plan needs. Java getters, so Kotlin callers may read it as
 * plan.id or plan.getDisplayPrice().
 */
public class SubscriptionPlan {
    private final String id;
    private final String displayPrice;
    private final String offerToken;

    public SubscriptionPlan(String id, String displayPrice, String offerToken) {
        this.id = id;
        this.displayPrice = displayPrice;
        this.offerToken = offerToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getOfferToken() {
        return offerToken;
    }
}
