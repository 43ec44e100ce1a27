package h1;

/**
 * Stand-in for the reward that a rewarded AdMob ad hands its listener.
 */
public final class RewardItem {
}
