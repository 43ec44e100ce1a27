package games.internal;

import com.google.android.gms.common.api.internal.d_2;

import status.StatusCodes;

/**
 * A sign-out is reported as status code 0.
 */
final class StatusCallbackAdapter extends StatusCallbackBase
{
	StatusCallbackAdapter(d_2 callback)
	{
		super(callback);
	}

	@Override
	public final void onSignedOut()
	{
		sendResult(StatusCodes.toStatus(0));
	}
}
