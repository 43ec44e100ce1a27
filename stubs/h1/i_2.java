package h1;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for AdMob's banner view: it measures to its ad size and reports a failed load to its
 * listener.
 */
public final class i_2 extends ViewGroup {
    private g_2 adSize;
    private String adUnitId;
    private c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void b(f_2 request) {
        StandInAd.answer("banner " + adSize, adUnitId, () -> { }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
