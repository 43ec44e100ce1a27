package snapshot;

/**
 * The contents of a saved game snapshot, as the games callbacks hand it on.
 */
public final class SnapshotContents
{
}
