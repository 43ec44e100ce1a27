package com.google.android.gms.internal.ads;

/**
 * Stand-in (outside code that no registry here serves): checks that a provided instance is there.
 */
public final class h64
{
	private h64() {}

	/** Refuses null. */
	public static <T> T b(T instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("the provided instance is null");
		}
		return instance;
	}
}
