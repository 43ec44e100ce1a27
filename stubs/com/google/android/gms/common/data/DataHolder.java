package com.google.android.gms.common.data;

/**
 * Stand-in for Play services' data holder (outside code that no registry here serves); the games
 * callbacks only pass it on.
 */
public final class DataHolder
{
}
