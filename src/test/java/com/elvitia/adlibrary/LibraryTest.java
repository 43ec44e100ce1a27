/*
 * Base of the library tests. Before each test it starts one shared AdsServer if none is running
 * and resets every non-final static of IMSADS. It also zeroes the Game counters and builds a fresh
 * plain Activity. Subclasses then call init, which gives network, calls IMSADS.init and polls
 * until the banner view exists. idle and logs let them run main-thread work and read log messages.
 */
package com.elvitia.adlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.elvitia.adlibrary.otherclasses.AdMobClass;

import adsserver.AdsServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A game's Activity calling the library, with the ads-server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LibraryTest.Game.class)
public abstract class LibraryTest {
    /**
     * The package the server answers with its own ad ids; FALLBACK_APP is the one whose AdMob
     * loads the tests expect to fail.
     */
    static final String KNOWN_APP = "com.elvitia.adlibrary";
    static final String FALLBACK_APP = "com.elvitia.fallback";
    private static AdsServer server;
    Activity activity;

    /** The game's side of the native reward callbacks. */
    @Implements(IMSADS.class)
    public static class Game {
        /**
         * Count the reward callbacks per test; startGame sets both back to 0.
         */
        static int completed;
        static int closed;

        @Implementation
        protected static void rewardCompleted() {
            completed++;
        }

        @Implementation
        protected static void rewardClosed() {
            closed++;
        }
    }

    @Before
    public void startGame() throws Exception {
        // Started only when still null, so later tests reuse the same server and property.
        if (server == null) {
            server = AdsServer.start(AdsServer.APPS);
            System.setProperty("imsads.base_url", server.url());
        }
        // The library keeps its state in statics, which outlive a test in Robolectric's sandbox.
        for (Field field : IMSADS.class.getDeclaredFields()) {
            // Booleans become false and every other type becomes null; final statics are left
            // alone.
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? false : null);
            }
        }
        // The reset loop nulls adMobClass, and the tests read its fields directly, so a fresh one
        // is put back.
        IMSADS.adMobClass = new AdMobClass();
        Game.completed = 0;
        Game.closed = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void giveNetwork() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Gives network, runs init and waits until the ads that it loads have answered. */
    void init(String packageName) throws InterruptedException {
        giveNetwork();
        IMSADS.init(activity, "1.0", packageName);
        idle();
        // Polls up to 1000 times, 10 ms of real time each, for bannerAdView to appear. The final
        // idle runs whatever was posted after the view appeared.
        for (int i = 0; i < 1000 && IMSADS.adMobClass.bannerAdView == null; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    static void idle() {
        // Runs tasks due at the current looper time only; tests that need delayed work call
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        // Messages for the tag, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
