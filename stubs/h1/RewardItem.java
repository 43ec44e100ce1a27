package h1;

/**
 * Stand-in for the reward that a rewarded AdMob ad hands its listener.
 */
public final class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
