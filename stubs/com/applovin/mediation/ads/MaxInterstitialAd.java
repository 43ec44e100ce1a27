package com.applovin.mediation.ads;

import android.app.Activity;

/**
 * Stand-in for AppLovin's MAX interstitial ad.
 */
public final class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        // The activity is ignored.
        super("interstitial", adUnitId);
    }
}
