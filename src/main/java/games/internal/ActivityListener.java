/*
 * Callback that ActivityTracker invokes with an activity once one is available.
 */
package games.internal;

import android.app.Activity;

public interface ActivityListener
{
	void onActivityAvailable(Activity activity);
}
