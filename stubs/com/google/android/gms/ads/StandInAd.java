package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

/**
 * Stand-in: what the AdMob ad stand-ins share. A load answers later on the main looper; a unit id
 * of AdMob's form loads and any other fails. Showing reports shown, hands a rewarded kind's
 * listener its reward, then reports dismissed.
 */
public abstract class StandInAd {
    static final String TAG = "AdMob";

    final String kind;
    final String unitId;
    private FullScreenContentCallback callback;

    protected StandInAd(String kind, String unitId) {
        this.kind = kind;
        this.unitId = unitId;
    }

    static void answer(String kind, String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the id's form decides; AdMob's servers can also fail well-formed ids.
            if (unitId != null && unitId.matches("ca-app-pub-\\d+/\\d+")) {
                Log.i(TAG, kind + " loaded: " + unitId);
                loaded.run();
            } else {
                Log.i(TAG, kind + " failed to load: " + unitId);
                failed.accept(new LoadAdError());
            }
        });
    }

    protected static <T extends StandInAd> void load(T ad, AdLoadCallback<T> callback) {
        answer(ad.kind, ad.unitId, () -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i(TAG, kind + " shown: " + unitId);
        if (callback != null) {
            // Fired inside show; AdMob fires these later.
            callback.onAdShowedFullScreenContent();
        }
        if (rewardListener != null) {
            Log.i(TAG, "reward earned from " + kind + ": " + unitId);
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        Log.i(TAG, kind + " dismissed: " + unitId);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
