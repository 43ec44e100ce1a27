package h1;

/**
 * Stand-in for the listener that a rewarded AdMob ad hands its reward to.
 */
public interface RewardListener {
    void onUserEarnedReward(RewardItem reward);
}
