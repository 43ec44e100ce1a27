/*
 * Result callback that keeps the ResultHolder it was built with.
 */
package games.internal;

import ipc.ResultCallbackBase;

final class HolderCallback extends ResultCallbackBase
{
	final ResultHolder holder;

	HolderCallback(ResultHolder holder)
	{
		this.holder = holder;
	}
}
