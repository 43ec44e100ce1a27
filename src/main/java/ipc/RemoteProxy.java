package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the client-side proxies: writes each call under the remote interface's descriptor and
 * sends it to the remote binder.
 */
public abstract class RemoteProxy implements IInterface
{
	private final IBinder remote;
	private final String descriptor;

	protected RemoteProxy(IBinder remote, String descriptor)
	{
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	/**
	 * A parcel for one call, headed by the interface token.
	 */
	protected final Parcel obtainParcel()
	{
		Parcel data = Parcel.obtain();
		// The stub's enforceInterface reads this token first. Calls from a proxy built with
		// another descriptor are rejected there.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/**
	 * Sends the call and waits; returns the reply, past its exception marker, for the caller to
	 * read and recycle. A remote exception is thrown here.
	 */
	protected final Parcel transactWithReply(int code, Parcel data) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			remote.transact(code, data, reply, 0);
			// Rethrows an exception the remote side wrote into the reply. On a normal return, the
			// reply is positioned past that marker.
			reply.readException();
			return reply;
		}
		catch (RuntimeException e)
		{
			// On failure the reply is recycled here. On success the caller owns it and must
			// recycle it.
			reply.recycle();
			throw e;
		}
		finally
		{
			// The data parcel is recycled in every case, so callers must not touch it after this
			// call.
			data.recycle();
		}
	}

	/**
	 * Sends the call one way: it returns without waiting for a reply.
	 */
	protected final void transactNoReply(int code, Parcel data) throws RemoteException
	{
		try
		{
			// A one-way call has no reply parcel, so errors thrown on the remote side are not
			// reported back here.
			remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
		}
		finally
		{
			data.recycle();
		}
	}
}
