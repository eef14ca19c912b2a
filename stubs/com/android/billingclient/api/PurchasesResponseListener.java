// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the callback of BillingClient.queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
