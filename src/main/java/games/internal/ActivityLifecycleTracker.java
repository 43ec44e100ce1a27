/*
 * Forwards application activity lifecycle events to an ActivityTracker. Started and resumed
 * activities become the tracker's current activity, and a destroyed activity is cleared only if it
 * is still the current one. The other callbacks do nothing.
 */
package games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks
{
	final ActivityTracker owner;

	/**
	 * The second argument is never read.
	 */
	ActivityLifecycleTracker(ActivityTracker owner, ClassMarker unused)
	{
		this.owner = owner;
	}

	public final void onActivityCreated(Activity activity, Bundle bundle) {}
	public final void onActivityDestroyed(Activity activity)
	{
		ActivityTracker.clearActivity(owner, activity);
	}
	public final void onActivityPaused(Activity activity) {}
	public final void onActivityResumed(Activity activity)
	{
		ActivityTracker.setActivity(owner, activity);
	}
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
	public final void onActivityStarted(Activity activity)
	{
		ActivityTracker.setActivity(owner, activity);
	}
	public final void onActivityStopped(Activity activity) {}
}
