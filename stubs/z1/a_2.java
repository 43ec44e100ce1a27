package z1;

import android.app.Activity;
import android.content.Context;

import h1.RewardListener;
import h1.StandInAd;
import h1.f_2;

/**
 * Stand-in for AdMob's rewarded interstitial ad.
 */
public final class a_2 extends StandInAd {
    private a_2(String unitId) {
        super("rewarded interstitial", unitId);
    }

    public static void b(Context context, String unitId, f_2 request, b_2 callback) {
        load(new a_2(unitId), callback);
    }

    public void show(Activity activity, RewardListener rewardListener) {
        present(activity, rewardListener);
    }
}
