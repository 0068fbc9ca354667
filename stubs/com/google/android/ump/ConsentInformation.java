// Stand-in for the consent SDK (UMP): the user's consent state.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Whether ads may be requested: consent was given, or is not needed. */
    public boolean canRequestAds;

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener listener) {
        // Succeeds at once and never fails; the real update is a network request.
        listener.onConsentInfoUpdateSuccess();
    }
}
