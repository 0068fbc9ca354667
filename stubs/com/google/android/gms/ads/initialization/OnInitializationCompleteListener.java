// Stand-in for Google Mobile Ads: told when the SDK is ready.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * The real callback also receives an InitializationStatus.
     */
    void onInitializationComplete();
}
