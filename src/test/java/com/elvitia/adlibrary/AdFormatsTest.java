/*
 * Checks each ad format through the IMSADS entry points, using the setup from LibraryTest.
 * Outcomes are read by counting exact log messages under the "AdMob" and "AppLovin" tags. A count
 * of 2 for "loaded" means the load at init plus the reload after the ad was shown.
 */
package com.elvitia.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

public class AdFormatsTest extends LibraryTest {
    /**
     * The unit ids the server gives KNOWN_APP for these formats, as InitTest's load checks also
     * expect.
     */
    private static final String INTERSTITIAL = "ca-app-pub-2000000000000000/2000000006";
    private static final String REWARDED = "ca-app-pub-2000000000000000/2000000004";
    private static final String APP_OPEN = "ca-app-pub-2000000000000000/2000000001";

    /**
     * Matches whole messages only, so a message that merely starts the same way is not counted.
     */
    private static long count(String tag, String message) {
        return logs(tag).stream().filter(message::equals).count();
    }

    @Test
    public void theBannerShowsAtTheTopAndHides() throws Exception {
        init(KNOWN_APP);
        // One simulated second lets delayed main-thread work run before the height is read. The
        // expected height is 50 dp rounded to pixels, for example 50 at density 1.0 and 100 at
        // density 2.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), IMSADS.getBannerHeight());
        IMSADS.hideBannerAd();
        idle();
        assertEquals(View.GONE, IMSADS.adMobClass.bannerAdView.getVisibility());
        IMSADS.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, IMSADS.adMobClass.bannerAdView.getVisibility());
    }

    @Test
    public void aFailedBannerLoadIsRetriedAfterADelayAFewTimes() {
        // Loads directly, without init, using an id the SDK rejects, so every attempt fails.
        IMSADS.adMobClass.loadBannerAd(new WeakReference<>(activity), "not-an-admob-id");
        activity.addContentView(IMSADS.adMobClass.bannerAdView, new ViewGroup.LayoutParams(-2, -2));
        String failed = "banner 320x50 failed to load: not-an-admob-id";
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 10 due tasks one at a time instead of idling, so a delayed retry is not
        // reached before the first count.
        for (int i = 0; i < 10 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertEquals(1, count("AdMob", failed));
        // 30 seconds brings exactly one retry, and a further hour brings two more. The test
        // therefore expects four failures in all: the first plus three retries.
        main.idleFor(Duration.ofSeconds(30));
        assertEquals(2, count("AdMob", failed));
        main.idleFor(Duration.ofHours(1));
        assertEquals(4, count("AdMob", failed));
    }

    @Test
    public void theRectBannerStartsHiddenAndShows() throws Exception {
        init(KNOWN_APP);
        // Unlike the 320x50 banner, the rect banner is expected to be hidden right after init.
        assertEquals(View.GONE, IMSADS.adMobClass.rectBannerAdView.getVisibility());
        IMSADS.showRectBannerAd();
        idle();
        assertEquals(View.VISIBLE, IMSADS.adMobClass.rectBannerAdView.getVisibility());
        IMSADS.hideRectBannerAd();
        idle();
        assertEquals(View.GONE, IMSADS.adMobClass.rectBannerAdView.getVisibility());
    }

    @Test
    public void aShownInterstitialIsReplacedByANewLoad() throws Exception {
        init(KNOWN_APP);
        IMSADS.showInterstitialAd();
        idle();
        assertEquals(1, count("AdMob", "interstitial shown: " + INTERSTITIAL));
        assertEquals(2, count("AdMob", "interstitial loaded: " + INTERSTITIAL));
        // With the AdMob load succeeding, nothing starting with "interstitial" is logged under
        // AppLovin.
        assertTrue(logs("AppLovin").stream().noneMatch(message -> message.startsWith("interstitial")));
    }

    @Test
    public void anAdMobLoadFailureShowsAppLovinsInterstitialAndRewardedAd() throws Exception {
        // For FALLBACK_APP the AdMob loads are expected to fail, so AppLovin shows ads with the
        // resource ids. The rewarded video uses the rewarded-interstitial id and still fires each
        // Game callback once.
        init(FALLBACK_APP);
        IMSADS.showInterstitialAd();
        IMSADS.showRewardedVideo();
        idle();
        List<String> shown = logs("AppLovin");
        assertTrue(shown.contains("interstitial displayed: " + activity.getString(R.string.applovin_interstitial_id)));
        assertTrue(shown.contains("rewarded displayed: " + activity.getString(R.string.applovin_rewarded_interstitial_id)));
        assertEquals(1, Game.completed);
        assertEquals(1, Game.closed);
    }

    @Test
    public void theRewardedVideoRewardsAndClosesThenLoadsAgain() throws Exception {
        init(KNOWN_APP);
        IMSADS.showRewardedVideo();
        idle();
        assertEquals(1, count("AdMob", "rewarded shown: " + REWARDED));
        assertEquals(1, Game.completed);
        assertEquals(1, Game.closed);
        assertEquals(2, count("AdMob", "rewarded loaded: " + REWARDED));
    }

    @Test
    public void aRewardedInterstitialLoadsAgainAfterDismissal() throws Exception {
        init(KNOWN_APP);
        IMSADS.showRewardedInterstitial();
        idle();
        String unit = "ca-app-pub-2000000000000000/2000000005";
        assertEquals(1, count("AdMob", "rewarded interstitial dismissed: " + unit));
        assertEquals(2, count("AdMob", "rewarded interstitial loaded: " + unit));
        // Dismissal alone grants no reward: rewardCompleted is never called.
        assertEquals(0, Game.completed);
    }

    @Test
    public void theAppOpenAdShowsAndLoadsAgain() throws Exception {
        init(KNOWN_APP);
        IMSADS.showAppOpenAd();
        idle();
        assertEquals(1, count("AdMob", "app open shown: " + APP_OPEN));
        assertEquals(2, count("AdMob", "app open loaded: " + APP_OPEN));
        // The flag must be cleared once the ad is dismissed, or later app-open calls would be held
        // back.
        assertFalse(IMSADS.adMobClass.isShowingAd);
    }

    @Test
    public void theAppOpenAdIsHeldBackWhenOldWhileShowingAndOnceAfterMoreGames() throws Exception {
        init(KNOWN_APP);
        // Moving loadTime back two hours (7,200,000 ms) makes the loaded ad count as old, and the
        // first show is held; the next line restores the time.
        IMSADS.adMobClass.loadTime -= 2 * 60 * 60 * 1000;
        IMSADS.showAppOpenAd();
        idle();
        IMSADS.adMobClass.loadTime += 2 * 60 * 60 * 1000;
        // The second call is held because an ad counts as showing, and the third is held once
        // because More Games was opened. That leaves zero shown after three calls and one after
        // the fourth.
        IMSADS.adMobClass.isShowingAd = true;
        IMSADS.showAppOpenAd();
        idle();
        IMSADS.adMobClass.isShowingAd = false;
        IMSADS.showMoreGames();
        idle();
        IMSADS.showAppOpenAd();
        idle();
        assertEquals(0, count("AdMob", "app open shown: " + APP_OPEN));
        IMSADS.showAppOpenAd();
        idle();
        assertEquals(1, count("AdMob", "app open shown: " + APP_OPEN));
    }
}
