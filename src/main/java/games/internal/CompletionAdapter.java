/*
 * Adapts a Status result holder onto a completion callback. Success and failure both just invoke
 * onComplete, and the status itself is discarded.
 */
package games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import common.BaseClient;

final class CompletionAdapter implements BaseImplementation.ResultHolder<Status>
{
	final BaseClient.CompletionCallback completer;

	CompletionAdapter(BaseClient.CompletionCallback completer)
	{
		this.completer = completer;
	}

	public final void setFailedResult(Status status)
	{
		completer.onComplete();
	}

	@Override
	public final void setResult(Status result)
	{
		completer.onComplete();
	}
}
