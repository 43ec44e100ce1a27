package com.applovin.mediation;

/**
 * Stand-in for an AppLovin MAX error; the ad stand-ins never fail, so none is made.
 */
public final class MaxError {
}
