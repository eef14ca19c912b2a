// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the callbacks of BillingClient.startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
