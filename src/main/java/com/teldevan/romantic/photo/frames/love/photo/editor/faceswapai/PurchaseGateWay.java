package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Restores and checks the user's subscriptions; the answers are recorded as GO_PREMIUM.
 */
public class PurchaseGateWay {
    public static SharedPreferences.Editor editor;
    public final BillingClient billingClient;

    public PurchaseGateWay(Context context) {
        editor = context.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE).edit();
        billingClient = new BillingClient(context, ProductPrice.instance);
    }

    public final void restorePurchases() {
        billingClient.startConnection(new PurchasesQueryListener(this, 0));
    }

    public final void checkPurchase() {
        billingClient.startConnection(new PurchasesQueryListener(this, 1));
    }

    /**
     * Once connected, queries the subscriptions for CallbackRouter: kind 0 restores, kind 1 checks
     * the purchase.
     */
    static class PurchasesQueryListener implements BillingClientStateListener {
        public final PurchaseGateWay purchaseGateWay;
        public final int kind;

        public PurchasesQueryListener(PurchaseGateWay purchaseGateWay, int kind) {
            this.purchaseGateWay = purchaseGateWay;
            this.kind = kind;
        }

        @Override
        public final void onBillingServiceDisconnected() {
        }

        @Override
        public final void onBillingSetupFinished(BillingResult billingResult) {
            if (billingResult.getResponseCode() == 0) {
                purchaseGateWay.billingClient.queryPurchasesAsync("subs", new CallbackRouter(kind, this));
            }
        }
    }
}
