// Stand-in for com.android.billingclient:billing (Google Play Billing Library), which no registry reached here serves:
// the Play store client, with only the members the project calls. It answers unpaid: it connects, lists the products
// asked for without any offer or price, lists no purchases, refuses every purchase flow with BILLING_UNAVAILABLE and
// owns nothing to acknowledge. As with the library, listeners are called later on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each call at once with a fixed result and posts callbacks to the main looper. The
 * builder drops its listener, so onPurchasesUpdated never fires here, unlike the library, which
 * reports completed purchase flows to that listener.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class Builder {
        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    private BillingClient() {}

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Marks the client ready before any callback and always reports OK, unlike the library, where
     * isReady turns true only after the Play service connects.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainThread.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> productDetails = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            productDetails.add(new ProductDetails(product.getProductId()));
        }
        mainThread.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), productDetails));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainThread.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "No store to buy from");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainThread.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase")));
    }
}
