package h1;

/**
 * Stand-in for AdMob's banner ad listener.
 */
public abstract class c_2 {
    public void onAdFailedToLoad(m_2 error) {
    }
}
