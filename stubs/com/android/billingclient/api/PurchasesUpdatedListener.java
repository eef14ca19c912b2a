// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the listener of purchases made through BillingClient.launchBillingFlow; purchases may be null.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
