/*
 * Checks what IMSADS.init does against the server. It covers which ad unit id each format loads
 * with, AppLovin's start-up, network and current-activity reporting, the path without network,
 * text to speech, and what happens when the activity finishes.
 */
package com.elvitia.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class InitTest extends LibraryTest {
    @Test
    public void initLoadsEachFormatWithTheServersIdsAndResourceIdsForTheRest() throws Exception {
        List<String> httpLog = new ArrayList<>();
        // Every message from OkHttp's java.util.logging logger lands in httpLog, so the check
        // below covers all logged request lines.
        Logger httpLogger = Logger.getLogger("okhttp3.OkHttpClient");
        httpLogger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                httpLog.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        init(KNOWN_APP);
        // The access token in the request's query is not logged.
        assertTrue(httpLog.stream().noneMatch(line -> line.contains(KNOWN_APP)));
        // The first AdMobManager line is expected to be the adapter status reported once SDK
        // initialization completes.
        assertTrue(logs("AdMobManager").get(0).startsWith("Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready"));
        List<String> loaded = logs("AdMob");
        assertTrue(loaded.contains("banner 320x50 loaded: ca-app-pub-2000000000000000/2000000002"));
        // The server gives no RectBanner entry: its resource id is used.
        assertTrue(loaded.contains("banner 300x250 loaded: " + activity.getString(R.string.rect_banner_id)));
        // Of two Interstitial entries the last wins.
        assertTrue(loaded.contains("interstitial loaded: ca-app-pub-2000000000000000/2000000006"));
        assertTrue(loaded.contains("rewarded loaded: ca-app-pub-2000000000000000/2000000004"));
        assertTrue(loaded.contains("rewarded interstitial loaded: ca-app-pub-2000000000000000/2000000005"));
        assertTrue(loaded.contains("app open loaded: ca-app-pub-2000000000000000/2000000001"));
        // Exactly one AppLovin line: the SDK initializes but loads no ad when AdMob succeeds.
        assertEquals(List.of("initialized, mediation provider max"), logs("AppLovin"));
        assertTrue(IMSADS.isNetworkAvailable());
        assertSame(activity, IMSADS.getCurrentActivity());
    }

    @Test
    public void anUnknownAppLoadsWithTheResourceIdsAndHasNoMoreGames() throws Exception {
        // A package the server has no entry for, so every format falls back to its resource id and
        // there is no More Games page.
        init("com.example.unknown");
        List<String> loaded = logs("AdMob");
        assertTrue(loaded.contains("banner 320x50 loaded: " + activity.getString(R.string.banner_id)));
        assertTrue(loaded.contains("interstitial loaded: " + activity.getString(R.string.interstitial_id)));
        assertTrue(loaded.contains("app open loaded: " + activity.getString(R.string.app_open_ad_id)));
        IMSADS.showMoreGames();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkInitStartsNothing() {
        // Network is never given here, so init runs with no internet: no ad loads, bannerAdView
        // stays null and no speech engine is made.
        IMSADS.init(activity, "1.0", KNOWN_APP);
        idle();
        assertFalse(IMSADS.isNetworkAvailable());
        assertTrue(logs("AdMob").isEmpty());
        assertNull(IMSADS.adMobClass.bannerAdView);
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void textIsSpokenOnlyOnceInitHasMadeTheEngine() throws Exception {
        // Called before init, so there is no engine to speak; the call does nothing and creates
        // none.
        IMSADS.textToSpeech("too early");
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        init(KNOWN_APP);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // SUCCESS has to be fed to the listener by hand; after that, speech works and the language
        // is expected to be Locale.US.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        IMSADS.textToSpeech("level up");
        assertEquals("level up", shadowOf(engine).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void aFinishingActivityIsNoLongerCurrent() throws Exception {
        init(KNOWN_APP);
        // Once the only activity finishes, the test expects no current activity and a network
        // check of false, even though network was given.
        activity.finish();
        assertNull(IMSADS.getCurrentActivity());
        assertFalse(IMSADS.isNetworkAvailable());
    }
}
