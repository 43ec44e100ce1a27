package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reference to a games client, as the client hands it to the service: its binder.
 */
public final class ClientRef implements Parcelable
{
	public static final Parcelable.Creator<ClientRef> CREATOR = new Parcelable.Creator<ClientRef>()
	{
		@Override
		public ClientRef createFromParcel(Parcel source)
		{
			// Reads back exactly the single binder that writeToParcel writes. The two must stay in
			// step.
			return new ClientRef(source.readStrongBinder());
		}

		@Override
		public ClientRef[] newArray(int size)
		{
			return new ClientRef[size];
		}
	};

	private final IBinder binder;

	public ClientRef(IBinder binder)
	{
		this.binder = binder;
	}

	public IBinder getBinder()
	{
		return binder;
	}

	@Override
	public int describeContents()
	{
		// No file descriptors are written, so there are no special contents to report.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Written as a strong binder, so the receiving side gets a reference to the client's
		// binder object itself.
		dest.writeStrongBinder(binder);
	}
}
