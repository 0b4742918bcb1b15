// Stand-in for Google Play billing, which is not served here: see README.md.
package com.android.billingclient.api;

public class ProductDetails {

    final String productId;
    final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    // a text describing the product
    public String a() {
        return "Product " + productId + " (" + productType + ")";
    }
}
