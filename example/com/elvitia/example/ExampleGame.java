/*
 * Runs the ad library inside Robolectric as one scripted session and prints what each call
 * produced. It starts an AdsServer and puts its URL in the imsads.base_url property, gives the app
 * an internet-capable network, registers the ActivityTracker, and then builds GameActivity, whose
 * onCreate calls IMSADS.init. After a polling loop waits for the banner to load, each IMSADS call
 * goes through step. step idles the main looper and then calls printAdLogs, whose shownLogs cursor
 * keeps earlier log lines from being printed twice. The Game shadow turns the reward callbacks
 * into log lines, and the session ends with GamesExample.run and stopping the server.
 */
package com.elvitia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.elvitia.adlibrary.IMSADS;
import com.elvitia.adlibrary.activities.MoreGamesActivity;
import com.google.android.gms.ads.AdView;

import adsserver.AdsServer;
import games.internal.ActivityTracker;
import games.internal.GamesExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * An example game using the library under Robolectric: it starts the ads-server stand-in, calls
 * each IMSADS job once and prints what came back. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExampleGame.Game.class)
public class ExampleGame {
    /**
     * Number of ShadowLog entries already examined; printAdLogs reads only the entries from this
     * index on, then moves it to the end of the log.
     */
    private int shownLogs;

    /** The game's side of the native reward callbacks. */
    @Implements(IMSADS.class)
    public static class Game {
        @Implementation
        protected static void rewardCompleted() {
            Log.i("Game", "rewardCompleted()");
        }

        @Implementation
        protected static void rewardClosed() {
            Log.i("Game", "rewardClosed()");
        }
    }

    /** The game's Activity, which starts the library. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs inside setup() in play, after the property and network are in place, so init
            // starts with both.
            IMSADS.init(this, "1.0", getPackageName());
        }
    }

    @Test
    public void play() throws Exception {
        AdsServer server = AdsServer.start(AdsServer.APPS);
        // Set before GameActivity is built, so the value exists by the time init runs.
        System.setProperty("imsads.base_url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Without INTERNET on the active network, init starts nothing; InitTest's no-network case
        // shows this.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Registered before the Activity is built; the end of play prints the class of the
        // activity the tracker then holds.
        ActivityTracker tracker = ActivityTracker.getInstance(app);
        tracker.register();

        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        System.out.println("IMSADS.init(game, \"1.0\", \"" + game.getPackageName() + "\") against " + server.url());
        // Polls at most 1000 times. Each round sleeps 10 ms of real time so the background request
        // can finish, and advances the main looper clock by 100 ms. The loop stops as soon as
        // getBannerHeight is non-zero, giving up after roughly 10 seconds.
        for (int i = 0; i < 1000 && IMSADS.getBannerHeight() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        printAdLogs();
        step("isNetworkAvailable", () -> System.out.println("  " + IMSADS.isNetworkAvailable()));
        step("getCurrentActivity", () -> System.out.println("  " + (IMSADS.getCurrentActivity() == game ? "the game" : IMSADS.getCurrentActivity())));
        View content = game.findViewById(android.R.id.content);
        // Prints one flag per AdView in the order of addition. For example, [true, false] means
        // the 320x50 banner is visible and the rect banner is hidden.
        Runnable showBanners = () -> System.out.println("  banners shown (banner, rect banner): " + banners(content, new ArrayList<>()));
        step("showBannerAd", IMSADS::showBannerAd);
        showBanners.run();
        step("getBannerHeight", () -> System.out.println("  " + IMSADS.getBannerHeight() + " px"));
        step("hideBannerAd", IMSADS::hideBannerAd);
        showBanners.run();
        step("showRectBannerAd", IMSADS::showRectBannerAd);
        showBanners.run();
        step("hideRectBannerAd", IMSADS::hideRectBannerAd);
        showBanners.run();
        step("showInterstitialAd", IMSADS::showInterstitialAd);
        step("showRewardedVideo", IMSADS::showRewardedVideo);
        step("showRewardedInterstitial", IMSADS::showRewardedInterstitial);
        step("showAppOpenAd", IMSADS::showAppOpenAd);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never reports readiness on its own, so SUCCESS is fed to its listener
        // by hand before any text is spoken.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        step("textToSpeech(\"Level complete\")", () -> IMSADS.textToSpeech("Level complete"));
        System.out.println("  spoken: " + shadowOf(engine).getLastSpokenText() + " (" + shadowOf(engine).getCurrentLanguage() + ")");
        step("showMoreGames", IMSADS::showMoreGames);
        // showMoreGames starts MoreGamesActivity from the game; building that screen with the same
        // intent makes it load the extra's url into IMSADS.webView.
        Intent intent = shadowOf(game).getNextStartedActivity();
        System.out.println("  started " + intent.getComponent().getShortClassName() + " with url " + intent.getStringExtra("url"));
        Robolectric.buildActivity(MoreGamesActivity.class, intent).setup();
        System.out.println("  its WebView loaded " + shadowOf(IMSADS.webView).getLastLoadedUrl());

        System.out.println("ActivityTracker.getActivity(): " + tracker.getActivity().getClass().getSimpleName());
        GamesExample.run();
        server.stop();
    }

    /**
     * Idling after the action runs the main-thread work the call posted, so its log lines exist
     * before printAdLogs reads them.
     */
    private void step(String call, Runnable action) {
        System.out.println("IMSADS." + call);
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        printAdLogs();
    }

    /** Whether each banner view in the game's content is visible, in the order they were added. */
    private static List<Boolean> banners(View view, List<Boolean> shown) {
        // AdView is a ViewGroup, so it is tested first and counted as a leaf rather than walked
        // into. Views that are not groups add nothing.
        if (view instanceof AdView) {
            shown.add(view.getVisibility() == View.VISIBLE);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                banners(((ViewGroup) view).getChildAt(i), shown);
            }
        }
        return shown;
    }

    /** Prints what the ad stand-ins and the game logged since the last call. */
    private void printAdLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(shownLogs, logs.size())) {
            // Only these four tags are printed; other library and framework logs are read but
            // skipped, and still advance the cursor.
            if (List.of("AdMob", "AdMobManager", "AppLovin", "Game").contains(item.tag)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        shownLogs = logs.size();
    }
}
