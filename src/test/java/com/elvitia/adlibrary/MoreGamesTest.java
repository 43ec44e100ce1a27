/*
 * Checks MoreGamesActivity as opened by IMSADS.showMoreGames. It covers the page URL the server
 * gives, the progress dialog, and how one WebView kept in IMSADS.webView moves between screen
 * instances. It also covers back navigation through history and the handling of store links versus
 * other links.
 */
package com.elvitia.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvitia.adlibrary.activities.MoreGamesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MoreGamesTest extends LibraryTest {
    /**
     * The More Games page the server gives KNOWN_APP; the launch intent's url extra is expected to
     * be this value.
     */
    private static final String URL = "https://more-games.example/list";

    /**
     * Takes the intent that showMoreGames started from the game's activity and builds the screen
     * from it, so the screen gets the same extras.
     */
    private ActivityController<MoreGamesActivity> open() throws Exception {
        init(KNOWN_APP);
        IMSADS.showMoreGames();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreGamesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoreGamesActivity.class, intent).setup();
    }

    @Test
    public void moreGamesOpensTheServersPageInAKeptWebView() throws Exception {
        MoreGamesActivity screen = open().get();
        WebView webView = IMSADS.webView;
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // The WebView is attached to the screen's parentView rather than created per screen.
        assertSame(screen.findViewById(R.id.parentView), webView.getParent());
        ProgressDialog dialog = IMSADS.progressBar;
        assertTrue(dialog.isShowing());
        // Finishing the page load is what dismisses the dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertFalse(dialog.isShowing());
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
        // A second screen reuses the same WebView instance and reattaches it under its own
        // parentView.
        MoreGamesActivity again = Robolectric.buildActivity(MoreGamesActivity.class, screen.getIntent()).setup().get();
        assertSame(webView, IMSADS.webView);
        assertSame(again.findViewById(R.id.parentView), webView.getParent());
    }

    @Test
    public void reopeningAfterThePageFinishedBehindTheScreenShowsNoDialog() throws Exception {
        ActivityController<MoreGamesActivity> screen = open();
        screen.pause().stop();
        // The page finishes while the screen is stopped; the next screen must then not show the
        // dialog again.
        shadowOf(IMSADS.webView).getWebViewClient().onPageFinished(IMSADS.webView, URL);
        Robolectric.buildActivity(MoreGamesActivity.class, screen.get().getIntent()).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backWalksTheHistoryBeforeClosing() throws Exception {
        MoreGamesActivity screen = open().get();
        // Two history entries are pushed. The first back press only calls goBack once; the second
        // finishes the screen and detaches the WebView.
        shadowOf(IMSADS.webView).pushEntryToHistory("https://more-games.example/page");
        shadowOf(IMSADS.webView).pushEntryToHistory("https://more-games.example/other");
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(1, shadowOf(IMSADS.webView).getGoBackInvocations());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(IMSADS.webView.getParent());
    }

    @Test
    public void playStoreLinksOpenOutsideAndOthersLoadInPlace() throws Exception {
        MoreGamesActivity screen = open().get();
        WebViewClient client = shadowOf(IMSADS.webView).getWebViewClient();
        String store = "https://play.google.com/store/apps/details?id=com.example.game";
        // A store link is handled outside: true is returned and an ACTION_VIEW intent with that
        // URL is started.
        assertTrue(client.shouldOverrideUrlLoading(IMSADS.webView, store));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(store, view.getDataString());
        // Other links also return true but are loaded into the same WebView, and no activity is
        // started.
        assertTrue(client.shouldOverrideUrlLoading(IMSADS.webView, "https://more-games.example/next"));
        assertEquals("https://more-games.example/next", shadowOf(IMSADS.webView).getLastLoadedUrl());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
