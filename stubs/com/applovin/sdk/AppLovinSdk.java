package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): one instance per process that
 * keeps its mediation provider and reports itself initialised.
 */
public final class AppLovinSdk {
    public interface InitializationListener {
        void onSdkInitialized(AppLovinSdk sdk);
    }

    private static AppLovinSdk instance;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public static void initializeSdk(Context context, InitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        Log.i("AppLovin", "initialized, mediation provider " + sdk.mediationProvider);
        // Called back at once; AppLovin answers asynchronously.
        listener.onSdkInitialized(sdk);
    }
}
