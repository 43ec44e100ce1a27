/*
 * Shows a "more games" web page in a single WebView kept in the static IMSADS.webView, so the page
 * and its history survive from one launch of this activity to the next. The first creation builds
 * the WebView, loads the "url" extra and shows the shared loading dialog. Later creations only
 * move the stored view into the new layout. Back steps through the WebView history and, when none
 * is left, detaches the view and finishes, as the close icon always does. Links to the Play Store
 * leave the app through an ACTION_VIEW intent, and all other links stay in the WebView.
 */
package com.elvitia.adlibrary.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvitia.adlibrary.IMSADS;
import com.elvitia.adlibrary.R;

public class MoreGamesActivity extends Activity {

    /**
     * Parent layout that hosts the shared WebView; it is found in onCreate and used again to
     * detach the view before the activity finishes.
     */
    private ConstraintLayout constraintLayout;
    @Override
    public void onBackPressed() {
        // Only when the WebView has no earlier page is it detached and the activity finished; the
        // view itself stays in IMSADS with its page and history.
        if (IMSADS.webView != null && IMSADS.webView.canGoBack()) {
            IMSADS.webView.goBack();
        } else {
            constraintLayout.removeView(IMSADS.webView);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_games);
        // Takes the orientation the activity in IMSADS asked for, so this screen opens in that
        // orientation; with no current activity the default is kept.
        if (IMSADS.getCurrentActivity() != null) {
            setRequestedOrientation((IMSADS.getCurrentActivity().getRequestedOrientation()));
        }
        // The dialog is shared through IMSADS and created only for the first load of the WebView,
        // as a reused one has no page-finished event to dismiss it; onStop clears it.
        if (IMSADS.progressBar == null && IMSADS.webView == null) {
            IMSADS.progressBar = ProgressDialog.show(MoreGamesActivity.this, "More Games", "Loading...");
        }
        constraintLayout = findViewById(R.id.parentView);
        // The WebView is built only once; later launches reuse the stored view with whatever page
        // it last showed.
        if (IMSADS.webView == null) {
            WebView webView = new WebView(MoreGamesActivity.this);
            webView.setId(View.generateViewId());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(layoutParams);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The first finished page dismisses and clears the shared dialog; later page
                    // loads find it null and do nothing.
                    if (IMSADS.progressBar != null && IMSADS.progressBar.isShowing()) {
                        IMSADS.progressBar.dismiss();
                        IMSADS.progressBar = null;
                    }
                }

                // Toasts only on API 23 and above, and matches the Chromium error text to pick a
                // plainer message for a lost connection; on older versions errors pass silently.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Show the error as a toast
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Access error information
                        if (error.getDescription().equals("net::ERR_INTERNET_DISCONNECTED")) {
                            // No internet connection
                            Toast.makeText(MoreGamesActivity.this, "Internet not available.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MoreGamesActivity.this, "Error: " + error.getDescription(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // Returning true stops the WebView from handling the URL itself: Play Store links
                // open in another app, and every other URL is loaded here by hand.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Check if the URL is the Google Play URL
                    if (url != null && url.contains("https://play.google.com")) {
                        // Open the URL outside the WebView
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Load the URL in the WebView
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
            }
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The URL is read only when the view is first built, so a "url" extra sent to a later
            // launch is ignored while IMSADS keeps a WebView.
            webView.loadUrl(getIntent().getStringExtra("url"));
            if (IMSADS.progressBar != null) {
                IMSADS.progressBar.show();
            }
            // Storing the view in IMSADS lets it outlive this activity so a later instance can
            // reattach it.
            IMSADS.webView = webView;
        }
        // A reused view may still be attached to the layout of an earlier instance, and a View
        // with a parent makes addView throw IllegalStateException.
        if (IMSADS.webView.getParent() != null) {
            ((ViewGroup) IMSADS.webView.getParent()).removeView(IMSADS.webView);
        }
        constraintLayout.addView(IMSADS.webView);
        ImageView imageView = findViewById(R.id.ivClose);
        // Unlike back, the close icon ignores the WebView history and leaves at once.
        imageView.setOnClickListener(view -> {
            constraintLayout.removeView(IMSADS.webView);
            finish();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dialog still showing is dismissed and cleared here; one dismissed by a finished page
        // was cleared there.
        if (IMSADS.progressBar != null && IMSADS.progressBar.isShowing()) {
            IMSADS.progressBar.dismiss();
            IMSADS.progressBar = null;
        }
    }
}
