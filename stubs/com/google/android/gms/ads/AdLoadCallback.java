package com.google.android.gms.ads;

/**
 * Stand-in: the load callback that AdMob's full-screen ad callbacks share.
 */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
