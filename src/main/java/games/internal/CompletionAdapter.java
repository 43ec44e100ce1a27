package games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import common.BaseClient;

/**
 * Both result paths just call onComplete; the status or result value is not used.
 */
final class CompletionAdapter implements d_2
{
	final BaseClient.CompletionCallback completer;

	CompletionAdapter(BaseClient.CompletionCallback completer)
	{
		this.completer = completer;
	}

	public final void a(Status status)
	{
		completer.onComplete();
	}

	@Override
	public final void b(Object result)
	{
		Status status = (Status)result;
		completer.onComplete();
	}
}
