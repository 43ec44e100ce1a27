package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' call status (outside code that no registry here serves): a status
 * code, 0 for success.
 */
public final class Status
{
	private final int statusCode;

	public Status(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public int getStatusCode()
	{
		return statusCode;
	}
}
