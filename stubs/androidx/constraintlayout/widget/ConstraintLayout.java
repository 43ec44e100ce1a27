package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx's ConstraintLayout, which no registry here serves: it lays its children
 * out as a FrameLayout does, a match-parent child filling it and the others placed by their
 * layout_gravity and margins.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its layout params. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * Unlike androidx's, these are FrameLayout params with gravity.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
