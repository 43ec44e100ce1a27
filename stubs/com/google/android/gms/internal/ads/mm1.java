package com.google.android.gms.internal.ads;

/**
 * Stand-in (outside code that no registry here serves): the nm1 that ll1's provider must give.
 */
public class mm1 implements nm1
{
}
