package admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import admobinit.AdapterState;
import admobinit.InitStatus;

import java.util.Collections;

/**
 * Stand-in for the AdMob SDK's start (an ad service, not rebuilt here): it reports one adapter,
 * itself, as ready, on the main looper as the real SDK does.
 */
public final class AdMobSdk {
    public interface InitListener {
        void onInitialized(InitStatus status);
    }

    public static void initialize(Context context, InitListener listener) {
        long start = SystemClock.uptimeMillis();
        Log.i("AdMob", "initialize");
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitStatus(Collections.singletonMap(
                AdMobSdk.class.getName(), new AdapterState("Ready", (int) (SystemClock.uptimeMillis() - start))))));
    }
}
