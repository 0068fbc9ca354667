/*
 * Routes three kinds of asynchronous callbacks through one class: Play Billing purchase-query
 * responses, a UMP consent-info update, and a Firebase App Check token task. The int kind fixed at
 * construction decides which PurchaseGateWay callback the purchase response casts target to, so
 * target must match kind or the cast throws ClassCastException. Both purchase branches write the
 * GO_PREMIUM flag through the shared PurchaseGateWay.editor. The consent path needs a
 * SplashActivity target and ends in ConsentDismissHandler, and the App Check path stores the token
 * in CommonMethods.instance.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzav;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.appcheck.AppCheckToken;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;

import java.util.List;

public final class CallbackRouter implements PurchasesResponseListener, OnCompleteListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Picks the branch in onQueryPurchasesResponse: 0 means restore handling with a
     * PurchaseGateWay$4 target, and any other value means purchase handling with a
     * PurchaseGateWay$6 target.
     */
    public final int kind;
    /**
     * Untyped owner of the callback; each method casts it, so its runtime class must match the
     * callback being delivered.
     */
    public final Object target;

    public CallbackRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 0:
                PurchaseGateWay$4 restoreCallback = (PurchaseGateWay$4) this.target;
                restoreCallback.getClass();
                // Nothing is written unless billingResult.a is 0, so a failed query leaves the
                // stored GO_PREMIUM value as it was.
                if (billingResult.a == 0) {
                    // A single returned purchase counts as premium, and an empty list resets the
                    // flag to false, so a restore can both grant and revoke.
                    if (list.size() > 0) {
                        PurchaseGateWay.editor.putBoolean("GO_PREMIUM", true).apply();
                        System.out.println("Restore----Sucesss");
                        StringBuilder sb = new StringBuilder("IAP:Restore");
                        sb.append(list);
                        System.out.println(sb.toString());
                        System.out.println("IAP:Restore" + list.size());
                        // Both branches compare billingClient.c() with 2; only when it equals 2
                        // does control reach billingClient.b() below, otherwise the method returns
                        // after saving the flag.
                        if (restoreCallback.purchaseGateWay.billingClient.c() != 2) {
                            return;
                        }
                    } else {
                        PurchaseGateWay.editor.putBoolean("GO_PREMIUM", false).apply();
                        System.out.println("Restore----Sucesss NO Record Found");
                        System.out.println("IAP:Restore" + list);
                        System.out.println("IAP:Restore" + list.size());
                        if (restoreCallback.purchaseGateWay.billingClient.c() != 2) {
                            return;
                        }
                    }
                    restoreCallback.purchaseGateWay.billingClient.b();
                    return;
                }
                return;
            default:
                PurchaseGateWay$6 purchaseCallback = (PurchaseGateWay$6) this.target;
                purchaseCallback.getClass();
                if (billingResult.a == 0) {
                    // Stores whether the list holds any purchase, e.g. 1 item gives true and 0
                    // gives false; unlike restore it prints nothing and never calls
                    // billingClient.b().
                    PurchaseGateWay.editor.putBoolean("GO_PREMIUM", list.size() > 0).apply();
                }
                return;
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The cast throws unless the router was built with a SplashActivity target.
        SplashActivity splashActivity = (SplashActivity) this.target;
        ConsentDismissHandler consentDismissHandler = new ConsentDismissHandler(splashActivity);
        // When ads can already be requested, no form is loaded and the dismiss handler runs at
        // once with a null error.
        if (zza.a(splashActivity).b().canRequestAds()) {
            consentDismissHandler.onConsentFormDismissed(null);
            return;
        }
        zzbn formProvider = zza.a(splashActivity).c();
        zzcr.a();
        zzbl successListener = new zzbl(splashActivity, consentDismissHandler);
        zzbm failureListener = new zzbm(consentDismissHandler);
        zzcr.a();
        zzbp formSpec = formProvider.c.get();
        // With no form spec available, only the failure listener is called and no form is built.
        if (formSpec == null) {
            failureListener.a(new zzg(3, "No available form can be built.").a());
            return;
        }
        // Both listeners handed to the form wrap the same ConsentDismissHandler, so success and
        // failure end in the same place.
        Object formComponent = formProvider.a.zza();
        ((zzav) formComponent).b(formSpec);
        ((zzav) formComponent).a().zza().b(successListener, failureListener);
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task or a null token leaves the earlier buttonText in place.
        if (task.isSuccessful()) {
            String token = ((AppCheckToken) task.getResult()).getToken();
            if (token != null) {
                CommonMethods.instance.buttonText = token;
            }
        }
    }
}
