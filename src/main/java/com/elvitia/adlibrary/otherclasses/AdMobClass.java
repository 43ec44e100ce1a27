package com.elvitia.adlibrary.otherclasses;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.elvitia.adlibrary.IMSADS;

import h1.c_2;
import h1.f_2;
import h1.g_2;
import h1.i_2;
import h1.l_2;
import h1.m_2;

import j1.a_2;

import java.lang.ref.WeakReference;
import java.util.Date;

import y1.b_2;

public class AdMobClass {
    private static final int BANNER_RETRY_LIMIT = 3;
    private static final long BANNER_RETRY_DELAY_MS = 30000;
    public a_2 mAppOpenAd = null;
    public long loadTime = 0;
    public boolean isShowingAd = false;
    public b_2 mRewardedAd;
    public r1.a_2 mInterstitialAd;
    public AppLovinClass appLovinClass;
    public i_2 bannerAdView;
    public i_2 rectBannerAdView;
    public z1.a_2 mRewardedInterstitialAd;

    public AdMobClass() {
        appLovinClass = new AppLovinClass();
    }

    /**
     * Converts the screen width from pixels to dp, e.g. 1080 px at density 3.0 gives 360, and asks
     * for an adaptive banner of that width.
     */
    public g_2 getAdSize(WeakReference<Activity> activity) {
        Display display = activity.get().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return g_2.a(activity.get(), adWidth);
    }

    public void loadAppOpenAd(final WeakReference<Activity> adActivity, final String openAppId) {
        // Orientation is read when loading starts and passed with the request; a later rotation
        // does not change it.
        final int orientation = adActivity.get().getResources().getConfiguration().orientation;
        a_2.a_3 loadCallback =
                new a_2.a_3() {
                    @Override
                    public void onAdLoaded(a_2 ad) {
                        mAppOpenAd = ad;
                        // Records when the ad arrived, in epoch milliseconds.
                        loadTime = (new Date()).getTime();
                        mAppOpenAd.c(new l_2() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mAppOpenAd = null;
                                isShowingAd = false;
                                // After each dismissal a fresh app-open ad is loaded, so one is
                                // normally ready; a failed load stops the chain since its handler
                                // is empty.
                                loadAppOpenAd(adActivity, openAppId);
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(m_2 loadAdError) {
                    }
                };

        f_2 request = new f_2.a_2().c();
        a_2.b(
                adActivity.get().getApplicationContext(),
                openAppId,
                request,
                orientation,
                loadCallback);
    }

    public void loadBannerAd(WeakReference<Activity> activity, String bannerAdUnitId) {
        bannerAdView = new i_2(activity.get().getApplicationContext());
        g_2 adSize = getAdSize(activity);
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        f_2 adRequest = new f_2.a_2().c();
        bannerAdView.b(adRequest);
        bannerAdView.setAdListener(new c_2() {
            private int retries = 0;

            @Override
            public void onAdFailedToLoad(m_2 error) {
                super.onAdFailedToLoad(error);
                // Retries with the same request after a delay, at most BANNER_RETRY_LIMIT times.
                if (retries++ < BANNER_RETRY_LIMIT) {
                    bannerAdView.postDelayed(() -> bannerAdView.b(adRequest), BANNER_RETRY_DELAY_MS);
                }
            }
        });
    }

    public void loadInterstitial(final WeakReference<Activity> adActivity, final String interstitialId) {
        f_2 adRequest = new f_2.a_2().c();
        r1.a_2.b(adActivity.get().getApplicationContext(), interstitialId, adRequest, new r1.b_2() {
            @Override
            public void onAdFailedToLoad(m_2 loadAdError) {
                mInterstitialAd = null;
                // On AdMob failure the AppLovin interstitial is loaded instead.
                appLovinClass.loadInterstitial(adActivity);
            }

            @Override
            public void onAdLoaded(r1.a_2 interstitialAd) {
                mInterstitialAd = interstitialAd;

                mInterstitialAd.c(new l_2() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The ad reference is dropped as soon as it shows and the next one starts
                        // loading, so a shown ad is never offered twice.
                        mInterstitialAd = null;
                        loadInterstitial(adActivity, interstitialId);
                    }
                });
            }
        });
    }

    public void loadRectBannerAd(WeakReference<Activity> activity, String rectBannerAdUnitId) {
        rectBannerAdView = new i_2(activity.get().getApplicationContext());
        // Uses the fixed size constant instead of the adaptive width.
        rectBannerAdView.setAdSize(g_2.m);
        rectBannerAdView.setAdUnitId(rectBannerAdUnitId);
        f_2 adRequest = new f_2.a_2().c();
        rectBannerAdView.b(adRequest);
        rectBannerAdView.setAdListener(new c_2() {
            @Override
            public void onAdFailedToLoad(m_2 error) {
                super.onAdFailedToLoad(error);
            }
        });
    }

    public void loadRewardedAd(final WeakReference<Activity> adActivity, final String rewardedId) {
        f_2 adRequest = new f_2.a_2().c();
        b_2.b(adActivity.get().getApplicationContext(), rewardedId, adRequest, new y1.c_2() {
            @Override
            public void onAdFailedToLoad(m_2 error) {
                mRewardedAd = null;
                // On failure the AppLovin rewarded ad is loaded as a fallback.
                appLovinClass.loadRewardedInterstitial(adActivity);
            }

            @Override
            public void onAdLoaded(b_2 videoAd) {
                mRewardedAd = videoAd;
                mRewardedAd.c(new l_2() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedAd = null;
                        // The IMSADS close notice is sent before the replacement ad is requested.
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

    public void loadRewardedInterstitial(final WeakReference<Activity> adActivity, final String rewardedInterstitialId) {
        f_2 adRequest = new f_2.a_2().c();
        z1.a_2.b(adActivity.get().getApplicationContext(), rewardedInterstitialId, adRequest, new z1.b_2() {
            @Override
            public void onAdFailedToLoad(m_2 error) {
            }

            @Override
            public void onAdLoaded(z1.a_2 rewardedInterstitialAd) {
                mRewardedInterstitialAd = rewardedInterstitialAd;
                mRewardedInterstitialAd.c(new l_2() {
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
