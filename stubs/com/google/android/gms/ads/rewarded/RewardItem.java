package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the reward that a rewarded AdMob ad hands its listener.
 */
public final class RewardItem {
}
