package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' result holder (outside code that no registry here serves): it is
 * handed a call's result, or the status of its failure.
 */
public interface d_2
{
	void a(Status failure);

	void b(Object result);
}
