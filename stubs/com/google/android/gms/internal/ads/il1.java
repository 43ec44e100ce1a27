package com.google.android.gms.internal.ads;

/**
 * Stand-in (outside code that no registry here serves): the module that ll1 is made with.
 */
public class il1
{
}
