/*
 * Used by checkPurchase, which runs on every PremiumScreen opening. The router is given this
 * listener, and through it the gateway. A setup whose result has any other value of a, or a
 * disconnect, does nothing, so no answer is recorded.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Purchase check: once connected, queries the subscriptions (CallbackRouter kind 1).
 */
class PurchaseGateWay$6 implements BillingClientStateListener {
    public final PurchaseGateWay purchaseGateWay;

    public PurchaseGateWay$6(PurchaseGateWay purchaseGateWay) {
        this.purchaseGateWay = purchaseGateWay;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            purchaseGateWay.billingClient.queryPurchasesAsync("subs", new CallbackRouter(1, this));
        }
    }
}
