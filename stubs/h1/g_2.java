package h1;

import android.content.Context;

/**
 * Stand-in for an AdMob ad size, in dp.
 */
public final class g_2 {
    /** The fixed 300x250 medium rectangle. */
    public static final g_2 m = new g_2(300, 250);

    final int width;
    final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An adaptive banner size for the given width, at the standard banner height. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
