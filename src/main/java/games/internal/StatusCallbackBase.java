/*
 * Abstract base of the games callbacks. It is a RemoteStub registered under DESCRIPTOR and keeps
 * the ResultHolder that sendResult forwards a Status to. dispatchTransaction handles no code, so
 * every incoming transaction falls through to Binder's default onTransact. The callbacks only act
 * when a subclass overrides one and it is called on the object directly.
 */
package games.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

import ipc.RemoteStub;
import snapshot.SnapshotContents;

/**
 * Games callbacks that hand a status to their result holder; every callback does nothing unless a
 * subclass overrides it. A binder, so that a proxy can send it to the games service.
 */
abstract class StatusCallbackBase extends RemoteStub implements GamesCallbacks
{
	/**
	 * RemoteStub.onTransact enforces this token, so an incoming parcel must be headed by it.
	 */
	static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";

	final BaseImplementation.ResultHolder<Status> resultHolder;

	StatusCallbackBase(BaseImplementation.ResultHolder<Status> resultHolder)
	{
		super(DESCRIPTOR);
		// Not checked for null, so sendResult on a holderless callback fails at call time.
		this.resultHolder = resultHolder;
	}

	/**
	 * Final, so every subclass reports through the same path: the status goes to the holder
	 * unchanged.
	 */
	final void sendResult(Status status)
	{
		resultHolder.setResult(status);
	}

	@Override
	protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
	{
		// Returning false for every code makes RemoteStub pass each transaction on to
		// Binder.onTransact.
		return false;
	}

	public void onAchievementsLoaded(DataHolder dataHolder) {}
	public void onGamesLoaded(DataHolder dataHolder) {}
	public void onLeaderboardsLoaded(DataHolder dataHolder) {}
	public void onPlayerLoaded(DataHolder dataHolder) {}
	public void onScoresLoaded(DataHolder dataHolder) {}
	public void onQuestsLoaded(DataHolder dataHolder) {}
	public void onStringResult(int resultCode, String data) {}
	public void onRoomsLoaded(DataHolder dataHolder) {}
	public void onTwoDataLoaded(DataHolder dataHolder, DataHolder secondHolder) {}
	public void onSignedOut() {}
	public void onSnapshotsLoaded(DataHolder dataHolder, SnapshotContents extraHolder) {}
	public void onSnapshotsMetadata(DataHolder dataHolder, String id, SnapshotContents snapshotMetadata, SnapshotContents extraHolder, SnapshotContents extraHolder2) {}
	public void onStatusResult(Status status, String data) {}
	public void onMatchesLoaded(DataHolder dataHolder) {}
	public void onInvitesLoaded(DataHolder dataHolder) {}
	public void onIntStringResult(int resultCode, String data) {}
	public void onProfilesLoaded(DataHolder dataHolder) {}
}
