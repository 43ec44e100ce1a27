/*
 * Checks the interface token, then decodes each known call code into public fields; only 18001
 * writes a reply, 15501 fetches the client from the passed holder through transaction 1001, and
 * 7002 keeps one score per leaderboard id and then reports status 0 to the passed callbacks.
 */
package gamesservice;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import games.internal.GamesCallbacks;

import ipc.ClientRef;
import ipc.ParcelUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the games service, another program on the device, not rebuilt here. It reads each
 * call in the order that GamesServiceProxy writes it and keeps what it got; callbacks are reached
 * in this process through their binder's local interface.
 */
public final class GamesService extends Binder
{
	public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";
	private static final String CLIENT_DESCRIPTOR = "com.google.android.gms.games.internal.IGamesClient";
	private static final String CALLBACKS_DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";

	public long popupGravity;
	public ClientRef client;
	public long connectFlags;
	public GamesCallbacks callbacks;
	public IBinder sessionBinder;
	public Bundle sessionBundle;
	public final Map<String, Long> scores = new HashMap<>();
	public String lastScoreTag;

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		if (code > LAST_CALL_TRANSACTION)
		{
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(DESCRIPTOR);
		switch (code)
		{
		case 18001:
			Intent intent = new Intent().putExtra("gameId", data.readString())
					.putExtra("first", data.readInt()).putExtra("second", data.readInt());
			reply.writeNoException();
			ParcelUtils.writeInterfaceReply(reply, intent);
			return true;
		case 5001:
			popupGravity = data.readLong();
			return true;
		case 15501:
			IBinder holder = data.readStrongBinder();
			connectFlags = data.readLong();
			client = askClient(holder);
			return true;
		case 5006:
			if (callbacks != null)
			{
				callbacks.onSignedOut();
			}
			return true;
		case 5002:
			callbacks = callbacksOf(data.readStrongBinder());
			return true;
		case 5005:
			sessionBinder = data.readStrongBinder();
			sessionBundle = ParcelUtils.createFromParcel(data, Bundle.CREATOR);
			return true;
		case 7002:
			GamesCallbacks scoreCallbacks = callbacksOf(data.readStrongBinder());
			String leaderboardId = data.readString();
			scores.put(leaderboardId, data.readLong());
			lastScoreTag = data.readString();
			scoreCallbacks.onStatusResult(new Status(0), leaderboardId);
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

	/** Asks the client holder for its client through transaction 1001. */
	private static ClientRef askClient(IBinder holder) throws RemoteException
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			request.writeInterfaceToken(CLIENT_DESCRIPTOR);
			holder.transact(1001, request, reply, 0);
			reply.readException();
			return ParcelUtils.createFromParcel(reply, ClientRef.CREATOR);
		}
		finally
		{
			request.recycle();
			reply.recycle();
		}
	}

	private static GamesCallbacks callbacksOf(IBinder binder)
	{
		return (GamesCallbacks) binder.queryLocalInterface(CALLBACKS_DESCRIPTOR);
	}
}
