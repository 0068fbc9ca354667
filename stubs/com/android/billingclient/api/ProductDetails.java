// Stand-in for Google Play Billing: a product on sale, with one offer of one pricing phase.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    /** The subscription offers. */
    public final List<SubscriptionOfferDetails> h;

    public ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        // Always one subscription offer, whatever productType says; the real class returns null
        // offer details for one-time products.
        this.h = List.of(new SubscriptionOfferDetails(new PricingPhases(List.of(new PricingPhase(formattedPrice)))));
    }

    public static final class SubscriptionOfferDetails {
        public final PricingPhases b;

        SubscriptionOfferDetails(PricingPhases pricingPhases) {
            this.b = pricingPhases;
        }
    }

    public static final class PricingPhases {
        public final List<PricingPhase> a;

        PricingPhases(List<PricingPhase> phases) {
            this.a = phases;
        }
    }

    public static final class PricingPhase {
        /** The price, formatted for the user. */
        public final String a;

        PricingPhase(String formattedPrice) {
            this.a = formattedPrice;
        }
    }
}
