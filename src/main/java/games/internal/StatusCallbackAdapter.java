/*
 * Status callback that reports a sign-out event to the wrapped result holder as the status built
 * from code 0.
 */
package games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import status.StatusCodes;

final class StatusCallbackAdapter extends StatusCallbackBase
{
	StatusCallbackAdapter(BaseImplementation.ResultHolder<Status> callback)
	{
		super(callback);
	}

	@Override
	public final void onSignedOut()
	{
		sendResult(StatusCodes.toStatus(0));
	}
}
