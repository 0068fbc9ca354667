package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

class ProductPrice$1 implements BillingClientStateListener {
    public final ProductPrice productPrice;
    public final ArrayList productIds;

    public ProductPrice$1(final ProductPrice productPrice, final ArrayList list) {
        this.productPrice = productPrice;
        this.productIds = list;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.productPrice.billingClient.b();
    }

    @Override
    public final void onBillingSetupFinished(final BillingResult billingResult) {
        if (billingResult.a == 0) {
            for (String productId : (ArrayList<String>) productIds) {
                final QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder(0);
                final QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                productBuilder.a = productId;
                productBuilder.b = "subs";
                paramsBuilder.a(ImmutableList.of(productBuilder.a()));
                final QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);
                this.productPrice.billingClient.e(queryProductDetailsParams, new ProductPrice$2(productId));
            }
        }
    }
}
