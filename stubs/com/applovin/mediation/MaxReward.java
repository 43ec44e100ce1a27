package com.applovin.mediation;

/**
 * Stand-in for the reward of an AppLovin MAX rewarded ad.
 */
public final class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
