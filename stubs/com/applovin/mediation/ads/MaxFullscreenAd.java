package com.applovin.mediation.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in: what the AppLovin MAX ad stand-ins share. A load makes the ad ready and reports it
 * loaded; showing a ready ad reports it displayed, then hidden; an ad that is not ready is not
 * shown.
 */
abstract class MaxFullscreenAd {
    static final String TAG = "AppLovin";

    private final String kind;
    final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        Log.i(TAG, kind + " loaded: " + adUnitId);
        // Called back inside loadAd and never fails; AppLovin answers later.
        listener.onAdLoaded(new MaxAd());
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            Log.i(TAG, kind + " not ready: " + adUnitId);
            return;
        }
        ready = false;
        MaxAd ad = new MaxAd();
        Log.i(TAG, kind + " displayed: " + adUnitId);
        listener.onAdDisplayed(ad);
        play(ad);
        Log.i(TAG, kind + " hidden: " + adUnitId);
        listener.onAdHidden(ad);
    }

    /** What a kind does between displayed and hidden. */
    void play(MaxAd ad) {
    }
}
