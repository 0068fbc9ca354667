/*
 * One shared holder that SplashActivity replaces whole at each launch; fields it does not fill
 * from the config keep Java defaults, null for strings and false for booleans.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.utils;

/**
 * The remote config values that the app reads, filled at start.
 */
public class RemoteConfigValues {
    public static RemoteConfigValues instance;

    public String imageBaseUrl;
    public String dialogBtnText;
    public String nativeAdUrl;

    public String casualAdUrl;
    /**
     * Holds "true" or "false" as text rather than a boolean; showInterstitialAd reads it as the
     * switch for interstitials.
     */
    public String secondsAdUrl;
    public String swapAdUrl;
    public String photoMakerAdUrl;
    public String realismAdUrl;
    public String changeBgAdUrl;
    public String backAdUrl;
    public String homeBottomBanner;

    public boolean showBannerFlg;
    public boolean homeAdFlg;
    public boolean privacyFlg;
    public boolean casualAdFlg;
    public boolean swapAdFlg;
    public boolean realismAdFlg;
    public boolean extraAdFlg;
    public boolean showPurchaseFlg;
    public boolean purchaseFlg;
    public boolean showDividedAdFlg;
}
