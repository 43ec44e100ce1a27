/*
 * Receiving side of the IGamesClient binder interface; it turns incoming transactions into
 * getClient calls.
 */
package games.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.ClientRef;
import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class GamesClientStub extends RemoteStub implements GamesClientHolder
{
	public GamesClientStub()
	{
		super("com.google.android.gms.games.internal.IGamesClient");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		switch (code)
		{
		// The no-exception marker is written before the reply object, which is the order a caller
		// reads them back in.
		case 1001:
			ClientRef clientRef = getClient();
			reply.writeNoException();
			ParcelUtils.writeInterfaceReply(reply, clientRef);
			return true;
		default:
			// Any other code is reported as unhandled.
			return false;
		}
	}
}
