/*
 * Binder stub that answers client requests with the ClientRef given at construction.
 */
package games.internal;

import ipc.ClientRef;

final class ClientHolder extends GamesClient
{
	final ClientRef client;

	ClientHolder(ClientRef clientRef)
	{
		this.client = clientRef;
	}

	@Override
	public final ClientRef getClient()
	{
		return client;
	}
}
