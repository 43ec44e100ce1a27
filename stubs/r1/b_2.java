package r1;

import h1.LoadCallback;

/**
 * Stand-in for the load callback of AdMob's interstitial ad.
 */
public abstract class b_2 extends LoadCallback<a_2> {
}
