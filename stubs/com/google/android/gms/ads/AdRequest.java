package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request, built by {@code new AdRequest.Builder().build()}.
 */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
