/*
 * Checks that zzb returns exactly the object its supplier argument yields, and that it throws
 * NullPointerException when that is null and ClassCastException when it is no mm1.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ll1Test {
    @Test
    public void itGivesTheProvidersInstance() {
        mm1 instance = new mm1();
        assertSame(instance, new ll1(new il1(), () -> instance).zzb());
    }

    @Test
    public void itRefusesNullAndWhatIsNoMm1() {
        assertThrows(NullPointerException.class, () -> new ll1(new il1(), () -> null).zzb());
        assertThrows(ClassCastException.class, () -> new ll1(new il1(), Object::new).zzb());
    }
}
