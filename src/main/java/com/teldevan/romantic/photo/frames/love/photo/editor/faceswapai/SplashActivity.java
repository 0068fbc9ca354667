/*
 * Runs once per launch and finishes within its own onCreate, so all its work is set-up for later
 * screens. Remote config defaults are set and read straight into a new RemoteConfigValues, so the
 * values used are whatever the config holds at that moment. A recorded premium then calls
 * CommonMethods.resetRemoteConfig, which the tests show turns ads and the purchase offer off. The
 * price query and the consent update are started but not waited on, and instance stays set for the
 * ad callbacks that arrive after finish().
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.RemoteConfigValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The launcher: loads the config, applies a recorded premium, starts the price query and the consent
 * check, then opens the language screen on the first start and the home screen after.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Static hook that AdsInitListener uses to load an ad; it keeps the finished activity
     * reachable.
     */
    public static SplashActivity instance;
    /** Names of the images the app already knows; a push for one of them opens nothing. */
    public static ArrayList imageNameList;

    public ConsentInformation consentInformation;
    /**
     * Not set in this file; the tests read it to see whether the ads SDK start has begun, which
     * the consent path controls.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public InterstitialAd interstitialAd;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults only fill keys that the config does not already hold; all values are strings,
        // and getBoolean reads "true" and "false" from them.
        remoteConfig.setDefaultsAsync(Map.of(
                "image_base_url", "http://127.0.0.1:8080/",
                "show_purchase_flg", "true",
                "purchase_flg", "false",
                "seconds_ad_url", "true",
                "dialog_btn_text", "ca-app-pub-3940256099942544/1033173712",
                "native_ad_url", "ca-app-pub-3940256099942544/2247696110"));
        RemoteConfigValues values = new RemoteConfigValues();
        values.imageBaseUrl = remoteConfig.getString("image_base_url");
        values.showPurchaseFlg = remoteConfig.getBoolean("show_purchase_flg");
        values.purchaseFlg = remoteConfig.getBoolean("purchase_flg");
        // Stays a string; CommonMethods.showInterstitialAd treats "false" as off, as AdsTest
        // shows.
        values.secondsAdUrl = remoteConfig.getString("seconds_ad_url");
        // AdsInitListener uses this value as the interstitial ad unit.
        values.dialogBtnText = remoteConfig.getString("dialog_btn_text");
        values.nativeAdUrl = remoteConfig.getString("native_ad_url");
        // Replaces any earlier instance only after every field above is set.
        RemoteConfigValues.instance = values;
        // A fresh, empty list on each launch.
        imageNameList = new ArrayList();

        SharedPreferences preferences = getSharedPreferences("my_shared_pref", 0);
        // GO_PREMIUM defaults to false, so a fresh install keeps the config values; BillingTest
        // shows a recorded true turning secondsAdUrl to "false", showPurchaseFlg off and
        // purchaseFlg on.
        if (preferences.getBoolean("GO_PREMIUM", false)) {
            CommonMethods.resetRemoteConfig();
        }

        ProductPrice productPrice = ProductPrice.instance;
        // ProductPrice.instance is both the client's second argument and the listener's target, so
        // the answer lands in the weeklyPrice and yearlyPrice that PremiumScreen reads.
        productPrice.billingClient = new BillingClient(this, productPrice);
        // Three product ids are asked for; BillingTest gives prices only for the weekly and yearly
        // ones.
        productPrice.billingClient.startConnection(new ProductPrice.PriceQueryListener(productPrice,
                new ArrayList<>(Arrays.asList("weekly_subscription", "monthly_subscription", "yearly_subscription"))));

        // The consent answer goes to CallbackRouter kind 2 with this activity; AdsTest shows the
        // ads start only when consent allows them.
        consentInformation = zza.a(this).b();
        consentInformation.requestConsentInfoUpdate(this, new CallbackRouter(2, this));

        // Any saved chosen_language, whatever its value, sends the launch to HomeScreen; a missing
        // one opens ChooseLanguage first.
        boolean languageChosen = preferences.getString("chosen_language", null) != null;
        startActivity(new Intent(this, languageChosen ? HomeScreen.class : ChooseLanguage.class));
        // finish() runs right after startActivity, so the splash does not stay in the back stack.
        finish();
    }

    /** Loads an interstitial ad of that unit into interstitialAd. */
    public final void loadInterstitialAd(String adUnitId) {
        // Only a successful load writes interstitialAd; a failed load leaves the earlier value in
        // place.
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Once the ads SDK is ready, loads the first interstitial.
     */
    static class AdsInitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete() {
            // Reads the static instance, so a SplashActivity must have run onCreate before the SDK
            // finishes starting.
            SplashActivity.instance.loadInterstitialAd(RemoteConfigValues.instance.dialogBtnText);
        }
    }
}
