/*
 * Loads AppLovin MAX interstitial and rewarded ads, with unit ids taken from string resources;
 * AdMobClass calls these loaders when its own interstitial or rewarded load fails. Each listener
 * asks for a new ad after the current one is hidden, fails to load or fails to display, and the
 * rewarded listener also does so when its ad is displayed. The rewarded listener passes the reward
 * and the close to IMSADS.
 */
package com.elvitia.adlibrary.otherclasses;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.elvitia.adlibrary.IMSADS;
import com.elvitia.adlibrary.R;

import java.lang.ref.WeakReference;

public class AppLovinClass {
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd maxRewardedAd;

    public void loadInterstitial(WeakReference<Activity> activity) {
        String interstitialId = activity.get().getString(R.string.applovin_interstitial_id);
        // Each call builds a new ad object and replaces the field, and because the listener
        // reloads through the field, an older listener reloads whichever ad the field holds at the
        // time.
        maxInterstitialAd = new MaxInterstitialAd(interstitialId, activity.get());
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A failed load is retried at once, with no delay or limit, so a unit that keeps
                // failing keeps sending requests.
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                maxInterstitialAd.loadAd();
            }
        };
        maxInterstitialAd.setListener(maxAdListener);
        maxInterstitialAd.loadAd();
    }

    public void loadRewardedInterstitial(WeakReference<Activity> activity) {
        // getInstance hands back the MAX SDK's shared rewarded ad for that unit id, so repeated
        // calls reuse one object and only replace its listener.
        maxRewardedAd = MaxRewardedAd.getInstance(activity.get().getString(R.string.applovin_rewarded_interstitial_id), activity.get());
        MaxRewardedAdListener maxAdListener = new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // The next rewarded ad starts loading as soon as this one is displayed, and again
                // when it is hidden.
                maxRewardedAd.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                maxRewardedAd.loadAd();
                // Closing is reported separately from the reward, so an ad closed before its
                // reward reaches IMSADS only through rewardClosed.
                IMSADS.rewardClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                maxRewardedAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                maxRewardedAd.loadAd();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Tells IMSADS the reward was earned; the close still arrives later through
                // onAdHidden.
                IMSADS.rewardCompleted();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        };
        maxRewardedAd.setListener(maxAdListener);
        maxRewardedAd.loadAd();
    }
}
