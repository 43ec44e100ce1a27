package y1;

import h1.LoadCallback;

/**
 * Stand-in for the load callback of AdMob's rewarded ad.
 */
public abstract class c_2 extends LoadCallback<b_2> {
}
