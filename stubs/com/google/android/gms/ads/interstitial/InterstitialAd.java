/*
 * Ignores context and request, and show displays nothing, only firing the callbacks.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

/**
 * Stand-in for AdMob's interstitial ad.
 */
public final class InterstitialAd extends StandInAd {
    private InterstitialAd(String unitId) {
        super("interstitial", unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(new InterstitialAd(unitId), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
