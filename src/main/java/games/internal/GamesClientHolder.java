/*
 * Binder interface exposing one call that returns the client's ClientRef.
 */
package games.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.ClientRef;

public interface GamesClientHolder extends IInterface
{
	ClientRef getClient() throws RemoteException;
}
