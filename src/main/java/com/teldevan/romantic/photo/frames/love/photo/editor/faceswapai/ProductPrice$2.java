package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

class ProductPrice$2 implements ProductDetailsResponseListener {
    public final String productId;

    public ProductPrice$2(final String productId) {
        this.productId = productId;
    }

    @Override
    public final void onProductDetailsResponse(final BillingResult billingResult, final ArrayList list) {
        if (billingResult.a == 0) {
            final String productId = this.productId;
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
            if (n != 0) {
                if (n != 1) {
                    if (n == 2) {
                        final String price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) list.get(0)).h.get(0)).b.a.get(0)).a;
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Price Splash ");
                        sb.append(this.productId);
                        sb.append(price);
                        System.out.println(sb.toString());
                        ProductPrice.instance.yearlyPrice = price;
                    }
                }
                else {
                    final String price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) list.get(0)).h.get(0)).b.a.get(0)).a;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Price Splash ");
                    sb2.append(this.productId);
                    sb2.append(price);
                    System.out.println(sb2.toString());
                    ProductPrice.instance.getClass();
                }
            }
            else {
                final String price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) list.get(0)).h.get(0)).b.a.get(0)).a;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("Price Splash ");
                sb3.append(this.productId);
                sb3.append(price);
                System.out.println(sb3.toString());
                ProductPrice.instance.weeklyPrice = price;
            }
        }
    }
}
