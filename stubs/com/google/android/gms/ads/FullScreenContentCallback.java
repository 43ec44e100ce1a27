package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's full-screen content callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
