package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base of the interfaces that another process calls into: a transaction is accepted only
 * under this stub's descriptor and handed to dispatchTransaction.
 */
public abstract class RemoteStub extends Binder implements IInterface
{
	protected RemoteStub(String descriptor)
	{
		// Registers this object under the descriptor, so queryLocalInterface with that descriptor
		// returns it.
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Codes above LAST_CALL_TRANSACTION are Binder's own system transactions. They skip the
		// token check and go to Binder.
		if (code > IBinder.LAST_CALL_TRANSACTION)
		{
			return super.onTransact(code, data, reply, flags);
		}
		// Throws SecurityException when the caller's token is not this stub's descriptor.
		data.enforceInterface(getInterfaceDescriptor());
		// When dispatchTransaction returns false, Binder's default handling decides the result.
		return dispatchTransaction(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
	}

	/**
	 * Handles one transaction; false when the code is not this interface's.
	 */
	protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
