package com.google.android.gms.internal.ads;

/**
 * Stand-in (outside code that no registry here serves): a factory, which provides as a provider
 * does.
 */
public interface z54 extends m64
{
}
