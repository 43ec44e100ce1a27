/*
 * Tracks the app's current activity for the whole process, holding it weakly so a finished
 * activity can still be collected. After register() hooks lifecycle callbacks into the
 * Application, a started or resumed activity becomes current and is passed to every listener, and
 * a destroyed current activity is cleared. A newly added listener is told about the current
 * activity at once, on the main thread. One lock guards the activity, the listener set and the
 * registered flag.
 */
package games.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.TaskExecutors;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import common.Checks;

public final class ActivityTracker
{
	private static final AtomicReference instance = new AtomicReference<>();

	private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
	private final Application application;
	private final Object lock;

	private WeakReference currentActivity;

	/**
	 * Backed by a WeakHashMap, so a listener with no other strong reference drops out without
	 * being removed.
	 */
	private final Set listeners;

	private boolean registered;

	public ActivityTracker(Application app)
	{
		this.lifecycleCallbacks = new ActivityLifecycleTracker(this, null);
		this.lock = new Object();
		this.listeners = Collections.newSetFromMap(new WeakHashMap());
		this.registered = false;
		this.application = app;
	}


	/**
	 * If two threads race, both may build a tracker, but only the first compareAndSet wins and
	 * both return that winner; the losing instance is discarded without ever being registered.
	 */
	public static ActivityTracker getInstance(Application app)
	{
		Checks.checkNotNull(app);

		AtomicReference ref = instance;
		ActivityTracker existing = (ActivityTracker)ref.get();
		if (existing != null)
		{
			return existing;
		}

		ActivityTracker newInstance = new ActivityTracker(app);

		do
		{
			if (ref.compareAndSet(null, newInstance)) break;
		}
		while (ref.get() == null);

		return (ActivityTracker)ref.get();
	}

	public static ActivityTracker getInstanceFromContext(Context context)
	{
		return getInstance((Application)context.getApplicationContext());
	}

	static void clearActivity(ActivityTracker tracker, Activity activity)
	{
		synchronized (tracker.lock)
		{
			WeakReference ref = tracker.currentActivity;
			if (ref != null)
			{
				Object obj = ref.get();
				if (obj == activity)
				{
					tracker.currentActivity = null;
				}
			}
		}
	}

	static void setActivity(ActivityTracker tracker, Activity activity)
	{
		Checks.checkNotNull(activity);

		synchronized (tracker.lock)
		{
			// Skipping a repeat keeps listeners from being told twice when one activity is started
			// and then resumed.
			if (tracker.getActivity() == activity) return; // already has this activity

			tracker.currentActivity = new WeakReference(activity);

			Iterator it = tracker.listeners.iterator();
			while (it.hasNext())
			{
				((ActivityListener)it.next()).onActivityAvailable(activity);
			}
		}
	}

	private final void notifyListener(ActivityListener listener)
	{
		Activity activity = getActivity();
		if (activity == null)
		{
			return;
		}

		listener.onActivityAvailable(activity);
	}

	public final Activity getActivity()
	{
		Activity activity;
		synchronized (lock)
		{
			WeakReference ref = this.currentActivity;
			if (ref == null)
				activity = null;
			else
				activity = (Activity)ref.get();
		}

		return activity;
	}

	public final void addListener(ActivityListener listener)
	{
		Checks.checkNotNull(listener);

		synchronized (lock)
		{
			listeners.add(listener);
		}

		// Delivery always happens on the main thread: from any other thread it is posted there,
		// and it does nothing if no activity is current when it runs.
		if (Looper.myLooper() == Looper.getMainLooper())
			notifyListener(listener);
		else
			TaskExecutors.MAIN_THREAD.execute(() -> notifyListener(listener));
	}

	public final void register()
	{
		synchronized (lock)
		{
			if (!registered)
			{
				this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
				registered = true;
			}
		}
	}
}
