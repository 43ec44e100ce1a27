package com.google.android.gms.internal.ads;

/**
 * Stand-in (outside code that no registry here serves): the type that ll1 provides.
 */
public interface nm1
{
}
