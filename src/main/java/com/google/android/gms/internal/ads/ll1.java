/*
 * Implements z54.zzb by taking b's zzb result, casting it to mm1, passing it to h64.b and
 * returning it.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements z54 {
    private final il1 a;
    private final m64 b;

    public ll1(il1 a, m64 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final nm1 zzb() {
        mm1 instance = (mm1) this.b.zzb();
        h64.b(instance);
        return instance;
    }
}
