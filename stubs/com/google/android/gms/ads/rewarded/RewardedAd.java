/*
 * Ignores context and request, and show displays nothing but grants the reward at once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

/**
 * Stand-in for AdMob's rewarded ad.
 */
public final class RewardedAd extends StandInAd {
    private RewardedAd(String unitId) {
        super("rewarded", unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(new RewardedAd(unitId), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(activity, rewardListener);
    }
}
