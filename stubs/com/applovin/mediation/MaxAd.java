package com.applovin.mediation;

/**
 * Stand-in for an AppLovin MAX ad, named by its unit id.
 */
public final class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return adUnitId;
    }
}
