// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the callback of BillingClient.queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
