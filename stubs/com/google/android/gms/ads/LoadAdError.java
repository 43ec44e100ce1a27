package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's load error.
 */
public final class LoadAdError {
}
