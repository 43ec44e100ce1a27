/*
 * Wraps several ad networks behind static calls made from one host activity. init stores a weak
 * reference to the activity and a main-looper handler. Once the network check passes and MobileAds
 * finishes starting, it starts text to speech, requests ad unit ids from the server and starts
 * AppLovin. Success or failure of that request both lead to loadAds, which loads each format whose
 * resource flag is true. All state is static and shared, and the show and hide methods need init
 * to have set the activity and handler first.
 */
package com.elvitia.adlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.elvitia.adlibrary.activities.MoreGamesActivity;
import com.elvitia.adlibrary.dataclasses.AdUnit;
import com.elvitia.adlibrary.dataclasses.IdResponse;
import com.elvitia.adlibrary.network.RetrofitClient;
import com.elvitia.adlibrary.otherclasses.AdMobClass;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class IMSADS {
    /**
     * Held weakly so this static field does not keep the activity alive; each use re-checks get()
     * for null and, in most places, isFinishing().
     */
    private static WeakReference<Activity> adActivity = null;
    /**
     * Holds the loaded ad objects, views and load time that the load, show and hide methods below
     * read and drive; one instance is shared by every caller.
     */
    static AdMobClass adMobClass = new AdMobClass();
    /**
     * Server reply holding ad unit ids and the more-games URL; it stays null when the request
     * fails or returns no body, and getAdId then uses resource ids.
     */
    private static IdResponse idResponse = null;
    /**
     * Matched against AdUnit.getName() in the server list to pick the id for each ad format.
     */
    private static final String nameAppOpen = "AppOpen";
    private static final String nameBanner = "Banner";
    private static final String nameInterstitial = "Interstitial";
    private static final String nameRectBanner = "RectBanner";
    private static final String nameRewarded = "Rewarded";
    private static final String nameRewardedInterstitial = "RewardedInterstitial";
    private static TextToSpeech textToSpeech;
    public static ProgressDialog progressBar;
    /**
     * Created by init; until then it is null, and every show and hide method returns without doing
     * anything.
     */
    private static Handler mHandler;
    /**
     * Set by showMoreGames; the next showAppOpenAd call clears it and shows nothing.
     */
    public static boolean isOpenMoreGame = false;
    public static WebView webView;

    /**
     * Fetches ids asynchronously through Retrofit; both callbacks call loadAds, so ads load with
     * server ids on success and with resource ids on failure.
     */
    private static void callIdsApi(String nameApp, String packagename) {
        RetrofitClient.getInstance().getMyApi().getIds(nameApp, packagename)
                .enqueue(new Callback<IdResponse>() {
                    @Override // retrofit2.Callback
                    public void onFailure(Call<IdResponse> call, Throwable throwable) {
                        throwable.printStackTrace();
                        loadAds();
                    }

                    @Override // retrofit2.Callback
                    public void onResponse(Call<IdResponse> call, Response<IdResponse> response) {
                        // For an error status Retrofit gives a null body, so idResponse becomes
                        // null and getAdId falls back to resources.
                        idResponse = response.body();
                        loadAds();
                    }
                });
    }

    // Ad unit ids from the server take precedence over the bundled resource ids
    private static String getAdId(String name, int defaultId) {
        String adUnitId;
        if (idResponse != null && idResponse.getData() != null && idResponse.getData().getAdUnitList() != null) {
            adUnitId = "";
            // The loop does not break, so when several units share a name the last one wins.
            // Example: [Banner→x, Banner→y] yields y.
            for (AdUnit unit : idResponse.getData().getAdUnitList()) {
                if (unit.getName().equals(name)) {
                    adUnitId = unit.getAd_unit_id();
                }
            }
            // An empty result means no unit matched or the matched id was empty; either way the
            // resource id is used.
            if (!adUnitId.equals("")) {
                return adUnitId;
            } else {
                adUnitId = adActivity.get().getString(defaultId);
            }
        } else {
            adUnitId = adActivity.get().getString(defaultId);
        }
        return adUnitId;
    }

    /**
     * Height in pixels of the banner container view, or 0 when none exists; getHeight also reports
     * 0 before the view has been laid out.
     */
    public static int getBannerHeight() {
        ViewGroup viewGroup = adMobClass.bannerAdView;
        if (viewGroup != null) {
            return viewGroup.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Returns the stored activity only while it still exists and is not finishing, otherwise null.
     */
    public static Activity getCurrentActivity() {
        Activity activity;
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing()) {
            activity = adActivity.get();
        } else {
            activity = null;
        }
        return activity;
    }

    /**
     * Implemented in native code; rewardCompleted is called from showRewardedVideo when an AdMob
     * rewarded ad grants its reward.
     */
    public static native void rewardClosed();

    public static native void rewardCompleted();

    public static void hideBannerAd() {
        WeakReference<Activity> weakReference;
        // The change is posted to the main-looper handler so the view is only touched on the UI
        // thread.
        if (adMobClass.bannerAdView != null && (weakReference = adActivity) != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            mHandler.post(() -> adMobClass.bannerAdView.setVisibility(View.GONE));
        }
    }

    public static void hideRectBannerAd() {
        WeakReference<Activity> weakReference;
        if (adMobClass.rectBannerAdView != null && (weakReference = adActivity) != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            mHandler.post(() -> adMobClass.rectBannerAdView.setVisibility(View.GONE));
        }
    }

    /**
     * Each call replaces the stored activity and handler, so a later call rebinds the library to
     * the new activity. With no network at call time nothing further is initialised here.
     */
    public static void init(Activity activity, String name, String packageName) {
        adActivity = new WeakReference<>(activity);
        mHandler = new Handler(Looper.getMainLooper());
        if (isNetworkAvailable()) {
            // The adapter status map is only logged; nothing after it depends on its content.
            MobileAds.initialize(adActivity.get().getApplicationContext(), status -> {
                Map<String, AdapterStatus> statuses = status.getAdapterStatusMap();
                for (String str : statuses.keySet()) {
                    AdapterStatus adapterStatus = statuses.get(str);
                    if (adapterStatus != null) {
                        // One line per adapter at error level under the AdMobManager tag, with its
                        // name, description and latency.
                        Log.e("AdMobManager", String.format("Adapter name: %s, Description: %s, Latency: %d", str, adapterStatus.getDescription(), adapterStatus.getLatency()));
                    }
                }
                textToSpeech = new TextToSpeech(adActivity.get().getApplicationContext(), initResult -> {
                    // The language is set only on a successful engine start.
                    if (initResult != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.US);
                    }
                });
                // The id request starts only inside this callback, so loadAds never runs before
                // AdMob has finished initialising.
                callIdsApi(name, packageName);
                // The mediation provider is set before initializeSdk; the empty completion
                // callback means nothing here waits for AppLovin to start.
                AppLovinSdk.getInstance(adActivity.get().getApplicationContext()).setMediationProvider("max");
                AppLovinSdk.initializeSdk(adActivity.get().getApplicationContext(), config -> {
                });
            });
        }
    }

    /**
     * Returns false when no live activity is held, so every guarded call in this class is skipped
     * before init.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager;
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing()) {
            connectivityManager = (ConnectivityManager) adActivity.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            // From API 29 only the active network is checked. A null capabilities object means no
            // active network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities == null) {
                    return false;
                }
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 to 28 any connected network counts, not only the active one.
                for (Network mNetwork : connectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(mNetwork);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        return true;
                    }
                }
                return false;
            } else {
                // Below API 21 the older getAllNetworkInfo list is scanned the same way.
                for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
                    if (info != null && info.isConnected()) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Each format has its own boolean resource flag; a false flag skips that format's load
     * entirely.
     */
    private static void loadAds() {
        // The id request may answer after the activity has been collected.
        if (adActivity.get() == null) {
            return;
        }
        if (adActivity.get().getResources().getBoolean(R.bool.banner_flag)) {
            loadBannerAd();
        }
        if (adActivity.get().getResources().getBoolean(R.bool.rect_banner_flag)) {
            loadRectBannerAd();
        }
        if (adActivity.get().getResources().getBoolean(R.bool.interstitial_flag)) {
            loadInterstitial();
        }
        if (adActivity.get().getResources().getBoolean(R.bool.rewarded_flag)) {
            loadRewardedAd();
        }
        if (adActivity.get().getResources().getBoolean(R.bool.rewarded_interstitial_flag)) {
            loadRewardedInterstitial();
        }
        if (adActivity.get().getResources().getBoolean(R.bool.app_open_ad_flag)) {
            loadAppOpenAd();
        }
    }

    private static void loadAppOpenAd() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && isNetworkAvailable()) {
            // The id is resolved at load time, so it reflects whatever idResponse holds when
            // loadAds runs.
            String adUnitId = getAdId(nameAppOpen, R.string.app_open_ad_id);
            adMobClass.loadAppOpenAd(adActivity, adUnitId);
        }
    }

    private static void loadBannerAd() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && isNetworkAvailable()) {
            String adUnitId = getAdId(nameBanner, R.string.banner_id);
            adMobClass.loadBannerAd(adActivity, adUnitId);
            // The banner is wrapped in a full-width, wrap-content layout and added over the
            // existing content, centered at the top.
            RelativeLayout relativeLayout = new RelativeLayout(adActivity.get());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            // Uses the banner view set by adMobClass.loadBannerAd just above; the same params
            // object serves the inner view and the wrapper.
            relativeLayout.addView(adMobClass.bannerAdView, layoutParams);
            // addContentView stacks the wrapper over the existing content rather than replacing
            // it, and each call to this method adds another wrapper.
            adActivity.get().addContentView(relativeLayout, layoutParams);
        }
    }

    private static void loadInterstitial() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && isNetworkAvailable()) {
            String adUnitId = getAdId(nameInterstitial, R.string.interstitial_id);
            adMobClass.loadInterstitial(adActivity, adUnitId);
        }
    }

    private static void loadRectBannerAd() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && isNetworkAvailable()) {
            String adUnitId = getAdId(nameRectBanner, R.string.rect_banner_id);
            adMobClass.loadRectBannerAd(adActivity, adUnitId);
            RelativeLayout relativeLayout = new RelativeLayout(adActivity.get());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            relativeLayout.addView(adMobClass.rectBannerAdView, layoutParams);
            adActivity.get().addContentView(relativeLayout, layoutParams);
            // Hidden right after being added, so the rect banner stays invisible until
            // showRectBannerAd; the change is posted, so it applies after this method returns.
            hideRectBannerAd();
        }
    }

    private static void loadRewardedAd() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && isNetworkAvailable()) {
            String adUnitId = getAdId(nameRewarded, R.string.rewarded_id);
            adMobClass.loadRewardedAd(adActivity, adUnitId);
        }
    }

    private static void loadRewardedInterstitial() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && isNetworkAvailable()) {
            String adUnitId = getAdId(nameRewardedInterstitial, R.string.rewarded_interstitial_id);
            adMobClass.loadRewardedInterstitial(adActivity, adUnitId);
        }
    }

    /**
     * A pending isOpenMoreGame flag consumes this call. Otherwise an ad shows only when one is
     * loaded, none is already showing and it was loaded less than two hours ago.
     */
    public static void showAppOpenAd() {
        if (isOpenMoreGame) {
            isOpenMoreGame = false;
        } else if (adMobClass.mAppOpenAd != null) {
            WeakReference<Activity> weakReference = adActivity;
            if (weakReference == null || weakReference.get() == null || adActivity.get().isFinishing() || mHandler == null || !isNetworkAvailable()) {
                return;
            }
            mHandler.post(() -> {
                // These checks run inside the posted task, at show time rather than at call time.
                // Example: a load 7199999 ms ago passes, one exactly 7200000 ms ago does not.
                if (!adMobClass.isShowingAd && wasLoadTimeLessThanNHoursAgo()) {
                    adMobClass.mAppOpenAd.show(adActivity.get());
                }
            });
        }
    }

    public static void showBannerAd() {
        WeakReference<Activity> weakReference;
        if (adMobClass.bannerAdView != null && (weakReference = adActivity) != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            mHandler.post(() -> adMobClass.bannerAdView.setVisibility(View.VISIBLE));
        }
    }

    /**
     * If neither network has an ad ready nothing is shown, and the request is not kept for later.
     */
    public static void showInterstitialAd() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            mHandler.post(() -> {
                // AppLovin first, AdMob as fallback
                if (adMobClass.appLovinClass.maxInterstitialAd != null && adMobClass.appLovinClass.maxInterstitialAd.isReady()) {
                    adMobClass.appLovinClass.maxInterstitialAd.showAd();
                } else if (adMobClass.mInterstitialAd != null) {
                    adMobClass.mInterstitialAd.show(adActivity.get());
                }
            });
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public static void showMoreGames() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference == null || weakReference.get() == null || weakReference.get().isFinishing() || idResponse == null || mHandler == null || idResponse.getData() == null || idResponse.getData().getMoreGamesUrl() == null || !isNetworkAvailable()) {
            return;
        }
        mHandler.post(() -> {
            Intent intent = new Intent(adActivity.get(), MoreGamesActivity.class);
            intent.putExtra("url", idResponse.getData().getMoreGamesUrl());
            adActivity.get().startActivity(intent);
            // Set after startActivity, so the next showAppOpenAd call is skipped once.
            isOpenMoreGame = true;
        });
    }

    public static void showRectBannerAd() {
        WeakReference<Activity> weakReference;
        if (adMobClass.rectBannerAdView != null && (weakReference = adActivity) != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            mHandler.post(() -> adMobClass.rectBannerAdView.setVisibility(View.VISIBLE));
        }
    }

    public static void showRewardedInterstitial() {
        WeakReference<Activity> weakReference;
        if (adMobClass.mRewardedInterstitialAd != null && (weakReference = adActivity) != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            // The reward listener here is empty, so this format calls neither rewardCompleted nor
            // rewardClosed.
            mHandler.post(() -> adMobClass.mRewardedInterstitialAd.show(adActivity.get(), rewardItem -> {
            }));
        }
    }

    public static void showRewardedVideo() {
        WeakReference<Activity> weakReference = adActivity;
        if (weakReference != null && weakReference.get() != null && !adActivity.get().isFinishing() && mHandler != null && isNetworkAvailable()) {
            mHandler.post(() -> {
                // AppLovin first, AdMob as fallback
                if (adMobClass.appLovinClass.maxRewardedAd != null && adMobClass.appLovinClass.maxRewardedAd.isReady()) {
                    adMobClass.appLovinClass.maxRewardedAd.showAd();
                } else if (adMobClass.mRewardedAd != null) {
                    // Only this AdMob path calls rewardCompleted from this method; the AppLovin
                    // branch shows its ad without a listener here.
                    adMobClass.mRewardedAd.show(adActivity.get(), rewardItem -> rewardCompleted());
                }
            });
        }
    }

    /**
     * Does nothing until the engine object exists, which is created only inside init's MobileAds
     * callback.
     */
    public static void textToSpeech(String text) {
        if (textToSpeech != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // QUEUE_FLUSH: new text interrupts anything still being spoken.
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    // An app open ad is only shown within two hours of loading
    private static boolean wasLoadTimeLessThanNHoursAgo() {
        // Milliseconds since adMobClass.loadTime against 2 × 3600 × 1000 = 7200000.
        return new Date().getTime() - adMobClass.loadTime < 7200000;
    }
}
