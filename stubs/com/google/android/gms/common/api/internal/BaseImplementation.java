package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' BaseImplementation (outside code that no registry here serves): only
 * its result holder, which is handed a call's result, or the status of its failure.
 */
public final class BaseImplementation
{
	private BaseImplementation() {}

	public interface ResultHolder<R>
	{
		void setFailedResult(Status failure);

		void setResult(R result);
	}
}
