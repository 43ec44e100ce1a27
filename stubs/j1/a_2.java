package j1;

import android.app.Activity;
import android.content.Context;

import h1.LoadCallback;
import h1.StandInAd;
import h1.f_2;

/**
 * Stand-in for AdMob's app open ad.
 */
public final class a_2 extends StandInAd {
    public abstract static class a_3 extends LoadCallback<a_2> {
    }

    private a_2(String unitId) {
        super("app open", unitId);
    }

    public static void b(Context context, String unitId, f_2 request, int orientation, a_3 callback) {
        load(new a_2(unitId), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
