// Stand-in for Google Play Billing: a purchase of a product.
package com.android.billingclient.api;

public final class Purchase {
    public final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }
}
