/*
 * Queries Play Billing subscription prices and keeps the weekly and yearly ones on the static
 * instance for other screens. PriceQueryListener waits for the billing setup callback, then sends
 * one product-details query per product id. Each query is answered by its own
 * PriceResponseListener, which maps the id to a slot and stores field a of the first pricing phase
 * of the first offer. billingClient must be set on the ProductPrice before setup runs, and the
 * price fields stay null until a matching response arrives. onPurchasesUpdated is empty, so
 * purchases made here are not handled.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class ProductPrice implements PurchasesUpdatedListener {
    /**
     * Shared singleton; response listeners always write prices here, whichever ProductPrice
     * started the query.
     */
    public static ProductPrice instance = new ProductPrice();
    public BillingClient billingClient;
    /**
     * Null until a weekly_subscription response succeeds; yearlyPrice likewise waits for
     * yearly_subscription.
     */
    public String weeklyPrice;
    public String yearlyPrice;

    public ProductPrice() {
    }

    /**
     * Ignores its argument and sets nothing.
     */
    public ProductPrice(int i) {
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
    }

    static class PriceQueryListener implements BillingClientStateListener {
        public final ProductPrice productPrice;
        public final ArrayList<String> productIds;

        public PriceQueryListener(final ProductPrice productPrice, final ArrayList<String> list) {
            this.productPrice = productPrice;
            this.productIds = list;
        }

        @Override
        public final void onBillingServiceDisconnected() {
            // Calls billingClient.b() on disconnect; no price query is sent again from here.
            this.productPrice.billingClient.b();
        }

        @Override
        public final void onBillingSetupFinished(final BillingResult billingResult) {
            // Nothing is queried unless billingResult.a is 0, and an empty productIds list sends
            // nothing.
            if (billingResult.a == 0) {
                for (String productId : productIds) {
                    // A fresh builder for each id makes every query carry exactly one subs
                    // product, so each response belongs to a single id.
                    final QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder(0);
                    final QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                    productBuilder.a = productId;
                    productBuilder.b = "subs";
                    paramsBuilder.a(ImmutableList.of(productBuilder.a()));
                    final QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);
                    // The id is passed to the listener, which matches the response by that id and
                    // does not read it from the returned list.
                    this.productPrice.billingClient.e(queryProductDetailsParams, new PriceResponseListener(productId));
                }
            }
        }
    }

    static class PriceResponseListener implements ProductDetailsResponseListener {
        public final String productId;

        public PriceResponseListener(final String productId) {
            this.productId = productId;
        }

        @Override
        public final void onProductDetailsResponse(final BillingResult billingResult, final ArrayList list) {
            if (billingResult.a == 0) {
                final String productId = this.productId;
                // Maps productId to 0 for weekly, 1 for monthly, 2 for yearly and -1 for anything
                // else; each hash case re-checks with equals, so another string with the same hash
                // stays at -1.
                int n = -1;
                switch (productId.hashCode()) {
                    default: {
                        break;
                    }
                    case 130234546: {
                        if (productId.equals("yearly_subscription")) {
                            n = 2;
                            break;
                        }
                        break;
                    }
                    case -1257410545: {
                        if (productId.equals("monthly_subscription")) {
                            n = 1;
                            break;
                        }
                        break;
                    }
                    case -2078745573: {
                        if (productId.equals("weekly_subscription")) {
                            n = 0;
                            break;
                        }
                        break;
                    }
                }
                // -1 matches no branch, so a response for an unknown id is dropped without notice.
                if (n != 0) {
                    if (n != 1) {
                        if (n == 2) {
                            // An empty product list, offer list or phase list makes get(0) throw
                            // here.
                            final String price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) list.get(0)).h.get(0)).b.a.get(0)).a;
                            System.out.println("Price Splash " + this.productId + price);
                            ProductPrice.instance.yearlyPrice = price;
                        }
                    }
                    else {
                        // The monthly price is only printed; no field keeps it.
                        final String price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) list.get(0)).h.get(0)).b.a.get(0)).a;
                        System.out.println("Price Splash " + this.productId + price);
                    }
                }
                else {
                    final String price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) list.get(0)).h.get(0)).b.a.get(0)).a;
                    System.out.println("Price Splash " + this.productId + price);
                    // Each successful weekly response overwrites the value an earlier one stored.
                    ProductPrice.instance.weeklyPrice = price;
                }
            }
        }
    }
}
