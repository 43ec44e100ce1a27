package y1;

import android.app.Activity;
import android.content.Context;

import h1.RewardListener;
import h1.StandInAd;
import h1.f_2;

/**
 * Stand-in for AdMob's rewarded ad.
 */
public final class b_2 extends StandInAd {
    private b_2(String unitId) {
        super("rewarded", unitId);
    }

    public static void b(Context context, String unitId, f_2 request, c_2 callback) {
        load(new b_2(unitId), callback);
    }

    public void show(Activity activity, RewardListener rewardListener) {
        present(activity, rewardListener);
    }
}
