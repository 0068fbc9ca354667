package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.RemoteConfigValues;

/**
 * Once the ads SDK is ready, loads the first interstitial.
 */
class SplashActivity$4 implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        SplashActivity.instance.loadInterstitialAd(RemoteConfigValues.instance.dialogBtnText);
    }
}
