/*
 * Ignores context, request and orientation, and show displays nothing but fires the callbacks.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

/**
 * Stand-in for AdMob's app open ad.
 */
public final class AppOpenAd extends StandInAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private AppOpenAd(String unitId) {
        super("app open", unitId);
    }

    public static void load(Context context, String unitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        load(new AppOpenAd(unitId), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
