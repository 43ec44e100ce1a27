/*
 * Client-side proxy for the IGamesService binder interface. Each method writes its arguments into
 * a parcel in a fixed order and sends the parcel under its own transaction code. Only
 * getGameIntent waits for a reply: it reads an Intent back and recycles the reply parcel. The rest
 * use transactNoReply, so any outcome they have arrives through the GamesCallbacks object passed
 * in.
 */
package games.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class GamesServiceProxy extends RemoteProxy
{
	GamesServiceProxy(IBinder remote)
	{
		super(remote, "com.google.android.gms.games.internal.IGamesService");
	}

	public final Intent getGameIntent(String gameId, int first, int second) throws RemoteException
	{
		Parcel data = obtainParcel();
		// Arguments must be written in the order the service reads them; swapping the two ints
		// would change their meaning.
		data.writeString(gameId);
		data.writeInt(first);
		data.writeInt(second);
		Parcel result = transactWithReply(18001, data);
		Intent intent = ParcelUtils.createFromParcel(result, Intent.CREATOR);
		// The reply parcel is recycled only after the Intent has been read from it.
		result.recycle();
		return intent;
	}

	public final void setPopupGravity(long gravity) throws RemoteException
	{
		Parcel data = obtainParcel();
		data.writeLong(gravity);
		transactNoReply(5001, data);
	}

	public final void connectClient(GamesClientHolder gamesClientHolder, long flags) throws RemoteException
	{
		Parcel data = obtainParcel();
		ParcelUtils.writeInterfaceTo(data, gamesClientHolder);
		data.writeLong(flags);
		transactNoReply(15501, data);
	}

	public final void disconnect() throws RemoteException
	{
		transactNoReply(5006, obtainParcel());
	}

	public final void registerCallbacks(GamesCallbacks callbacks) throws RemoteException
	{
		Parcel data = obtainParcel();
		ParcelUtils.writeInterfaceTo(data, callbacks);
		transactNoReply(5002, data);
	}

	public final void setSession(IBinder binder, Bundle bundle) throws RemoteException
	{
		Parcel data = obtainParcel();
		data.writeStrongBinder(binder);
		ParcelUtils.writeBundleTo(data, bundle);
		transactNoReply(5005, data);
	}

	public final void submitScore(GamesCallbacks callbacks, String leaderboardId, long score, String scoreTag) throws RemoteException
	{
		Parcel data = obtainParcel();
		ParcelUtils.writeInterfaceTo(data, callbacks);
		data.writeString(leaderboardId);
		data.writeLong(score);
		data.writeString(scoreTag);
		transactNoReply(7002, data);
	}
}
