// Stand-in for Google Play Billing: the response code of a call (0 is OK).
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
