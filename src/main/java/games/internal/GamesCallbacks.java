/*
 * Binder interface through which the games service delivers results back to the client. Most
 * methods hand over a DataHolder result set for one kind of loaded data. Others carry a status or
 * an integer result code with a string, snapshot contents, two holders at once, or a sign-out
 * notice. Every method may throw RemoteException because the calls cross process boundaries.
 */
package games.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import snapshot.SnapshotContents;

public interface GamesCallbacks extends IInterface
{
	void onAchievementsLoaded(DataHolder dataHolder) throws RemoteException;
	void onGamesLoaded(DataHolder dataHolder) throws RemoteException;
	void onLeaderboardsLoaded(DataHolder dataHolder) throws RemoteException;
	void onPlayerLoaded(DataHolder dataHolder) throws RemoteException;
	void onScoresLoaded(DataHolder dataHolder) throws RemoteException;
	void onQuestsLoaded(DataHolder dataHolder) throws RemoteException;
	void onStringResult(int resultCode, String data) throws RemoteException;
	void onRoomsLoaded(DataHolder dataHolder) throws RemoteException;
	void onTwoDataLoaded(DataHolder dataHolder, DataHolder secondHolder) throws RemoteException;
	void onSignedOut() throws RemoteException;

	/**
	 * Snapshot results carry SnapshotContents alongside the DataHolder rather than inside it.
	 */
	void onSnapshotsLoaded(DataHolder dataHolder, SnapshotContents extraHolder) throws RemoteException;
	void onSnapshotsMetadata(DataHolder dataHolder, String id, SnapshotContents snapshotMetadata, SnapshotContents extraHolder, SnapshotContents extraHolder2) throws RemoteException;
	void onStatusResult(Status status, String data) throws RemoteException;

	void onMatchesLoaded(DataHolder dataHolder) throws RemoteException;
	void onInvitesLoaded(DataHolder dataHolder) throws RemoteException;
	void onIntStringResult(int resultCode, String data) throws RemoteException;

	void onProfilesLoaded(DataHolder dataHolder) throws RemoteException;
}
