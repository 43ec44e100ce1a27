package com.google.android.gms.internal.ads;

/**
 * Stand-in (outside code that no registry here serves): a provider of one instance.
 */
public interface m64
{
	Object zzb();
}
