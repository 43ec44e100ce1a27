/*
 * Loads AdMob ads in six formats and keeps each loaded ad or view in a public field for other code
 * to show. Each full-screen format requests its next ad from its own callback (the app open,
 * rewarded and rewarded interstitial ads on dismissal, the interstitial as soon as it shows), so a
 * fresh ad keeps coming. When an interstitial or rewarded ad fails to load, the matching
 * AppLovinClass loader takes over, and the adaptive banner retries after a delay. Every method
 * calls get() on the WeakReference, so the activity must still be held when the method runs,
 * including the reloads started from callbacks.
 */
package com.elvitia.adlibrary.otherclasses;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.elvitia.adlibrary.IMSADS;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.Date;

public class AdMobClass {
    /**
     * With a limit of 3 and a 30000 ms delay, one banner gets at most four loads, the last retry
     * starting about 90 s after the first failure plus load times.
     */
    private static final int BANNER_RETRY_LIMIT = 3;
    private static final long BANNER_RETRY_DELAY_MS = 30000;
    /**
     * Loaded app open ad; it is null until a load succeeds and again after the ad is dismissed.
     */
    public AppOpenAd mAppOpenAd = null;
    /**
     * Time in epoch milliseconds when the current app open ad finished loading.
     */
    public long loadTime = 0;
    /**
     * True from the moment the app open ad shows until it is dismissed.
     */
    public boolean isShowingAd = false;
    public RewardedAd mRewardedAd;
    public InterstitialAd mInterstitialAd;
    /**
     * Fallback loader that takes over when an AdMob interstitial or rewarded load fails.
     */
    public AppLovinClass appLovinClass;
    public AdView bannerAdView;
    public AdView rectBannerAdView;
    public RewardedInterstitialAd mRewardedInterstitialAd;

    public AdMobClass() {
        appLovinClass = new AppLovinClass();
    }

    /**
     * Turns the display's pixel width into dp for an adaptive banner: 1080 px at density 2.75
     * gives 392.7, which the int cast truncates to 392.
     */
    public AdSize getAdSize(WeakReference<Activity> activity) {
        Display display = activity.get().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.get(), adWidth);
    }

    /**
     * The orientation is read once when the request is made; a failed load does nothing, so no new
     * app open ad comes until this method is called again.
     */
    public void loadAppOpenAd(final WeakReference<Activity> adActivity, final String openAppId) {
        final int orientation = adActivity.get().getResources().getConfiguration().orientation;
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        mAppOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        mAppOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mAppOpenAd = null;
                                isShowingAd = false;
                                loadAppOpenAd(adActivity, openAppId);
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                adActivity.get().getApplicationContext(),
                openAppId,
                request,
                orientation,
                loadCallback);
    }

    /**
     * Each call makes a new AdView and replaces the one in bannerAdView; the application context
     * keeps the view from holding the activity.
     */
    public void loadBannerAd(WeakReference<Activity> activity, String bannerAdUnitId) {
        bannerAdView = new AdView(activity.get().getApplicationContext());
        AdSize adSize = getAdSize(activity);
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener() {
            // Counts failures for this listener only: failures one to three each schedule a
            // reload, and at the fourth retries is already 3, so retrying stops.
            private int retries = 0;

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                // Retries with the same request after a delay, at most BANNER_RETRY_LIMIT times.
                if (retries++ < BANNER_RETRY_LIMIT) {
                    // The delayed reload reads the bannerAdView field when it runs, so if
                    // loadBannerAd was called again in the meantime the newer view is reloaded.
                    bannerAdView.postDelayed(() -> bannerAdView.loadAd(adRequest), BANNER_RETRY_DELAY_MS);
                }
            }
        });
    }

    /**
     * The next interstitial is requested as soon as the current one shows, so it loads while the
     * current one is on screen; a failed load hands over to AppLovin.
     */
    public void loadInterstitial(final WeakReference<Activity> adActivity, final String interstitialId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(adActivity.get().getApplicationContext(), interstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                appLovinClass.loadInterstitial(adActivity);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterstitialAd = null;
                        loadInterstitial(adActivity, interstitialId);
                    }
                });
            }
        });
    }

    /**
     * Fixed MEDIUM_RECTANGLE size and no retry, unlike the adaptive banner.
     */
    public void loadRectBannerAd(WeakReference<Activity> activity, String rectBannerAdUnitId) {
        rectBannerAdView = new AdView(activity.get().getApplicationContext());
        rectBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        rectBannerAdView.setAdUnitId(rectBannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        rectBannerAdView.loadAd(adRequest);
        rectBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * A failed load falls back to the AppLovin rewarded ad; dismissal clears the field, tells
     * IMSADS the reward ad closed, then loads the next one.
     */
    public void loadRewardedAd(final WeakReference<Activity> adActivity, final String rewardedId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(adActivity.get().getApplicationContext(), rewardedId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                mRewardedAd = null;
                appLovinClass.loadRewardedInterstitial(adActivity);
            }

            @Override
            public void onAdLoaded(RewardedAd videoAd) {
                mRewardedAd = videoAd;
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedAd = null;
                        IMSADS.rewardClosed();
                        loadRewardedAd(adActivity, rewardedId);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }
        });
    }

    /**
     * A failed load is not retried here; only a dismissal starts the next load.
     */
    public void loadRewardedInterstitial(final WeakReference<Activity> adActivity, final String rewardedInterstitialId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(adActivity.get().getApplicationContext(), rewardedInterstitialId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                mRewardedInterstitialAd = rewardedInterstitialAd;
                mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedInterstitialAd = null;
                        loadRewardedInterstitial(adActivity, rewardedInterstitialId);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }
        });
    }
}
