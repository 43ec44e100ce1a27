/*
 * Drives ActivityTracker through Robolectric-built activities: getInstance and
 * getInstanceFromContext share one tracker per application, a tracker registered twice still
 * reports each started activity once, it keeps the latest activity and clears it only when that
 * activity is destroyed, and a listener added off the main thread hears the current activity only
 * after the main looper runs. Every test but the first builds its own tracker, and heard collects
 * what the listener is told, in order.
 */
package games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> heard = new ArrayList<>();
    private final ActivityListener listener = heard::add;

    @Test
    public void oneTrackerServesTheProcess() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(ActivityTracker.getInstance(app), ActivityTracker.getInstanceFromContext(activity));
    }

    @Test
    public void itFollowsTheLatestActivityAndForgetsItOnlyWhenThatOneIsDestroyed() {
        ActivityTracker tracker = new ActivityTracker(app);
        // The second register call is deliberate: the single report per activity below shows that
        // registering again adds no duplicate callbacks.
        tracker.register();
        tracker.register();
        tracker.addListener(listener);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Started and resumed, each activity is told once.
        assertEquals(List.of(first.get(), second.get()), heard);
        // Destroying the older activity must leave the tracker on the second one, which it already
        // follows.
        first.pause().stop().destroy();
        assertSame(second.get(), tracker.getActivity());
        second.pause().stop().destroy();
        assertNull(tracker.getActivity());
    }

    @Test
    public void aNewListenerHearsOfTheCurrentActivityOnTheMainThread() throws Exception {
        ActivityTracker tracker = new ActivityTracker(app);
        tracker.register();
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        Thread other = new Thread(() -> tracker.addListener(listener));
        other.start();
        other.join();
        // Nothing has arrived yet although the other thread has finished, so the delivery is
        // posted to the main looper rather than made on the calling thread.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(current), heard);
    }
}
