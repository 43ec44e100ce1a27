package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the listener that AdMob's start tells when it has initialised.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
