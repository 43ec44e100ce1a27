/*
 * Process-wide flag that starts false and stays true once markReady runs; it is volatile so other
 * threads see the change.
 */
package games.internal;

public final class OneShotFlag
{
	private static final OneShotFlag INSTANCE = new OneShotFlag();

	private volatile boolean ready = false;

	OneShotFlag() {}

	public static OneShotFlag getInstance()
	{
		return INSTANCE;
	}

	public final void markReady()
	{
		this.ready = true;
	}

	public final boolean isReady()
	{
		return this.ready;
	}
}
