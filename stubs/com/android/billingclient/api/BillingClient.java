// Stand-in for Google Play billing, which is not served here: see README.md.
// It answers at once, on the calling thread, from a store held in memory. The store grants no
// purchase unless a test's own call to openStore(true) says so.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean grantsPurchases;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    // Empties the store; from then on a billing flow is paid only when grantsPurchases is true.
    public static void openStore(boolean grantsPurchases) {
        owned.clear();
        BillingClient.grantsPurchases = grantsPurchases;
    }

    /**
     * The context is ignored here; the billing library's builder uses it to reach the store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds here and onBillingServiceDisconnected is never called, whereas the
        // library can report a failed setup or a later disconnect.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        // Every requested product is returned, carrying only its id and type; the library returns
        // only products configured for the app, with prices and titles.
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        List<Purchase> purchases = null;
        int responseCode;
        if (ownedPurchase(product.productId, null) != null) {
            responseCode = BillingResponseCode.ITEM_ALREADY_OWNED;
        } else if (!grantsPurchases) {
            responseCode = BillingResponseCode.USER_CANCELED;
        } else {
            Purchase purchase = new Purchase(product.productId, product.productType,
                    UUID.randomUUID().toString());
            owned.add(purchase);
            purchases = List.of(purchase);
            responseCode = BillingResponseCode.OK;
        }
        BillingResult result = new BillingResult(responseCode);
        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.productType)) {
                purchases.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = ownedPurchase(null, params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(
                purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ownedPurchase(null, params.purchaseToken);
        owned.remove(purchase);
        responseListener.onConsumeResponse(new BillingResult(
                purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED),
                params.purchaseToken);
    }

    // The owned purchase of that product, or with that token.
    private static Purchase ownedPurchase(String productId, String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.productId.equals(productId) || purchase.c().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // enables pending purchases, which this store never makes
        public Builder b() {
            return this;
        }

        /**
         * Builds without checks, whereas the library throws unless a listener is set and pending
         * purchases are enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }
}
