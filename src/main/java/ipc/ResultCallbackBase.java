package ipc;

/**
 * Base of the callbacks that carry a call's result back to its holder.
 */
public abstract class ResultCallbackBase
{
}
