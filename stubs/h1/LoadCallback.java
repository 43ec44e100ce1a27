package h1;

/**
 * Stand-in: the load callback that AdMob's full-screen ad callbacks share.
 */
public abstract class LoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(m_2 error) {
    }
}
