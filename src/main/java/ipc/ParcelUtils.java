package ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the values of binder calls. A parcelable or bundle is headed by 1, or is 0 for
 * null.
 */
public final class ParcelUtils
{
	private ParcelUtils() {}

	public static <T extends Parcelable> T createFromParcel(Parcel parcel, Parcelable.Creator<T> creator)
	{
		// Reads the 1/0 header first. The creator reads the rest only when the header is nonzero,
		// and 0 gives null.
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	public static void writeInterfaceTo(Parcel parcel, IInterface iface)
	{
		// A null interface is written as a null binder, which reads back as null.
		parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
	}

	/**
	 * Writes a parcelable as a call's return value.
	 */
	public static void writeInterfaceReply(Parcel reply, Parcelable value)
	{
		if (value == null)
		{
			// 0 marks null; the caller reads this header before any value.
			reply.writeInt(0);
		}
		else
		{
			reply.writeInt(1);
			// The flag tells the value it is being written as a call's return value.
			value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
		}
	}

	public static void writeBundleTo(Parcel parcel, Bundle bundle)
	{
		if (bundle == null)
		{
			parcel.writeInt(0);
		}
		else
		{
			parcel.writeInt(1);
			// The Bundle follows its 1 header and is written with no flags.
			bundle.writeToParcel(parcel, 0);
		}
	}
}
