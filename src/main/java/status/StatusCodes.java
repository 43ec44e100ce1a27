package status;

import com.google.android.gms.common.api.Status;

/**
 * Status codes of the games calls; 0 is success.
 */
public final class StatusCodes
{
	private StatusCodes() {}

	public static Status toStatus(int statusCode)
	{
		// Each call makes a new Status. Per the class comment, a code other than 0 is a failure.
		return new Status(statusCode);
	}
}
