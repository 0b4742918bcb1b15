// Stand-in for Google Play billing, which is not served here: see README.md.
package com.android.billingclient.api;

public class Purchase {

    final String productId;
    final String productType;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    // the purchase state; the store only holds purchased ones
    public int b() {
        return PurchaseState.PURCHASED;
    }

    // the purchase token
    public String c() {
        return purchaseToken;
    }

    // whether the purchase is acknowledged
    public boolean e() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
