// Stand-in for Google Play Billing's client. It answers from the product catalogue and the purchases it holds,
// which only their callers fill: with no purchase added, the user has not paid.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    /** The products on sale, by id. */
    public static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    /** The user's purchases. */
    public static final List<Purchase> purchases = new ArrayList<>();

    public final PurchasesUpdatedListener listener;
    private int connectionState;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = 2;
        // Setup always succeeds here, at once; Play Billing reports setup asynchronously and can
        // fail.
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    /** Ends the connection. */
    public void b() {
        connectionState = 3;
    }

    /** 0 disconnected, 2 connected, 3 closed. */
    public int c() {
        return connectionState;
    }

    /** Details of the products asked for; a product that is not on sale gives ITEM_UNAVAILABLE (4). */
    public void e(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        // Ignores the connection state, unlike Play Billing, which gives SERVICE_DISCONNECTED when
        // not connected.
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.a) {
            ProductDetails details = catalogue.get(product.a);
            if (details != null && details.productType.equals(product.b)) {
                found.add(details);
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(found.isEmpty() ? 4 : 0), found);
    }

    /** The user's purchases; SERVICE_DISCONNECTED (-1) unless connected. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(connectionState == 2 ? 0 : -1), new ArrayList<>(purchases));
    }
}
