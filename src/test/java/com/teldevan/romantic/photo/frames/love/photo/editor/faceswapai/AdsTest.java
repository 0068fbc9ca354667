/*
 * Checks, in a Robolectric host, how consent gates the ads and how native and interstitial ads are
 * shown. Before each test the shared preferences are cleared, consent is refused, the consent form
 * slot emptied, the stubbed AdLoader given no fill and any cached native ad dropped, so every test
 * starts from no consent and no ads. Each test then sets only what it needs: canRequestAds, a
 * form, or an ad to fill.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.RemoteConfigValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final zza consent = zza.a(RuntimeEnvironment.getApplication());

    @Before
    public void noConsentNoAds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE).edit().clear().commit();
        consent.b().canRequestAds = false;
        consent.c().c.set(null);
        AdLoader.fill = null;
        CommonMethods.instance.nativeAd = null;
    }

    @Test
    public void givenConsentStartsTheAdsOnce() {
        // With consent already given, the splash loads the interstitial with the dialogBtnText
        // unit during its own set-up.
        consent.b().canRequestAds = true;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(RemoteConfigValues.instance.dialogBtnText, splash.interstitialAd.adUnitId);

        // After the ad is cleared, dismissing the form again must not load another, so the ads
        // start only once per splash.
        splash.interstitialAd = null;
        new ConsentDismissHandler(splash).onConsentFormDismissed(null);
        assertNull(splash.interstitialAd);
    }

    @Test
    public void dismissedFormRecordsConsentAndStartsTheAds() {
        // With a form available, the splash set-up goes through the form; afterwards consent reads
        // as granted and an interstitial exists.
        consent.c().c.set(new zzbp());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(consent.b().canRequestAds());
        assertNotNull(splash.interstitialAd);
    }

    @Test
    public void withoutAFormTheAdsDoNotStart() {
        // Neither consent nor a form: the SDK start flag stays false and no interstitial loads.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertFalse(splash.adsInitStarted.get());
        assertNull(splash.interstitialAd);
    }

    /**
     * Builds a stub native ad with its text assets set; video is handed to MediaContent, where
     * null means no video.
     */
    private static zzcav ad(Object video) {
        zzcav ad = new zzcav();
        ad.headline = "Frames";
        ad.callToAction = "Open";
        ad.body = "Body";
        ad.price = "Free";
        ad.store = "Store";
        ad.mediaContent = new MediaContent(video);
        return ad;
    }

    @Test
    public void nativeAdFillsTheContainerOrHidesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RemoteConfigValues.instance = new RemoteConfigValues();
        RemoteConfigValues.instance.nativeAdUrl = "native-unit";
        FrameLayout container = new FrameLayout(activity);
        // Two loads into one container must leave a single child, so each load replaces the
        // earlier view.
        AdLoader.fill = ad(null);
        CommonMethods.loadNativeAdInto(activity, container);
        CommonMethods.loadNativeAdInto(activity, container);

        assertEquals(1, container.getChildCount());
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertSame(AdLoader.fill, adView.nativeAd);
        assertEquals("Frames", ((TextView) adView.findViewById(R.id.headline)).getText().toString());
        // Only the headline and call to action stay visible; body, price and store are gone, and
        // the advertiser, which the stub leaves unset, is invisible.
        assertEquals(View.VISIBLE, adView.findViewById(R.id.cta).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.body).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.price).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.store).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.advertiser).getVisibility());
        // Without video, no video callbacks are registered.
        assertNull(AdLoader.fill.mediaContent.getVideoController().callbacks);

        AdLoader.fill = null;
        // With no fill, the container itself is hidden.
        CommonMethods.loadNativeAdInto(activity, container);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void preloadedAdWithVideoIsKept() {
        // A preloaded ad with video is cached in CommonMethods.instance.nativeAd and gets video
        // callbacks.
        AdLoader.fill = ad(new Object());
        CommonMethods.preloadNativeAd(RuntimeEnvironment.getApplication(), "native-unit");
        assertSame(AdLoader.fill, CommonMethods.instance.nativeAd);
        assertNotNull(AdLoader.fill.mediaContent.getVideoController().callbacks);
    }

    @Test
    public void interstitialShowsWhenCachedLoadsWhenNotAndOnlyWhenSwitchedOn() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // With the switch at "false", showInterstitialAd neither shows nor loads an ad.
        RemoteConfigValues.instance.secondsAdUrl = "false";
        CommonMethods.showInterstitialAd(splash);
        assertNull(splash.interstitialAd);

        RemoteConfigValues.instance.secondsAdUrl = "true";
        // The first call with the switch on finds no cached ad and only loads one; the second call
        // shows that loaded ad.
        CommonMethods.showInterstitialAd(splash);
        InterstitialAd loaded = splash.interstitialAd;
        assertFalse(loaded.shown);
        CommonMethods.showInterstitialAd(splash);
        assertTrue(loaded.shown);
    }

    @Test
    public void cardPressPlaysTheAnimationAndLetsTheClickThrough() {
        View card = new View(RuntimeEnvironment.getApplication());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // onTouch returns false so the click still reaches the card, and the press starts an
        // animation on it.
        assertFalse(new CommonMethods.CardClickAnim().onTouch(card, down));
        assertNotNull(card.getAnimation());
    }
}
