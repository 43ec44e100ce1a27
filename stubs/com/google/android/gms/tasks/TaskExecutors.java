package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task executors (outside code that no registry here serves).
 */
public final class TaskExecutors
{
	/** Runs each task on the main looper. */
	public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

	private TaskExecutors() {}
}
