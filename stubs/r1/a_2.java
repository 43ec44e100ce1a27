package r1;

import android.app.Activity;
import android.content.Context;

import h1.StandInAd;
import h1.f_2;

/**
 * Stand-in for AdMob's interstitial ad.
 */
public final class a_2 extends StandInAd {
    private a_2(String unitId) {
        super("interstitial", unitId);
    }

    public static void b(Context context, String unitId, f_2 request, b_2 callback) {
        load(new a_2(unitId), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
