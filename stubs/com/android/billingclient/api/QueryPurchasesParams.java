// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the product type (BillingClient.ProductType) whose purchases BillingClient.queryPurchasesAsync lists.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private QueryPurchasesParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {}

        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
