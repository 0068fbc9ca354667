/*
 * Opens a billing connection for each request, with a listener chosen by the request:
 * PurchaseGateWay$4 for restore, PurchaseGateWay$6 for check. BillingTest shows a restore
 * recording GO_PREMIUM as false or true.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

/**
 * Restores and checks the user's subscriptions; the answers are recorded as GO_PREMIUM.
 */
public class PurchaseGateWay {
    /**
     * Static, so every new gateway replaces the editor that earlier ones share; it is opened on
     * the file that SplashActivity reads GO_PREMIUM from.
     */
    public static SharedPreferences.Editor editor;
    public final BillingClient billingClient;

    public PurchaseGateWay(Context context) {
        editor = context.getSharedPreferences("my_shared_pref", 0).edit();
        // ProductPrice.instance is the client's second argument, the same one SplashActivity gives
        // its own client.
        billingClient = new BillingClient(context, ProductPrice.instance);
    }

    public final void restorePurchases() {
        billingClient.startConnection(new PurchaseGateWay$4(this));
    }

    public final void checkPurchase() {
        billingClient.startConnection(new PurchaseGateWay$6(this));
    }
}
