/*
 * Checks that Flags built in any setter order compare equal, with 962 expected as the hash when A
 * and C are set and 0 for DEFAULT. It also checks that OneShotFlag.getInstance returns one shared
 * flag, which reads as ready after markReady runs on another thread.
 */
package games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlagsTest {
    @Test
    public void builtFlagsCompareByTheirValues() {
        Flags flags = Flags.builder().setFlagA(true).setFlagC(true).build();
        assertTrue(flags.isFlagA() && !flags.isFlagB() && flags.isFlagC());
        assertEquals(962, flags.hashCode());
        assertEquals(flags, Flags.builder().setFlagC(true).setFlagA(true).build());
        assertNotEquals(flags, Flags.DEFAULT);
        assertEquals(Flags.DEFAULT, Flags.builder().build());
        assertEquals(0, Flags.DEFAULT.hashCode());
    }

    @Test
    public void theOneShotFlagIsSeenByAllOnceSet() throws Exception {
        OneShotFlag flag = OneShotFlag.getInstance();
        assertSame(flag, OneShotFlag.getInstance());
        Thread setter = new Thread(flag::markReady);
        setter.start();
        setter.join();
        assertTrue(flag.isReady());
        // A separately constructed flag keeps its own state, so marking the shared one leaves it
        // unready.
        assertFalse(new OneShotFlag().isReady());
    }
}
