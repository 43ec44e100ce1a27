package common;

/**
 * Base of the API clients.
 */
public abstract class BaseClient
{
	/**
	 * Told when a call has completed, whatever its outcome.
	 */
	public interface CompletionCallback
	{
		/**
		 * No result is passed in; the callback only learns that the call ended.
		 */
		void onComplete();
	}
}
