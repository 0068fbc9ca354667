/*
 * Holds shared helpers and app-wide state for ads, analytics, remote config and images. A single
 * static instance carries mutable fields that other classes read and write, such as the downloaded
 * bitmap and its ready flag set by the messaging service, and the preloaded native ad. The ad
 * helpers build a native ad request with muted video, inflate admob_native_ad_layout when an ad
 * loads and fill it through populateNativeAdView. loadNativeAdInto shows the result in a container
 * at once, while preloadNativeAd only stores the ad for later. resetRemoteConfig forces every ad
 * flag off and marks the user as purchased.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbey;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzciz;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.SplashActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonMethods {

    /**
     * Plays fab_anim on every touch event it receives, down and up alike, and returns false so the
     * event is not consumed and the view's own click handling still runs.
     */
    public static class CardClickAnim implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {

            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fab_anim));

            return false;
        }

    }

    public static final CommonMethods instance = new CommonMethods();

    /**
     * Set by the messaging service after an HTTP 200 download, together with imageReady; nothing
     * in this class clears the flag.
     */
    public Bitmap decodedImage;
    public boolean imageReady = false;

    public String description ;
    public String title;
    public String buttonText;
    public String source;

    public String category;
    public String label;

    public boolean configReset = false;
    public Uri imageUri;
    public long timestamp;

    public NativeAd nativeAd;

    public int counter = 0;

    public int count;

    public CommonMethods() {
    }

    /**
     * Overwrites the shared config so that each ad URL reads "false", each ad flag is off and
     * purchaseFlg is true, then records the reset in configReset. RemoteConfigValues.instance is
     * used without a null check, so a null instance throws.
     */
    public static void resetRemoteConfig() {
        RemoteConfigValues config = RemoteConfigValues.instance;

        config.casualAdUrl = "false";
        config.secondsAdUrl = "false";
        config.swapAdUrl = "false";
        config.photoMakerAdUrl = "false";
        config.realismAdUrl = "false";
        config.changeBgAdUrl = "false";
        config.backAdUrl = "false";
        config.homeBottomBanner = "false";
        config.showBannerFlg = false;
        config.homeAdFlg = false;
        config.privacyFlg = false;
        config.casualAdFlg = false;
        config.swapAdFlg = false;
        config.realismAdFlg = false;
        config.extraAdFlg = false;
        config.showPurchaseFlg = false;
        config.purchaseFlg = true;

        instance.configReset = true;
        config.showDividedAdFlg = false;
    }

    /**
     * Tags the bundle with content_type and logs it under the event name. With a null analytics
     * instance nothing is logged and the bundle is left unchanged; otherwise the bundle must not
     * be null.
     */
    public static void logAnalyticsEvent(FirebaseAnalytics mFirebaseAnalytics, Bundle bundle, String event, String type) {
        if (mFirebaseAnalytics != null) {
            bundle.putString("content_type", type);
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }

    /**
     * Expects an object keyed by category whose value is an object; only its first key's array is read.
     * Empty or null input, a missing key or bad JSON gives an empty list.
     */
    public static ArrayList parseCategoryUrls(String jsonUrls, String category) {
        ArrayList urls = new ArrayList();
        if (jsonUrls != null && jsonUrls.length() > 0 && !jsonUrls.isEmpty()) {
            try {
                JSONObject root = new JSONObject(jsonUrls);
                if (root.has(category)) {
                    JSONObject categoryObject = root.getJSONObject(category);
                    // Example: {"casual": {"id1": ["a", "b"]}} with category "casual" reads key
                    // id1 and returns [a, b].
                    String id = categoryObject.keys().next();
                    JSONArray storeArr = categoryObject.getJSONArray(id);
                    for (int i = 0; i < storeArr.length(); i++) {
                        urls.add(storeArr.getString(i));
                    }
                    System.out.println( "Casual URLs: " + urls);
                } else {
                    System.out.println( "Casual category not found in the JSON.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urls;
    }

    /**
     * Reads the ad unit id from the shared config, and requests nothing if the id, context or
     * container is missing. On load, the new ad view replaces whatever the container held. On
     * failure the container is set to GONE, and nothing here makes it visible again.
     */
    public static void loadNativeAdInto(Context context, FrameLayout container) {
        if (context != null && container != null) {
            RemoteConfigValues values = RemoteConfigValues.instance;
            String adUnitId = values != null ? values.nativeAdUrl : null;
            if (adUnitId != null && adUnitId.length() > 0) {
                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                try {
                    // Registers the loaded-ad callback; a RemoteException from registering is
                    // caught and the request still goes ahead without it.
                    builder.b.l2(new zzcbc(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.admob_native_ad_layout, null);
                            populateNativeAdView(unifiedNativeAd, adView);
                            container.removeAllViews();
                            container.addView(adView);
                        }
                    }));
                } catch (RemoteException e) {
                    zzciz.g(5);
                }

                // Video in the ad starts muted.
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();

                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);
                NativeAdOptions options = adOptionsBuilder.build();
                builder.withNativeAdOptions(options);

                try {
                    builder.b.B4(new zzbey(new AdListener() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {
                            container.setVisibility(View.GONE);
                        }
                    }));
                } catch (RemoteException e) {
                    zzciz.g(5);
                }

                AdLoader loader = builder.build();
                AdRequest.Builder adRequest = new AdRequest.Builder();
                loader.loadAd(adRequest.build());
            }
        }
    }


    /**
     * Binds each asset view in the inflated layout by id, copies the ad's assets into them and
     * hides views whose asset is null. The layout must contain every id looked up here, with views
     * of the cast types, or the casts and calls fail. setNativeAd is called only after the assets
     * are set.
     */
    public static void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setHeadlineView(adView.findViewById(R.id.headline));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setPriceView(adView.findViewById(R.id.price));
        adView.setStarRatingView(adView.findViewById(R.id.rating));
        adView.setStoreView(adView.findViewById(R.id.store));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // Set the media content.
        adView.getMediaView().setMediaContent(ad.getMediaContent());

        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        // A missing call-to-action, rating or advertiser uses INVISIBLE so the view keeps its
        // space, while a missing icon uses GONE.
        if (ad.getCallToAction() == null ) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        }

        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);

        VideoController vc = ad.getMediaContent().getVideoController();

        // Register video callbacks only when the ad carries video content.
        boolean hasVideo;
        synchronized (vc.a) {
            hasVideo = vc.b != null;
        }
        if (hasVideo) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public final void onVideoEnd() {
                }
            });
        }
    }


    /**
     * Makes the same request as loadNativeAdInto but with a caller-supplied id. The loaded ad is
     * bound to a view that is not attached anywhere and is stored in instance.nativeAd, replacing
     * any earlier one; a failure only prints a message.
     */
    public static void preloadNativeAd(Context context,String adUnitId) {
        if (adUnitId != null && adUnitId.length() > 0 && context != null) {
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            try {
                builder.b.l2(new zzcbc(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        System.out.println( "Native Loaded Now   :YES");
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.admob_native_ad_layout, null);
                        CommonMethods.populateNativeAdView(unifiedNativeAd, adView);
                        instance.nativeAd = unifiedNativeAd;
                    }
                }));
            } catch (RemoteException e) {
                zzciz.g(5);
            }

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(true);
            VideoOptions videoOptions = videoOptionsBuilder.build();

            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions options = adOptionsBuilder.build();
            builder.withNativeAdOptions(options);

            try {
                builder.b.B4(new zzbey(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        System.out.println( "Pre Load Native Loaded Now   :NO");

                    }
                }));
            } catch (RemoteException e) {
                zzciz.g(5);
            }

            AdLoader loader = builder.build();
            AdRequest.Builder adRequest = new AdRequest.Builder();
            loader.loadAd(adRequest.build());
        }
    }

    /**
     * Acts only when secondsAdUrl is the string "true". It shows the interstitial held by
     * SplashActivity.instance if one is loaded, and otherwise asks that activity to load one with
     * the dialog button text. With no splash instance, nothing happens.
     */
    public static void showInterstitialAd(Activity context) {
        InterstitialAd interstitialAd = null;
        RemoteConfigValues values = RemoteConfigValues.instance;
        if (values != null) {
            String showInterDialog = values.secondsAdUrl;
            if (showInterDialog != null && showInterDialog.equals("true")) {
                final String button = values != null ? values.dialogBtnText : null;
                SplashActivity splashActivity = SplashActivity.instance;
                if (splashActivity != null) {
                    interstitialAd = splashActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(context);
                    } else {
                        splashActivity.loadInterstitialAd(button);
                    }
                }
            }
        }
    }

    /**
     * Ignores load failures, impressions and successful loads.
     */
    static class SilentAdListener extends AdListener {
        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }

        @Override
        public final void onAdImpression() {
        }

        @Override
        public final void onAdLoaded() {
        }
    }
}
