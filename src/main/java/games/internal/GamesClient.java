/*
 * Abstract layer over GamesClientStub; ClientHolder fills in getClient.
 */
package games.internal;

public abstract class GamesClient extends GamesClientStub
{
}
