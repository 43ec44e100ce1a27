package h1;

/**
 * Stand-in for AdMob's full-screen content callback.
 */
public abstract class l_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
