// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the callback of BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
