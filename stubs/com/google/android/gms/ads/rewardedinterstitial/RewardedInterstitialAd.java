/*
 * Ignores context and request, and show displays nothing but hands over the reward immediately.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

/**
 * Stand-in for AdMob's rewarded interstitial ad.
 */
public final class RewardedInterstitialAd extends StandInAd {
    private RewardedInterstitialAd(String unitId) {
        super("rewarded interstitial", unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        load(new RewardedInterstitialAd(unitId), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(activity, rewardListener);
    }
}
